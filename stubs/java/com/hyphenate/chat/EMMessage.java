// Stand-in for Hyphenate IM SDK's com.hyphenate.chat.EMMessage: a text message of a single or group chat with string
// attributes; its id is given by the local server's relay.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Map;

public class EMMessage {

    public enum Type {TXT}

    public enum ChatType {Chat, GroupChat}

    /**
     * This stays null until the relay answers the send, unlike the SDK, which gives every message
     * an id when it is created.
     */
    private volatile String msgId;
    private String from;
    private final String to;
    private ChatType chatType = ChatType.Chat;
    private final EMTextMessageBody body;
    private final JsonObject attributes = new JsonObject();
    private long msgTime;

    private EMMessage(String to, String text) {
        this.to = to;
        this.body = new EMTextMessageBody(text);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, content);
    }

    /** A message row as the relay gives it. */
    static EMMessage fromJson(JsonObject row) {
        EMMessage message = new EMMessage(row.get("to").getAsString(), row.get("text").getAsString());
        message.msgId = row.get("id").getAsString();
        message.from = row.get("from").getAsString();
        message.chatType = "groupchat".equals(row.get("type").getAsString()) ? ChatType.GroupChat : ChatType.Chat;
        message.msgTime = row.get("time").getAsLong();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(row.get("attrs").getAsString()).getAsJsonObject().entrySet()) {
            message.attributes.add(entry.getKey(), entry.getValue());
        }
        return message;
    }

    JsonObject attributes() {
        return attributes;
    }

    void sent(String from, long time) {
        this.from = from;
        this.msgTime = time;
    }

    void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /** The conversation this message belongs to for user me: the group, or the other party. */
    String conversationId(String me) {
        return chatType == ChatType.GroupChat || me.equals(from) ? to : from;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return Type.TXT;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String name, String value) {
        attributes.addProperty(name, value);
    }

    public String getStringAttribute(String name) throws HyphenateException {
        JsonElement value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException(404, "attribute " + name + " not found");
        }
        return value.isJsonNull() ? null : value.getAsString();
    }
}

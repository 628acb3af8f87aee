// Stand-in for Hyphenate IM SDK's com.hyphenate.chat.EMChatManager: conversations of the signed-in user, kept in memory and
// fed by a background thread that signs in at the relay (getting the history and read marks) and then polls it for new
// messages; received messages are applied and handed to the listeners on the main thread. Read marks (last read message
// per conversation) live on the relay.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private static final String TAG = "EMChatManager";
    private static final long POLL_MS = 500;

    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final Map<String, Long> readMarks = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Thread sync;

    void start(final String user, final EMCallBack callback) {
        Thread thread = new Thread(() -> run(user, callback), "em-sync");
        thread.setDaemon(true);
        sync = thread;
        thread.start();
    }

    void stop() {
        Thread thread = sync;
        sync = null;
        if (thread != null) {
            thread.interrupt();
        }
        conversations.clear();
        readMarks.clear();
    }

    private void run(String user, EMCallBack callback) {
        Thread self = Thread.currentThread();
        Handler main = new Handler(Looper.getMainLooper());
        JsonObject signIn;
        try {
            signIn = EMClient.post("/im/login", "user", user).getAsJsonObject();
        } catch (HyphenateException e) {
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.getMessage());
            }
            return;
        }
        if (sync != self) {
            return;
        }
        List<EMMessage> history = parse(signIn.get("messages"));
        main.post(() -> {
            if (sync == self) {
                for (Map.Entry<String, JsonElement> mark : signIn.getAsJsonObject("reads").entrySet()) {
                    readMarks.put(mark.getKey(), mark.getValue().getAsLong());
                }
                receive(user, history);
            }
        });
        EMClient.getInstance().signedIn(user);
        if (callback != null) {
            callback.onSuccess();
        }
        long after = lastId(history, 0);
        while (sync == self) {
            try {
                List<EMMessage> messages = parse(EMClient.post("/im/poll", "user", user, "after", String.valueOf(after)));
                if (!messages.isEmpty()) {
                    after = lastId(messages, after);
                    main.post(() -> {
                        if (sync == self) {
                            receive(user, messages);
                        }
                    });
                }
            } catch (HyphenateException e) {
                Log.w(TAG, "poll: " + e.getMessage());
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static List<EMMessage> parse(JsonElement rows) {
        List<EMMessage> messages = new ArrayList<>();
        for (JsonElement row : rows.getAsJsonArray()) {
            messages.add(EMMessage.fromJson(row.getAsJsonObject()));
        }
        return messages;
    }

    private static long lastId(List<EMMessage> messages, long after) {
        for (EMMessage message : messages) {
            after = Math.max(after, Long.parseLong(message.getMsgId()));
        }
        return after;
    }

    /** Adds fetched messages to their conversations; those from others after the read mark count as unread and go to the listeners. */
    private void receive(String user, List<EMMessage> messages) {
        List<EMMessage> received = new ArrayList<>();
        for (EMMessage message : messages) {
            String id = message.conversationId(user);
            EMConversation conversation = conversation(id, message.getChatType() == EMMessage.ChatType.GroupChat);
            conversation.getAllMessages().add(message);
            Long mark = readMarks.get(id);
            if (!user.equals(message.getFrom()) && Long.parseLong(message.getMsgId()) > (mark == null ? 0 : mark)) {
                conversation.unread++;
                received.add(message);
            }
        }
        if (!received.isEmpty()) {
            // Listeners run on the main thread here, inside the posted receive; the Hyphenate SDK
            // calls onMessageReceived on its own worker thread.
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(received);
            }
        }
    }

    private EMConversation conversation(String id, boolean group) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, group);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    void markRead(String id, long last) {
        Long mark = readMarks.get(id);
        if (last <= (mark == null ? 0 : mark)) {
            return;
        }
        readMarks.put(id, last);
        String user = EMClient.getInstance().getCurrentUser();
        new Thread(() -> {
            try {
                EMClient.post("/im/read", "user", user, "conv", id, "last", String.valueOf(last));
            } catch (HyphenateException e) {
                Log.w(TAG, "read: " + e.getMessage());
            }
        }).start();
    }

    /** Conversations are kept in memory by the sync thread from sign-in on, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    /** Adds the message to its conversation at once and posts it to the relay in the background. */
    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        message.sent(user, System.currentTimeMillis());
        conversation(message.getTo(), message.getChatType() == EMMessage.ChatType.GroupChat).getAllMessages().add(message);
        new Thread(() -> {
            try {
                // A failed send is only logged here, and the message stays in its conversation
                // with no id and no failed status; the SDK instead marks it failed and reports the
                // error to the message's status callback.
                message.setMsgId(EMClient.post("/im/send", "from", user, "to", message.getTo(),
                        "type", message.getChatType() == EMMessage.ChatType.GroupChat ? "groupchat" : "chat",
                        "text", message.getBody().getMessage(), "attrs", message.attributes().toString(),
                        "time", String.valueOf(message.getMsgTime())).getAsString());
            } catch (HyphenateException e) {
                Log.w(TAG, "send: " + e.getMessage());
            }
        }).start();
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}

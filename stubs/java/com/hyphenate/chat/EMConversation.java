// Stand-in for Hyphenate IM SDK's com.hyphenate.chat.EMConversation: the messages with one user or group, in order, with
// the count of received messages not yet read (kept on the main thread by EMChatManager).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String id;
    private final boolean group;
    private final List<EMMessage> messages = new ArrayList<>();
    int unread;

    EMConversation(String id, boolean group) {
        this.id = id;
        this.group = group;
    }

    public String conversationId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    public void markAllMessagesAsRead() {
        unread = 0;
        long last = 0;
        for (EMMessage message : messages) {
            if (message.getMsgId() != null) {
                last = Math.max(last, Long.parseLong(message.getMsgId()));
            }
        }
        EMClient.getInstance().chatManager().markRead(id, last);
    }
}

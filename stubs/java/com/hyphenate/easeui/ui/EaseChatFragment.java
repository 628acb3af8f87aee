// Stand-in for EaseUI's com.hyphenate.easeui.ui.EaseChatFragment (the app's customised EaseUI): a chat with one user or group,
// built in code: title bar, message list (avatar and text bubble, own messages on the right), text input and send button.
// Arguments EaseConstant.EXTRA_USER_ID and EXTRA_CHAT_TYPE. The helper sets each outgoing message's attributes and handles
// avatar, bubble and title taps. Shown messages are marked read.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {

    protected String toChatUsername;
    protected int chatType;
    protected ListView listView;
    protected EditText inputView;
    private List<EMMessage> messages = new ArrayList<>();
    private BaseAdapter adapter;
    private EaseChatFragmentHelper chatFragmentHelper;

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /**
         * This and onSetCustomChatRowProvider are never called here, since this stub has no extend
         * menu and no custom rows; EaseUI calls them from its input menu and while setting up the
         * message list.
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toChatUsername = getArguments().getString(EaseConstant.EXTRA_USER_ID);
        chatType = getArguments().getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(newTitleBar());
        listView = new ListView(getContext());
        listView.setDivider(null);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(getContext());
        inputView = new EditText(getContext());
        inputView.setHint("输入消息");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(getContext());
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = inputView.getText().toString();
            if (!text.trim().isEmpty()) {
                inputView.setText("");
                sendTextMessage(text);
            }
        });
        inputBar.addView(sendButton);
        root.addView(inputBar);
        return root;
    }

    @Override
    protected void setUpView() {
        EaseUserUtils.setUserNick(toChatUsername, titleBar);
        titleBar.setOnClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onEnterToChatDetails();
            }
        });
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public EMMessage getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return messageRow(getItem(position));
            }
        };
        listView.setAdapter(adapter);
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (EaseUI.getInstance().getNotifier() != null) {
            EaseUI.getInstance().getNotifier().reset();
        }
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // Only group chats get a chat type here, so EaseConstant.CHATTYPE_CHATROOM is sent as a
        // single chat; EaseUI sets ChatRoom for it.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /** Shows the conversation's messages, newest at the bottom, and marks them read. */
    private void refresh() {
        // All messages the conversation holds are shown at once; EaseUI loads a page from the
        // database at first and older ones on a pull down.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages = conversation.getAllMessages();
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    private View messageRow(EMMessage message) {
        boolean mine = Objects.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(mine ? Gravity.END : Gravity.START);
        row.setPadding(dp(8), dp(6), dp(8), dp(6));
        ImageView avatar = new ImageView(getContext());
        avatar.setBackgroundColor(Color.LTGRAY);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = attribute(message, "userAvatar");
        if (url == null || url.isEmpty()) {
            EaseUserUtils.setUserAvatar(message.getFrom(), avatar);
        } else {
            EaseUserUtils.setAvatar(url, avatar);
        }
        avatar.setOnClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarClick(message.getFrom());
            }
        });
        avatar.setOnLongClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarLongClick(message.getFrom());
            }
            return true;
        });
        TextView bubble = new TextView(getContext());
        bubble.setText(message.getBody().getMessage());
        bubble.setTextColor(Color.BLACK);
        bubble.setBackgroundColor(mine ? 0xFFA0E75A : Color.WHITE);
        bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        bubble.setOnClickListener(v -> {
            if (chatFragmentHelper != null) {
                // The returned boolean is ignored and nothing else happens; in EaseUI a false
                // return lets the row's own bubble handling run.
                chatFragmentHelper.onMessageBubbleClick(message);
            }
        });
        bubble.setOnLongClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(message);
            }
            return true;
        });
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleParams.setMargins(dp(8), 0, dp(8), 0);
        if (mine) {
            row.addView(bubble, bubbleParams);
            row.addView(avatar, avatarParams);
        } else {
            row.addView(avatar, avatarParams);
            row.addView(bubble, bubbleParams);
        }
        return row;
    }

    private static String attribute(EMMessage message, String name) {
        try {
            return message.getStringAttribute(name);
        } catch (HyphenateException e) {
            return null;
        }
    }

    /** A new message of this chat is shown (and so read) at once. */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list) {
            String id = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom();
            // Messages of other chats are ignored, and the loop stops at the first match; EaseUI
            // hands each message of another chat to the notifier's onNewMsg.
            if (id.equals(toChatUsername)) {
                refresh();
                return;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}

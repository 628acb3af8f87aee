// Stand-in for EaseUI's com.hyphenate.easeui.ui.EaseConversationListFragment (the app's customised EaseUI): the signed-in
// user's conversations, newest first, built in code (title bar and list). refresh() reloads them (also on each resume)
// and then tells the OnRefreshSuccessListener.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends EaseBaseFragment {

    public EaseConversationList conversationListView;
    private OnRefreshSuccessListener onRefreshSuccessListener;

    public interface OnRefreshSuccessListener {
        void onRefreshSuccessListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        newTitleBar().setText("会话");
        root.addView(titleBar);
        conversationListView = new EaseConversationList(getContext());
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void setUpView() {
        conversationListView.init(loadConversationList());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void setOnRefreshSuccessListener(OnRefreshSuccessListener onRefreshSuccessListener) {
        this.onRefreshSuccessListener = onRefreshSuccessListener;
    }

    /** Reloads the list; before the list exists there is nothing to reload. */
    public void refresh() {
        if (conversationListView == null) {
            return;
        }
        conversationListView.refresh(loadConversationList());
        if (onRefreshSuccessListener != null) {
            onRefreshSuccessListener.onRefreshSuccessListener();
        }
    }

    /** Conversations that have messages, by their last message's time, newest first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }
}

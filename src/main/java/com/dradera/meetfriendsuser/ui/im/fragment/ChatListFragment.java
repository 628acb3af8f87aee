/*
 * Shows the conversation list without a title bar and registers itself for item clicks and for the
 * refresh-finished callback. A tapped conversation is looked up by its id in the local UserTable.
 * It is marked as a group or single chat and opened in ChatActivity. A conversation whose id is
 * the logged-in user shows a toast instead. When a refresh succeeds, it stops the pull-to-refresh
 * of the parent ImFragment.
 */
package com.dradera.meetfriendsuser.ui.im.fragment;

import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.im.ImFragment;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.im.db.UserTable;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;

/**
 * 会话列表页面
 */
public class ChatListFragment extends EaseConversationListFragment implements EaseConversationAdapter.OnItemClickListener, EaseConversationListFragment.OnRefreshSuccessListener {

	@Override
	protected void setUpView() {
		super.setUpView();
		hideTitleBar();
		registerForContextMenu(conversationListView);
		((EaseConversationAdapter)conversationListView.getAdapter()).setOnItemClickListener(this);
		setOnRefreshSuccessListener(this);
	}

	@Override
	public void onItemClickListener(int position) {
		EMConversation conversation = conversationListView.getItem(position);
		String username = conversation.conversationId();
		// The conversation id is compared with the logged-in user's name, so a conversation with
		// oneself never opens a chat.
		if (username.equals(EMClient.getInstance().getCurrentUser()))
			Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
		else {
			// start chat activity
			UserTable userTable = new UserTable();
			UserInfo userInfo = userTable.getUserById(username);

			// A conversation with no row in UserTable is ignored, and the tap does nothing.
			if(userInfo != null) {
				if(conversation.isGroup()) {
					// The group flag is written onto the looked-up record as the string "1" or "0"
					// from the conversation's own type before the record is passed to
					// ChatActivity.
					userInfo.setIsGroup("1");
				}else {
					userInfo.setIsGroup("0");
				}
				getActivity().startActivity(ChatActivity.goToIntent(getActivity(), userInfo));
			}
		}
	}

	/**
	 * The cast requires this fragment to sit inside an ImFragment, whose refreshLayout is told to
	 * finish.
	 */
	@Override
	public void onRefreshSuccessListener() {
		((ImFragment)getParentFragment()).refreshLayout.finishRefresh();
	}

}

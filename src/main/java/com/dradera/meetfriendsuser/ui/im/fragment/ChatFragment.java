/*
 * Customizes the chat screen by hiding the title bar and registering itself as the base fragment's
 * helper, so the base fragment calls the callbacks below. For outgoing messages it stamps the
 * sender's stored name and avatar. When the arguments carry the peer's avatar, it also adds the
 * peer's nick, avatar and friend flag from the local user table. It then posts a SendMessageEvent
 * on the bus. Avatar taps lead either to a person's home page or to a store page, depending on the
 * hosting ChatActivity's storeId.
 */
package com.dradera.meetfriendsuser.ui.im.fragment;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.dradera.meetfriendsuser.ui.activity.activitys.StoreDetailActivity;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.im.bean.SendMessageEvent;
import com.dradera.meetfriendsuser.ui.im.db.UserTable;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天页面
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

	@Override
	protected void setUpView() {
		super.setUpView();
		hideTitleBar();
		// Without this registration the base fragment has no helper, and none of the callbacks in
		// this class would run.
		setChatFragmentHelper(this);
	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {
		message.setAttribute("userNick", SpUtils.getString("user_name",""));
		message.setAttribute("userAvatar", SpUtils.getString("user_head",""));
		// Peer fields are added only when the opener passed otherUserAvatar; otherwise the message
		// carries just the sender's own name and avatar.
		if(getArguments().getString("otherUserAvatar")!=null){
			message.setAttribute("otherUserAvatar", getArguments().getString("otherUserAvatar"));
			message.setAttribute("otherUserNick", getArguments().getString("otherUserNick"));
			UserTable userTable=new UserTable();
			UserInfo user=userTable.getUserById(toChatUsername);
			// A peer with no local row sends the table's default, an empty flag.
			message.setAttribute("userHaoyou",user==null?"":user.getIsFriends());
		}
		// The event is posted on every pass, whether or not the peer fields were added.
		EventBus.getDefault().post(new SendMessageEvent());
	}

	@Override
	public void onEnterToChatDetails() {

	}

	@Override
	public void onAvatarClick(String username) {
		// The cast requires the host to be ChatActivity. A null storeId means a person chat, so
		// the tapped username goes to PersonHomeActivity as personId; otherwise the tap opens the
		// store page for that storeId with an empty second argument.
		if(((ChatActivity)getActivity()).storeId==null) {
			startActivity(new Intent(getActivity(), PersonHomeActivity.class)
					.putExtra("personId", username));
		}else{
			startActivity(StoreDetailActivity.GoToIntent(getActivity(),((ChatActivity)getActivity()).storeId,""));
		}
	}

	@Override
	public void onAvatarLongClick(String username) {

	}

	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		// Returning false leaves bubble clicks to the base fragment's default handling.
		return false;
	}

	@Override
	public void onMessageBubbleLongClick(EMMessage message) {

	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		return false;
	}

	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		// Null supplies no custom row provider, so only the base fragment's own chat rows are
		// used.
		return null;
	}
}

package com.dradera.meetfriendsuser.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.EaseConstant;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.DialogChat;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.bean.ChatFirendBean;
import com.dradera.meetfriendsuser.ui.im.db.UserTable;
import com.dradera.meetfriendsuser.ui.im.fragment.ChatFragment;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.ICharFirendViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;

/**
 * 聊天页面: hosts ChatFragment for the user or group in the "userInfo" extra (isGroup "1" = group).
 * The title bar's right button opens DialogChat for a user and the group's info for a group.
 */
public class ChatActivity extends BaseActivity implements ICharFirendViewer {

    /**
     * The chat shown now, so that opening another one can close it first.
     */
    public static ChatActivity instance;
    /**
     * Set for a chat with a store (extra "storeId"): the avatars then open the store's page.
     */
    public String storeId;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    protected UserInfo userInfo;

    public static Intent goToIntent(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, "1".equals(userInfo.getIsGroup()) ? GroupChatActivity.class : ChatActivity.class);
        intent.putExtra("userInfo", userInfo);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        instance = this;
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        storeId = getIntent().getStringExtra("storeId");
        tvTitle.setText(userInfo.getName());
        Bundle args = new Bundle();
        args.putString(EaseConstant.EXTRA_USER_ID, userInfo.getId());
        args.putInt(EaseConstant.EXTRA_CHAT_TYPE, isGroup() ? EaseConstant.CHATTYPE_GROUP : EaseConstant.CHATTYPE_SINGLE);
        // Never null: ChatFragment attaches the peer's data (and the friend flag the receiver keeps) only when it is set.
        args.putString("otherUserAvatar", userInfo.getImage() == null ? "" : userInfo.getImage());
        args.putString("otherUserNick", userInfo.getName());
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.chat_frame, chatFragment).commit();
        if (!isGroup()) {
            ImPresenter.getInstance().isChatFirend(MFUApplication.getInstance().getUid(), userInfo.getId(), this);
        }
    }

    private boolean isGroup() {
        return "1".equals(userInfo.getIsGroup());
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                if (isGroup()) {
                    startActivity(GroupDetailActivity.goToIntent(this, userInfo.getId()));
                    return;
                }
                DialogChat dialog = new DialogChat(this, R.style.share_dialog_sty, userInfo.getId(),
                        userInfo.getIsFriends() != null ? userInfo.getIsFriends() : "0");
                dialog.setOnFocusOrCancelSuccessListener(new DialogChat.OnFocusOrCancelSuccessListener() {
                    @Override
                    public void OnFocusOrCancelSuccessListener(String isFriends) {
                        userInfo.setIsFriends(isFriends);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * The friend flag from the server; kept in UserTable too, where the chat reads it for each message sent.
     */
    @Override
    public void getIsFirend(ChatFirendBean bean) {
        userInfo.setIsFriends(bean.getIf_haoyou());
        new UserTable().insert(userInfo);
    }

    @Override
    public void onError(BaseResponse response) {
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}

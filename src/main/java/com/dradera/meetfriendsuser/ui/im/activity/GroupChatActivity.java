package com.dradera.meetfriendsuser.ui.im.activity;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.im.bean.ExitGroupEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群聊页面: the chat of a group, whose right button ("群信息") opens the group's info. It closes once
 * the user has left or dissolved the group there.
 */
public class GroupChatActivity extends ChatActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_group_chat;
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitGroupBusEvent(ExitGroupEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

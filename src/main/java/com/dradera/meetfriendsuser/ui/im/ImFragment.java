/*
 * Shows the message screen: a child ChatListFragment for conversations, a search box that filters
 * it, and a group-notice row fed by ImPresenter. initView wires the header, the refresh layout and
 * the child fragment, registers with EventBus and calls getData, which asks for the unread
 * group-notice count and the latest group notices; their answers arrive through
 * getUnreadGroupMsgCountSuccess and getNewGroupMsgSuccess. getGroupList runs on every resume, on
 * pull-to-refresh and on both bus events, and stores the returned groups in UserTable.
 * groupMsgList is the only state the callbacks share, and it gates taps on the notice row.
 * EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.dradera.meetfriendsuser.ui.im;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseFragment;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.activity.ContactsActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupMsgActivity;
import com.dradera.meetfriendsuser.ui.im.bean.GroupBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMsgBean;
import com.dradera.meetfriendsuser.ui.im.bean.SendMessageEvent;
import com.dradera.meetfriendsuser.ui.im.bean.UnreadEvent;
import com.dradera.meetfriendsuser.ui.im.db.UserTable;
import com.dradera.meetfriendsuser.ui.im.fragment.ChatListFragment;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IUnreadGroupMsgViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is itself the viewer for every ImPresenter call it makes, so all results and
 * failures come back into the methods below.
 */
public class ImFragment extends BaseFragment implements OnRefreshListener, IGroupViewer, IUnreadGroupMsgViewer {
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Created in initView; onRefresh, both bus handlers and the search watcher dereference it, so
     * they rely on initView having run first.
     */
    private ChatListFragment chatListFragment;
    @BindView(R.id.chat_list_frame)
    FrameLayout chatListFrame;
    @BindView(R.id.query)
    EditText queryEt;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.firend_notify_avatar)
    ImageView firendNotifyAvatar;

    @BindView(R.id.firend_unread_msg_number)
    TextView firendUnreadMsgNumber;

    @BindView(R.id.firend_notify_title)
    TextView firendNotifyTitle;

    @BindView(R.id.firend_notify_time)
    TextView firendNotifyTime;

    @BindView(R.id.firend_notify_message)
    TextView firendNotifyMessage;

    @BindView(R.id.notify_layout1)
    RelativeLayout notifyLayout1;

    @BindView(R.id.group_notify_avatar)
    ImageView groupNotifyAvatar;

    @BindView(R.id.group_unread_msg_number)
    TextView groupUnreadMsgNumber;

    @BindView(R.id.group_notify_title)
    TextView groupNotifyTitle;

    @BindView(R.id.group_notify_time)
    TextView groupNotifyTime;

    @BindView(R.id.group_notify_message)
    TextView groupNotifyMessage;

    @BindView(R.id.notify_layout2)
    RelativeLayout notifyLayout2;

    /**
     * Holds the last non-empty notice list from getNewGroupMsgSuccess; it stays null until one
     * arrives, and a later empty reply hides the row but keeps the old list.
     */
    private List<GroupMsgBean> groupMsgList;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_im;
    }

    @Override
    public void initView() {
        // Must stay balanced with the unregister call in onDestroy, so the bus stops delivering to
        // this fragment once it is destroyed.
        EventBus.getDefault().register(this);
        tvLeft.setVisibility(View.GONE);
        tvTitle.setText("消息中心");
        // Puts a drawable at the right end of tv_right; tapping that view opens ContactsActivity
        // through onClick.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lb, 0);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is offered, which routes into onRefresh.
        refreshLayout.setEnableLoadMore(false);
        chatListFragment = new ChatListFragment();
        // commit() schedules the add rather than running it immediately, so the child's own views
        // exist only after the transaction has executed.
        getChildFragmentManager().beginTransaction().add(R.id.chat_list_frame, chatListFragment).commit();
        addTextWatcher();

        // Runs last, after every bound view has been configured, because its callbacks write into
        // those views.
        getData();

    }

    /**
     * Starts two independent requests; each answer updates its own part of the notice row, so no
     * order of arrival is assumed.
     */
    public void getData() {
        ImPresenter.getInstance().getUnreadGroupMsgCount(MFUApplication.getInstance().getUid(), this);
        ImPresenter.getInstance().getNewGroupMsg(this);
    }

    /**
     * The view binding routes taps on all three ids here; an id with no case falls through the
     * switch and nothing happens.
     */
    @OnClick({R.id.tv_right,
            R.id.notify_layout1,
            R.id.notify_layout2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(getActivity(), ContactsActivity.class));
                break;
            case R.id.notify_layout2:
                // Ignores taps until getNewGroupMsgSuccess has stored a non-empty list.
                if (groupMsgList == null || groupMsgList.size() == 0)
                    return;
                // The badge is hidden locally before leaving; it only reappears when a later
                // getData returns a count other than "0".
                groupUnreadMsgNumber.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), GroupMsgActivity.class));
                break;

        }
    }

    /**
     * Pull-to-refresh reloads all three sources: the notice row, the child conversation list and
     * the stored groups.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getData();
        chatListFragment.refresh();
        getGroupList();
    }

    /**
     * Delivered on the main thread, so the UI can be touched; a sent message refreshes the
     * conversations and groups but not the notice row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sneMessageBusEvent(SendMessageEvent event) {
        chatListFragment.refresh();
        getGroupList();
    }

    /**
     * An unread event reloads the notice row and the groups but leaves the conversation list
     * alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unreadBusEvent(UnreadEvent event) {
        getData();
        getGroupList();
    }

    @Override
    public void onResume() {
        super.onResume();
        getGroupList();
    }

    //同步群
    public void getGroupList() {
        // Uses the uid held by MFUApplication; the result is handled in getGroupSuccess.
        ImPresenter.getInstance().getGroupList(MFUApplication.getInstance().getUid(), "", this);
    }

    @Override
    public void getGroupSuccess(GroupBean data) {
        // If either list is null nothing is stored at all; for example, three entries in getList
        // with a null getJ_list insert nothing.
        if (data == null || data.getList() == null || data.getJ_list() == null)
            return;
        // Each group becomes a UserInfo keyed by its groupid, carrying its name and image, with
        // isFriends set to "1", and is inserted through a fresh UserTable.
        for (int i = 0; i < data.getList().size(); i++) {
            GroupBean.ChildBean group = data.getList().get(i);
            UserInfo userInfo = new UserInfo();
            userInfo.setIsFriends("1");
            userInfo.setId(group.getGroupid());
            userInfo.setName(group.getName());
            userInfo.setImage(group.getImage());
            new UserTable().insert(userInfo);
        }

        // getJ_list entries use the same mapping, so a group present in both lists is inserted
        // twice under one id; how that repeat is handled depends on UserTable.insert.
        for (int i = 0; i < data.getJ_list().size(); i++) {
            GroupBean.ChildBean group = data.getJ_list().get(i);
            UserInfo userInfo = new UserInfo();
            userInfo.setIsFriends("1");
            userInfo.setId(group.getGroupid());
            userInfo.setName(group.getName());
            userInfo.setImage(group.getImage());
            new UserTable().insert(userInfo);
        }
    }


    /**
     * A null or empty list hides notifyLayout2; otherwise the row is shown for the newest entry.
     */
    @Override
    public void getNewGroupMsgSuccess(List<GroupMsgBean> groupMsgBeans) {
        if (groupMsgBeans != null && groupMsgBeans.size() > 0) {
            groupMsgList = groupMsgBeans;
            notifyLayout2.setVisibility(View.VISIBLE);
            // Only the first element is displayed; for example, with three notices the row shows
            // item 0, while the full list is kept in groupMsgList for the tap guard.
            GroupMsgBean groupMsgBean = groupMsgBeans.get(0);

            GlideUtils.setImageCircle(groupMsgBean.getFlock_image(), groupNotifyAvatar);
            groupNotifyTitle.setText("群通知");
            groupNotifyTime.setText(groupMsgBean.getCreatetime());
            // Types are compared as strings; a value outside "1" to "7" leaves groupNotifyMessage
            // holding whatever text it had before.
            switch (groupMsgBean.getType()) {
                case "1": //群聊通知（有人申请加入群）
                    groupNotifyMessage.setText(groupMsgBean.getUser_name() + " 申请加入群 " + groupMsgBean.getFlock_name());
                    break;
                case "2": //群聊通知（加入群的申请被通过）
                    groupNotifyMessage.setText("您已成功加入群 " + groupMsgBean.getFlock_name());
                    break;
                case "3": //群聊通知（加入群的申请被拒绝）
                    groupNotifyMessage.setText("群主已拒绝您加入群 " + groupMsgBean.getFlock_name());
                    break;
                case "4": //群聊通知（有人退出群）
                    groupNotifyMessage.setText(groupMsgBean.getUser_name() + " 已经退出群 " + groupMsgBean.getFlock_name());
                    break;
                case "5": //群聊通知（群被解散）
                    // The current uid is compared with the group owner's id to pick the wording,
                    // so a dissolve notice reads differently for the owner and for other members.
                    if (MFUApplication.getInstance().getUid().equals(groupMsgBean.getFlock_userhome_id())) {
                        groupNotifyMessage.setText("您已解散群 " + groupMsgBean.getFlock_name());
                    } else {
                        groupNotifyMessage.setText("群主已解散 " + groupMsgBean.getFlock_name());
                    }

                    break;
                case "6": //群聊通知（被群主邀请进群）
                    groupNotifyMessage.setText("群主邀请您加入 " + groupMsgBean.getFlock_name());
                    break;
                case "7": //群聊通知（被群主移除）
                    groupNotifyMessage.setText("您被群主移除群 " + groupMsgBean.getFlock_name());
                    break;
            }
        } else {
            notifyLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are required by TextWatcher and
     * stay empty.
     */
    public void addTextWatcher() {
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke with the full current text, and depends on the child
                // fragment having built conversationListView.
                chatListFragment.conversationListView.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Failures from any presenter call are swallowed, so the UI keeps its previous state.
     */
    @Override
    public void onError(BaseResponse response) {

    }

    /**
     * Unregisters in onDestroy, pairing with the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any value other than "0" shows the badge with that text, for example "5" shows a badge
     * reading 5; "0" returns without changing the badge, and s must be non-null because equals is
     * called on it.
     */
    @Override
    public void getUnreadGroupMsgCountSuccess(String s) {
        if (!s.equals("0")) {
            groupUnreadMsgNumber.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        groupUnreadMsgNumber.setText(s);
    }
}

/*
 * Shows a group's info screen: the member grid, name, tags, notice status and an exit or dissolve
 * action, working against both the Hyphenate chat server and the app's own server through
 * ImPresenter. initView registers on EventBus, which onDestroy undoes. getGroupOwner then fetches
 * the chat group on a worker thread and, back on the main thread, sets ownerId and isOwner before
 * getData requests the detail and the member list. The two replies can arrive in either order, so
 * each success callback fills the grid only once both bean and mList are present. Events from the
 * edit screens trigger partial reloads. Leaving or dissolving removes the user on both servers,
 * then posts ExitGroupEvent and closes the screen.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.DialogHint;
import com.dradera.meetfriendsuser.common.DialogLoadingUtil;
import com.dradera.meetfriendsuser.common.InputDialog;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.adapter.GroupMemberAdapter;
import com.dradera.meetfriendsuser.ui.im.bean.ExitGroupEvent;
import com.dradera.meetfriendsuser.ui.im.bean.GroupBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupDetailBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMemberBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupNoticeBean;
import com.dradera.meetfriendsuser.ui.im.bean.JoinExitGroupEvent;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupDetailViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IJoinOrExitGroupViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IReportGroupViewer;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.utils.ToastUtil;
import com.dradera.meetfriendsuser.utils.Utils;
import com.dradera.meetfriendsuser.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDetailActivity extends BaseActivity implements
        IGroupDetailViewer, IJoinOrExitGroupViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.group_gv)
    NoScrollGridView groupGv;

    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.detail_name_tv)
    TextView detailNameTv;
    @BindView(R.id.announcement_name_tv)
    TextView announcementNameTv;
    @BindView(R.id.detail_tag_tv)
    TextView detailTagTv;
    @BindView(R.id.exit_tv)
    TextView exitTv;
    @BindView(R.id.announcement_layout)
    RelativeLayout announcementLayout;
    @BindView(R.id.tag_layout)
    RelativeLayout tagLayout;
    @BindView(R.id.report_tv)
    TextView reportTv;
    private GroupMemberAdapter adapter;
    private String groupId;
    private String ownerId;
    private boolean isOwner;
    /**
     * Set by the detail reply and null until then; actions that need its id or name return early
     * while it is null.
     */
    private GroupDetailBean bean;
    /**
     * Members from the last member reply, with the owner flagged; it starts empty, so the grid
     * stays unfilled until that reply comes.
     */
    List<GroupMemberBean> mList = new ArrayList<>();
    /**
     * Becomes true on the first EventBus reload and is not reset, after which the detail reply no
     * longer refills the grid.
     */
    private boolean reloadedOnEvent;
    /**
     * Written by the worker thread in getGroupOwner and read on the main thread; it stays null
     * when the server lookup throws.
     */
    private EMGroup group = null;


    public static Intent goToIntent(Context context, String groupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_group_detail;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        groupId = getIntent().getStringExtra("groupId");
        tvTitle.setText("群聊信息");

        groupGv.setNestedScrollingEnabled(true);

        adapter = new GroupMemberAdapter(this);
        groupGv.setAdapter(adapter);

        groupGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item position indexes mList directly; entries of type 1 and 2 open the
                // invite and remove screens with both the chat group id and the app's group id
                // from bean, and any other entry opens that member's home page.
                if (mList.get(position).getType() == 1) {
                    Intent intent = new Intent(GroupDetailActivity.this, GroupInviteMemberActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else if (mList.get(position).getType() == 2) {
                    Intent intent = new Intent(GroupDetailActivity.this, GroupRemoveMemberActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(GroupDetailActivity.this, PersonHomeActivity.class)
                            .putExtra("personId", mList.get(position).getId()));
                }
            }
        });
        // The owner lookup comes first because the member reply that getData triggers compares
        // each id with ownerId.
        getGroupOwner();
    }

    public void getGroupOwner(){
        showLoading();
        // getGroupFromServer blocks, so it runs on a plain thread; the loading indicator shown
        // above is hidden by whichever reply or the null-group path comes first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    group = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // the server lookup failed, so the owner is unknown
                        if (group == null) {
                            hideLoading();
                            return;
                        }
                        ownerId = group.getOwner();
                        // Only the owner loses the report button and sees the exit action
                        // relabelled to dissolve the group.
                        if (ownerId.equals(MFUApplication.getInstance().getUid())) {
                            isOwner = true;
                            reportTv.setVisibility(View.GONE);
                            exitTv.setText("解散该群");
                        }
                        getData();
                    }
                });
            }
        }).start();
    }

    public void getData() {
        // Both requests go out together, and nothing orders their replies.
        ImPresenter.getInstance().getGrouoDetail(MFUApplication.getInstance().getUid(), groupId, this);
        ImPresenter.getInstance().getGrouoMember(MFUApplication.getInstance().getUid(), groupId, "1", "5000", this);
    }

    @OnClick({R.id.tv_left, R.id.more_tv, R.id.exit_tv, R.id.report_tv,
            R.id.detail_name_tv, R.id.tag_layout, R.id.announcement_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.more_tv:
                // The members screen is titled with the group's name, so it waits for the detail.
                if (bean == null) {
                    return;
                }
                // The members screen receives the owner id and flag as getGroupOwner set them,
                // which are null and false if that lookup failed.
                startActivity(GroupMemberActivity.goToIntent(this, groupId, ownerId, isOwner, bean.getName()));
                break;
            case R.id.exit_tv:
                // Leaving tells the app's server by the group's id from the detail.
                if (bean == null) {
                    return;
                }
                // The confirm text depends on isOwner; confirming calls editGroup, which dissolves
                // the group for the owner and leaves it for anyone else.
                DialogHint.Builder builder = new DialogHint.Builder(this);
                if (isOwner) {
                    builder.setTitle("确定解散该群吗");
                } else {
                    builder.setTitle("确定退出该群吗");
                }
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                editGroup();
                            }
                        });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.report_tv:
                // Confirming sends the typed reason with the chat group id; success and failure
                // both close the loading dialog, show a toast and hide the input dialog.
                InputDialog dialog = new InputDialog(this, "举报原因", Utils.dpToPx(120));
                dialog.show();
                dialog.setOnInputComfirmListener(new InputDialog.OnInputComfirmListener() {
                    @Override
                    public void onInputComfirm(String content) {
                        DialogLoadingUtil.showDialog(GroupDetailActivity.this, true);
                        ImPresenter.getInstance().reportGroup(MFUApplication.getInstance().getUid(), groupId, content, new IReportGroupViewer() {
                            @Override
                            public void reportGroupSuccess(String result) {
                                DialogLoadingUtil.dismissDialog();
                                showToast("举报成功");
                                dialog.hide();
                            }

                            @Override
                            public void onError(BaseResponse response) {
                                DialogLoadingUtil.dismissDialog();
                                showToast("举报失败");
                                dialog.hide();
                            }

                        });
                    }
                });
                break;
            case R.id.detail_name_tv:
            case R.id.tag_layout:
                // Name and tag edits open NewGroupActivity with the loaded detail, only for the
                // owner and only after the detail has arrived; a GroupBean event, when posted,
                // reloads the detail here.
                if (!isOwner) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(this, NewGroupActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            case R.id.announcement_layout:
                // The notice screen opens for every member; isOwner goes with it and stays false
                // until the owner lookup succeeds.
                intent = new Intent(this, GroupNoticeActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("isOwner", isOwner);
                startActivity(intent);
                break;
        }
    }

    public void editGroup() {
        if (isOwner) {

            // destroyGroup and leaveGroup block, so they run off the main thread. After a
            // HyphenateException the user is told and joinOrExitGroup with "0" is not sent, so
            // the app's server keeps the membership the chat server still has.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EMClient.getInstance().groupManager().destroyGroup(groupId);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        ToastUtil.showToastApplication("解散失败：" + e.getMessage());
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread after the chat server call succeeded; the
                            // current user is both the operator and the target, bean is non-null
                            // because the exit tap returned early without it, and the reply
                            // arrives at joinOrExitGroupSuccess or onError.
                            ImPresenter.getInstance().joinOrExitGroup(MFUApplication.getInstance().getUid(),
                                    bean.getId(), MFUApplication.getInstance().getUid(), "0", GroupDetailActivity.this
                            );
                        }
                    });
                }
            }).start();

        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EMClient.getInstance().groupManager().leaveGroup(groupId);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        ToastUtil.showToastApplication("退出失败：" + e.getMessage());
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The same app-server call as in the dissolve path, with the same "0"
                            // flag.
                            ImPresenter.getInstance().joinOrExitGroup(MFUApplication.getInstance().getUid(),
                                    bean.getId(), MFUApplication.getInstance().getUid(), "0", GroupDetailActivity.this
                            );
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void getGroupDetailSuccess(GroupDetailBean bean) {
        hideLoading();
        this.bean = bean;
        detailNameTv.setText(bean.getName());
        // A notice value of "0" shows as not set, and any other value shows as set.
        announcementNameTv.setText(bean.getNotice().equals("0") ? "未设置" : "已设置");
        detailTagTv.setText(bean.getTable());

        String name = bean.getName();
        // Names over 4 characters are cut to 3, so "Hiking Club" with count 12 gives "Hik...（12）".
        // Names of 4 or fewer characters are kept whole.
        if (bean.getName().length() > 4) {
            name = bean.getName().substring(0, 3) + "...";
        }
        tvTitle.setText(name + "（" + bean.getCount() + "）");
        // Once an event reload has happened, this reply only refreshes the texts and leaves the
        // grid as the member reply last set it.
        if (reloadedOnEvent) {
            return;
        }
        // On the first load this fills the grid only if the member reply already came; the count
        // passed is the detail's member count, parsed from its string.
        if (mList.size() > 0 && bean != null) {
            if (bean.getCount() != null)
                adapter.setData(mList, isOwner, Integer.parseInt(this.bean.getCount()));
        }
    }

    @Override
    public void getGroupMemberSuccess(List<GroupMemberBean> mList) {
        hideLoading();
        // A null list still hides the loading indicator but leaves the previous members and the
        // grid untouched.
        if (mList == null) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            // ownerId is set before getData runs, so it is non-null here; the match flags the
            // owner's entry for the adapter.
            if (ownerId.equals(mList.get(i).getId())) {
                mList.get(i).setGroupOwner(true);
            }
        }
        this.mList = mList;

        // Fills the grid when the detail is already present; here the count passed is the list's
        // own size rather than the detail's count.
        if (this.mList.size() > 0 && bean != null) {
            if (bean.getCount() != null)
                adapter.setData(this.mList, isOwner, mList.size());
        }
    }

    @Override
    public void onError(BaseResponse response) {
        // Shared by the detail, member and exit requests, so any failure just hides loading and
        // toasts the server message.
        hideLoading();
        showToast(response.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinExitGroupEventBusEvent(JoinExitGroupEvent bean) {
        // A join or exit elsewhere changes the members, so both the detail and the members are
        // fetched again.
        reloadedOnEvent = true;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editGroupEventBusEvent(GroupBean bean) {
        // Only the name or tags changed, so only the detail is reloaded (the member grid, tiles included, stays).
        reloadedOnEvent = true;
        ImPresenter.getInstance().getGrouoDetail(MFUApplication.getInstance().getUid(), groupId, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editNoticeBusEvent(GroupNoticeBean bean) {
        // A notice change affects only the notice status text, so only the detail is fetched
        // again.
        reloadedOnEvent = true;
        ImPresenter.getInstance().getGrouoDetail(MFUApplication.getInstance().getUid(), groupId, this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView; without it the bus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void joinOrExitGroupSuccess(String result) {
        // Posts ExitGroupEvent so other subscribers can react, then closes this screen.
        EventBus.getDefault().post(new ExitGroupEvent());
        finish();
    }
}

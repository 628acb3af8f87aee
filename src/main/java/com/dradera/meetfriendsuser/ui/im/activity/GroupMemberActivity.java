/*
 * Shows a group's members in a grid and opens the matching screen on a tap. getData requests the
 * member list and, for the owner, the group detail. Both replies feed show, which waits until the
 * members and, for the owner, the server record id are present before filling the adapter. A
 * JoinExitGroupEvent, posted after an invitation succeeds, triggers getData again. The activity
 * stays registered with EventBus from initView until onDestroy.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.adapter.GroupMemberAdapter;
import com.dradera.meetfriendsuser.ui.im.bean.GroupDetailBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMemberBean;
import com.dradera.meetfriendsuser.ui.im.bean.JoinExitGroupEvent;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupDetailViewer;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All members of a group, the owner marked. For the owner the grid ends with the invite and remove
 * tiles, which need the group's server id from its detail.
 */
public class GroupMemberActivity extends BaseActivity implements IGroupDetailViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.group_gv)
    NoScrollGridView groupGv;
    private GroupMemberAdapter adapter;
    private String groupId;
    private String ownerId;
    private boolean isOwner;
    private String groupName;
    /**
     * Server record id from the detail; it stays null for non-owners, who never request it.
     */
    private String id;
    /**
     * Last member reply, null until the first one arrives.
     */
    private List<GroupMemberBean> members;
    /**
     * What the grid holds, read by position on each tap, so it must be the same list handed to the
     * adapter.
     */
    private List<GroupMemberBean> shown = new ArrayList<>();

    /**
     * Builds the launch intent; the extra keys must match those initView reads.
     */
    public static Intent goToIntent(Context context, String groupId, String ownerId, boolean isOwner, String groupName) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("isOwner", isOwner);
        intent.putExtra("groupName", groupName);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_group_member;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        groupId = getIntent().getStringExtra("groupId");
        ownerId = getIntent().getStringExtra("ownerId");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        groupName = getIntent().getStringExtra("groupName");
        tvTitle.setText(groupName);
        adapter = new GroupMemberAdapter(this);
        groupGv.setAdapter(adapter);
        groupGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                GroupMemberBean bean = shown.get(position);
                // Rows of type 1 or 2 open the invite or remove screen with both group ids; any
                // other row opens that member's profile by id.
                if (bean.getType() == 1) {
                    startActivity(new Intent(GroupMemberActivity.this, GroupInviteMemberActivity.class)
                            .putExtra("groupId", groupId).putExtra("id", id));
                } else if (bean.getType() == 2) {
                    startActivity(new Intent(GroupMemberActivity.this, GroupRemoveMemberActivity.class)
                            .putExtra("groupId", groupId).putExtra("id", id));
                } else {
                    startActivity(new Intent(GroupMemberActivity.this, PersonHomeActivity.class)
                            .putExtra("personId", bean.getId()));
                }
            }
        });
        getData();
    }

    public void getData() {
        // Hidden again in show or onError.
        showLoading();
        // Only the owner needs the record id, since show waits for it only when isOwner is set.
        if (isOwner) {
            ImPresenter.getInstance().getGrouoDetail(MFUApplication.getInstance().getUid(), groupId, this);
        }
        ImPresenter.getInstance().getGrouoMember(MFUApplication.getInstance().getUid(), groupId, "1", "5000", this);
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void getGroupDetailSuccess(GroupDetailBean bean) {
        id = bean.getId();
        show();
    }

    @Override
    public void getGroupMemberSuccess(List<GroupMemberBean> list) {
        if (list == null) {
            return;
        }
        for (GroupMemberBean member : list) {
            // Marks the owner by comparing each member id with the ownerId extra.
            member.setGroupOwner(member.getId().equals(ownerId));
        }
        members = list;
        show();
    }

    /**
     * Shows the members once they (and for the owner the group's id) are there; the tiles go on a copy.
     */
    private void show() {
        // On a refresh both fields keep their earlier values, so show runs as soon as either reply
        // arrives.
        if (members == null || (isOwner && id == null)) {
            return;
        }
        hideLoading();
        // The count comes from members, not from whatever the adapter adds to shown; for example,
        // 12 members give groupName（12）.
        tvTitle.setText(groupName + "（" + members.size() + "）");
        shown = new ArrayList<>(members);
        adapter.setData(shown, isOwner, members.size());
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinExitGroupEventBusEvent(JoinExitGroupEvent event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

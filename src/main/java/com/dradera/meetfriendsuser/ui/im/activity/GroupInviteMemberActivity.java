/*
 * Lets the user pick friends to add to a chat group. initView requests the group's members,
 * getGroupMemberSuccess records their ids and then requests the friend list, and
 * getFriendListSuccess keeps only friends whose user id is not among those members. show filters
 * that list by the search text and builds a fresh InviteAdapter, whose row taps toggle entries in
 * the shared selectList and refresh the done button. The done button adds the ticked ids to the
 * chat group on a background thread; only if that succeeds are they reported to the server, after
 * which JoinExitGroupEvent is posted and the screen closes.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.bean.FriendBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupDetailBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMemberBean;
import com.dradera.meetfriendsuser.ui.im.bean.JoinExitGroupEvent;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IFriendViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupDetailViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IJoinOrExitGroupViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the owner's friends who are not in the group yet, lets several be ticked, then adds them to
 * the chat group and reports the invitation to the server.
 */
public class GroupInviteMemberActivity extends BaseActivity implements IGroupDetailViewer, IFriendViewer, IJoinOrExitGroupViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.group_member_rv)
    RecyclerView groupMemberRv;
    /**
     * Ids of current members, filled once the member list arrives and checked against each
     * friend's user id.
     */
    private final Set<String> memberIds = new HashSet<>();
    /**
     * Invitable friends, replaced on each friend-list reply and read by show for every search.
     */
    private List<FriendBean> list = new ArrayList<>();
    /**
     * Ticked friends, kept on the activity rather than the adapter so a selection survives the
     * adapter being rebuilt on each search. Matching is by object identity, since FriendBean
     * defines no equals; this works because show reuses the same objects from list.
     */
    private final List<FriendBean> selectList = new ArrayList<>();
    /**
     * Chat-group id, used for the chat SDK call.
     */
    private String groupId;
    /**
     * Group record id, sent to the server along with the invited ids.
     */
    private String id;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_group_remove_member;
    }

    @Override
    public void initView() {
        tvTitle.setText("邀请成员");
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xxx, 0, 0, 0);
        groupId = getIntent().getStringExtra("groupId");
        id = getIntent().getStringExtra("id");
        groupMemberRv.setLayoutManager(new LinearLayoutManager(this));
        // Puts the button in its empty state, plain label and faded colour, before anything is
        // ticked.
        updateButton();
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-filters the list and rebuilds the adapter.
                show();
            }
        });
        // The spinner stays up across both chained requests and is hidden in getFriendListSuccess
        // or onError.
        showLoading();
        // Members first, so that the friends already in the group can be left out.
        ImPresenter.getInstance().getGrouoMember(MFUApplication.getInstance().getUid(), groupId, "1", "5000", this);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Nothing is ticked, so the tap does nothing.
                if (selectList.isEmpty()) {
                    return;
                }
                // Copies the user ids in selection order; for example, ticking u3 then u7 gives
                // {"u3","u7"}.
                String[] ids = new String[selectList.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = selectList.get(i).getUser_id();
                }
                showLoading();
                // addUsersToGroup blocks and can throw, so it runs off the UI thread and each
                // outcome is passed back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().groupManager().addUsersToGroup(groupId, ids);
                        } catch (HyphenateException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    showToast(e.getMessage());
                                }
                            });
                            // Returning here keeps the server from being told of members the chat
                            // group did not accept.
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The ids go as one comma-joined string, so {"u3","u7"} becomes
                                // "u3,u7". They are sent with the record id rather than the
                                // chat-group id.
                                ImPresenter.getInstance().joinOrExitGroup(MFUApplication.getInstance().getUid(), id,
                                        String.join(",", ids), "1", GroupInviteMemberActivity.this);
                            }
                        });
                    }
                }).start();
                break;
        }
    }

    /**
     * Not used by this screen, which requests only the member list.
     */
    @Override
    public void getGroupDetailSuccess(GroupDetailBean bean) {
    }

    @Override
    public void getGroupMemberSuccess(List<GroupMemberBean> members) {
        // A null reply is taken as an empty group, so every friend stays invitable.
        if (members != null) {
            for (GroupMemberBean member : members) {
                memberIds.add(member.getId());
            }
        }
        // Requested only now, so memberIds is complete before the friends are filtered.
        ImPresenter.getInstance().getFriendList(MFUApplication.getInstance().getUid(), "1", "1000000000", "", "", this);
    }

    @Override
    public void getFriendListSuccess(List<FriendBean> friends) {
        hideLoading();
        // For example, members {u1, u2} and friends u1, u3 leave list holding only u3.
        list = new ArrayList<>();
        if (friends != null) {
            for (FriendBean friend : friends) {
                if (!memberIds.contains(friend.getUser_id())) {
                    list.add(friend);
                }
            }
        }
        show();
    }

    /**
     * The friends whose name holds the search text.
     */
    private void show() {
        // An empty search text matches every name, since contains("") is true, so the full list
        // shows at start.
        List<FriendBean> shown = new ArrayList<>();
        for (FriendBean friend : list) {
            if (friend.getName().contains(searchEt.getText().toString())) {
                shown.add(friend);
            }
        }
        groupMemberRv.setAdapter(new InviteAdapter(shown));
    }

    private void updateButton() {
        // With three friends ticked, the label reads 完成（3） and the colour switches to the
        // non-faded one.
        tvRight.setText(selectList.isEmpty() ? "完成" : "完成（" + selectList.size() + "）");
        tvRight.setTextColor(getResources().getColor(selectList.isEmpty() ? R.color.color_803997F0 : R.color.color_3997F0));
    }

    /**
     * Called after the server accepts the invitation; the event makes GroupMemberActivity reload
     * its members.
     */
    @Override
    public void joinOrExitGroupSuccess(String s) {
        hideLoading();
        EventBus.getDefault().post(new JoinExitGroupEvent());
        finish();
    }

    /**
     * Handles failures from any of the presenter requests this screen makes.
     */
    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }

    /**
     * Rows for one filtered list; a new instance is set on every search.
     */
    public class InviteAdapter extends RecyclerView.Adapter<InviteHolder> {
        private final List<FriendBean> friends;

        public InviteAdapter(List<FriendBean> friends) {
            this.friends = friends;
        }

        @NonNull
        @Override
        public InviteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InviteHolder(LayoutInflater.from(GroupInviteMemberActivity.this).inflate(R.layout.item_group_remove_member, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull InviteHolder holder, int position) {
            FriendBean friend = friends.get(position);
            holder.memberNameTv.setText(friend.getName());
            GlideUtils.setImageCircle(friend.getImage(), holder.memberPhotoIv);
            holder.selectMemberIv.setSelected(selectList.contains(friend));
            // The listener is set on each bind because holders are reused for other friends.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the friend was not ticked, so one tap toggles the
                    // friend: a ticked friend is removed, any other is added.
                    if (!selectList.remove(friend)) {
                        selectList.add(friend);
                    }
                    holder.selectMemberIv.setSelected(selectList.contains(friend));
                    updateButton();
                }
            });
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }
    }

    /**
     * Caches the row's tick, avatar and name views.
     */
    public class InviteHolder extends RecyclerView.ViewHolder {
        ImageView selectMemberIv;
        ImageView memberPhotoIv;
        TextView memberNameTv;

        public InviteHolder(@NonNull View itemView) {
            super(itemView);
            selectMemberIv = itemView.findViewById(R.id.select_member_iv);
            memberPhotoIv = itemView.findViewById(R.id.member_photo_iv);
            memberNameTv = itemView.findViewById(R.id.member_name_tv);
        }
    }
}

/*
 * Lets the user tick members of a group and remove them. initView reads groupId and id from the
 * intent, attaches the search watcher and requests the member list; getGroupMemberSuccess drops
 * the current user and shows the rest. Every adapter instance reads and writes the shared
 * selectList, so ticks survive switching between the full and filtered lists, and the right-hand
 * button is enabled with a count while that list is non-empty. Pressing it removes each selected
 * member through the Hyphenate group manager on a worker thread, then sends the comma-joined ids
 * to ImPresenter on the UI thread; joinOrExitGroupSuccess posts an event, reloads the members and
 * resets the selection.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.text.Editable;
import android.text.TextUtils;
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
import com.dradera.meetfriendsuser.ui.im.bean.GroupDetailBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMemberBean;
import com.dradera.meetfriendsuser.ui.im.bean.JoinExitGroupEvent;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupDetailViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IJoinOrExitGroupViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupRemoveMemberActivity extends BaseActivity implements IGroupDetailViewer,IJoinOrExitGroupViewer {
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
     * Unfiltered member list; stays empty until the first member load succeeds.
     */
    private List<GroupMemberBean> list = new ArrayList<>();
    /**
     * Matches of the current query taken from list; cleared and refilled on every text change.
     */
    private List<GroupMemberBean> searchList = new ArrayList<>();
    /**
     * Members ticked for removal, shared by the full and filtered adapters; entries are found with
     * contains and remove, so GroupMemberBean's equals decides what counts as the same member.
     */
    private List<GroupMemberBean> selectList = new ArrayList<>();
    /**
     * Group id from the intent, used both to load members and for the Hyphenate removal calls.
     */
    private String groupId;
    /**
     * Separate intent extra, passed only to joinOrExitGroup.
     */
    private String id;

    @Override
    public void initView() {
        tvTitle.setText("移除成员");
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xxx, 0, 0, 0);
        tvRight.setText("完成");
        tvRight.setTextColor(getResources().getColor(R.color.color_803997F0));
        // Nothing is selected yet, so the button starts disabled; joinOrExitGroupSuccess restores
        // this same state.
        tvRight.setClickable(false);
        groupId = getIntent().getStringExtra("groupId");
        id = getIntent().getStringExtra("id");
        groupMemberRv.setLayoutManager(new LinearLayoutManager(this));
        // The watcher filters whatever list holds when the user types, so a query entered before
        // the load finishes filters an empty list.
        search();
        // Cleared by hideLoading in getGroupMemberSuccess or onError, whichever answers.
        showLoading();
        ImPresenter.getInstance().getGrouoMember(MFUApplication.getInstance().getUid(), groupId, "1", "2000", this);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_group_remove_member;
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Appended on the worker thread and read later inside the runOnUiThread callback.
                StringBuffer deleteString = new StringBuffer();
                // The worker reads a copy: rows tapped meanwhile change selectList on the UI thread.
                List<GroupMemberBean> removeList = new ArrayList<>(selectList);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // For selected ids a, b, c the string becomes "a,b,c": a comma follows
                        // each id except the last. The id is appended before the removal call, so
                        // a member whose Hyphenate removal throws is still included; the failure
                        // is only printed and the loop goes on.
                        for (int i=0;i<removeList.size();i++) {
                            deleteString.append(removeList.get(i).getId());
                            if (i < removeList.size() - 1) {
                                deleteString.append(",");
                            }
                            try {
                                EMClient.getInstance().groupManager().removeUserFromGroup(groupId, removeList.get(i).getId());
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                        // The presenter call runs only after every Hyphenate removal has been
                        // attempted.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImPresenter.getInstance().joinOrExitGroup(MFUApplication.getInstance().getUid(), id, deleteString.toString(), "0", GroupRemoveMemberActivity.this);
                            }
                        });

                    }
                }).start();

                break;
        }
    }


    public void search() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty query shows the full list again through a new adapter.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchList.clear();
                    groupMemberRv.setAdapter(new GroupRemoveMemberAdapter(list));
                } else {
                    searchList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        // Plain case-sensitive substring match: query "an" matches "Dan" but not
                        // "ANNA".
                        if (list.get(i).getName().contains(editable.toString())) {
                            searchList.add(list.get(i));
                        }
                    }
                    // A new adapter is set on each keystroke; ticks come back from selectList in
                    // onBindViewHolder.
                    groupMemberRv.setAdapter(new GroupRemoveMemberAdapter(searchList));
                }
            }
        });
    }

    @Override
    public void getGroupDetailSuccess(GroupDetailBean groupDetailBean) {

    }

    @Override
    public void getGroupMemberSuccess(List<GroupMemberBean> groupMemberBeans) {
        hideLoading();
        // A null or empty response leaves list and the current adapter unchanged.
        if (null == groupMemberBeans || groupMemberBeans.size()==0)return;
        // Only the first entry with the current user's uid is removed, and the passed list itself
        // is changed, so the user can never tick themselves.
        for (int i=0;i<groupMemberBeans.size();i++){
            if (groupMemberBeans.get(i).getId().equals(MFUApplication.getInstance().getUid())){
                groupMemberBeans.remove(i);
                break;
            }
        }
        // Replacing list means later searches filter the fresh members.
        list = groupMemberBeans;
        groupMemberRv.setAdapter(new GroupRemoveMemberAdapter(list));
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
    }

    @Override
    public void joinOrExitGroupSuccess(String s) {
        hideLoading();
        EventBus.getDefault().post(new JoinExitGroupEvent());
        // Reloads the members so removed ones disappear; the reply goes through
        // getGroupMemberSuccess and replaces list and the adapter.
        ImPresenter.getInstance().getGrouoMember(MFUApplication.getInstance().getUid(), groupId, "1", "2000", this);
        selectList.clear();
        tvRight.setText("完成");
        tvRight.setTextColor(getResources().getColor(R.color.color_803997F0));
        tvRight.setClickable(false);
    }

    public class GroupRemoveMemberAdapter extends RecyclerView.Adapter<GroupRemoveMemberHolder> {
        /**
         * Holds the given list by reference, either list or searchList.
         */
        private List<GroupMemberBean> memberList = new ArrayList<>();

        public GroupRemoveMemberAdapter(List<GroupMemberBean> memberList) {
            this.memberList = memberList;
        }

        @NonNull
        @Override
        public GroupRemoveMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GroupRemoveMemberActivity.this).inflate(R.layout.item_group_remove_member, parent, false);
            return new GroupRemoveMemberHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupRemoveMemberHolder holder, int position) {
            GroupMemberBean member = memberList.get(position);
            holder.memberNameTv.setText(member.getName());
            GlideUtils.setImageCircle(member.getImage(), holder.memberPhotoIv);
            // Recycled rows and the rows of a new search adapter show the tick selectList holds.
            holder.selectMemberIv.setSelected(selectList.contains(member));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tick icon's selected state decides whether this tap adds or removes the
                    // member.
                    if (holder.selectMemberIv.isSelected()) {
                        holder.selectMemberIv.setSelected(false);
                        selectList.remove(memberList.get(position));
                    } else {
                        holder.selectMemberIv.setSelected(true);
                        selectList.add(memberList.get(position));
                    }
                    if (selectList.size() > 0) {
                        tvRight.setClickable(true);
                        tvRight.setTextColor(getResources().getColor(R.color.color_3997F0));
                    } else {
                        tvRight.setClickable(false);
                        tvRight.setTextColor(getResources().getColor(R.color.color_803997F0));
                    }
                    // Two ticked members give "完成（2）"; with none ticked the brackets stay but are
                    // empty.
                    tvRight.setText("完成（" + (selectList.size() == 0 ? "" : selectList.size()) + "）");
                }
            });
        }

        @Override
        public int getItemCount() {
            // Guards a null list passed to the constructor.
            if (memberList != null) {
                return memberList.size();
            } else {
                return 0;
            }
        }
    }

    /**
     * Looks up the three row views once per inflated row, so binding reuses them.
     */
    public class GroupRemoveMemberHolder extends RecyclerView.ViewHolder {
        ImageView selectMemberIv;
        ImageView memberPhotoIv;
        TextView memberNameTv;

        public GroupRemoveMemberHolder(@NonNull View itemView) {
            super(itemView);
            selectMemberIv = itemView.findViewById(R.id.select_member_iv);
            memberPhotoIv = itemView.findViewById(R.id.member_photo_iv);
            memberNameTv = itemView.findViewById(R.id.member_name_tv);

        }
    }

}

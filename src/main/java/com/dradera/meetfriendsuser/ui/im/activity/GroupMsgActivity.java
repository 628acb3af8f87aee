/*
 * Shows the signed-in user's group notifications in a pull-to-refresh RecyclerView and lets the
 * user approve or reject pending join requests. initView starts the first fetch through
 * ImPresenter, which answers through getGroupMsgSuccess or onError. Pull-to-refresh and each
 * successful approve or reject repeat that same fetch. Each successful fetch replaces groupMsgList
 * and installs a fresh adapter that reads that list. The adapter picks each row's text and buttons
 * from the notification's type and review status.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMsgBean;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IAcceptOrRefusedAddGroupViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupMsgViewer;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

/*
*群通知列表
* */
public class GroupMsgActivity extends BaseActivity implements IAcceptOrRefusedAddGroupViewer, IGroupMsgViewer, OnRefreshListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.msg_rv)
    RecyclerView msgRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Null until the first successful fetch; getItemCount treats null as an empty list.
     */
    private List<GroupMsgBean> groupMsgList;

    @Override
    public void initView() {
        tvTitle.setText("群通知");
        refreshLayout.setOnRefreshListener(this);
        // getGroupMsg takes no page argument, so the whole list comes back in one fetch and
        // load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        msgRv.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_group_msg;
    }

    @OnClick({R.id.tv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * Shared by the first load, pull-to-refresh and the approve or reject callbacks; results
     * arrive through getGroupMsgSuccess or onError.
     */
    public void getData() {
        ImPresenter.getInstance().getGroupMsg(this);
    }

    @Override
    public void acceptAddGroupSuccess(String data) {
        // showLoading was called by the row's button click. The list is then fetched again so rows
        // are redrawn from the server's current data.
        hideLoading();
        getData();
    }

    @Override
    public void refusedAddGroupSuccess(String data) {
        hideLoading();
        getData();
    }

    @Override
    public void onError(BaseResponse response) {
        // Ends both the refresh animation and the loading dialog, because an error can follow
        // either a pull-to-refresh or a button action.
        refreshLayout.finishRefresh();
        hideLoading();
        showToast(response.getMsg());
    }

    @Override
    public void getGroupMsgSuccess(List<GroupMsgBean> data) {
        refreshLayout.finishRefresh();
        // A new adapter is attached instead of notifying the old one, so every row is rebuilt from
        // the replaced list.
        groupMsgList = data;
        msgRv.setAdapter(new GroupMsgAdapter());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    public class GroupMsgAdapter extends RecyclerView.Adapter<GroupHolder> {

        @NonNull
        @Override
        public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GroupMsgActivity.this).inflate(R.layout.item_group_msg, parent, false);
            return new GroupHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
            GroupMsgBean bean = groupMsgList.get(position);
            GlideUtils.setImageCircle(bean.getFlock_image(), holder.groupIv);//群聊图像
            // Holders are recycled, so the optional views are hidden first and each case below
            // shows only those it needs. Without this, a recycled row could keep buttons left over
            // from a pending request.
            holder.titleTv.setVisibility(View.GONE);
            holder.agreedTv.setVisibility(View.GONE);
            holder.refusedTv.setVisibility(View.GONE);
            holder.typeTv.setVisibility(View.GONE);
            // Types "1" and "4" show the user's name as a title. With type "1", type_is "0" shows
            // both buttons, "1" shows the agreed label and any other value the refused label.
            // Types "2", "3", "5", "6" and "7" show only the content line.
            switch (bean.getType()) {
                case "1"://申请加入
                    holder.titleTv.setVisibility(View.VISIBLE);
                    holder.titleTv.setText(bean.getUser_name());
                    // The applicant's introduction is appended on a new line only when getJieshao
                    // is non-empty.
                    String content = TextUtils.isEmpty(bean.getJieshao()) ? "申请加入“" + bean.getFlock_name() + "”" :
                            "申请加入“" + bean.getFlock_name() + "”\n个人介绍：" + bean.getJieshao();
                    holder.contentTv.setText(content);
                    if (bean.getType_is().equals("0")) {//待审核 有同意拒绝
                        holder.agreedTv.setVisibility(View.VISIBLE);
                        holder.refusedTv.setVisibility(View.VISIBLE);
                    } else if (bean.getType_is().equals("1")) {//同意
                        holder.typeTv.setVisibility(View.VISIBLE);
                        holder.typeTv.setText("已同意");
                    } else {//拒绝
                        holder.typeTv.setVisibility(View.VISIBLE);
                        holder.typeTv.setText("已拒绝");
                    }
                    break;
                case "2"://同意
                    holder.contentTv.setText("您已成功加入“" + bean.getFlock_name() + "”");
                    break;
                case "3"://拒绝
                    holder.contentTv.setText("您申请加入“" + bean.getFlock_name() + "”被拒绝");
                    break;
                case "4"://退出
                    holder.titleTv.setVisibility(View.VISIBLE);
                    holder.titleTv.setText(bean.getUser_name());
                    holder.contentTv.setText("已经退出“" + bean.getFlock_name() + "”");
                    break;
                case "5"://解散
                    // Compares the signed-in uid with the group owner's id to word the message for
                    // the owner or for another member.
                    if (MFUApplication.getInstance().getUid().equals(bean.getFlock_userhome_id())) {
                        holder.contentTv.setText("您已解散“" + bean.getFlock_name() + "”");
                    }else {
                        holder.contentTv.setText("群主已解散“" + bean.getFlock_name() + "”");
                    }
                    break;
                case "6"://邀请
                    holder.contentTv.setText("群主邀请您加入“" + bean.getFlock_name() + "”");
                    break;
                case "7"://被踢
                    holder.contentTv.setText("您被群主移除群“" + bean.getFlock_name() + "”");
                    break;
            }
            // Buttons left GONE cannot be tapped, so these listeners only act on pending join
            // requests. Each one sends the signed-in uid, the group id and the applicant's user
            // id. Success lands in acceptAddGroupSuccess or refusedAddGroupSuccess.
            holder.agreedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    ImPresenter.getInstance().acceptAddGroup(MFUApplication.getInstance().getUid(), bean.getGroupid(), bean.getUser_id(), GroupMsgActivity.this);
                }
            });
            holder.refusedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    ImPresenter.getInstance().RefusedAddGroupRequest(MFUApplication.getInstance().getUid(), bean.getGroupid(), bean.getUser_id(), GroupMsgActivity.this);
                }
            });
            // A tap elsewhere on the row opens PersonHomeActivity for the notification's user_id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GroupMsgActivity.this, PersonHomeActivity.class).putExtra("personId", bean.getUser_id()));
                }
            });
        }


        @Override
        public int getItemCount() {
            return groupMsgList != null ? groupMsgList.size() : 0;
        }
    }

    /**
     * Looks up the row's child views once per inflated item, so onBindViewHolder does not repeat
     * findViewById.
     */
    public class GroupHolder extends RecyclerView.ViewHolder {

        ImageView groupIv;
        TextView titleTv;
        TextView contentTv;
        TextView agreedTv;
        TextView refusedTv;
        TextView typeTv;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            groupIv = itemView.findViewById(R.id.msg_group_iv);
            titleTv = itemView.findViewById(R.id.msg_title_tv);
            contentTv = itemView.findViewById(R.id.msg_content_tv);
            agreedTv = itemView.findViewById(R.id.agreed_tv);
            refusedTv = itemView.findViewById(R.id.refused_tv);
            typeTv = itemView.findViewById(R.id.type_tv);

        }
    }
}

/*
 * Shows a group's announcements in a paged, pull-to-refresh list, ten per request, and opens
 * EditNoticeActivity to add, edit or view one. initView reads groupId and isOwner from the intent,
 * registers with EventBus and loads page 1. Results come back through getGroupNoticeSuccess, which
 * appends to noticeList and advances page. Pull-to-refresh and a notice event from the bus both
 * reset page to 1, so the next result replaces the list. The EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.bean.GroupNoticeBean;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupNoticeViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 圈子公告
 * */
public class GroupNoticeActivity extends BaseActivity implements OnRefreshLoadMoreListener, IGroupNoticeViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.notice_rv)
    RecyclerView noticeRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared by the adapter and the success callback. It is cleared only when a page-1 result
     * arrives, so old rows stay visible during a refresh.
     */
    private List<GroupNoticeBean> noticeList = new ArrayList<>();
    private GroupNoticeAdapter adapter;
    /**
     * Only the owner gets text on the right-hand view. A row tap opens the editor in mode 2 for
     * the owner and mode 3 for others.
     */
    private boolean isOwner;
    /**
     * Next page to request: it starts at 1 and grows only when a full page of 10 comes back.
     */
    private int page = 1;
    private String groupId;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText("群公告");
        groupId = getIntent().getStringExtra("groupId");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        if (isOwner) {
            tvRight.setText("新增");
            tvRight.setTextColor(getResources().getColor(R.color.color_3997F0));
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        noticeRv.setNestedScrollingEnabled(true);
        noticeRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupNoticeAdapter();
        noticeRv.setAdapter(adapter);
        showLoading();
        getData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_group_notice;
    }

    public void getData() {
        // The page and page size are sent as strings. The size "10" must match the full-page check
        // in getGroupNoticeSuccess.
        ImPresenter.getInstance().getGroupNoticeList(MFUApplication.getInstance().getUid(), groupId, page + "", "10", this);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Mode 1 with an empty notice id opens the editor for a new notice in this group.
                startActivity(EditNoticeActivity.GoToIntent(GroupNoticeActivity.this, 1, "", groupId));
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    public class GroupNoticeAdapter extends RecyclerView.Adapter<GroupNoticeHoler> {

        public void setData(List<GroupNoticeBean> data) {
            noticeList = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public GroupNoticeHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GroupNoticeActivity.this).inflate(R.layout.item_group_notice, parent, false);
            return new GroupNoticeHoler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupNoticeHoler holer, int position) {
            GroupNoticeBean bean = noticeList.get(position);
            holer.nameTv.setText(bean.getContent());
            holer.timeTv.setText(bean.getCreatetime());
            holer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOwner) {
                        startActivity(EditNoticeActivity.GoToIntent(GroupNoticeActivity.this, 2, bean.getId(), groupId));
                    } else {
                        startActivity(EditNoticeActivity.GoToIntent(GroupNoticeActivity.this, 3, bean.getId(), groupId));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return noticeList.size();
        }
    }

    public class GroupNoticeHoler extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView timeTv;

        public GroupNoticeHoler(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
        }
    }


    @Override
    public void getGroupNoticeSuccess(List<GroupNoticeBean> result) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example: the first load returns 10 notices, so they are added and page becomes 2. A
        // load-more then requests page 2, gets 4 notices, appends them for 14 rows and marks no
        // more data. A later refresh sets page to 1, so its result clears the list first.
        if (page == 1) {
            noticeList.clear();
        }
        if (result != null && result.size() > 0) {
            noticeList.addAll(result);
            // A short or empty page marks the end, so load-more stops firing.
            if (result.size() == 10) {
                page++;
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData(); //设置之后不触发加载更多
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData(); //设置之后不触发加载更多
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(response.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editNoticeBusEvent(GroupNoticeBean bean) {
        page = 1;
        getData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

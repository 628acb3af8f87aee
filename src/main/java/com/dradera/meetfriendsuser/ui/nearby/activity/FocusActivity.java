/*
 * Shows a paged list of FocusBean users fetched through NearbyPresenter.getFocusList, with
 * pull-to-refresh and load-more sharing one page counter. initView sets up the list and makes the
 * first request, and getFocusListSuccess or onError then end the loading and refresh animations.
 * Each row has an avatar, a name and a button that calls focusOrCancel with "0". On success it
 * writes that user into UserTable and reloads from page 1. The adapter reads focusList directly,
 * so each change to that list needs notifyDataSetChanged.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.db.UserTable;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.nearby.bean.FocusBean;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IFocusOrCancelViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IFocusViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FocusActivity extends BaseActivity implements OnRefreshLoadMoreListener, IFocusViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.focus_rv)
    RecyclerView focusRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inner adapter that reads focusList from the enclosing activity and holds no data of its own.
     */
    private FocusAdapter adapter;
    /**
     * Accumulated rows; they are cleared only when a page-1 response arrives.
     */
    private List<FocusBean> focusList = new ArrayList<>();
    /**
     * 1-based page for the next request; it advances only after a full page of 10 rows.
     */
    private int page = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_focus;
    }

    @Override
    public void initView() {
        tvTitle.setText("关注列表");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        focusRv.setNestedScrollingEnabled(true);
        focusRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FocusAdapter();
        focusRv.setAdapter(adapter);
        // Dismissed again in getFocusListSuccess or onError.
        showLoading();
        getData();
    }

    public void getData() {
        // The page is sent as a string, and the result returns to getFocusListSuccess or onError
        // here.
        NearbyPresenter.getInstance().getFocusList(page + "", this);
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses page as getFocusListSuccess left it, already advanced if the last page was full.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over at the first page; the old rows are cleared only when the reply arrives.
        page = 1;
        getData();
    }

    @Override
    public void getFocusListSuccess(List<FocusBean> list) {
        hideLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A page-1 reply replaces the list instead of appending to it.
        if (page == 1) {
            focusList.clear();
        }
        if (list != null && list.size() > 0) {
            focusList.addAll(list);
            // Worked example: a 10-row page moves page from 1 to 2, while a 7-row reply leaves
            // page at 1 and turns off load-more.
            if (list.size() == 10) {
                page++;
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A full redraw covers both the cleared case and the appended case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
        // page is unchanged, so the next request repeats the page that failed.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    public class FocusAdapter extends RecyclerView.Adapter<FocusHolder> {

        @NonNull
        @Override
        public FocusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FocusActivity.this).inflate(R.layout.item_focus, parent, false);
            return new FocusHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FocusHolder holder, int position) {
            // bean is captured by the click callback, so the action targets the user bound at bind
            // time.
            FocusBean bean = focusList.get(position);
            GlideUtils.setImageCircle(bean.getImage(), holder.focusIv);
            holder.focusNameTv.setText(bean.getName());
            holder.cancelFocusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the current user's uid, the row's user id and "0", with a new callback
                    // for each click.
                    NearbyPresenter.getInstance().focusOrCancel(MFUApplication.getInstance().getUid(), bean.getUser_id(), "0", new IFocusOrCancelViewer() {
                        @Override
                        public void focusOrCancelSuccess(String sucess) {
                            // Builds a UserInfo from the row's image, name and user id with
                            // IsFriends set to "0", and inserts it into UserTable before the list
                            // reloads.
                            UserInfo info = new UserInfo();
                            info.setImage(bean.getImage());
                            info.setName(bean.getName());
                            info.setId(bean.getUser_id());
                            info.setIsFriends("0");
                            new UserTable().insert(info);
                            // The list is reloaded from the first page so that the unfollowed
                            // user's row reflects the server state.
                            page = 1;
                            // Clears any earlier no-more-data state so load-more works again after
                            // the reload.
                            refreshLayout.setNoMoreData(false);
                            getData();
                        }

                        @Override
                        public void onError(BaseResponse baseResponse) {
                            showToast(baseResponse.getMsg());
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return focusList.size();
        }
    }

    public class FocusHolder extends RecyclerView.ViewHolder {
        ImageView focusIv;
        TextView focusNameTv;
        TextView cancelFocusTv;

        public FocusHolder(@NonNull View itemView) {
            super(itemView);
            // Lookups run once per holder and are reused across rebinds.
            focusIv = itemView.findViewById(R.id.focus_iv);
            focusNameTv = itemView.findViewById(R.id.focus_name_tv);
            cancelFocusTv = itemView.findViewById(R.id.cancel_focus_tv);
        }
    }
}

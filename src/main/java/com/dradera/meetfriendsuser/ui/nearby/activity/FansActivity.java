/*
 * Shows a paged list of FocusBean users fetched through NearbyPresenter.getFansList, with
 * pull-to-refresh and load-more sharing one page counter. initView wires the refresh layout and
 * adapter and makes the first request, and getFansSuccess or onError then stop the loading and
 * refresh animations. Each row shows an avatar, a name and a button styled by getIf_fans. Tapping
 * the button calls focusOrCancel and, on success, reloads from page 1; tapping the row opens
 * PersonHomeActivity. The adapter reads focusList directly, so each change to that list needs
 * notifyDataSetChanged.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.content.Intent;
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
import com.dradera.meetfriendsuser.ui.nearby.bean.FocusBean;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IFansViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IFocusOrCancelViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity implements OnRefreshLoadMoreListener, IFansViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fans_rv)
    RecyclerView fansRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Inner adapter that reads focusList from the enclosing activity instead of holding its own
     * data.
     */
    private FansAdapter adapter;
    /**
     * Rows gathered across pages; it is cleared only when a page-1 response arrives, so during a
     * refresh the old rows stay visible until the new ones replace them.
     */
    private List<FocusBean> focusList = new ArrayList<>();
    /**
     * 1-based page sent with the next request; it advances only after a full page of 10 and stays
     * put after a short or empty page.
     */
    private int page = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fans;
    }

    @Override
    public void initView() {
        tvTitle.setText("粉丝列表");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        fansRv.setNestedScrollingEnabled(true);
        fansRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter();
        fansRv.setAdapter(adapter);
        // The loading indicator shown here is dismissed in getFansSuccess or onError.
        showLoading();
        getData();
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        finish();
    }

    public void getData() {
        // The page number goes to the presenter as a string, and the result comes back to
        // getFansSuccess or onError on this activity.
        NearbyPresenter.getInstance().getFansList(page + "", this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No increment here, because getFansSuccess already moved page forward after the last full
        // page.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void getFansSuccess(List<FocusBean> list) {
        hideLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // On page 1 the old rows are dropped first, so a refresh replaces the list instead of
        // appending to it.
        if (page == 1) {
            focusList.clear();
        }
        if (list != null && list.size() > 0) {
            focusList.addAll(list);
            // Worked example: page 1 returns 10 rows, so page becomes 2; load-more then asks for
            // "2", and if that returns 4 rows the list holds 14, page stays 2 and load-more is
            // shut off.
            if (list.size() == 10) {
                page++;
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The whole list is redrawn, covering both the cleared case and the appended case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
        // page is left unchanged, so the next pull or load-more retries the same page.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

    }

    public class FansAdapter extends RecyclerView.Adapter<FansHolder> {

        @NonNull
        @Override
        public FansHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FansActivity.this).inflate(R.layout.item_fans, parent, false);
            return new FansHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FansHolder holder, int position) {
            // The listeners below capture bean, so each click acts on the user bound to this row
            // at bind time.
            FocusBean bean = focusList.get(position);
            GlideUtils.setImageCircle(bean.getImage(), holder.fansIv);
            holder.fansNameTv.setText(bean.getName());
            // Only the exact string "1" selects the first style and text; any other value selects
            // the second.
            if (bean.getIf_fans().equals("1")) {
                holder.focusFansTv.setBackgroundResource(R.drawable.shap_fans_bg1);
                holder.focusFansTv.setText("已关注");
            } else {
                holder.focusFansTv.setBackgroundResource(R.drawable.shap_fans_bg);
                holder.focusFansTv.setText("关注");
            }
            holder.focusFansTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the current user's uid, the row's user id and "1", with a new
                    // anonymous callback for each click.
                    NearbyPresenter.getInstance().focusOrCancel(MFUApplication.getInstance().getUid(), bean.getUser_id(), "1", new IFocusOrCancelViewer() {
                        @Override
                        public void focusOrCancelSuccess(String sucess) {
                            // The list is fetched again from the first page after success so that
                            // every row's button matches the server.
                            page = 1;
                            // Clears any no-more-data state left by an earlier short page, so
                            // load-more works again after the reload.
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
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's user id is passed as the "personId" extra.
                    startActivity(new Intent(FansActivity.this, PersonHomeActivity.class).putExtra("personId", bean.getUser_id()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return focusList.size();
        }
    }

    public class FansHolder extends RecyclerView.ViewHolder {
        ImageView fansIv;
        TextView fansNameTv;
        TextView focusFansTv;

        public FansHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused each time the holder is rebound.
            fansIv = itemView.findViewById(R.id.fans_iv);
            fansNameTv = itemView.findViewById(R.id.fans_name_tv);
            focusFansTv = itemView.findViewById(R.id.focus_fans_tv);
        }
    }
}

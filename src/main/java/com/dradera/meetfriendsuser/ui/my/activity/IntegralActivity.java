/*
 * On start, it asks MyPresenter for the points balance and for page 1 of the income history.
 * selectType switches between the income and expense tabs: it sets type, colours the tabs, resets
 * page and reloads the list. Pull-to-refresh reloads both the balance and page 1. Load-more
 * fetches the page held in page. getIntegralDetailSuccess merges the rows into list and moves page
 * on only after a full page of ten.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.adapter.IncomeOrExpendAdapter;
import com.dradera.meetfriendsuser.ui.my.bean.IntegralBean;
import com.dradera.meetfriendsuser.ui.my.bean.IntegralDetailBean;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IIntegralDetailViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IIntegralViewer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The points balance and its history, income (type "1") and expense (type "2") in two tabs, ten a page.
 */
public class IntegralActivity extends BaseActivity implements IIntegralViewer, IIntegralDetailViewer, OnRefreshLoadMoreListener {

    private TextView integralTv;
    private TextView incomeTv;
    private TextView expendTv;
    private SmartRefreshLayout refreshLayout;
    private IncomeOrExpendAdapter adapter;
    private final List<IntegralDetailBean> list = new ArrayList<>();
    /**
     * The history kind sent to the server: "1" for income, "2" for expense.
     */
    private String type = "1";
    /**
     * The next page to request. It resets to 1 whenever the tab changes or the list is refreshed.
     */
    private int page = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的积分");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        integralTv = findViewById(R.id.integral_tv);
        incomeTv = findViewById(R.id.income_tv);
        expendTv = findViewById(R.id.expend_tv);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView integralRv = findViewById(R.id.integral_rv);
        integralRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeOrExpendAdapter(this);
        integralRv.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        incomeTv.setOnClickListener(v -> selectType("1"));
        expendTv.setOnClickListener(v -> selectType("2"));
        // The balance is fetched only here and on refresh, never on a tab switch.
        MyPresenter.getInstance().getMyIntegral(this);
        selectType("1");
    }

    private void selectType(String type) {
        this.type = type;
        incomeTv.setTextColor(getResources().getColor(type.equals("1") ? R.color.color_3997F0 : R.color.color_333333));
        expendTv.setTextColor(getResources().getColor(type.equals("2") ? R.color.color_3997F0 : R.color.color_333333));
        // Resetting to 1 here makes the next result replace the previous tab's rows instead of
        // being added to them.
        page = 1;
        getData();
    }

    private void getData() {
        MyPresenter.getInstance().getMyIntegralDetail(MFUApplication.getInstance().getUid(), type, page + "", "10", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        MyPresenter.getInstance().getMyIntegral(this);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This uses the page that the last full page already advanced.
        getData();
    }

    @Override
    public void getMyIntegralSuccess(IntegralBean integralBean) {
        // A null balance shows as empty text.
        integralTv.setText(integralBean.getIntegral());
    }

    @Override
    public void getIntegralDetailSuccess(List<IntegralDetailBean> datas) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 means a first load, a tab switch or a refresh, so the old rows are cleared.
        if (page == 1) {
            list.clear();
        }
        if (datas != null) {
            list.addAll(datas);
        }
        // A full page of ten means there may be more.
        if (datas != null && datas.size() == 10) {
            page++;
            refreshLayout.setNoMoreData(false);
        } else {
            // A short page or null ends load-more. For example, four rows on page 2 leave page at
            // 2 and show no more data.
            refreshLayout.setNoMoreData(true);
        }
        adapter.setData(list);
    }

    @Override
    public void onError(BaseResponse response) {
        // On an error, list and page stay as they were, so the next load-more repeats the same
        // page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(response.getMsg());
    }
}

/*
 * The "type" extra picks both the title and which MyPresenter call getData makes. Either call
 * reports back through show, which merges the rows into list and moves page on after a full page
 * of ten. Refresh resets page to 1, and load-more asks for the page held in page.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.adapter.NotifceAdapter;
import com.dradera.meetfriendsuser.ui.my.bean.MessageBean;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.INoticeListViewer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The service notices or the order notices (extra "type"), newest first, ten a page.
 */
public class NoticeListActivity extends BaseActivity implements INoticeListViewer, OnRefreshLoadMoreListener {

    /**
     * These values are what NoticeActivity puts in the "type" extra.
     */
    public static final int SERVICE = 0;
    public static final int ORDER = 1;

    private SmartRefreshLayout refreshLayout;
    private NotifceAdapter adapter;
    private final List<MessageBean> list = new ArrayList<>();
    private int type;
    /**
     * The next page to request. It is advanced only by show, and only after a full page.
     */
    private int page = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void initView() {
        // A missing extra, or any value other than ORDER, is treated as service notices.
        type = getIntent().getIntExtra("type", SERVICE);
        ((TextView) findViewById(R.id.tv_title)).setText(type == ORDER ? "订单通知" : "服务通知");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView noticeRv = findViewById(R.id.notice_rv);
        noticeRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotifceAdapter(this);
        noticeRv.setAdapter(adapter);
        getData();
    }

    private void getData() {
        if (type == ORDER) {
            MyPresenter.getInstance().getOrderNotice(page + "", "10", this);
        } else {
            MyPresenter.getInstance().getServiceNotice(page + "", "10", this);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void getOrderNoticeSuccess(List<MessageBean> messageBeans) {
        show(messageBeans);
    }

    @Override
    public void getServiceNoticeSuccess(List<MessageBean> messageBeans) {
        show(messageBeans);
    }

    private void show(List<MessageBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 means a first load or a refresh, so the old rows are replaced.
        if (page == 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        // For example, ten rows on page 1 move page to 2. Six rows leave page as it is and show no
        // more data.
        if (data != null && data.size() == 10) {
            page++;
            refreshLayout.setNoMoreData(false);
        } else {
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

/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh and load-more. The tab
 * index set by setTab picks the state sent to MyPresenter.getOrderList and is also handed to the
 * adapter. Each request asks for ten orders at the current page; getOrderListSuccess merges the
 * reply into orderList, advances page and sets whether more may follow. An OrderEvent reloads from
 * page 1.
 */
package com.dradera.meetfriendsuser.ui.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.adapter.OrderAdapter;
import com.dradera.meetfriendsuser.ui.my.bean.OrderBean;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderViewer;
import com.dradera.meetfriendsuser.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends Fragment implements OnRefreshLoadMoreListener, IOrderViewer {
    /**
     * Zero-based tab index; set it before onCreateView, because initView reads it for both the
     * adapter and the first request.
     */
    private int currentTab;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    private OrderAdapter adapter;
    /**
     * Next page to request; starts at 1 and advances only after a full page arrives, so a short or
     * failed load requests the same page again.
     */
    private int page = 1;
    /**
     * Orders loaded so far across pages; cleared only when a page-1 reply succeeds, so a failed
     * refresh leaves the old list on screen.
     */
    private List<OrderBean> orderList = new ArrayList<>();

    public void setTab(int currentTab) {
        this.currentTab = currentTab;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Registered with the first view and unregistered in onDestroy, so OrderEvent refreshes are
        // received for the whole fragment lifetime. A view made again keeps that registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        orderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderAdapter(getActivity(), currentTab);
        orderRv.setAdapter(adapter);
        // A view made again starts from page 1, though orderList still holds the pages loaded before.
        page = 1;
        getData();
    }

    public void getData() {
        // The state is the tab plus one, so tab 0 sends "1" and tab 2 sends "3"; page and the
        // fixed page size of 10 are sent as strings.
        MyPresenter.getInstance().getOrderList(MFUApplication.getInstance().getUid(), (currentTab + 1) + "", page + "", "10", this);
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

    @Override
    public void getOrderListSuccess(List<OrderBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Trace: the first reply holds 10 orders, so orderList has 10 and page becomes 2; load
        // more then returns 4, giving 14 orders, page stays at 2 and no more data is flagged.
        if (page == 1) {
            orderList.clear();
        }
        if (data != null && data.size() > 0) {
            orderList.addAll(data);
            // Exactly ten, the requested size, means another page may exist; fewer, and a null or
            // empty reply, end loading.
            if (data.size() == 10) {
                page++;
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            refreshLayout.setNoMoreData(true);
        }
        adapter.setData(orderList);
    }

    @Override
    public void onError(BaseResponse response) {
        // Both finish calls run so whichever gesture is active stops; page and orderList are left
        // as they were.
        ToastUtil.showToastApplication(response.getMsg());
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(OrderEvent data) {
        onRefresh(refreshLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.clearTimer();
        EventBus.getDefault().unregister(this);
    }
}

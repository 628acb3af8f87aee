/*
 * selectTab records the chosen tab, colours the two tab labels, and asks HomePresenter for coupons
 * with the user id, an empty amount and the status for that tab. The result is shown together with
 * the tab recorded at request time.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.adapter.CouponsAdapter;
import com.dradera.meetfriendsuser.ui.activity.bean.CoupinsBean;
import com.dradera.meetfriendsuser.ui.activity.presenter.HomePresenter;
import com.dradera.meetfriendsuser.ui.activity.viewer.ICouponsViewer;

import java.util.List;

/**
 * The user's coupons in two tabs, usable ("1") and not usable ("0"). No price is being paid here, so the money sent is
 * empty: no threshold applies. The coupons are only shown, not selected.
 */
public class MyCouponActivity extends BaseActivity implements ICouponsViewer {

    private TextView tab1;
    private TextView tab2;
    private CouponsAdapter adapter;
    /**
     * This is read when the result arrives, to tell the adapter which tab the rows belong to.
     */
    private int currentTab;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        tab1 = findViewById(R.id.coupons_tab1);
        tab2 = findViewById(R.id.coupons_tab2);
        RecyclerView couponsRv = findViewById(R.id.coupons_rv);
        couponsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponsAdapter(this, 0);
        couponsRv.setAdapter(adapter);
        tab1.setOnClickListener(v -> selectTab(0));
        tab2.setOnClickListener(v -> selectTab(1));
        selectTab(0);
    }

    private void selectTab(int tab) {
        currentTab = tab;
        tab1.setTextColor(getResources().getColor(tab == 0 ? R.color.color_3997F0 : R.color.color_333333));
        tab2.setTextColor(getResources().getColor(tab == 1 ? R.color.color_3997F0 : R.color.color_333333));
        // The tab index and the status run in opposite directions: tab 0 sends "1" and tab 1 sends
        // "0".
        HomePresenter.getInstance().getCoupons(MFUApplication.getInstance().getUid(), "", tab == 0 ? "1" : "0", this);
    }

    @Override
    public void getCouponsListSuccess(List<CoupinsBean> couponsList) {
        adapter.setData(couponsList, currentTab);
    }

    @Override
    public void onError(BaseResponse response) {
        // The adapter keeps the rows it already had.
        showToast(response.getMsg());
    }
}

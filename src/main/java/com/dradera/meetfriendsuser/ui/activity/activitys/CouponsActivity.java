/*
 * Shows the user's coupons on two pages, usable and not usable. Each page is a CouponsFragment
 * that is told its tab index and the intent's money value. Tapping a tab moves the pager, and each
 * page change restyles the tabs through setTab. The activity listens on EventBus from initView
 * until onDestroy: a count event updates a tab label, and a chosen-coupon event is returned to the
 * caller as the result before the screen closes.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.ui.activity.bean.CouponsEvent;
import com.dradera.meetfriendsuser.ui.activity.bean.CouponsNumEvent;
import com.dradera.meetfriendsuser.ui.activity.fragment.CouponsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.coupons_tab1)
    TextView couponsTab1;
    @BindView(R.id.coupons_tab2)
    TextView couponsTab2;
    @BindView(R.id.coupons_vp)
    ViewPager couponsVp;
    @BindView(R.id.no_coupons_tv)
    TextView noCouponsTv;
    /**
     * Index 0 is the usable page and index 1 the unusable one; setTab and the adapter index into
     * this list by tab number.
     */
    private List<Fragment> listFragment;
    private int currentTab = 0;
    private String money;

    @Override
    public void initView() {
        tvTitle.setText("优惠券");
        money = getIntent().getStringExtra("money");
        // Registered here and unregistered in onDestroy; in between, the two subscriber methods
        // below receive events.
        EventBus.getDefault().register(this);
        listFragment = new ArrayList<>();
        listFragment.add(new CouponsFragment());
        listFragment.add(new CouponsFragment());
        couponsVp.setAdapter(new CouponsPageAdapter(getSupportFragmentManager()));
        couponsVp.setOnPageChangeListener(this);
        // setTab(0) notifies page 0, and the next line notifies page 1, so each page is told its
        // tab once at start.
        setTab(0);
        // The unusable tab's count is shown before that tab is opened.
        ((CouponsFragment) listFragment.get(1)).currentTab(1, money);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_coupons;
    }

    @OnClick({R.id.tv_left, R.id.coupons_tab1, R.id.coupons_tab2, R.id.no_coupons_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
            // The empty-state text closes the screen the same way the back button does.
            case R.id.no_coupons_tv:
                finish();
                break;
            case R.id.coupons_tab1:
                couponsVp.setCurrentItem(0);
                break;
            case R.id.coupons_tab2:
                couponsVp.setCurrentItem(1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponsEventBus(CouponsEvent couponsEvent) {
        // The event is returned under "coupons", so CouponsEvent must be Parcelable or
        // Serializable for putExtra to accept it. The caller receives result code 101.
        Intent intent = new Intent();
        intent.putExtra("coupons", couponsEvent);
        setResult(101, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponsNumEventBus(CouponsNumEvent couponsNumEvent) {
        // Type "1" updates the usable tab and any other type updates the unusable one; for
        // example, type "1" with num 3 shows 可用(3).
        if (couponsNumEvent.type.equals("1")) {
            couponsTab1.setText("可用(" + couponsNumEvent.num + ")");
        } else {
            couponsTab2.setText("不可用(" + couponsNumEvent.num + ")");
        }
    }

    public void setTab(int index) {
        currentTab = index;
        // Both tabs are reset to plain text with no underline first, so only the chosen tab is
        // highlighted afterwards.
        couponsTab1.setTextColor(getResources().getColor(R.color.color_1C1C1C));
        couponsTab1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        couponsTab2.setTextColor(getResources().getColor(R.color.color_1C1C1C));
        couponsTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (index == 0) {
            couponsTab1.setTextColor(getResources().getColor(R.color.color_3997F0));
            couponsTab1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shap_coupons_underline_bg);
        } else {
            couponsTab2.setTextColor(getResources().getColor(R.color.color_3997F0));
            couponsTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shap_coupons_underline_bg);
        }

        // When called from onPageSelected, the pager is already on this index. The selected
        // fragment is then told its tab and the money value.
        couponsVp.setCurrentItem(index);
        ((CouponsFragment) listFragment.get(currentTab)).currentTab(currentTab, money);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        setTab(i);

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public class CouponsPageAdapter extends FragmentPagerAdapter {
        public CouponsPageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Falls back to a new fragment only when the list is null.
            return listFragment != null ? listFragment.get(i) : new CouponsFragment();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
            return super.instantiateItem(viewGroup, position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        /**
         * Left empty rather than calling super, so fragments are not detached when their page
         * leaves the pager.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts this activity itself as an event to any subscribers of its type before
        // unregistering.
        EventBus.getDefault().post(this);
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Builds one OrderFragment for each of the four tabs, each told its tab index. Tapping a tab
 * header moves the pager to that page, and every page change recolours the headers through
 * onPageSelected. The "tab" extra picks the first page shown.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.ui.my.fragment.OrderFragment;

/**
 * The orders in four tabs: 0 unpaid, 1 to attend (paid), 2 completed, 3 refunds. Extra "tab" picks the first one shown.
 */
public class OrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private LinearLayout tabLayout;
    private ViewPager orderVp;
    /**
     * Each index equals the tab number given to its fragment.
     */
    private final OrderFragment[] fragments = new OrderFragment[4];

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.order_tab_layout);
        orderVp = findViewById(R.id.order_vp);
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = new OrderFragment();
            fragments[i].setTab(i);
            final int index = i;
            // Header child i must be the i-th tab, so the tab layout needs at least four children.
            tabLayout.getChildAt(i).setOnClickListener(v -> orderVp.setCurrentItem(index));
        }
        // All four pages stay alive.
        orderVp.setOffscreenPageLimit(3);
        // With this behaviour only the visible page is resumed; the other pages go no further than
        // started.
        orderVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // This returns the instances made above. FragmentPagerAdapter calls getItem only
                // for pages its fragment manager does not hold yet.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        orderVp.addOnPageChangeListener(this);
        // For an out-of-range value ViewPager clamps the page, but onPageSelected gets the raw
        // value, so 7 highlights no header.
        int tab = getIntent().getIntExtra("tab", 0);
        orderVp.setCurrentItem(tab);
        // setCurrentItem does not report a page that is already current, so without this call tab
        // 0 would start uncoloured. For the other tabs, colouring twice does no harm.
        onPageSelected(tab);
    }

    @Override
    public void onPageSelected(int position) {
        // Every child is cast to TextView, so the tab layout may contain only TextViews.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.color_3997F0 : R.color.color_333333));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

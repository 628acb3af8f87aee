/*
 * Lists activities and merchants for one category in two swipeable tabs that share a single
 * pull-to-refresh layout. initView reads the category and filter values from the launching intent,
 * sets up the pager with one fragment per list, and requests the first page of both lists from
 * HomePresenter. The presenter calls back into getActivityListSuccess, getMerchantsListSuccess or
 * onError. Each list keeps its own page number, more-data flag and accumulated items, while
 * tabIndex decides which list a refresh or load-more targets and which flag drives the shared
 * layout's no-more state. Choosing a new sort in the popup resets both lists to page 1 and reloads
 * them.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.ScreenPopup;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.adapter.ActivityPageAdapter;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityBean;
import com.dradera.meetfriendsuser.ui.activity.bean.MerchantsBean;
import com.dradera.meetfriendsuser.ui.activity.fragment.HuoDongFragment;
import com.dradera.meetfriendsuser.ui.activity.fragment.MerchantsFragment;
import com.dradera.meetfriendsuser.ui.activity.presenter.HomePresenter;
import com.dradera.meetfriendsuser.ui.activity.viewer.IActivityViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IMerchantsViewer;
import com.dradera.meetfriendsuser.widget.ContactsViewPager;

import java.util.ArrayList;
import java.util.List;

public class ClassActivity extends BaseActivity implements ViewPager.OnPageChangeListener, IMerchantsViewer, IActivityViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.screen_tv)
    TextView screenTv;
    @BindView(R.id.activity_vp)
    public ContactsViewPager activityVp;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_view1)
    View tabView1;
    @BindView(R.id.tab_view2)
    View tabView2;

    /**
     * Index 0 holds the activity fragment and index 1 the merchant fragment, and the success
     * callbacks cast by these positions.
     */
    List<Fragment> listFragment = new ArrayList<>();
    private int tabIndex = 0;
    private List<ActivityBean> activityList = new ArrayList<>();
    private List<MerchantsBean> merchantsList = new ArrayList<>();
    /**
     * Sent as a string; the success handlers treat exactly 10 returned items as a full page.
     */
    private String limit = "10";
    /**
     * The next page to request for each list. It moves forward only after a full page arrives, and
     * refresh or a sort change sets it back to 1.
     */
    private int activityPage = 1;
    private int merchantsPage = 1;

    private String areaId = "";
    private String typeId = "";
    private String x = "";
    private String y = "";
    private String sortType = "";//1按时间2按人气3按距离
    /**
     * Whether each list's last response was a full page; the flag is restored onto the shared
     * layout when that list's tab is shown.
     */
    private boolean activityIsMore;
    private boolean merchantsIsMore;
    private String[] stringArray;

    @Override
    public void initView() {
        // Extras are read as they are; a missing extra leaves its value null, and it is passed to
        // the presenter unchanged.
        tvTitle.setText(getIntent().getStringExtra("typeName"));
        areaId = getIntent().getStringExtra("areaId");
        typeId = getIntent().getStringExtra("typeId");
        x = getIntent().getStringExtra("x");
        y = getIntent().getStringExtra("y");

        listFragment.add(new HuoDongFragment());
        listFragment.add(new MerchantsFragment());
        stringArray = getResources().getStringArray(R.array.activity_tab_name);
        activityVp.setOnPageChangeListener(this);
        activityVp.setAdapter(new ActivityPageAdapter(getSupportFragmentManager(), listFragment, stringArray));
        // tabSelect is also called directly, so the tab styles are set without depending on a
        // page-change callback for the first page.
        activityVp.setCurrentItem(0);
        tabSelect(tabIndex);
        // Pull-refresh restarts the shown tab at page 1; load-more asks for its next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                if (tabIndex == 0) {
                    activityPage = 1;
                } else {
                    merchantsPage = 1;
                }
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                getData();
            }
        });

        HomePresenter.getInstance().getActivityList(MFUApplication.getInstance().getUid(), "", activityPage + "", limit, areaId,
                typeId, x, y, sortType, this);
        HomePresenter.getInstance().getMerchantsList("", activityPage + "", limit, areaId,
                typeId, x, y, sortType, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_calss;
    }

    @OnClick({R.id.tv_left, R.id.tab1_tv, R.id.tab2_tv, R.id.screen_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.screen_tv:
                // The popup reports the choice through screenTab. Values 1 to 3 set a sort code
                // and 4 clears it; any other value leaves the sort unchanged but still triggers a
                // reload.
                new ScreenPopup(this, new ScreenPopup.OnScreenTabListener() {
                    @Override
                    public void screenTab(int tab) {
                        switch (tab) {
                            case 1:
                                screenTv.setText("按时间");
                                sortType = tab + "";
                                break;
                            case 2:
                                screenTv.setText("按人气");
                                sortType = tab + "";
                                break;
                            case 3:
                                screenTv.setText("按距离");
                                sortType = tab + "";
                                break;
                            case 4:
                                screenTv.setText("筛选");
                                sortType = "";
                                break;
                        }
                        // Both tabs restart at page 1 and reload, so neither appends pages of the
                        // new sort to a list built under the old one.
                        activityPage = 1;
                        merchantsPage = 1;
                        HomePresenter.getInstance().getActivityList(MFUApplication.getInstance().getUid(), "", activityPage + "", limit, areaId,
                                typeId, x, y, sortType, ClassActivity.this);
                        HomePresenter.getInstance().getMerchantsList("", merchantsPage + "", limit, areaId,
                                typeId, x, y, sortType, ClassActivity.this);
                    }
                }).show(screenTv);
                break;
            case R.id.tab1_tv:
                // Only moves the pager; tabIndex and the styling follow from onPageSelected.
                activityVp.setCurrentItem(0);
                break;
            case R.id.tab2_tv:
                activityVp.setCurrentItem(1);
                break;
        }
    }

    public void getData() {
        // Only the list on the shown tab is fetched, using that list's own page number.
        if (tabIndex == 0) {
            HomePresenter.getInstance().getActivityList(MFUApplication.getInstance().getUid(), "", activityPage + "", limit, areaId,
                    typeId, x, y, sortType, this);
        } else {
            HomePresenter.getInstance().getMerchantsList("", merchantsPage + "", limit, areaId,
                    typeId, x, y, sortType, this);
        }
    }

    public void tabSelect(int index) {
        // Set before the styling, so refresh and load-more follow this index even outside 0 and 1,
        // where the styles stay as they were.
        tabIndex = index;
        switch (index) {
            case 0:
                tabView1.setVisibility(View.VISIBLE);
                tabView2.setVisibility(View.GONE);

                // The selected tab is drawn at 22sp bold in the darker color and the other at 16sp
                // normal in grey.
                tab1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tab1Tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tab1Tv.setTextColor(getResources().getColor(R.color.color_333333));
                tab2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tab2Tv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tab2Tv.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 1:
                tabView1.setVisibility(View.GONE);
                tabView2.setVisibility(View.VISIBLE);

                tab1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tab1Tv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tab1Tv.setTextColor(getResources().getColor(R.color.color_999999));
                tab2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tab2Tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tab2Tv.setTextColor(getResources().getColor(R.color.color_333333));
                break;
        }
        activityVp.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // The shared layout may still carry the other tab's no-more state, so this tab's own flag
        // is restored as it is shown.
        if (i==0){
            refreshLayout.setNoMoreData(!activityIsMore);
        }else if (i==1){
            refreshLayout.setNoMoreData(!merchantsIsMore);
        }
        tabSelect(i);
        activityVp.resetHeight(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void getActivityListSuccess(List<ActivityBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 means an initial load, refresh or sort change, so the earlier items are dropped
        // before the new ones are added.
        if (activityPage == 1) {
            activityList.clear();
        }
        if (data != null && data.size() > 0) {
            activityList.addAll(data);
            // Example: page 1 returns 10 items, so the flag is set and the next load asks for page
            // 2. If page 2 returns 4 items, the flag clears, the page stays at 2 and the layout
            // shows no more data.
            if (data.size() == 10) {
                activityIsMore = true;
                activityPage++;
            } else {
                activityIsMore = false;
            }
        } else {
            activityIsMore = false;
        }
        // The refresh layout is shared: only the shown tab sets its no-more state.
        if (tabIndex == 0) {
            refreshLayout.setNoMoreData(!activityIsMore);
        }
        ((HuoDongFragment) listFragment.get(0)).setData(activityList);
    }

    @Override
    public void getMerchantsListSuccess(List<MerchantsBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Follows the same paging rules as the activity list but with its own page and flag, so
        // loading one tab never moves the other tab's page.
        if (merchantsPage == 1) {
            merchantsList.clear();
        }
        if (data != null && data.size() > 0) {
            merchantsList.addAll(data);
            if (data.size() == 10) {
                merchantsPage++;
                merchantsIsMore = true;
            } else {
                merchantsIsMore = false;
            }
        } else {
            merchantsIsMore = false;
        }

        // The refresh layout is shared: only the shown tab sets its no-more state.
        if (tabIndex == 1) {
            refreshLayout.setNoMoreData(!merchantsIsMore);
        }
        ((MerchantsFragment) listFragment.get(1)).setData(merchantsList);
    }

    @Override
    public void onError(BaseResponse response) {
        // Both finish calls run because either a refresh or a load-more may be pending. Page
        // numbers are left alone, so a retry requests the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(response.getMsg());
    }
}

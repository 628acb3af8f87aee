/*
 * Runs a home screen with a banner, a category grid and two paged lists (activities and merchants)
 * held in a two-page ViewPager whose tabs share one pull-to-refresh layout. The fragment is the
 * viewer for every HomePresenter call: requests pass this as the callback, and the success
 * handlers append each page to an in-memory list and push it into the matching child fragment. The
 * state these handlers share is tabIndex, which picks the list that refresh, load-more and search
 * act on; one page counter per list, advanced only when a full page arrives; and areaId with
 * latitude and longitude, which filter every list request. A location fix resolved to an area, or
 * an area picked by hand, resets both counters and reloads both lists.
 */
package com.dradera.meetfriendsuser.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Transformer;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseFragment;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.activitys.ClassActivity;
import com.dradera.meetfriendsuser.ui.activity.adapter.ActivityPageAdapter;
import com.dradera.meetfriendsuser.ui.activity.adapter.CategoryAdapter;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityBean;
import com.dradera.meetfriendsuser.ui.activity.bean.AreaBean;
import com.dradera.meetfriendsuser.ui.activity.bean.HomeBean;
import com.dradera.meetfriendsuser.ui.activity.bean.MerchantsBean;
import com.dradera.meetfriendsuser.ui.activity.fragment.HuoDongFragment;
import com.dradera.meetfriendsuser.ui.activity.fragment.MerchantsFragment;
import com.dradera.meetfriendsuser.ui.activity.presenter.HomePresenter;
import com.dradera.meetfriendsuser.ui.activity.viewer.IActivityViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IGetAreaIdViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IHomeViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IMerchantsViewer;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.dradera.meetfriendsuser.ui.nearby.util.BaiDuLocationUtil;
import com.dradera.meetfriendsuser.utils.InitCity;
import com.dradera.meetfriendsuser.utils.PickerUtils;
import com.dradera.meetfriendsuser.utils.SettingLocDialog;
import com.dradera.meetfriendsuser.utils.SoftKeyboardUtil;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.dradera.meetfriendsuser.utils.StatusBarUtil;
import com.dradera.meetfriendsuser.utils.Utils;
import com.dradera.meetfriendsuser.widget.Banner;
import com.dradera.meetfriendsuser.widget.ContactsViewPager;
import com.dradera.meetfriendsuser.widget.GlideImageLoader;
import com.dradera.meetfriendsuser.widget.NoScrollGridView;
import com.dradera.meetfriendsuser.widget.StickyScrollView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in initView and unregisters in onDestroy, so OrderBusEvent only fires
 * between those two calls.
 */
public class ActivityFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnRefreshLoadMoreListener, IHomeViewer, IActivityViewer, IMerchantsViewer, BaiDuLocationUtil.LocationListener, IGetAreaIdViewer, AdapterView.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_banner)
    Banner activityBanner;
    @BindView(R.id.category_gv)
    NoScrollGridView categoryGv;
    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab_view1)
    View tabView1;
    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.tab_view2)
    View tabView2;
    @BindView(R.id.activity_vp)
    public ContactsViewPager activityVp;
    @BindView(R.id.sousuo_iv)
    ImageView sousuoIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    /**
     * Image values from the latest home response, rebuilt from scratch on each one before being
     * handed to the banner.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Index 0 must hold the HuoDongFragment and index 1 the MerchantsFragment, because the success
     * handlers cast by index and the pager shows them in this order.
     */
    List<Fragment> listFragment = new ArrayList<>();
    private String[] stringArray;
    private int tabIndex = 0;//0活动 1商家
    private List<ActivityBean> activityList = new ArrayList<>();
    private List<MerchantsBean> merchantsList = new ArrayList<>();
    /**
     * Page size, kept as a string for the request and parsed back to compare against the size of
     * the returned list.
     */
    private String limit = "10";
    /**
     * Next page to request for each list; it starts at 1, and callers set it back to 1 before a
     * fresh load so the success handler clears the old items.
     */
    private int activityPage = 1;
    private int merchantsPage = 1;
    /**
     * Whether the last page came back full; onPageSelected uses these to restore the shared
     * layout's no-more state when the tab changes.
     */
    private boolean activityIsMore;
    private boolean merchantsIsMore;
    /**
     * Empty until an area is resolved from the location or picked; sent with every list request
     * and passed on to ClassActivity.
     */
    private String areaId = "";
    /**
     * Kept so onItemClick indexes the same type list the category adapter was built from; stays
     * null until the first home response.
     */
    private HomeBean homeBean;
    private RxPermissions rxPermissions;
    /**
     * Created lazily in getLocation and released in onStop, so a later getLocation builds a fresh
     * pair.
     */
    BaiDuLocationUtil locationUtil;
    BaiDuLocationUtil.MyLocationListener locationListener;
    /**
     * Stay 0.0 until a location fix arrives, so early requests send "0.0" for both.
     */
    private double latitude;
    private double longitude;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_activity;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        //下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The instance is not kept; chooseArea later reads the static InitCity.options1Items.
        new InitCity(getActivity());
        //数据
        listFragment.add(new HuoDongFragment());
        listFragment.add(new MerchantsFragment());
        stringArray = getResources().getStringArray(R.array.activity_tab_name);
        activityVp.setOnPageChangeListener(this);
        activityVp.setAdapter(new ActivityPageAdapter(getChildFragmentManager(), listFragment, stringArray));
        // With two pages, a limit of 1 keeps the neighbouring page alive as well, so both child
        // fragments exist when either success handler calls setData on them.
        activityVp.setOffscreenPageLimit(1);
        activityVp.setCurrentItem(0);
        // Styles the tabs for page 0 and records tabIndex here, because setCurrentItem(0) on the
        // first page may not raise onPageSelected.
        tabSelect(tabIndex);
        //轮播图
        HomePresenter.getInstance().getHomeData(this);
        // Both lists load at once, unfiltered; a located area reloads them filtered.
        HomePresenter.getInstance().getActivityList(MFUApplication.getInstance().getUid(), "", activityPage + "", limit, areaId, "", longitude + "", latitude + "", "", this);
        HomePresenter.getInstance().getMerchantsList("", merchantsPage + "", limit, areaId, "", longitude + "", latitude + "", "", this);
        categoryGv.setOnItemClickListener(this);
        addTextWatcher();
    }

    /**
     * Fetches the current tab's list using its stored page counter and the current search text.
     * Callers reset the counter to 1 for a fresh load; onLoadMore uses the counter as the last
     * success handler left it.
     */
    public void getData() {
        if (tabIndex == 0) {
            HomePresenter.getInstance().getActivityList(MFUApplication.getInstance().getUid(), searchEt.getText().toString(), activityPage + "", limit, areaId, "", longitude + "", latitude + "", "", this);
        } else {
            HomePresenter.getInstance().getMerchantsList(searchEt.getText().toString(), merchantsPage + "", limit, areaId, "", longitude + "", latitude + "", "", this);
        }

    }

    /**
     * Asks for four permissions at once; the granted flag is ignored.
     */
    public void requestPermission() {
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                    }
                });
    }

    /**
     * On grant, the listener and util are built only if none exist, then location starts; fixes
     * arrive in onGetLocationSuccess.
     */
    public void getLocation() {
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (locationListener == null) {
                                locationListener = new BaiDuLocationUtil.MyLocationListener();
                                locationUtil = new BaiDuLocationUtil(locationListener, ActivityFragment.this, 0);
                            }
                            locationUtil.start();
                        } else {
                            showToast("请允许定位权限以获取您当前的位置");
                        }

                    }
                });


    }

    /**
     * Tab clicks only move the pager; tabIndex and the tab styling change in onPageSelected.
     */
    @OnClick({R.id.tab1_tv, R.id.tab2_tv, R.id.sousuo_iv, R.id.location_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1_tv:
                activityVp.setCurrentItem(0);
                break;
            case R.id.tab2_tv:
                activityVp.setCurrentItem(1);
                break;
            case R.id.sousuo_iv:
                // With no text the icon does nothing; with text it clears the field, and
                // afterTextChanged then reloads page 1 with no keyword.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    return;
                }
                searchEt.setText("");
                break;
            case R.id.location_tv:
                chooseArea();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads home data and resets only the current tab's counter; the other tab keeps its
        // position until it is refreshed itself.
        HomePresenter.getInstance().getHomeData(this);
        if (tabIndex == 0) {
            activityPage = 1;
        } else {
            merchantsPage = 1;
        }
        getData();
    }

    public void addTextWatcher() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The keyboard search action restarts the current tab at page 1 with the typed
                // keyword; returning true consumes the action, and any other action is left to the
                // system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftKeyboardUtil.hideSoftKeyboard(getActivity());
                    if (tabIndex == 0) {
                        activityPage = 1;
                    } else {
                        merchantsPage = 1;
                    }
                    getData();
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text restarts the current tab from page 1 without a keyword and switches
                // the icon back to search. Any text shows the clear icon.
                if (TextUtils.isEmpty(editable.toString())) {
                    if (tabIndex == 0) {
                        activityPage = 1;
                    } else {
                        merchantsPage = 1;
                    }
                    getData();
                    sousuoIv.setImageResource(R.drawable.sousuo);
                } else {
                    sousuoIv.setImageResource(R.drawable.sousuo_dele);
                }

            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The refresh layout is shared, so the newly shown list's no-more state is restored before
        // the tab is restyled.
        if (position == 0) {
            refreshLayout.setNoMoreData(!activityIsMore);
        } else if (position == 1) {
            refreshLayout.setNoMoreData(!merchantsIsMore);
        }
        tabSelect(position);
        activityVp.resetHeight(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void getHomeDataSuccess(HomeBean bean) {
        bannerList.clear();
        homeBean = bean;
        // One banner entry per item in the response's banner list, in response order.
        for (int i = 0; i < bean.getBanner_list().size(); i++) {
            bannerList.add(bean.getBanner_list().get(i).getImage());
        }
        setBanner();
        int width = ((StatusBarUtil.getRealWidth() - Utils.dpToPx(24) * 2) - Utils.dpToPx(50) * 4) / 3;
        // The adapter is replaced on every home response, including each pull-to-refresh.
        categoryGv.setAdapter(new CategoryAdapter(getActivity(), bean.getType_list()));
    }

    @Override
    public void onError(BaseResponse response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(response.getMsg());
    }

    @Override
    public void getActivityListSuccess(List<ActivityBean> list) {
        // Either a refresh or a load-more may have started this request, so both animations are
        // finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 means a fresh load: the old items are dropped, and the new page replaces them
        // instead of being appended.
        if (activityPage == 1) {
            activityList.clear();
        }
        if (list != null && list.size() > 0) {
            activityList.addAll(list);
            // A full page suggests more may follow. With limit "10", 10 items set the flag and
            // move the counter from 1 to 2; 7 items clear the flag and leave the counter
            // unchanged. A null or empty list also clears the flag, and if the page was 1 the list
            // stays empty.
            if (list.size() == Integer.parseInt(limit)) {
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
    public void getMerchantsListSuccess(List<MerchantsBean> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (merchantsPage == 1) {
            merchantsList.clear();
        }
        if (list != null && list.size() > 0) {
            merchantsList.addAll(list);
            // Same paging rule as the activity list: only a page of exactly limit items advances
            // merchantsPage.
            if (list.size() == Integer.parseInt(limit)) {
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

    /**
     * Opens a single-column picker over InitCity.options1Items. A selection sets the label and
     * areaId, resets both counters and reloads both lists with the current search text.
     */
    public void chooseArea() {
        PickerUtils.showSinglPicker(getActivity(), InitCity.options1Items, new PickerUtils.OnSelectedListener() {
            @Override
            public void onSelectd(int pos1, int pos2) {
                String pickerViewText = InitCity.options1Items.get(pos1).getPickerViewText();
                // If the name contains "市", its last character is dropped, so "杭州市" is shown as
                // "杭州".
                if (pickerViewText.contains("市")) {
                    pickerViewText = pickerViewText.substring(0, pickerViewText.length() - 1);
                }
                locationTv.setText(pickerViewText);
                areaId = InitCity.options1Items.get(pos1).getId();
                activityPage = 1;
                merchantsPage = 1;
                HomePresenter.getInstance().getActivityList(MFUApplication.getInstance().getUid(), searchEt.getText().toString(), activityPage + "", limit, areaId, "", longitude + "", latitude + "", "", ActivityFragment.this);
                HomePresenter.getInstance().getMerchantsList(searchEt.getText().toString(), merchantsPage + "", limit, areaId, "", longitude + "", latitude + "", "", ActivityFragment.this);
            }
        });
    }

    @Override
    public void locationSuccess(String message) {

    }

    /**
     * 获取定位成功返回经纬度
     */
    @Override
    public void onGetLocationSuccess(BDLocation location) {
        // A null fix shows the location-settings dialog and returns, leaving latitude, longitude
        // and areaId unchanged.
        if (location == null) {
            SettingLocDialog.showLocDialog(getActivity());
            return;
        }
        String province = location.getProvince();
        String city = location.getCity();
        String district = location.getDistrict();
        // Only the province is trimmed and shown; city and district go to the area lookup
        // unchanged.
        if (province != null && province.contains("市")) {
            province = province.substring(0, province.length() - 1);
        }
        locationTv.setText(province);
        String address = province + city + district;
        latitude = location.getLatitude();// 获取纬度信息
        longitude = location.getLongitude();// 获取经度信息
        // Stored under "x" and "y", the same naming the category click uses when it passes
        // coordinates to ClassActivity.
        SpUtils.putString("x", longitude + "");
        SpUtils.putString("y", latitude + "");
        if (!TextUtils.isEmpty(address)) {
            // The area id comes back in getAreaIdSuccess, which reloads both lists for that area.
            HomePresenter.getInstance().getAreaId(province, city, district, this);
            SpUtils.putString("latitude", latitude + "");
            SpUtils.putString("longitude", longitude + "");
            // The location is uploaded only when a user id exists.
            if (!TextUtils.isEmpty(MFUApplication.getInstance().getUid())) {
                onSendLocation();
            }
        }
    }

    /**
     * 上传经纬度
     */
    public void onSendLocation() {
        // Reads back the values stored just before in onGetLocationSuccess, so the upload sends
        // the latest fix as strings.
        HomePresenter.getInstance().sendLocation(MFUApplication.getInstance().getUid(),
                SpUtils.getString("longitude", ""), SpUtils.getString("latitude", ""), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 888 runs getLocation again, whatever the resultCode.
        if (requestCode == 888) {
            getLocation();
        }
    }

    @Override
    public void getAreaIdSuccess(AreaBean bean) {
        // The province id becomes the area filter and is saved under "area_id". Both counters are
        // then reset, and both lists reload with the current keyword.
        areaId = bean.getProvince_id();
        SpUtils.putString("area_id", areaId);
        activityPage = 1;
        merchantsPage = 1;
        HomePresenter.getInstance().getActivityList(MFUApplication.getInstance().getUid(), searchEt.getText().toString(), activityPage + "", limit, areaId, "", longitude + "", latitude + "", "", this);
        HomePresenter.getInstance().getMerchantsList(searchEt.getText().toString(), merchantsPage + "", limit, areaId, "", longitude + "", latitude + "", "", this);
    }

    /**
     * Called after every home response, so the banner is rebuilt with the new image list each
     * time.
     */
    private void setBanner() {
        //设置banner样式
        activityBanner.setBannerStyle(1);
        //设置图片加载器
        activityBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        activityBanner.setImages(bannerList);
        //设置banner动画效果
        activityBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        activityBanner.isAutoPlay(true);
        //设置轮播时间
        activityBanner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        activityBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        activityBanner.start();
    }

    /**
     * Records the index that getData, refresh and search read. The selected tab gets 22sp bold
     * dark text and a visible indicator view; the other gets 16sp normal grey text. An index other
     * than 0 or 1 still sets tabIndex but leaves the styling as it was.
     */
    public void tabSelect(int index) {
        tabIndex = index;
        switch (index) {
            case 0:
                tabView1.setVisibility(View.VISIBLE);
                tabView2.setVisibility(View.GONE);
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
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationUtil != null) {
            locationUtil.unregisterListener(locationListener);
            locationListener = null;
            locationUtil.stop();
            locationUtil = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderBusEvent(OrderEvent event) {
        activityPage = 1;
        HomePresenter.getInstance().getActivityList(MFUApplication.getInstance().getUid(), "", activityPage + "", limit, areaId, "", longitude + "", latitude + "", "", this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getActivity(), ClassActivity.class);
        intent.putExtra("typeId", homeBean.getType_list().get(i).getId());
        intent.putExtra("areaId", areaId);
        intent.putExtra("x", longitude + "");
        intent.putExtra("y", latitude + "");
        intent.putExtra("typeName", homeBean.getType_list().get(i).getName());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so no event reaches the fragment while it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

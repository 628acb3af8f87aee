/*
 * Store detail screen: a header with banner, logo, rating and album, plus a paged list of the
 * store's activities. initView reads the store id and title from the intent, then starts two
 * requests through HomePresenter, one for store details and one for the first activity page; each
 * reports back through the IStoreDetailViewer callbacks. The shared page counter links the
 * activity list callback to pull-to-refresh and load-more: refresh resets it to 1, and a full page
 * of results advances it. Any error from either request shows a toast and closes the screen.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.ImageShowHelper;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.adapter.HuoDongAdapter;
import com.dradera.meetfriendsuser.ui.activity.adapter.StoreAlbumAdapter;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityBean;
import com.dradera.meetfriendsuser.ui.activity.bean.StoreDetailBean;
import com.dradera.meetfriendsuser.ui.activity.presenter.HomePresenter;
import com.dradera.meetfriendsuser.ui.activity.viewer.IStoreDetailViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.dradera.meetfriendsuser.widget.GlideImageLoader;
import com.dradera.meetfriendsuser.widget.LevelView;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailActivity extends BaseActivity implements IStoreDetailViewer, OnRefreshLoadMoreListener {

    /**
     * Builds the launch intent; initView reads "storeId" for the requests and "title" for the
     * initial title, which may be null and is then replaced by the store name.
     */
    public static Intent GoToIntent(Context context, String storeId, String name) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("title", name);
        return intent;
    }

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.store_banner)
    Banner storeBanner;
    @BindView(R.id.store_head_iv)
    ImageView storeHeadIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.store_level)
    LevelView storeLevel;
    @BindView(R.id.huodong_count_tv)
    TextView huodongCountTv;
    @BindView(R.id.level_num_tv)
    TextView levelNumTv;
    @BindView(R.id.store_introduction_tv)
    TextView storeIntroductionTv;
    @BindView(R.id.album_rv)
    RecyclerView albumRv;
    @BindView(R.id.store_huodong_rv)
    RecyclerView storeHuodongRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.certification_iv)
    ImageView certificationIv;

    private StoreAlbumAdapter albumAdapter;
    private HuoDongAdapter huoDongAdapter;
    /**
     * Accumulates activity pages; page 1 replaces the contents and later pages append.
     */
    private List<ActivityBean> activityList = new ArrayList<>();

    /**
     * Next page to request; it starts at 1, and each full page from the server moves it up by one.
     */
    private int page = 1;
    /**
     * Page size sent as a string; getStoreActivityListSuccess compares result counts with the
     * literal 10, so the two must stay equal.
     */
    private String limit = "10";
    private String storeId;
    /**
     * Read from SpUtils in initView with an empty default, and passed unchanged with every
     * activity list request.
     */
    private String x;
    private String y;
    /**
     * Image URLs for the banner, filled from the detail response and also used by the banner click
     * handler to open the full image list.
     */
    private List<String> banners = new ArrayList<>();

    @Override
    public void initView() {
        storeId = getIntent().getStringExtra("storeId");
        tvTitle.setText(getIntent().getStringExtra("title"));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        albumRv.setLayoutManager(layoutManager);
        albumAdapter = new StoreAlbumAdapter(this);
        albumRv.setAdapter(albumAdapter);

        huoDongAdapter = new HuoDongAdapter(this);
        // Nested scrolling is turned off for the activity list so it scrolls with the rest of the
        // page inside the refresh layout.
        storeHuodongRv.setNestedScrollingEnabled(false);
        storeHuodongRv.setLayoutManager(new LinearLayoutManager(this));
        storeHuodongRv.setAdapter(huoDongAdapter);

        x = SpUtils.getString("x", "");
        y = SpUtils.getString("y", "");
        // One loading indicator covers both requests; whichever callback arrives first hides it.
        showLoading();
        HomePresenter.getInstance().getStoreDetail(storeId, this);
        getStoreActivity();
    }

    public void getStoreActivity() {
        // Sends the current page and the shared page size, so the result handler must update page
        // before the next load-more call.
        HomePresenter.getInstance()
                .getStoreActivityList(MFUApplication.getInstance().getUid(), storeId, page + "", limit, x, y, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_detail_store;
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void getStoreDetailSuccess(StoreDetailBean storeDetailBean) {
        // Finishing both refresh and load-more states is harmless when neither is active, so every
        // callback does it without checking which one started.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        hideLoading();
        // The store name is used as the title only when the launch intent gave an empty or absent
        // title.
        if (TextUtils.isEmpty(tvTitle.getText().toString())) {
            tvTitle.setText(storeDetailBean.getName());
        }
        for (int i = 0; i < storeDetailBean.getImage_list().size(); i++) {
            banners.add(storeDetailBean.getImage_list().get(i).getImage());
        }
        setBanner();
        GlideUtils.setImageCircle(storeDetailBean.getImage(), storeHeadIv);
        // The certification icon shows only when status equals "1"; any other value hides it.
        certificationIv.setVisibility(storeDetailBean.getStatus().equals("1") ? View.VISIBLE : View.GONE);
        albumAdapter.setData(storeDetailBean.getImages());
        storeNameTv.setText(storeDetailBean.getName());
        // The star value must be numeric text; a non-numeric value makes parseInt throw
        // NumberFormatException.
        storeLevel.setLevel(Integer.parseInt(storeDetailBean.getStar()));
        huodongCountTv.setText("活动：" + storeDetailBean.getStore_activity_count());
        storeIntroductionTv.setText(storeDetailBean.getIntro());
        // The same star text is shown with ".0" appended, for example "4" becomes "4.0".
        levelNumTv.setText(storeDetailBean.getStar() + ".0");
    }

    @Override
    public void getStoreActivityListSuccess(List<ActivityBean> mBeans) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        hideLoading();
        // A null or empty page ends load-more; on page 1 it also empties the list.
        if (mBeans == null || mBeans.size() == 0) {
            if (page == 1) {
                activityList.clear();
                huoDongAdapter.setData(activityList);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (page == 1) {
            activityList.clear();
        }
        activityList.addAll(mBeans);
        // Only a page of exactly 10 items assumes more may follow: with 10 results page goes from
        // 1 to 2, while 7 results leave page unchanged and disable further load-more.
        if (mBeans.size() == 10) {
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        huoDongAdapter.setData(activityList);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        // Any failure from either request ends the screen after the message, so a failed load-more
        // also closes the store page.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        hideLoading();
        showToast(baseResponse.getMsg());
        finish();
    }

    private void setBanner() {
        // setBanner configures the banner's loader, images, animation, autoplay delay and click
        // handler, and must call start last.
        storeBanner.setBannerStyle(1);
        storeBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        storeBanner.setImages(banners);
        //设置banner动画效果
        storeBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        storeBanner.isAutoPlay(true);
        //设置轮播时间
        storeBanner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        storeBanner.setIndicatorGravity(6);
        // Clicking a banner opens an image viewer over all banner URLs, starting at the clicked
        // position i.
        storeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                ImageShowHelper helper = new ImageShowHelper(StoreDetailActivity.this);
                helper.showImageUrls(banners, i);
            }
        });
        //banner设置方法全部调用完毕时最后调用
        storeBanner.start();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getStoreActivity();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next success replace the list; only the activity list is
        // re-fetched, not the store details.
        page = 1;
        getStoreActivity();
    }
}

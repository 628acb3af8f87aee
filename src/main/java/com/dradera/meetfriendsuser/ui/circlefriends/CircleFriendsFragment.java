/*
 * Shows the friends-circle feed inside a pull-to-refresh ScrollView: a cover image, the user's
 * avatar and name, and a paged list of CircleFriendBean posts. Loading goes through
 * CirclePresenter and MyPresenter, which answer through the ICircleFriendViewer, IMyInfoViewer and
 * IEditMyInfoViewer callbacks implemented here. The fields page, limit, position and isLoad are
 * shared between getData and getCircleFriendsListSuccess. Normally they page ten posts at a time,
 * but an OperationEvent switches them into a one-shot mode that refetches from page 1 just far
 * enough to replace a single row. Picking photos first asks for storage and camera permissions,
 * then either uploads a new cover or opens ReleaseActivity with the chosen images. EventBus events
 * trigger reloads, smooth scrolls and profile refreshes, so registering in initView is paired with
 * unregistering in onDestroy.
 */
package com.dradera.meetfriendsuser.ui.circlefriends;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseFragment;
import com.dradera.meetfriendsuser.common.ReleasePopup;
import com.dradera.meetfriendsuser.config.AppConfig;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.circlefriends.activity.ReleaseActivity;
import com.dradera.meetfriendsuser.ui.circlefriends.adapter.CircleFriendsAdapter;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.CircleFriendBean;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.OperationEvent;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.RefreshEvent;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.SmoothEvent;
import com.dradera.meetfriendsuser.ui.circlefriends.presenter.CirclePresenter;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.ICircleFriendViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.my.bean.EditInfoEvent;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IEditMyInfoViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IMyInfoViewer;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.utils.Base64Utils;
import com.dradera.meetfriendsuser.utils.BitmapUtils;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.StatusBarUtil;
import com.dradera.meetfriendsuser.utils.ToastUtil;
import com.dradera.meetfriendsuser.utils.Utils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFriendsFragment extends BaseFragment implements
        OnRefreshLoadMoreListener,
        ReleasePopup.OnPopupClickListener, ICircleFriendViewer, IEditMyInfoViewer, IMyInfoViewer {

    @BindView(R.id.home_cover_iv)
    ImageView homeCoverIv;
    @BindView(R.id.head_pic_iv)
    ImageView headPicIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.friends_rv)
    RecyclerView friendsRv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.release_tv)
    TextView releaseTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    private CircleFriendsAdapter adapter;
    private RxPermissions rxPermissions;
    /**
     * Next page number to request in normal paging; it starts at 1, advances only when a full page
     * of ten arrives, and onRefresh resets it.
     */
    private int page = 1;
    /**
     * Page size sent with each request, as a string: "10" in normal paging, position + 1 during a
     * single-row reload, then back to "10" once that reply or an error arrives.
     */
    private String limit = "10";
    /**
     * Index of the row an OperationEvent asked to reload; it is -1 until such an event sets it,
     * and it is not reset after the reload.
     */
    private int position = -1;
    /**
     * True while a single-row reload is pending; it makes getData ask for page 1 and sends the
     * reply to the row-replacing branch.
     */
    private boolean isLoad;
    /**
     * Every post loaded so far across pages, in display order; the adapter receives this whole
     * list after each normal page.
     */
    private List<CircleFriendBean> circleFriendList = new ArrayList<>();
    /**
     * Base64 text of the last picked cover image, which is sent to editMyInfo.
     */
    private String base64Img;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_circle_friends;
    }

    @Override
    public void initView() {
        // The @Subscribe methods below only receive events between this call and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(getActivity());
        // Top padding equal to the status bar height keeps the title bar's content out from under
        // the status bar.
        titleLayout.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Once the ScrollView has scrolled past the cover image's height the title bar
                // turns opaque; above that point it goes back to transparent.
                if (scrollView.getScrollY() > Utils.getViewHeight(homeCoverIv))
                    titleLayout.setBackgroundColor(getResources().getColor(R.color.color_F0F0F0));
                else
                    titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });

        friendsRv.setNestedScrollingEnabled(true);
        // The RecyclerView never scrolls on its own; the outer ScrollView scrolls the whole page,
        // which is why onSmoothEvent scrolls scrollView rather than the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            // Since API 23 the ScrollView's unspecified height carries its own size, which would lay out only the rows that fit in it.
            @Override
            public int getHeight() {
                return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
            }
        };
        friendsRv.setLayoutManager(layoutManager);
        adapter = new CircleFriendsAdapter(getActivity());
        friendsRv.setAdapter(adapter);

        // A long press skips the photo popup and opens ReleaseActivity with no images; a short
        // press goes through onClick instead.
        releaseTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(getActivity(), ReleaseActivity.class));
                return true;
            }
        });

        // Loads the first page of posts and, as a separate request, the user's profile for the
        // header.
        getData();
        MyPresenter.getInstance().getMyInfo(this);
    }

    public void getData() {
        // In reload mode page 1 is requested with limit position + 1, so the reply reaches the
        // target row: for position 4 the call is page "1", limit "5". Otherwise the request uses
        // the current page and the normal limit of "10".
        CirclePresenter.getInstance().getCircleFriendList((isLoad ? 1 : page) + "", limit, this);
    }

    @OnClick({R.id.home_cover_iv, R.id.head_pic_iv, R.id.release_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_cover_iv:
                // Request code SELECT_PHOTO picks one image for the cover; onActivityResult tells the two
                // flows apart by this code.
                requestPermission(AppConfig.SELECT_PHOTO, 1);
                break;
            case R.id.head_pic_iv:
                // Opens the current user's own person page, keyed by the uid held by the
                // application.
                startActivity(new Intent(getActivity(), PersonHomeActivity.class).putExtra("personId", MFUApplication.getInstance().getUid()));
                break;
            case R.id.release_tv:
                // The popup reports the user's choice back through onPopupClick.
                new ReleasePopup(getActivity())
                        .setOnPopupClickListener(this);
                break;
        }
    }

    @Override
    public void onPopupClick(int selectId) {
        switch (selectId) {
            case 1:
                // Request code SELECT_MORE_PHOTO opens ReleaseActivity. Option 1 allows one image, option 2 up
                // to nine.
                requestPermission(AppConfig.SELECT_MORE_PHOTO, 1);
                break;
            case 2:
                requestPermission(AppConfig.SELECT_MORE_PHOTO, 9);
                break;
        }
    }

    public void requestPermission(int requestCode, int num) {
        // RxPermissions emits true only when all three permissions are granted; on any denial the
        // album does not open and no message is shown.
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean)
                            Utils.openAlbum(getActivity(), requestCode, num);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that carries no Intent is ignored and leaves the cover and the feed unchanged.
        if (data == null) {
            return;
        }

        if (requestCode == AppConfig.SELECT_MORE_PHOTO) {
            List<Uri> imgUrlList = Matisse.obtainResult(data);
            // All chosen Uris go to ReleaseActivity together under the "uris" extra.
            startActivity(new Intent(getActivity(), ReleaseActivity.class).putExtra("uris", (Serializable) imgUrlList));
        } else if (requestCode == AppConfig.SELECT_PHOTO) {
            List<Uri> urlList = Matisse.obtainResult(data);
            // Only the first chosen image is used for the cover.
            Bitmap imgBitmap = BitmapUtils.readBitmapFromFileDescriptor(getActivity().getContentResolver(), urlList.get(0));
            base64Img = Base64Utils.bitmapToBase64(imgBitmap);
            // The new cover is shown from the local bitmap at once, before the upload finishes;
            // editInfoSuccess then reloads the profile.
            GlideUtils.setImages(imgBitmap, homeCoverIv);
            // Only the background image argument is filled in; the five text arguments are sent as
            // empty strings.
            MyPresenter.getInstance().editMyInfo(MFUApplication.getInstance().getUid(), "", "", "", "", "", base64Img, this);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This uses the page that the last full reply advanced, so each load-more asks for the
        // next ten posts.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        MyPresenter.getInstance().getMyInfo(this);
        // Resetting page before getData makes the reply take the page-1 branch, which clears
        // circleFriendList instead of appending to it.
        page = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OperationBusEvent(OperationEvent event) {
        // With position -1 the fields stay as they are and getData sends an ordinary request for
        // the current page. For example, position 2 sets limit "3" and isLoad true, so the next
        // reply is the first three posts.
        if (event.position != -1) {
            position = event.position;
            limit = (position + 1) + "";
            isLoad = true;
        }
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmoothEvent(SmoothEvent event) {
        // The outer ScrollView is scrolled, since the list itself cannot scroll.
        scrollView.smoothScrollBy(0, event.SmoothHight);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Handled exactly like a pull-to-refresh: a profile reload plus page 1 of posts.
        onRefresh(refreshLayout);
    }

    /******************************************************************************************/
    /**
     * @see ICircleFriendViewer***************************************************************
     */
    /******************************************************************************************/

    @Override
    public void getCircleFriendsListSuccess(List<CircleFriendBean> circleFriendBeanList) {
        // Both finish calls run on every reply, whether a refresh or a load-more started it.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        // isLoad is checked as well because a reload of row 9 also sets limit to "10".
        if (limit.equals("10") && !isLoad) {
            if (page == 1)
                circleFriendList.clear();
            if (circleFriendBeanList != null)
                circleFriendList.addAll(circleFriendBeanList);
            // A full page of ten means more may follow, so page advances. A shorter or null reply,
            // for example seven posts, marks the end and turns off load-more.
            if (circleFriendBeanList != null && circleFriendBeanList.size() == 10) {
                page++;
                refreshLayout.setNoMoreData(false);
            } else
                refreshLayout.setNoMoreData(true);
            // The whole accumulated list is passed again each time, not just the new page.
            adapter.setData(circleFriendList);
        } else {
            // Only the target row is replaced, when the reply still reaches it (a post above it may
            // have been deleted). The "updata" payload lets the adapter do a partial rebind.
            if (circleFriendBeanList != null && circleFriendBeanList.size() > position) {
                circleFriendList.set(position, circleFriendBeanList.get(position));
                adapter.notifyItemChanged(position, "updata");
            }
            // Reload mode is one-shot, so the next reply is handled as normal paging again.
            limit = "10";
            isLoad = false;
        }
    }

    @Override
    public void onError(BaseResponse data) {
        ToastUtil.showToastApplication(data.getMsg());
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // A failed single-item reload also returns the next response to normal paging.
        limit = "10";
        isLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
    /******************************************************************************************/
    /**
     * @see ICircleFriendViewer***************************************************************
     */
    /******************************************************************************************/

    /******************************************************************************************/
    /**
     * @see IEditMyInfoViewer***************************************************************
     */
    /******************************************************************************************/

    @Override
    public void editInfoSuccess(String data) {//更新首页背景
        // Refetches the profile so that getMyInfoSuccess redraws the header from the server's
        // data.
        MyPresenter.getInstance().getMyInfo(this);
    }
    /******************************************************************************************/
    /**
     * @see IEditMyInfoViewer***************************************************************
     */
    /******************************************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editBusEvent(EditInfoEvent event) {//编辑个人信息回调
        // An EditInfoEvent posted from another screen triggers the same profile refetch.
        MyPresenter.getInstance().getMyInfo(this);
    }

    /******************************************************************************************/
    /**
     * @see IMyInfoViewer:从网络得到个人信息***************************************************************
     */
    /******************************************************************************************/
    @Override
    public void getMyInfoSuccess(UserInfo userInfo) {
        //设置首页背景图
        GlideUtils.setImages(userInfo.getBackground_image(), homeCoverIv);
        GlideUtils.setImageCircle(userInfo.getImage(), headPicIv);
        nameTv.setText(userInfo.getName());
    }
}

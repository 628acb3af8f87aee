/*
 * Profile tab that loads the personal-center data through MyPresenter, displays it and routes taps
 * to related screens. Every reload goes through getData, which passes this fragment as the viewer;
 * results come back through getPersonalCenterInfo and failures through onError. A reload runs at
 * setup, on pull-to-refresh, after a background upload succeeds and whenever an EditInfoEvent is
 * posted. Tapping the title area requests storage and camera permissions and opens the picker.
 * onActivityResult then encodes the chosen image as Base64 and sends it through editMyInfo. The
 * fragment stays an EventBus subscriber from initView until onDestroy.
 */
package com.dradera.meetfriendsuser.ui.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseFragment;
import com.dradera.meetfriendsuser.config.AppConfig;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.activity.ContactsActivity;
import com.dradera.meetfriendsuser.ui.my.activity.AlbumManageActivity;
import com.dradera.meetfriendsuser.ui.my.activity.CircleFriendManageActivity;
import com.dradera.meetfriendsuser.ui.my.activity.IntegralActivity;
import com.dradera.meetfriendsuser.ui.my.activity.InviteFeiendActivity;
import com.dradera.meetfriendsuser.ui.my.activity.MyCouponActivity;
import com.dradera.meetfriendsuser.ui.my.activity.NoticeActivity;
import com.dradera.meetfriendsuser.ui.my.activity.OrderActivity;
import com.dradera.meetfriendsuser.ui.my.activity.PersonalInfoActivity;
import com.dradera.meetfriendsuser.ui.my.activity.SettingActivity;
import com.dradera.meetfriendsuser.ui.my.activity.ShareActivity;
import com.dradera.meetfriendsuser.ui.my.bean.EditInfoEvent;
import com.dradera.meetfriendsuser.ui.my.bean.PersonalCenterBean;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IEditMyInfoViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IPersonalCenterViewer;
import com.dradera.meetfriendsuser.ui.nearby.activity.FansActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.FocusActivity;
import com.dradera.meetfriendsuser.utils.Base64Utils;
import com.dradera.meetfriendsuser.utils.BitmapUtils;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.dradera.meetfriendsuser.utils.StatusBarUtil;
import com.dradera.meetfriendsuser.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements OnRefreshListener, IPersonalCenterViewer, IEditMyInfoViewer {
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.my_head_iv)
    ImageView myHeadIv;
    @BindView(R.id.my_phone_tv)
    TextView myPhoneTv;
    @BindView(R.id.user_layout)
    RelativeLayout userLayout;
    @BindView(R.id.refund_tv)
    TextView refundTv;
    @BindView(R.id.remind_tv)
    TextView remindTv;
    @BindView(R.id.title_layout1)
    RelativeLayout titleLayout1;
    @BindView(R.id.my_name_tv)
    TextView myNameTv;
    @BindView(R.id.focus_num_tv)
    TextView focusNumTv;
    @BindView(R.id.my_focus_tv)
    TextView myFocusTv;
    @BindView(R.id.fans_num_tv)
    TextView fansNumTv;
    @BindView(R.id.my_fans_tv)
    TextView myFansTv;
    @BindView(R.id.share_friend_tv)
    TextView shareFriendTv;
    @BindView(R.id.not_pay_tv)
    TextView notPayTv;
    @BindView(R.id.not_participation_tv)
    TextView notParticipationTv;
    @BindView(R.id.complete_tv)
    TextView completeTv;
    @BindView(R.id.look_order_layout)
    RelativeLayout lookOrderLayout;
    @BindView(R.id.my_coupon_tv)
    TextView myCouponTv;
    @BindView(R.id.my_integral_tv)
    TextView myIntegralTv;
    @BindView(R.id.friend_group_manage_tv)
    TextView friendGroupManageTv;
    @BindView(R.id.circle_friend_manage_tv)
    TextView circleFriendManageTv;
    @BindView(R.id.album_manage_tv)
    TextView albumManageTv;
    @BindView(R.id.invite_friend_tv)
    TextView inviteFriendTv;
    @BindView(R.id.tv_notifi)
    TextView tvNotifi;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.my_bg_iv)
    ImageView myBgIv;

    /**
     * Built once in initView and reused by requestPermission, so a click can only use it after
     * initView has run.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the most recently picked background as Base64. Each pick overwrites it, and it is read
     * only when building the editMyInfo call.
     */
    private String base64Img;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        // Must stay paired with the unregister in onDestroy. EventBus rejects a second
        // registration of the same object, and a missed unregister keeps sending events to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
        // Pushes the header down by the status bar height so its content does not sit under the
        // status bar.
        titleLayout1.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the page has no paging.
        refreshLayout.setEnableLoadMore(false);

        rxPermissions = new RxPermissions(this);
        // The first load happens here, so the views must already be bound.
        getData();
    }


    /**
     * Single entry point for reloading. Setup, refresh, edit success and bus events all come
     * through here, so a change here affects every one of them.
     */
    public void getData() {
        MyPresenter.getInstance().getPersonalCenter(this);
    }


    @OnClick({R.id.tv_setting, R.id.tv_notifi, R.id.user_layout, R.id.look_order_layout, R.id.not_pay_tv, R.id.not_participation_tv, R.id.complete_tv, R.id.refund_tv, R.id.my_integral_tv, R.id.album_manage_tv, R.id.circle_friend_manage_tv, R.id.friend_group_manage_tv, R.id.invite_friend_tv, R.id.share_friend_tv, R.id.my_coupon_tv, R.id.my_focus_tv, R.id.my_fans_tv, R.id.title_layout})
    public void onViewClicked(View view) {
        Intent intent;
        // Each id in the @OnClick set needs a matching case; with no default branch, an id without
        // a case does nothing.
        switch (view.getId()) {
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_notifi:
                // Hides the unread dot at once; the next load shows it again if if_read is still
                // "1".
                remindTv.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.user_layout:
                intent = new Intent(getActivity(), PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.my_focus_tv:
                startActivity(new Intent(getActivity(), FocusActivity.class));
                break;
            case R.id.my_coupon_tv:
                startActivity(new Intent(getActivity(), MyCouponActivity.class));

                break;
            case R.id.my_integral_tv:
                startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;
            case R.id.look_order_layout:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.circle_friend_manage_tv:
                startActivity(new Intent(getActivity(), CircleFriendManageActivity.class));
                break;
            case R.id.album_manage_tv:
                startActivity(new Intent(getActivity(), AlbumManageActivity.class));
                break;
            case R.id.invite_friend_tv:
                startActivity(new Intent(getActivity(), InviteFeiendActivity.class));
                break;
            case R.id.share_friend_tv:
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
            case R.id.title_layout:
                // pick a new background image
                requestPermission(1);
                break;
            case R.id.my_fans_tv:
                startActivity(new Intent(getActivity(), FansActivity.class));
                break;
            // The tab extra selects which OrderActivity tab opens: 0 for not_pay_tv, 1 for
            // not_participation_tv, 2 for complete_tv and 3 for refund_tv. look_order_layout sends
            // no extra.
            case R.id.not_pay_tv:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("tab", 0));
                break;
            case R.id.not_participation_tv:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("tab", 1));
                break;
            case R.id.complete_tv:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("tab", 2));
                break;
            case R.id.refund_tv:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("tab", 3));
                break;
            case R.id.friend_group_manage_tv:
                startActivity(new Intent(getActivity(), ContactsActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onError(BaseResponse response) {
        // Stops the refresh spinner on failure too; otherwise a failed pull would leave it
        // spinning.
        refreshLayout.finishRefresh();
        showToast(response.getMsg());
    }

    @Override
    public void getPersonalCenterInfo(PersonalCenterBean bean) {
        // Ends the refresh before any binding, so the spinner stops as soon as data arrives.
        refreshLayout.finishRefresh();

        GlideUtils.setImageCircle(bean.getImage(), myHeadIv);
        myNameTv.setText(bean.getName());
        // Writes the head image and name to SpUtils under user_head and user_name on every load,
        // overwriting the previous values.
        SpUtils.putString("user_head", bean.getImage());
        SpUtils.putString("user_name", bean.getName());
        myPhoneTv.setText("ID：" + bean.getOnly());
        // Only the exact string "1" shows the unread dot; any other value hides it.
        if (bean.getIf_read().equals("1")) {
            remindTv.setVisibility(View.VISIBLE);
        } else {
            remindTv.setVisibility(View.GONE);
        }
        // A null or empty background leaves whatever myBgIv already shows in place, such as a
        // just-picked image.
        if (!TextUtils.isEmpty(bean.getBackground_image())) {
            GlideUtils.setImages(bean.getBackground_image(), myBgIv);
        }


        focusNumTv.setText(bean.getGuanzhu_count());
        fansNumTv.setText(bean.getFensi_count());
    }

    /**
     * RxPermissions emits one Boolean that is true only when all three permissions are granted. On
     * false nothing happens and no message is shown. Utils.openAlbum receives
     * AppConfig.SELECT_PHOTO, the code that onActivityResult checks.
     */
    public void requestPermission(int count) {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean)
                            Utils.openAlbum(getActivity(), AppConfig.SELECT_PHOTO, count);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With null data there is no picker result to read, so the method returns before touching
        // Matisse.
        if (data == null) return;
        if (requestCode == AppConfig.SELECT_PHOTO) {
            // show the chosen image and upload it as the Base64 background
            List<Uri> mUris = Matisse.obtainResult(data);
            // Only the first chosen Uri is used, which matches the count of 1 passed from the
            // title tap.
            Bitmap bitmap = BitmapUtils.readBitmapFromFileDescriptor(getActivity().getContentResolver(), mUris.get(0));
            base64Img = Base64Utils.bitmapToBase64(bitmap);
            // Shows the bitmap right away, before the upload, so the page changes without waiting
            // for the server.
            GlideUtils.setImages(bitmap , myBgIv);
            // Every other profile field is sent as an empty string, and the Base64 image goes in
            // the sixth slot after the uid. On success, editInfoSuccess reloads the page from the
            // server.
            MyPresenter.getInstance().editMyInfo(MFUApplication.getInstance().getUid(), "",
                    "","","","",base64Img,MyFragment.this);
        }
    }

    @Override
    public void editInfoSuccess(String content) {
        // Reloads so the header shows what the server saved, not only the local bitmap.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editBusEvent(EditInfoEvent event) {
        getData();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event can reach the fragment during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}

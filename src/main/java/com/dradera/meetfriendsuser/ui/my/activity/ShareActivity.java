/*
 * Shows a screen with two QR code images, one for iOS and one for Android. initView sets the
 * title, shows a loading indicator and asks the shared MyPresenter for the codes, passing this
 * activity as the callback. The presenter answers through getQrCodeSuccess, which hides the
 * indicator and loads both image addresses into their ImageViews with GlideUtils, or through
 * onError, which hides it and toasts the server message. Tapping the left title text closes the
 * screen.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.bean.QrCodeBean;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IQrCodeViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;

public class ShareActivity extends BaseActivity implements IQrCodeViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ipone_code_iv)
    ImageView iponeCodeIv;
    @BindView(R.id.ios_layout)
    LinearLayout iosLayout;
    @BindView(R.id.android_code_iv)
    ImageView androidCodeIv;
    @BindView(R.id.android_layout)
    LinearLayout androidLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        tvTitle.setText("二维码");
        // The indicator shown here is hidden only in getQrCodeSuccess or onError, so it stays up
        // until the presenter calls one of them.
        showLoading();
        MyPresenter.getInstance().getQrCode(this);
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void getQrCodeSuccess(QrCodeBean bean) {
        hideLoading();
        // The bean holds one image address per platform, and each goes to the ImageView of the
        // same platform.
        GlideUtils.setImages(bean.getIos_image(),iponeCodeIv);
        GlideUtils.setImages(bean.getAndroid_image(),androidCodeIv);
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }

    @OnClick({R.id.ios_layout, R.id.android_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ios_layout:
                break;
            case R.id.android_layout:
                break;
            default:
                break;
        }
    }

}

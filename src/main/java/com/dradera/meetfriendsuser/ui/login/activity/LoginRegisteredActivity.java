/*
 * Entry screen offering phone login, phone registration, WeChat or QQ sign-in through JShare, and
 * two text pages. A WeChat or QQ tap records the provider in thirdType and asks JShare for the
 * user profile. authListener then hands the openid to LoginPresenter.thirdLogin, which answers
 * through thirdLoginSuccess or onError. On success the session values go to preferences and
 * MainActivity opens. An error with code 201 instead passes the stored profile to
 * RegisteredActivity so a phone number can be attached. thirdType and info are shared by the click
 * handler, the listener and both callbacks.
 */
package com.dradera.meetfriendsuser.ui.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

import com.umeng.analytics.MobclickAgent;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.base.MFActivityManager;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.presenter.LoginPresenter;
import com.dradera.meetfriendsuser.ui.login.viewer.IThirdLoginViewer;
import com.dradera.meetfriendsuser.utils.SpUtils;

public class LoginRegisteredActivity extends BaseActivity implements IThirdLoginViewer {
    /**
     * Holds 1 for WeChat and 2 for QQ, set in onClick, and stays 0 until one of those buttons is
     * tapped.
     */
    private int thirdType;
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.registered_tv)
    TextView registeredTv;
    @BindView(R.id.wx_login)
    ImageView wxLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;
    @BindView(R.id.user_agreement_tv)
    TextView userAgreementTv;
    @BindView(R.id.privacy_policy_tv)
    TextView privacyPolicyTv;
    /**
     * Holds the profile from the last successful JShare user-info request. onError casts it to
     * UserInfo to prefill registration.
     */
    BaseResponseInfo info;

    @Override
    public void onBackPressed() {
        // Back on this screen calls the activity manager's exitApp() instead of the default
        // finish.
        MFActivityManager.getInstance().exitApp();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login_registered;
    }

    @Override
    public void initView() {

    }

    private AuthListener authListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo baseResponseInfo) {
            // Other platform actions also report to this listener, and only the profile fetch goes
            // on.
            if (action != Platform.ACTION_USER_INFO) return;

            if (baseResponseInfo instanceof UserInfo) {
                // Stored before the presenter call because onError reads the openid, image URL and
                // name from it.
                info = baseResponseInfo;
                UserInfo userInfo = (UserInfo) baseResponseInfo;
                String openid = userInfo.getOpenid();
                String name = userInfo.getName();
                String imageUrl = userInfo.getImageUrl();
                // The presenter takes a WeChat openid as its first argument and a QQ openid as its
                // second, with "" in the other. For example, QQ openid "abc" becomes
                // thirdLogin("", "abc", this).
                if (thirdType == 1) {
                    LoginPresenter.getInstance().thirdLogin(openid, "", LoginRegisteredActivity.this);
                } else {
                    LoginPresenter.getInstance().thirdLogin("", openid, LoginRegisteredActivity.this);
                }
            }

        }

        // JShare errors and cancellations are ignored, so the screen simply stays open.
        @Override
        public void onError(Platform platform, int action, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    };

    @Override
    public void thirdLoginSuccess(com.dradera.meetfriendsuser.ui.login.bean.UserInfo info) {
        hideLoading();
        // The IM helper gets the user id first. The id, token, name and avatar are then kept in
        // preferences under these keys.
        MFUHelper.getInstance().setUid(info.getId());
        SpUtils.putString("uid", info.getId());
        SpUtils.putString("token", info.getToken());
        SpUtils.putString("user_name", info.getName());
        SpUtils.putString("user_head", info.getImage());
        MFUApplication.getInstance().setToken();
        MFUApplication.getInstance().setTag(info.getPhone());
        // The analytics sign-in is tagged "WX" when thirdType is 1 and "QQ" otherwise, matching
        // the button that started the flow.
        if (thirdType == 1) {
            MobclickAgent.onProfileSignIn("WX", info.getId());
        } else {
            MobclickAgent.onProfileSignIn("QQ", info.getId());
        }
        // MainActivity is started without finishing this screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        // Any other error code only hides the loading indicator. The type is sent as the string
        // "1" or "2", and RegisteredActivity forwards it unchanged.
        if (response.getCode() == 201) {
            //第三方登陆未绑定mfu
            startActivity(RegisteredActivity.GoToIntent(this, ((UserInfo) info).getOpenid(), ((UserInfo) info).getImageUrl(), ((UserInfo) info).getName(), thirdType + ""));
        }
    }

    @OnClick({R.id.login_tv, R.id.registered_tv, R.id.wx_login, R.id.qq_login, R.id.user_agreement_tv, R.id.privacy_policy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.registered_tv:
                startActivity(new Intent(this, RegisteredActivity.class));
                break;
            case R.id.wx_login:
                thirdType = 1;
                // Requests the user profile. The result comes back in authListener with ACTION_USER_INFO.
                JShareInterface.getUserInfo(Wechat.Name, authListener);
                break;
            case R.id.qq_login:
                thirdType = 2;
                JShareInterface.getUserInfo(QQ.Name, authListener);
                break;
            case R.id.user_agreement_tv:
                // TextActivity gets 1 for the user agreement and 2 for the privacy policy.
                startActivity(TextActivity.GoToIntent(this, 1));
                break;
            case R.id.privacy_policy_tv:
                startActivity(TextActivity.GoToIntent(this, 2));
                break;
        }
    }
}

/*
 * Lets the user set and confirm a password to finish registering, either by phone alone or with a
 * WeChat or QQ open id passed in from an earlier screen. GoToIntent packs the identity data into
 * extras, and initView copies them into fields. onClick checks both password fields and then calls
 * LoginPresenter.sendRegistered with this activity as the viewer. The presenter calls back
 * registerSuccess, which saves the session and opens MainActivity, or onError.
 */
package com.dradera.meetfriendsuser.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.login.presenter.LoginPresenter;
import com.dradera.meetfriendsuser.ui.login.viewer.IRegisterViewer;
import com.dradera.meetfriendsuser.utils.SpUtils;

public class RegisteredPswActivity extends BaseActivity implements IRegisterViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.confirm_psw_et)
    EditText confirmPswEt;
    @BindView(R.id.complete_tv)
    TextView completeTv;

    private String phone;
    private String openId;
    private String imageUrl;
    private String name;
    private String type;

    /**
     * The extra keys must match the ones initView reads. Null values are stored as they are and
     * come back as null.
     */
    public static Intent GoToIntent(Context context, String phone, String openId, String imageUrl, String name, String type) {
        Intent intent = new Intent(context, RegisteredPswActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("openId", openId);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_registered_psw;
    }

    @Override
    public void initView() {
        // An empty or missing openId means a phone-only registration. Otherwise type picks which
        // open-id slot the request uses.
        phone = getIntent().getStringExtra("phone");
        openId = getIntent().getStringExtra("openId");
        imageUrl = getIntent().getStringExtra("imageUrl");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
    }

    @OnClick({R.id.tv_left, R.id.complete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.complete_tv:
                String psw = pswEt.getText().toString();
                String confirmPsw = confirmPswEt.getText().toString();

                // The checks run in order and stop at the first failure with a toast, so no
                // request is sent until both fields are filled and equal.
                if (TextUtils.isEmpty(psw)) {
                    showToast("请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(confirmPsw)) {
                    showToast("请确认密码");
                    return;
                }

                // The comparison is exact and case-sensitive with no trimming, so "abc " and "abc"
                // count as different.
                if (!psw.equals(confirmPsw)) {
                    showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                showLoading();
                // The open id goes into the fifth argument (wxOpenId) when type is "1", and into
                // the sixth (qqOpenId) for any other type. The unused slot gets "". When openId is
                // set, type must be non-null because equals is called on it.
                if (TextUtils.isEmpty(openId)) {
                    LoginPresenter.getInstance().sendRegistered(phone, confirmPsw, "", "", "","", this);
                } else {
                    if (type.equals("1")) {
                        LoginPresenter.getInstance().sendRegistered(phone, confirmPsw, name, imageUrl, openId,"", this);
                    }else{
                        LoginPresenter.getInstance().sendRegistered(phone, confirmPsw, name, imageUrl,"", openId, this);
                    }

                }

                break;
        }
    }

    @Override
    public void registerSuccess(UserInfo userInfo) {
        hideLoading();
        // The user id, phone, token, name and avatar are all written to SpUtils before the
        // application-level setToken and setTag calls.
        MFUHelper.getInstance().setUid(userInfo.getId());
        SpUtils.putString("uid", userInfo.getId());
        SpUtils.putString("phone", phone);
        SpUtils.putString("token", userInfo.getToken());
        SpUtils.putString("user_name", userInfo.getName());
        SpUtils.putString("user_head", userInfo.getImage());
        MFUApplication.getInstance().setToken();
        MFUApplication.getInstance().setTag(phone);

        // The analytics sign-in follows the same branching as onClick: no provider for phone-only,
        // "WX" when type is "1", and "QQ" otherwise.
        if (TextUtils.isEmpty(openId)) {
            MobclickAgent.onProfileSignIn(userInfo.getId());
        } else {
            if (type.equals("1")) {
                MobclickAgent.onProfileSignIn("WX", userInfo.getId());
            } else {
                MobclickAgent.onProfileSignIn("QQ", userInfo.getId());
            }
        }

        startActivity(new Intent(RegisteredPswActivity.this, MainActivity.class));
        // Finishing here keeps Back from MainActivity from returning to this form.
        finish();
    }

    @Override
    public void onError(BaseResponse response) {
        // The server's message is shown. Both password fields keep their text, so the user can tap
        // complete again.
        hideLoading();
        showToast(response.getMsg());
    }
}

/*
 * Login screen. It validates the phone and password, optionally remembers them in SpUtils
 * preferences, and logs in through LoginPresenter. A "keep" preference, mirrored in the keep
 * field, decides whether saved credentials fill the form at start and whether they are saved at
 * login; toggling it swaps the checkbox icon. On success the user's id, token, name and avatar are
 * stored, the id is passed to MFUHelper and the analytics sign-in, and MainActivity is started.
 */
package com.dradera.meetfriendsuser.ui.login.activity;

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
import com.dradera.meetfriendsuser.ui.login.viewer.ILoginViewer;
import com.dradera.meetfriendsuser.utils.SpUtils;

public class LoginActivity extends BaseActivity implements ILoginViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.forget_psw_tv)
    TextView forgetPswTv;
    @BindView(R.id.keep_psw)
    TextView keepPsw;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.psw_et)
    EditText pswEt;

    /**
     * Current remember-credentials state: loaded from the "keep" preference in initView and
     * flipped on each tap of keepPsw.
     */
    private boolean keep;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // When keep is on, the saved phone and password prefill the form; otherwise both fields
        // are cleared.
        if (SpUtils.getBoolean("keep", false)) {
            keepPsw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.k_s, 0);
            pswEt.setText(SpUtils.getString("password", ""));
            phoneEt.setText(SpUtils.getString("phone", ""));
        } else {
            keepPsw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.k_n, 0);
            pswEt.setText("");
            phoneEt.setText("");
        }
        keep = SpUtils.getBoolean("keep", false);
    }

    @OnClick({R.id.tv_left, R.id.forget_psw_tv, R.id.keep_psw, R.id.login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.forget_psw_tv:
                startActivity(new Intent(this, ForgotPswActivity.class));
                break;
            case R.id.keep_psw:
                // Turning keep off deletes only the saved password. The saved phone stays, and
                // loginSuccess writes it again regardless.
                if (keep) {
                    keepPsw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.k_n, 0);
                    SpUtils.remove("password");
                } else {
                    keepPsw.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.k_s, 0);
                }
                keep = !keep;
                // The new state is saved at once, so it holds on the next launch even if the user
                // never logs in.
                SpUtils.putBoolean("keep", keep);
                break;
            case R.id.login_tv:
                String phone = phoneEt.getText().toString();
                String psw = pswEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    showToast("请输入密码");
                    return;
                }
                // Credentials are saved before the request is sent, so they are kept even when the
                // login then fails.
                if (keep) {
                    SpUtils.putString("password", pswEt.getText().toString());
                    SpUtils.putString("phone", phoneEt.getText().toString());
                }
                showLoading();
                LoginPresenter.getInstance().userLogin(phone, psw, this);
                break;
        }
    }

    @Override
    public void loginSuccess(UserInfo userInfo) {
        hideLoading();
        MFUHelper.getInstance().setUid(userInfo.getId());
        SpUtils.putString("uid", userInfo.getId());
        // The phone is stored trimmed here whatever the keep setting, overwriting any untrimmed
        // copy saved before the request.
        SpUtils.putString("phone", phoneEt.getText().toString().trim());
        SpUtils.putString("token", userInfo.getToken());
        SpUtils.putString("user_name", userInfo.getName());
        SpUtils.putString("user_head", userInfo.getImage());
        MFUApplication.getInstance().setToken();
        MFUApplication.getInstance().setTag(phoneEt.getText().toString().trim());
        MobclickAgent.onProfileSignIn(userInfo.getId());
        // Unlike the recovery screens, this one does not call finish after starting the next
        // screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
    }
}

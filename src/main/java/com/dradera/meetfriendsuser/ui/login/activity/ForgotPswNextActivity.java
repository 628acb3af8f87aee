/*
 * Second step of password recovery. It takes the phone number handed over by ForgotPswActivity,
 * checks that the new password is entered twice and that both entries match, and sends the reset
 * through LoginPresenter. On success the screen closes; on error it shows the server message and
 * keeps the form so the user can retry.
 */
package com.dradera.meetfriendsuser.ui.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.login.presenter.LoginPresenter;
import com.dradera.meetfriendsuser.ui.login.viewer.IForgotPswViewer;

public class ForgotPswNextActivity extends BaseActivity implements IForgotPswViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.confirm_psw_et)
    EditText confirmPswEt;
    @BindView(R.id.complete_tv)
    TextView completeTv;

    /**
     * Phone number from the launching intent, null if the extra is absent; it is sent unchanged
     * with the reset.
     */
    private String phone;

    @Override
    public void initView() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_forgot_psw_next;
    }

    @OnClick({R.id.tv_left, R.id.complete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.complete_tv:
                // Checks run in order: empty password, empty confirmation, then mismatch. The
                // first failure shows its toast and returns before any request is made.
                String psw = pswEt.getText().toString();
                String confirmPsw = confirmPswEt.getText().toString();
                if (TextUtils.isEmpty(psw)) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPsw)) {
                    showToast("请确认密码");
                    return;
                }
                if (!psw.equals(confirmPsw)) {
                    showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                showLoading();
                // Both values are equal at this point, so sending confirmPsw is the same as
                // sending psw.
                LoginPresenter.getInstance().forgotPswRest(phone, confirmPsw,this);
                break;
        }
    }

    @Override
    public void forgotPswRestSuccess(String s) {
        hideLoading();
        finish();
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
    }
}

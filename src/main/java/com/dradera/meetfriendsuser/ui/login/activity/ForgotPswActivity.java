/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * then submits the code for checking through LoginPresenter, whose results come back through the
 * viewer callbacks below. Requesting a code starts a one-second countdown on the shared Handler
 * that keeps the code button unclickable for 60 seconds. The time field doubles as a stop flag,
 * since -1 makes a pending tick return early. When the code check succeeds, the phone number is
 * passed on to ForgotPswNextActivity and this screen closes.
 */
package com.dradera.meetfriendsuser.ui.login.activity;

import android.content.Intent;
import android.os.Handler;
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
import com.dradera.meetfriendsuser.ui.login.viewer.IForgotPswGetCodeViewer;
import com.dradera.meetfriendsuser.ui.login.viewer.IGetCodeViewer;

public class ForgotPswActivity extends BaseActivity implements IForgotPswGetCodeViewer, IGetCodeViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.registe_phone_et)
    EditText registePhoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.next_tv)
    TextView nextTv;

    /**
     * Seconds left on the resend countdown, 60 at rest; -1 means stop, set by onDestroy and
     * onError so that a queued tick exits.
     */
    private int time = 60;
    private Handler handler = new Handler();

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_left, R.id.get_code, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.get_code:
                // A code request needs an 11-character phone number; anything else only shows the
                // toast and sends nothing.
                if (TextUtils.isEmpty(registePhoneEt.getText().toString()) || registePhoneEt.getText().toString()
                        .length() != 11) {
                    showToast("请输入手机号");
                } else {
                    showLoading();
                    LoginPresenter.getInstance().forgotPswGetCode(registePhoneEt.getText().toString(), this);
                    // Reset to 60 before each run, so a run started after an earlier failure,
                    // which left time at -1, counts down from full.
                    time = 60;
                    getCode.setClickable(false);
                    // Each tick decrements before updating the label, so it reads 59s after the
                    // first second; on the 60th tick time hits 0, the label reverts and the button
                    // becomes clickable again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // -1 is the stop signal from onDestroy or onError; returning without
                            // reposting ends the chain of ticks.
                            if (time == -1) {
                                return;
                            }
                            time--;
                            getCode.setText("已发送(" + time + "s)");
                            if (time == 0) {
                                time = 60;
                                getCode.setText("获取验证码");
                                getCode.setClickable(true);
                            } else {
                                handler.postDelayed(this, 1000);
                            }
                        }
                    }, 1000);
                }
                break;
            case R.id.next_tv:
                // Unlike the code request, this step checks only that both fields are non-empty,
                // not the phone length.
                if (TextUtils.isEmpty(registePhoneEt.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                showLoading();
                LoginPresenter.getInstance().checkCode(registePhoneEt.getText().toString(), codeEt.getText().toString(),
                        this);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_forgot_psw;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the countdown stopped, so a tick that still fires after destruction returns at
        // once.
        time = -1;
    }

    @Override
    public void getCodeSuccess(String s) {

    }

    @Override
    public void forgotPswGetCodeSuccess(String s) {
        hideLoading();
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
        // Any failure, including a failed code check, stops the countdown: every queued tick is
        // removed and the button is restored so the user can ask again.
        time = -1;
        handler.removeCallbacksAndMessages(null);
        getCode.setText("获取验证码");
        getCode.setClickable(true);
    }

    @Override
    public void checkCodeSuccess(String s) {
        hideLoading();
        // The phone is read from the field at success time, so its current text is what
        // ForgotPswNextActivity receives.
        startActivity(new Intent(this, ForgotPswNextActivity.class).putExtra("phone", registePhoneEt.getText()
                .toString()));
        finish();
    }
}

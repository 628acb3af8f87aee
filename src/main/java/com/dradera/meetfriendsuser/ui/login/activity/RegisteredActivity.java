/*
 * Phone verification step of registration. It requests an SMS code, runs a 60-second resend
 * countdown on the get-code button, and opens RegisteredPswActivity once the code checks out. When
 * started through GoToIntent it also carries a third-party openid, avatar, name and type, which it
 * only forwards. LoginPresenter replies through getCodeSuccess, checkCodeSuccess and onError. The
 * countdown state in time and handler is shared by the click handler, onError and onDestroy.
 */
package com.dradera.meetfriendsuser.ui.login.activity;

import android.content.Context;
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
import com.dradera.meetfriendsuser.ui.login.viewer.IGetCodeViewer;

/**
 * Describe: 输入手机号验证码页面
 */
public class RegisteredActivity extends BaseActivity implements IGetCodeViewer {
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
     * Seconds left on the resend countdown. It is 60 when idle, and -1 tells a queued tick to
     * stop.
     */
    private int time = 60;
    /**
     * Built with the activity's own looper, so ticks run on the main thread and may update
     * getCode.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_registered;
    }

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
                //获取手机验证码
                if (TextUtils.isEmpty(registePhoneEt.getText().toString())) {
                    // Only emptiness is checked, so any non-empty text goes to the presenter.
                    showToast("请输入手机号");
                    return;
                }
                showLoading();
                LoginPresenter.getInstance().getCode(registePhoneEt.getText().toString(), this);
                //开启计时
                time = 60;
                // Disabling the button keeps a second tap from starting a second tick chain while
                // one runs.
                getCode.setClickable(false);
                // Trace: after 1 s the first tick turns 60 into 59 and shows "已发送(59s)". Each tick
                // re-posts itself one second later until the 60th tick reaches 0. That tick
                // restores 60, the original label and the clickable state.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy and onError set time to -1, so a tick still queued returns
                        // without touching the view.
                        if (time == -1) return;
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
                break;
            case R.id.next_tv:
                //验证验证码
                if (TextUtils.isEmpty(registePhoneEt.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                // Both fields must be non-empty before the presenter is asked to verify the code.
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                showLoading();
                LoginPresenter.getInstance().checkCode(registePhoneEt.getText().toString(), codeEt.getText().toString(), this);
                break;
        }
    }

    /**
     * Used for a WeChat or QQ account that has no binding yet. The plain intent from the register
     * button has none of these extras, so they read as null later.
     */
    public static Intent GoToIntent(Context context, String openId, String imageUrl, String name, String thirdType) {
        Intent intent = new Intent(context, RegisteredActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("name", name);
        intent.putExtra("type", thirdType);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting -1 after the super call makes any tick still posted to handler return at once.
        time = -1;
    }

    @Override
    public void getCodeSuccess(String info) {
        hideLoading();
    }

    @Override
    public void checkCodeSuccess(String info) {
        hideLoading();
        // The third-party extras pass through as read from the starting intent. This screen then
        // finishes, so back does not return to it.
        startActivity(RegisteredPswActivity.GoToIntent(this, registePhoneEt.getText().toString(), getIntent().getStringExtra("openId"), getIntent().getStringExtra("imageUrl"), getIntent().getStringExtra("name"), getIntent().getStringExtra("type")));
        finish();
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
        // Any presenter error, including a failed code check, cancels the countdown and re-enables
        // the button at once.
        time = -1;
        handler.removeCallbacksAndMessages(null);
        getCode.setText("获取验证码");
        getCode.setClickable(true);
    }
}

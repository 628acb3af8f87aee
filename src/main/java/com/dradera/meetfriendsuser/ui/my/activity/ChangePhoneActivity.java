/*
 * The current phone comes in with the Intent. getCode asks MyPresenter to send a code to that
 * phone and starts a 60-second countdown on the button. confirm checks the code and the new
 * number, then calls changePhone with the user id from MFUApplication. On success the new number
 * is stored in SpUtils, handed back as the result, and the screen closes. Both presenter calls
 * report back through this activity, and every failure ends in onError.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IChangePhoneViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IGetCodePhoneViewer;
import com.dradera.meetfriendsuser.utils.SpUtils;

/**
 * Changes the login phone. The SMS code goes to the current phone (extra "phone") to prove the account is the user's;
 * the new phone comes back to the caller as extra "newPhone".
 */
public class ChangePhoneActivity extends BaseActivity implements IGetCodePhoneViewer, IChangePhoneViewer {

    private TextView getCodeTv;
    private EditText codeEt;
    private EditText newPhoneEt;
    private String phone;
    /**
     * This keeps the number that was sent, so changePhoneSuccess stores and returns that number
     * even if the field was edited afterwards.
     */
    private String newPhone;
    /**
     * Seconds left on the countdown. The button becomes clickable again when this reaches 0.
     */
    private int time;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("更换手机号");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.current_phone_tv)).setText(phone);
        getCodeTv = findViewById(R.id.get_code_tv);
        codeEt = findViewById(R.id.code_et);
        newPhoneEt = findViewById(R.id.new_phone_et);
        getCodeTv.setOnClickListener(v -> getCode());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> confirm());
    }

    private void getCode() {
        showLoading();
        MyPresenter.getInstance().getCodePhone(phone, this);
        // The countdown starts when the request is sent, not when it succeeds, so after an error
        // the button stays locked until the countdown ends.
        time = 60;
        getCodeTv.setClickable(false);
        // Each tick reposts the same Runnable one second later. From 60, the first tick shows
        // "已发送(59s)". The sixtieth tick reaches 0, resets the text and re-enables the button.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This stops the chain once the screen is closing, so no tick touches its views
                // afterwards.
                if (isFinishing()) {
                    return;
                }
                time--;
                if (time == 0) {
                    getCodeTv.setText("获取验证码");
                    getCodeTv.setClickable(true);
                } else {
                    getCodeTv.setText("已发送(" + time + "s)");
                    new Handler().postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    private void confirm() {
        String code = codeEt.getText().toString().trim();
        newPhone = newPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (newPhone.length() != 11) {
            showToast("请输入正确的手机号");
        } else {
            showLoading();
            MyPresenter.getInstance().changePhone(MFUApplication.getInstance().getUid(), newPhone, code, this);
        }
    }

    @Override
    public void getCodePhoneSuccess(String response) {
        hideLoading();
        showToast("验证码已发送");
    }

    @Override
    public void changePhoneSuccess(String message) {
        hideLoading();
        showToast(message);
        // The phone remembered for the next login is the new one.
        SpUtils.putString("phone", newPhone);
        setResult(RESULT_OK, new Intent().putExtra("newPhone", newPhone));
        finish();
    }

    /**
     * This also ends the loading shown by getCode and by confirm.
     */
    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }
}

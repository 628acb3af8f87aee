/*
 * Reads the star rating and the text, refuses a zero rating or an empty text, and sends both with
 * the user id and the order id through MyPresenter. On success it posts an OrderEvent on EventBus
 * and closes. On failure it shows the server message and stays open so the user can try again.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IEvaluateViewer;

import org.greenrobot.eventbus.EventBus;

/**
 * Evaluates the completed order of extra "orderId" with 1 to 5 stars and a text.
 */
public class EvaluateActivity extends BaseActivity implements IEvaluateViewer {

    private RatingBar evaluateRb;
    private EditText evaluateEt;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        evaluateRb = findViewById(R.id.evaluate_rb);
        evaluateEt = findViewById(R.id.evaluate_et);
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The cast drops any fraction: 3.5 stars are sent as "3", and any rating below 1 becomes
        // 0, which is refused.
        int star = (int) evaluateRb.getRating();
        String content = evaluateEt.getText().toString().trim();
        if (star == 0) {
            showToast("请选择评分");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
        } else {
            showLoading();
            // The order id is read from the Intent at submit time, so it is null if the extra is
            // missing.
            MyPresenter.getInstance().sendOrderEvaluate(MFUApplication.getInstance().getUid(),
                    getIntent().getStringExtra("orderId"), String.valueOf(star), content, this);
        }
    }

    @Override
    public void sendOrderEvaluateSuccess(String message) {
        hideLoading();
        showToast(message);
        // The order lists and the detail page reload (the evaluate button goes away).
        EventBus.getDefault().post(new OrderEvent());
        finish();
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }
}

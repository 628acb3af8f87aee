/*
 * Pays an existing order in two steps. A tap asks MyPresenter for a payment order, and the
 * presenter calls back here as the viewer. A WeChat reply becomes a request to the WeChat app. An
 * Alipay reply is paid on a worker thread, and its status comes back on the main thread, where
 * success closes the dialog. Errors from either request are shown as toasts, and one error code
 * also counts as paid.
 */
package com.dradera.meetfriendsuser.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.sdk.app.PayTask;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.config.AppConfig;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.bean.PayResult;
import com.dradera.meetfriendsuser.ui.activity.bean.WXPay;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderPayViewer;
import com.dradera.meetfriendsuser.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Bottom sheet that pays an unpaid order through WeChat or Alipay, as PayActivity pays a new one.
 * A paid order posts OrderEvent, which refreshes the order screens.
 */
public class PayDialog extends Dialog implements IOrderPayViewer {
    private final Context context;
    private final String orderId;

    /**
     * context must be an Activity, because the Alipay step casts it to one for PayTask.
     */
    public PayDialog(Context context, int themeResId, String orderId) {
        super(context, themeResId);
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Each tap sends a new request with the signed-in uid. The reply comes back through
        // orderWXPaySuccess, orderZFBPaySuccess or onError.
        findViewById(R.id.wx_pay_tv).setOnClickListener(v -> MyPresenter.getInstance().orderWxPay(MFUApplication.getInstance().getUid(), orderId, this));
        findViewById(R.id.zfb_pay_tv).setOnClickListener(v -> MyPresenter.getInstance().orderZfbPay(MFUApplication.getInstance().getUid(), orderId, this));
        findViewById(R.id.pay_cancel_tv).setOnClickListener(v -> dismiss());
    }

    @Override
    public void orderWXPaySuccess(WXPay wxPay) {
        // A missing payment body leaves nothing to send, so the tap ends here without a message.
        if (wxPay == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.WXAPP_ID, false);
        // The app id is registered with WeChat before the request is sent.
        api.registerApp(AppConfig.WXAPP_ID);
        PayReq request = new PayReq();
        // Each field is copied unchanged from the server's reply, which also carries the sign
        // computed over them.
        request.appId = wxPay.getAppid();
        request.partnerId = wxPay.getPartnerid();
        request.prepayId = wxPay.getPrepayid();
        request.nonceStr = wxPay.getNoncestr();
        request.timeStamp = wxPay.getTimestamp();
        request.packageValue = wxPay.getPackageX();
        request.sign = wxPay.getSign();
        // False when WeChat is not there to take the request: nothing is paid.
        if (!api.sendReq(request)) {
            ToastUtil.showToastApplication("支付失败");
        }
    }

    @Override
    public void orderZFBPaySuccess(String order) {
        if (TextUtils.isEmpty(order)) {
            return;
        }
        // Created on the calling thread but bound to the main looper, so the result is always
        // handled on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // payV2 blocks while the Alipay flow runs.
        new Thread(() -> {
            // The true argument lets the Alipay SDK show its own progress view while it works.
            Map<String, String> result = new PayTask((Activity) context).payV2(order, true);
            handler.post(() -> onAlipayResult(new PayResult(result).getResultStatus()));
        }).start();
    }

    private void onAlipayResult(String resultStatus) {
        // The statuses follow the toasts: 9000 paid, 8000 still being processed, 6001 cancelled by
        // the user. Any other status, null included, counts as failed. Only 9000 notifies the
        // order screens and closes the dialog.
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.showToastApplication("支付成功");
            EventBus.getDefault().post(new OrderEvent());
            dismiss();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtil.showToastApplication("正在支付");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtil.showToastApplication("取消支付");
        } else {
            ToastUtil.showToastApplication("支付失败");
        }
    }

    @Override
    public void onError(BaseResponse response) {
        // Every error shows the server's message, whether or not the dialog then closes.
        ToastUtil.showToastApplication(response.getMsg());
        // 203: nothing was left to pay, so the server has marked the order paid.
        if (response.getCode() == 203) {
            EventBus.getDefault().post(new OrderEvent());
            dismiss();
        }
    }
}

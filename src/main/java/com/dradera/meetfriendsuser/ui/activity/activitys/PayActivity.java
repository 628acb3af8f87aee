/*
 * Runs the order payment screen. On start, it registers with EventBus, reads the order id and
 * title from the intent and asks HomePresenter for the pay detail. getPayDetailSuccess stores that
 * detail and fills the form; pay, coupon, contact and points do nothing until it arrives. The
 * quantity, coupon and points choices each feed calculateTotalPrice. Pay sends the order to the
 * presenter for WeChat or Alipay by payType, and the reply reaches payOrder, which hands a request
 * to the WeChat API or runs the Alipay task on a worker thread and posts its result map back
 * through handler. An OrderEvent on the bus closes the screen.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.bean.CouponsEvent;
import com.dradera.meetfriendsuser.ui.activity.bean.PayDetailBean;
import com.dradera.meetfriendsuser.ui.activity.bean.PayResult;
import com.dradera.meetfriendsuser.ui.activity.bean.WXPay;
import com.dradera.meetfriendsuser.ui.activity.presenter.HomePresenter;
import com.dradera.meetfriendsuser.ui.activity.viewer.IPayViewer;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity implements IPayViewer {

  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.store_name_tv)
  TextView storeNameTv;
  @BindView(R.id.order_iv)
  ImageView orderIv;
  @BindView(R.id.order_title_tv)
  TextView orderTitleTv;
  @BindView(R.id.order_time_tv)
  TextView orderTimeTv;
  @BindView(R.id.order_location_tv)
  TextView orderLocationTv;
  @BindView(R.id.order_price_tv)
  TextView orderPriceTv;
  @BindView(R.id.num_tv)
  EditText numTv;
  @BindView(R.id.pay_amount_tv)
  TextView payAmountTv;
  @BindView(R.id.pay_tv)
  TextView payTv;
  @BindView(R.id.order_name_tv)
  TextView orderNameTv;
  @BindView(R.id.remark_tv)
  EditText remarkTv;
  @BindView(R.id.coupons_tv)
  TextView couponsTv;
  @BindView(R.id.integral_tv)
  TextView integralTv;
  @BindView(R.id.wx_pay_tv)
  TextView wxPayTv;
  @BindView(R.id.zfb_pay_tv)
  TextView zfbPayTv;
  @BindView(R.id.integral_switch)
  ImageView integralSwitch;
  @BindView(R.id.coupons_layout)
  RelativeLayout couponsLayout;
  /**
   * Created and registered in initView, and used only by payOrder to open WeChat.
   */
  private IWXAPI api;

  /**
   * Null until getPayDetailSuccess. onClick and the quantity watcher both check it before touching
   * detail values.
   */
  private PayDetailBean bean;
  private String orderId;

  /**
   * Toggled by the points switch. When true, calculateTotalPrice subtracts the points' cash value,
   * and the pay call sends "1" instead of "0".
   */
  private boolean isUseIntegral;

  /**
   * 1 selects WeChat and 2 selects Alipay. The default of 1 matches the icons set in initView, and
   * the value is also sent to the server as a string.
   */
  private int payType = 1;
  /**
   * The message code for the Alipay result posted from the worker thread.
   */
  private static final int SDK_PAY_FLAG = 1;
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG:
          // msg.obj is the map returned by PayTask.payV2 in payOrder.
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // Only this status leaves the screen. Every other status shows a toast and keeps the
            // order open for another try.
            startActivity(new Intent(PayActivity.this, SignUpSuccessActivity.class));
            finish();
          } else if (TextUtils.equals(resultStatus, "8000")) {
            showToast("正在支付");
          } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户中途取消
            showToast("取消支付");
          } else {
            showToast("支付未完成");
          }
          break;
        default:
          break;
      }
    }
  };
  /**
   * Formats totals to two decimals, for example 12.5 as "12.50".
   */
  DecimalFormat df = new DecimalFormat("0.00");
  /**
   * Sent as-is with the pay call. The detail's default coupon replaces it, and so does any coupon
   * picked later.
   */
  private String couponsId = "";
  /**
   * The quantity last accepted by the watcher, starting at 1. The pay call itself reads the raw
   * field text instead.
   */
  private int num = 1;
  /**
   * The coupon amount in currency, subtracted once from the whole total and not per item.
   */
  private double coupons;
  private double integral = 0;

  /**
   * The extra keys set here are the ones initView reads back.
   */
  public static Intent GoToIntent(Context context, String id, String title) {
    Intent intent = new Intent(context, PayActivity.class);
    intent.putExtra("orderId", id);
    intent.putExtra("title", title);
    return intent;
  }

  @Override
  public void initView() {
    EventBus.getDefault().register(this);
    orderId = getIntent().getStringExtra("orderId");
    tvTitle.setText(getIntent().getStringExtra("title"));
    api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
    api.registerApp("WECHAT_APP_ID");
    // The right-hand icons mark WeChat as selected, matching payType's default of 1.
    wxPayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wf, 0, R.drawable.s, 0);
    zfbPayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zf, 0, R.drawable.n, 0);
    // The watcher is installed before the detail request, so the minimum quantity that
    // getPayDetailSuccess writes into the field triggers the first price calculation.
    editTextWatcher();
    // Paired with hideLoading in getPayDetailSuccess and onError.
    showLoading();
    HomePresenter.getInstance()
        .getPayDetail(MFUApplication.getInstance().getUid(), orderId, this);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_pay;
  }

  @OnClick({R.id.tv_left, R.id.wx_pay_tv, R.id.zfb_pay_tv, R.id.pay_tv, R.id.coupons_layout,R.id.name_layout, R.id.integral_switch})
  public void onClick(View v) {
    // Until the pay detail has loaded, only back and the choice of payment respond.
    if (bean == null && v.getId() != R.id.tv_left && v.getId() != R.id.wx_pay_tv && v.getId() != R.id.zfb_pay_tv) {
      return;
    }
    switch (v.getId()) {
      case R.id.tv_left:
        finish();
        break;
      case R.id.wx_pay_tv:
        // Selection is shown by swapping the right-hand drawables of the two payment rows.
        payType = 1;
        wxPayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wf, 0, R.drawable.s, 0);
        zfbPayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zf, 0, R.drawable.n, 0);
        break;
      case R.id.zfb_pay_tv:
        payType = 2;
        wxPayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wf, 0, R.drawable.n, 0);
        zfbPayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zf, 0, R.drawable.s, 0);
        break;
      case R.id.pay_tv:
        // The loading indicator is hidden by zfbPaySuccess, wxPaySuccess or onError, whichever
        // reply arrives.
        showLoading();
        // Both calls send the same arguments, and only the presenter method differs. The contact
        // name and phone come from the bean, which the contact picker may have updated.
        if (payType == 1) {
          HomePresenter.getInstance()
              .wxPayOrder(MFUApplication.getInstance().getUid(),
                  bean.getId(),
                  bean.getUser_name(),
                  bean.getUser_phone(),
                  numTv.getText().toString(),
                  remarkTv.getText().toString(),
                  payType + "",
                  couponsId,
                  isUseIntegral ? "1" : "0",
                  this);
        } else {
          HomePresenter.getInstance()
              .zfbPayOrder(MFUApplication.getInstance().getUid(),
                  bean.getId(),
                  bean.getUser_name(),
                  bean.getUser_phone(),
                  numTv.getText().toString(),
                  remarkTv.getText().toString(),
                  payType + "",
                  couponsId,
                  isUseIntegral ? "1" : "0",
                  this);
        }
        break;
      case R.id.coupons_layout:
        // The coupon list receives the unit price. Its result comes back in onActivityResult under
        // request code 1001.
        startActivityForResult(
            new Intent(this, CouponsActivity.class).putExtra("money", bean.getMoney()), 1001);
        break;
      case R.id.integral_switch:
        // The switch responds only when the detail reports at least one point. The image is set
        // for the new state before the flag flips.
        if (bean != null && Integer.parseInt(bean.getIntegral()) >= 1) {
          if (isUseIntegral) {
            integralSwitch.setImageResource(R.drawable.off);
            integral = 0;
          } else {
            integralSwitch.setImageResource(R.drawable.on);
            integral = Integer.parseInt(bean.getIntegral());
          }
          isUseIntegral = !isUseIntegral;
          calculateTotalPrice();
        }
        break;
      case R.id.name_layout:
        // Passes the whole detail so the contact page can start from it. Its name and phone come
        // back under request code 1002.
        startActivityForResult(
            new Intent(this, SignUpPeopleActivity.class).putExtra("bean", bean), 1002);
        break;
      default:
        break;
    }
  }

  public void editTextWatcher() {
    numTv.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Each edit schedules its own check 500 ms later, so quick typing can queue several checks.
      // A check is skipped when the field is empty or the detail has not loaded yet.
      @Override public void afterTextChanged(Editable editable) {
        // Each edit schedules its own check 500 ms later, so quick typing can queue several
        // checks. An empty field, or one typed before the detail has loaded, is skipped.
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            if (bean == null || TextUtils.isEmpty(editable.toString())) {
              return;
            }
            // A leading zero, as in "0" or "05", resets the field to the minimum. That reset fires
            // the watcher again, and the next check computes the price.
            if(editable.toString().startsWith("0")){
              numTv.setText(bean.getLeast());
              return;
            }
            num = Integer.parseInt(editable.toString());
            // An out-of-range value also resets the field to the minimum, which queues another
            // check 500 ms later. That check parses the minimum and recomputes.
            if (num > Integer.parseInt(bean.getMost())) {
              numTv.setText(bean.getLeast());
              showToast("输入数量超过最大限制");
            } else if (num < Integer.parseInt(bean.getLeast())) {
              numTv.setText(bean.getLeast());
              showToast("输入数量低于最小限制");
            }
            calculateTotalPrice();
          }
        }, 500);
      }
    });
  }

  /**
   * Unit price times num, minus the coupon, and minus the points' cash value when points are on,
   * with only that last case floored at zero. For example, money "30", num 2, coupon 5 and
   * integral_money "10" with points on give 60 − 5 − 10 = 45, shown as "¥45.00".
   */
  public void calculateTotalPrice() {
    Double total = (Double.parseDouble(bean.getMoney()) * num) - coupons;
    if (isUseIntegral) {
      total = total - Double.parseDouble(bean.getIntegral_money());
      if (total < 0) {
        total = 0.0;
      }
    }
    payAmountTv.setText("¥" + df.format(total));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a non-null data intent is checked, and resultCode is not read.
    if (requestCode == 1001 && data != null) {
      CouponsEvent couponsEvent = (CouponsEvent) data.getSerializableExtra("coupons");
      // Replaces the coupon from the pay detail, and the total is recomputed right away.
      couponsId = couponsEvent.couponsId;
      coupons = Double.parseDouble(couponsEvent.couponsMoney);
      couponsTv.setText("¥优惠 " + couponsEvent.couponsMoney);
      calculateTotalPrice();
    }else if (requestCode == 1002 && data != null) {
      String name = data.getStringExtra("name");
      String phone = data.getStringExtra("phone");
      // Both the name and the phone must be present before the shown contact and the bean's values
      // used for paying are changed.
      if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)){
        orderNameTv.setText(name + "（" + phone + "）");
        bean.setUser_name(name);
        bean.setUser_phone(phone);
      }
    }
  }

  /**
   * The success callback, which stores the detail and fills the form.
   */
  @Override public void getPayDetailSuccess(PayDetailBean bean) {
    hideLoading();
    if (bean == null) {
      return;
    }
    this.bean = bean;
    orderNameTv.setText(bean.getUser_name() + "（" + bean.getUser_phone() + "）");
    storeNameTv.setText(bean.getStore_name());
    GlideUtils.setImages(bean.getImage(), orderIv);
    orderTitleTv.setText(bean.getName());
    orderTimeTv.setText("时间：" + bean.getStart_time());
    orderLocationTv.setText("地点：" + bean.getAddress());
    orderPriceTv.setText("¥" + bean.getMoney());
    couponsTv.setText("¥优惠 " + bean.getCoupons_money());
    // The detail supplies a default coupon, which is applied until the user picks another.
    couponsId = bean.getCoupons_id();
    coupons = Double.parseDouble(bean.getCoupons_money());
    integralTv.setText("共" + bean.getIntegral() + ",可抵¥" + bean.getIntegral_money());
    // Setting the minimum quantity fires the watcher, which sets num and shows the first total 500
    // ms later.
    numTv.setText(bean.getLeast());
  }

  @Override public void zfbPaySuccess(String result) {
    hideLoading();
    if (TextUtils.isEmpty(result)) {
      return;
    }
    // An empty order string from the presenter stops the flow here, with the loading indicator
    // already hidden.
    payOrder(null, result);
  }

  @Override public void wxPaySuccess(WXPay result) {
    hideLoading();
    if (result == null) {
      return;
    }
    payOrder(result, null);
  }

  /**
   * Branches on payType, not on which argument is non-null, so payType must still match the method
   * that sent the order.
   */
  public void payOrder(WXPay result, String order) {
    if (payType == 1) {
      // Every field is copied from the server's WXPay reply, and none is computed locally.
      PayReq request = new PayReq();
      request.appId = result.getAppid();
      request.partnerId = result.getPartnerid();
      request.prepayId = result.getPrepayid();
      request.nonceStr = result.getNoncestr();
      request.timeStamp = result.getTimestamp();
      request.packageValue = result.getPackageX();
      request.sign = result.getSign();
      // False when WeChat cannot be opened: the order stays unpaid.
      if (!api.sendReq(request)) {
        showToast("支付未完成");
      }
    } else {
      // payV2 blocks while Alipay runs, so it is called on a new thread, and the result map is
      // handed back to the main thread through handler.
      Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
          PayTask alipay = new PayTask(PayActivity.this);
          Map<String, String>  result = alipay.payV2(order, true);
          Message msg = new Message();
          msg.what = SDK_PAY_FLAG;
          msg.obj = result;
          handler.sendMessage(msg);
        }
      };
      Thread payThread = new Thread(payRunnable);
      payThread.start();
    }
  }

  @Override
  public void onError(final BaseResponse response) {
    hideLoading();
    // Response code 203 opens the success page without finishing this screen. Any other code shows
    // the server's message.
    if(response.getCode() == 203){
      startActivity(new Intent(this,SignUpSuccessActivity.class));
    }else {
      showToast(response.getMsg());
    }
  }

  /**
   * Delivered on the main thread, where any OrderEvent posted to the bus closes this screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OrderBusEvent(OrderEvent event) {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initView.
    EventBus.getDefault().unregister(this);
  }
}

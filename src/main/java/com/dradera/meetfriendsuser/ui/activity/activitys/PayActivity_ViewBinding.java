/*
 * Binds a PayActivity's views to its fields and sends clicks from seven of them to the activity's
 * single onClick method, then undoes both in unbind. The constructor looks up each view by id
 * under a root view, casts it to the field's type and stores it on the target. Every clickable
 * view is also kept in a private field of this class so unbind can detach its listener later.
 * Create the binding after the layout is set, and call unbind at most once.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is how unbind tells that
   * bindings were already cleared.
   */
  private PayActivity target;

  /**
   * Each view that got a click listener is kept here, one field per setOnClickListener call, so
   * unbind can remove the listener without looking the view up again.
   */
  private View tvLeftView;
  private View couponsLayoutView;
  private View integralSwitchView;
  private View wxPayTvView;
  private View zfbPayTvView;
  private View payTvView;
  /**
   * The name layout has no matching field on the target; it is found only so that its clicks can
   * be routed.
   */
  private View nameLayoutView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need the view; ButterKnife puts it in
    // the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // All seven listeners call the same target.onClick, so that method must tell the sources apart
    // by view id; the debouncing listener drops repeated clicks that come in before the last one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    target.orderIv = Utils.findRequiredViewAsType(source, R.id.order_iv, "field 'orderIv'", ImageView.class);
    target.orderTitleTv = Utils.findRequiredViewAsType(source, R.id.order_title_tv, "field 'orderTitleTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderLocationTv = Utils.findRequiredViewAsType(source, R.id.order_location_tv, "field 'orderLocationTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.couponsTv = Utils.findRequiredViewAsType(source, R.id.coupons_tv, "field 'couponsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupons_layout, "field 'couponsLayout' and method 'onClick'");
    target.couponsLayout = Utils.castView(view, R.id.coupons_layout, "field 'couponsLayout'", RelativeLayout.class);
    couponsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integral_switch, "field 'integralSwitch' and method 'onClick'");
    target.integralSwitch = Utils.castView(view, R.id.integral_switch, "field 'integralSwitch'", ImageView.class);
    integralSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_tv, "field 'wxPayTv' and method 'onClick'");
    target.wxPayTv = Utils.castView(view, R.id.wx_pay_tv, "field 'wxPayTv'", TextView.class);
    wxPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_pay_tv, "field 'zfbPayTv' and method 'onClick'");
    target.zfbPayTv = Utils.castView(view, R.id.zfb_pay_tv, "field 'zfbPayTv'", TextView.class);
    zfbPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'payAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    // These two are cast to EditText, so the layout views with these ids must be EditText or a
    // subclass, or the cast check throws.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", EditText.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", EditText.class);
    // Only a method is bound here, so no target field is set, but the view is still required to
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'onClick'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so the null check above catches any later
    // call.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.orderNameTv = null;
    target.orderIv = null;
    target.orderTitleTv = null;
    target.orderTimeTv = null;
    target.orderLocationTv = null;
    target.orderPriceTv = null;
    target.couponsTv = null;
    target.couponsLayout = null;
    target.integralTv = null;
    target.integralSwitch = null;
    target.wxPayTv = null;
    target.zfbPayTv = null;
    target.payAmountTv = null;
    target.payTv = null;
    target.storeNameTv = null;
    target.numTv = null;
    target.remarkTv = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbinding.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    couponsLayoutView.setOnClickListener(null);
    couponsLayoutView = null;
    integralSwitchView.setOnClickListener(null);
    integralSwitchView = null;
    wxPayTvView.setOnClickListener(null);
    wxPayTvView = null;
    zfbPayTvView.setOnClickListener(null);
    zfbPayTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
  }
}

/*
 * Connects OrderDetailActivity's view fields and click handler to views in its layout, and undoes
 * that on unbind. The constructor looks up each id in the source view, casts the view to the
 * field's type and assigns it to the target. For the seven clickable ids it also keeps the view
 * and sets a DebouncingOnClickListener that forwards to target.onClick. unbind clears the target's
 * fields and detaches those listeners, and it can succeed only once.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

/**
 * Implements butterknife's Unbinder so the owner can release every binding with one call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind detects that null.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are held here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View tvLeftView;
  private View tvRightView;
  private View signUpInfoView;
  private View detailTv1View;
  private View detailTv2View;
  private View detailTv3View;
  private View activityInfoLayoutView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops a click that follows another too closely before it reaches
    // onClick. clickOrder then applies its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_info_tv, "field 'signUpInfoTv' and method 'onClick'");
    target.signUpInfoTv = Utils.castView(view, R.id.sign_up_info_tv, "field 'signUpInfoTv'", TextView.class);
    signUpInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'activityTimeTv'", TextView.class);
    target.detailStoreNameTv = Utils.findRequiredViewAsType(source, R.id.detail_store_name_tv, "field 'detailStoreNameTv'", TextView.class);
    target.storeIv = Utils.findRequiredViewAsType(source, R.id.store_iv, "field 'storeIv'", ImageView.class);
    target.storeTitleTv = Utils.findRequiredViewAsType(source, R.id.store_title_tv, "field 'storeTitleTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderSiteTv = Utils.findRequiredViewAsType(source, R.id.order_site_tv, "field 'orderSiteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_tv1, "field 'detailTv1' and method 'onClick'");
    target.detailTv1 = Utils.castView(view, R.id.detail_tv1, "field 'detailTv1'", TextView.class);
    detailTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_tv2, "field 'detailTv2' and method 'onClick'");
    target.detailTv2 = Utils.castView(view, R.id.detail_tv2, "field 'detailTv2'", TextView.class);
    detailTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_tv3, "field 'detailTv3' and method 'onClick'");
    target.detailTv3 = Utils.castView(view, R.id.detail_tv3, "field 'detailTv3'", TextView.class);
    detailTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.actual_price_tv, "field 'actualPriceTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.creationTimeTv = Utils.findRequiredViewAsType(source, R.id.creation_time_tv, "field 'creationTimeTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.orderReceivingTv = Utils.findRequiredViewAsType(source, R.id.order_receiving_tv, "field 'orderReceivingTv'", TextView.class);
    target.completeTimeTv = Utils.findRequiredViewAsType(source, R.id.complete_time_tv, "field 'completeTimeTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_info_layout, "field 'activityInfoLayout' and method 'onClick'");
    // A view of another type at this id fails the cast with an error naming activityInfoLayout.
    target.activityInfoLayout = Utils.castView(view, R.id.activity_info_layout, "field 'activityInfoLayout'", LinearLayout.class);
    activityInfoLayoutView = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code that reads these fields after unbind gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.signUpInfoTv = null;
    target.activityTimeTv = null;
    target.detailStoreNameTv = null;
    target.storeIv = null;
    target.storeTitleTv = null;
    target.orderTimeTv = null;
    target.orderSiteTv = null;
    target.detailTv1 = null;
    target.detailTv2 = null;
    target.detailTv3 = null;
    target.totalPriceTv = null;
    target.actualPriceTv = null;
    target.orderNumTv = null;
    target.creationTimeTv = null;
    target.orderPriceTv = null;
    target.orderReceivingTv = null;
    target.completeTimeTv = null;
    target.remarkTv = null;
    target.activityInfoLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    signUpInfoView.setOnClickListener(null);
    signUpInfoView = null;
    detailTv1View.setOnClickListener(null);
    detailTv1View = null;
    detailTv2View.setOnClickListener(null);
    detailTv2View = null;
    detailTv3View.setOnClickListener(null);
    detailTv3View = null;
    activityInfoLayoutView.setOnClickListener(null);
    activityInfoLayoutView = null;
  }
}

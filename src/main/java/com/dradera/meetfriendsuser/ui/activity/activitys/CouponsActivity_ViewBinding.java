/*
 * Binds CouponsActivity's views once the layout exists. The constructor looks up six views by id,
 * stores them in the activity's fields, and sends clicks on four of them to the activity's single
 * onClick: back, both tabs and the empty-list text. Those four views are also kept here so that
 * unbind can detach their listeners. unbind may run only once, and after it the activity's bound
 * fields are null.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class CouponsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats a null value as a repeated call.
   */
  private CouponsActivity target;

  private View tvLeftView;

  private View couponsTab1View;

  private View couponsTab2View;

  private View noCouponsTvView;

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, rather
    // than leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener lets a burst of fast taps reach onClick only once. All four
    // clickable views share the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupons_tab1, "field 'couponsTab1' and method 'onClick'");
    target.couponsTab1 = Utils.castView(view, R.id.coupons_tab1, "field 'couponsTab1'", TextView.class);
    couponsTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons_tab2, "field 'couponsTab2' and method 'onClick'");
    target.couponsTab2 = Utils.castView(view, R.id.coupons_tab2, "field 'couponsTab2'", TextView.class);
    couponsTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.couponsVp = Utils.findRequiredViewAsType(source, R.id.coupons_vp, "field 'couponsVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.no_coupons_tv, "field 'noCouponsTv' and method 'onClick'");
    target.noCouponsTv = Utils.castView(view, R.id.no_coupons_tv, "field 'noCouponsTv'", TextView.class);
    noCouponsTvView = view;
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
    CouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.couponsTab1 = null;
    target.couponsTab2 = null;
    target.couponsVp = null;
    target.noCouponsTv = null;

    // Removing the listeners drops the anonymous classes, which hold the captured activity through
    // target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    couponsTab1View.setOnClickListener(null);
    couponsTab1View = null;
    couponsTab2View.setOnClickListener(null);
    couponsTab2View = null;
    noCouponsTvView.setOnClickListener(null);
    noCouponsTvView = null;
  }
}

/*
 * Binds SignUpSuccessActivity's title views and order link, and routes clicks from three views to
 * the activity's onClick. The constructor finds each view under a root view; two are also stored
 * on the target, while the right title view is bound only for its click. Each clickable view is
 * held here so unbind can detach its listener; unbind nulls the target fields and can be called
 * once only.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class SignUpSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private SignUpSuccessActivity target;

  private View tvLeftView;
  private View lookOrderTvView;
  /**
   * The right title view has no field on the target, so this private reference is the only way
   * unbind can reach it.
   */
  private View tvRightView;

  @UiThread
  public SignUpSuccessActivity_ViewBinding(SignUpSuccessActivity target) {
    // Searches the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpSuccessActivity_ViewBinding(final SignUpSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_order_tv, "field 'lookOrderTv' and method 'onClick'");
    target.lookOrderTv = Utils.castView(view, R.id.look_order_tv, "field 'lookOrderTv'", TextView.class);
    lookOrderTvView = view;
    // Every listener calls the same onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Although no field is set, findRequiredView still makes tv_right mandatory in the layout;
    // without it construction throws.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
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
    SignUpSuccessActivity target = this.target;
    // Fails on a second call instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.lookOrderTv = null;

    // Removing listeners lets the activity be collected once the views outlive it.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    lookOrderTvView.setOnClickListener(null);
    lookOrderTvView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}

/*
 * Binds LoginRegisteredActivity's logo, two text buttons, WeChat and QQ icons and two policy links
 * to the activity's fields. Taps on the six clickable views go to one onClick(View), which
 * switches on the view id. Each required view is found by id under a root view and cast to its
 * field type. Every clickable view is also kept here with a debounced listener attached, so
 * unbind() can null the fields, detach the listeners and drop the activity reference. unbind() may
 * run only once.
 */
package com.dradera.meetfriendsuser.ui.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class LoginRegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and a null value marks the binding as released.
   */
  private LoginRegisteredActivity target;

  /**
   * These six references exist only so unbind() can detach each listener. logoIv gets no listener
   * and has no reference here.
   */
  private View loginTvViewRef;
  private View registeredTvViewRef;
  private View wxLoginViewRef;
  private View qqLoginViewRef;
  private View userAgreementTvViewRef;
  private View privacyPolicyTvViewRef;

  @UiThread
  public LoginRegisteredActivity_ViewBinding(LoginRegisteredActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegisteredActivity_ViewBinding(final LoginRegisteredActivity target, View source) {
    this.target = target;

    View view;
    // logoIv has no click handler, so one call finds it, checks its type and casts it.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    // A missing id raises an exception whose text names this field and method instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvViewRef = view;
    // The debounced listener ignores a rapid second tap, so a double tap on the WeChat or QQ icon
    // does not issue two profile requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_tv, "field 'registeredTv' and method 'onClick'");
    target.registeredTv = Utils.castView(view, R.id.registered_tv, "field 'registeredTv'", TextView.class);
    registeredTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap here reaches onClick, which sets thirdType to 1 and starts the WeChat profile request.
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onClick'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", ImageView.class);
    wxLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onClick'");
    target.qqLogin = Utils.castView(view, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    qqLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv' and method 'onClick'");
    target.userAgreementTv = Utils.castView(view, R.id.user_agreement_tv, "field 'userAgreementTv'", TextView.class);
    userAgreementTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "field 'privacyPolicyTv' and method 'onClick'");
    target.privacyPolicyTv = Utils.castView(view, R.id.privacy_policy_tv, "field 'privacyPolicyTv'", TextView.class);
    privacyPolicyTvViewRef = view;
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
    LoginRegisteredActivity target = this.target;
    // A second unbind() fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so this binding drops the activity even
    // though the fields are set through a local copy.
    this.target = null;

    target.logoIv = null;
    target.loginTv = null;
    target.registeredTv = null;
    target.wxLogin = null;
    target.qqLogin = null;
    target.userAgreementTv = null;
    target.privacyPolicyTv = null;

    // Each listener is removed before its reference is dropped, which releases the anonymous
    // class's hold on the activity.
    loginTvViewRef.setOnClickListener(null);
    loginTvViewRef = null;
    registeredTvViewRef.setOnClickListener(null);
    registeredTvViewRef = null;
    wxLoginViewRef.setOnClickListener(null);
    wxLoginViewRef = null;
    qqLoginViewRef.setOnClickListener(null);
    qqLoginViewRef = null;
    userAgreementTvViewRef.setOnClickListener(null);
    userAgreementTvViewRef = null;
    privacyPolicyTvViewRef.setOnClickListener(null);
    privacyPolicyTvViewRef = null;
  }
}

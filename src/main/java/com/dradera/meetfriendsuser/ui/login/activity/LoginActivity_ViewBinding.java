/*
 * Binds LoginActivity's layout views to the activity's fields and sends taps on four of them to
 * its single onClick(View), which tells them apart by view id. The constructor looks up each view
 * by id under a root view and casts it to the field's type. For clickable views it also keeps the
 * view and attaches a debounced listener. unbind() later nulls the fields and detaches those
 * listeners, and it may run only once.
 */
package com.dradera.meetfriendsuser.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and a null value marks the binding as released.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind() can remove the listener. phoneEt and pswEt get no listener, so they have
   * no such reference.
   */
  private View tvLeftViewRef;
  private View keepPswViewRef;
  private View forgetPswTvViewRef;
  private View loginTvViewRef;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an exception whose text names this field and method, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftViewRef = view;
    // The debounced listener lets a quick burst of taps reach target.onClick once. It passes the
    // tapped view along so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.keep_psw, "field 'keepPsw' and method 'onClick'");
    target.keepPsw = Utils.castView(view, R.id.keep_psw, "field 'keepPsw'", TextView.class);
    keepPswViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv' and method 'onClick'");
    target.forgetPswTv = Utils.castView(view, R.id.forget_psw_tv, "field 'forgetPswTv'", TextView.class);
    forgetPswTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvViewRef = view;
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
    LoginActivity target = this.target;
    // A second unbind() ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.phoneEt = null;
    target.pswEt = null;
    target.keepPsw = null;
    target.forgetPswTv = null;
    target.loginTv = null;

    // Removing each listener releases the anonymous class's hold on the activity.
    tvLeftViewRef.setOnClickListener(null);
    tvLeftViewRef = null;
    keepPswViewRef.setOnClickListener(null);
    keepPswViewRef = null;
    forgetPswTvViewRef.setOnClickListener(null);
    forgetPswTvViewRef = null;
    loginTvViewRef.setOnClickListener(null);
    loginTvViewRef = null;
  }
}

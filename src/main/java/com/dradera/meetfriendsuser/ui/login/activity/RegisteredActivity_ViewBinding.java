/*
 * Binds RegisteredActivity's back text, phone and code fields, get-code button and next button to
 * the activity's fields. Taps on the three clickable views go to its one onClick(View), which
 * switches on the view id. Clickable views are kept here with debounced listeners, so unbind() can
 * clear the fields, detach the listeners and release the activity, once only.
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

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  private View tvLeftViewRef;
  private View getCodeViewRef;
  private View nextTvViewRef;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields take no clicks, so one call finds each and casts it, and no reference
    // is kept.
    target.registePhoneEt = Utils.findRequiredViewAsType(source, R.id.registe_phone_et, "field 'registePhoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeViewRef = view;
    // The debounced listener drops rapid repeat taps, so one burst cannot send two code requests
    // before the button is disabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvViewRef = view;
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
    RegisteredActivity target = this.target;
    // A second unbind() fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.registePhoneEt = null;
    target.codeEt = null;
    target.getCode = null;
    target.nextTv = null;

    tvLeftViewRef.setOnClickListener(null);
    tvLeftViewRef = null;
    getCodeViewRef.setOnClickListener(null);
    getCodeViewRef = null;
    nextTvViewRef.setOnClickListener(null);
    nextTvViewRef = null;
  }
}

/*
 * Butter Knife binder for ForgotPswActivity. The constructor finds each annotated view in the
 * given root, assigns it to the activity's fields, and routes clicks on the back, get-code and
 * next views to the activity's onClick through debouncing listeners. The three clickable views are
 * also kept here so that unbind can detach their listeners. unbind clears those views and the
 * activity's view fields, and may run only once.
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

public class ForgotPswActivity_ViewBinding implements Unbinder {
  private ForgotPswActivity target;

  private View tvLeftView;
  private View getCodeView;
  private View nextTvView;

  @UiThread
  public ForgotPswActivity_ViewBinding(ForgotPswActivity target) {
    // With no root given, the activity's window decor view is searched, so the layout must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPswActivity_ViewBinding(final ForgotPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found, and the description string names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a burst of
    // taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registePhoneEt = Utils.findRequiredViewAsType(source, R.id.registe_phone_et, "field 'registePhoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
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
    ForgotPswActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.registePhoneEt = null;
    target.codeEt = null;
    target.getCode = null;
    target.nextTv = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}

/*
 * Finds RegisteredPswActivity's four annotated views in its layout, stores them in its fields, and
 * sends clicks on the back and complete views to its onClick. unbind undoes all of this once.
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

public class RegisteredPswActivity_ViewBinding implements Unbinder {
  private RegisteredPswActivity target;

  private View tvLeftView;

  private View completeTvView;

  @UiThread
  public RegisteredPswActivity_ViewBinding(RegisteredPswActivity target) {
    // The decor view is used as the root for the lookups, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredPswActivity_ViewBinding(final RegisteredPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // A debouncing listener drops a click that arrives while the previous one is still being
    // dispatched, which stops a double tap from starting two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
    target.confirmPswEt = Utils.findRequiredViewAsType(source, R.id.confirm_psw_et, "field 'confirmPswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'completeTv' and method 'onClick'");
    target.completeTv = Utils.castView(view, R.id.complete_tv, "field 'completeTv'", TextView.class);
    completeTvView = view;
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
    RegisteredPswActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.pswEt = null;
    target.confirmPswEt = null;
    target.completeTv = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // classes.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    completeTvView.setOnClickListener(null);
    completeTvView = null;
  }
}

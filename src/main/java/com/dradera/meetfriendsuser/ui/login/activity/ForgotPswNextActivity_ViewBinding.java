/*
 * Butter Knife binder for ForgotPswNextActivity. The constructor finds the back button, both
 * password fields and the complete button in the given root, assigns them to the activity, and
 * forwards clicks on the two buttons to the activity's onClick. The clickable views are kept here
 * so that unbind can remove their listeners and null every bound field, which can happen only
 * once.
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

public class ForgotPswNextActivity_ViewBinding implements Unbinder {
  private ForgotPswNextActivity target;

  private View tvLeftView;
  private View completeTvView;

  @UiThread
  public ForgotPswNextActivity_ViewBinding(ForgotPswNextActivity target) {
    // Without an explicit root, the window decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPswNextActivity_ViewBinding(final ForgotPswNextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Debouncing drops rapid repeat taps, which keeps a double tap on complete from sending the
    // reset twice.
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
    ForgotPswNextActivity target = this.target;
    // Nulling target on the first call makes any later unbind throw instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.pswEt = null;
    target.confirmPswEt = null;
    target.completeTv = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    completeTvView.setOnClickListener(null);
    completeTvView = null;
  }
}

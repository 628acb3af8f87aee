/*
 * Binds CouponsFragment's coupons_rv view into its couponsRv field and clears the field again on
 * unbind. The lookup fails if the view is missing or is not a RecyclerView.
 */
package com.dradera.meetfriendsuser.ui.activity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class CouponsFragment_ViewBinding implements Unbinder {
  private CouponsFragment target;

  @UiThread
  public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
    this.target = target;

    target.couponsRv = Utils.findRequiredViewAsType(source, R.id.coupons_rv, "field 'couponsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind reaches the IllegalStateException
    // above.
    this.target = null;

    target.couponsRv = null;
  }
}

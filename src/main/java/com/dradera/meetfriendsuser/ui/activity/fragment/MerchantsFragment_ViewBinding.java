/*
 * Binds MerchantsFragment's merchants_rv view into its merchantsRv field and clears the field
 * again on unbind. The lookup fails if the view is missing or is not a RecyclerView.
 */
package com.dradera.meetfriendsuser.ui.activity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class MerchantsFragment_ViewBinding implements Unbinder {
  private MerchantsFragment target;

  @UiThread
  public MerchantsFragment_ViewBinding(MerchantsFragment target, View source) {
    this.target = target;

    target.merchantsRv = Utils.findRequiredViewAsType(source, R.id.merchants_rv, "field 'merchantsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind reaches the IllegalStateException
    // above.
    this.target = null;

    target.merchantsRv = null;
  }
}

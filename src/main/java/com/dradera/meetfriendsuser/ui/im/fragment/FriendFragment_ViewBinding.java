/*
 * Binds FriendFragment's friend list to the RecyclerView found in the given view. unbind clears
 * that field again, and it may run only once per binding.
 */
package com.dradera.meetfriendsuser.ui.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    // This throws if the layout has no R.id.friend_rv view or if that view is not a RecyclerView.
    target.friendRv = Utils.findRequiredViewAsType(source, R.id.friend_rv, "field 'friendRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled here, a second unbind call hits the check above and throws.
    this.target = null;

    target.friendRv = null;
  }
}

/*
 * Binds GroupFragment's expendList field to the view with id expend_list inside the given root,
 * and clears that field on unbind. The target is nulled on the first unbind, so a second unbind
 * throws IllegalStateException.
 */
package com.dradera.meetfriendsuser.ui.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.CustomerExpandableListView;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  @UiThread
  public GroupFragment_ViewBinding(GroupFragment target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a CustomerExpandableListView; the
    // description string names the field in that error.
    target.expendList = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'expendList'", CustomerExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendList = null;
  }
}

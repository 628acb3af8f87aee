/*
 * Binds NearbyPeopleFragment's RecyclerView and SmartRefreshLayout fields from a view tree,
 * throwing if either id is missing or has the wrong type. unbind sets both fields back to null and
 * throws if it is called again.
 */
package com.dradera.meetfriendsuser.ui.nearby.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.meetfriendsuser.R;

public class NearbyPeopleFragment_ViewBinding implements Unbinder {
  private NearbyPeopleFragment target;

  @UiThread
  public NearbyPeopleFragment_ViewBinding(NearbyPeopleFragment target, View source) {
    this.target = target;

    target.nearbyPeopleRv = Utils.findRequiredViewAsType(source, R.id.nearby_people_rv, "field 'nearbyPeopleRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearbyPeopleRv = null;
    target.refreshLayout = null;
  }
}

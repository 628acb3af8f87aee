/*
 * Binds NearbyGroupFragment's four view fields from a view tree and sends taps on the search text
 * and the reposition image to the fragment's onClick. Both click listeners are
 * DebouncingOnClickListener, which ignores a tap that comes right after one already being handled.
 * unbind clears the fields and detaches the listeners; calling it a second time throws.
 */
package com.dradera.meetfriendsuser.ui.nearby.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.dradera.meetfriendsuser.R;

public class NearbyGroupFragment_ViewBinding implements Unbinder {
  private NearbyGroupFragment target;

  /**
   * Keeps the search view so unbind can detach its click listener.
   */
  private View view7f090bbf;

  /**
   * Keeps the reposition view so unbind can detach its click listener.
   */
  private View view7f090b26;

  @UiThread
  public NearbyGroupFragment_ViewBinding(final NearbyGroupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type, so a layout change fails here rather than later.
    target.groupLocationTv = Utils.findRequiredViewAsType(source, R.id.group_location_tv, "field 'groupLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    view7f090bbf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reposition_iv, "field 'repositionIv' and method 'onClick'");
    target.repositionIv = Utils.castView(view, R.id.reposition_iv, "field 'repositionIv'", ImageView.class);
    view7f090b26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyGroupFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupLocationTv = null;
    target.searchTv = null;
    target.repositionIv = null;
    target.mMapView = null;

    view7f090bbf.setOnClickListener(null);
    view7f090bbf = null;
    view7f090b26.setOnClickListener(null);
    view7f090b26 = null;
  }
}

/*
 * Wires GroupLocationDetailActivity's annotated fields to the views of its window by id, and
 * routes clicks on tv_left, join_tv and tv_finish to its onClick. The constructor looks up each
 * view in source and casts it to the field's type, throwing if one is missing or has the wrong
 * type. unbind clears every field and removes the three listeners, and it may run only once.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dradera.meetfriendsuser.R;

public class GroupLocationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GroupLocationDetailActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvLeftView;

  private View joinTvView;

  private View tvFinishView;

  @UiThread
  public GroupLocationDetailActivity_ViewBinding(GroupLocationDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupLocationDetailActivity_ViewBinding(final GroupLocationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, then hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only found and cast to their field type.
    target.joinPhotoIv = Utils.findRequiredViewAsType(source, R.id.join_photo_iv, "field 'joinPhotoIv'", ImageView.class);
    target.joinNameTv = Utils.findRequiredViewAsType(source, R.id.join_name_tv, "field 'joinNameTv'", TextView.class);
    target.joinNumTv = Utils.findRequiredViewAsType(source, R.id.join_num_tv, "field 'joinNumTv'", TextView.class);
    target.joinDistanceTv = Utils.findRequiredViewAsType(source, R.id.join_distance_tv, "field 'joinDistanceTv'", TextView.class);
    target.joinLoactionTv = Utils.findRequiredViewAsType(source, R.id.join_loaction_tv, "field 'joinLoactionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onClick'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    joinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailNameTv = Utils.findRequiredViewAsType(source, R.id.detail_name_tv, "field 'detailNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", ImageView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.joinTypeTv = Utils.findRequiredViewAsType(source, R.id.join_type_tv, "field 'joinTypeTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupLocationDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.tvLeft = null;
    target.joinPhotoIv = null;
    target.joinNameTv = null;
    target.joinNumTv = null;
    target.joinDistanceTv = null;
    target.joinLoactionTv = null;
    target.joinTv = null;
    target.detailNameTv = null;
    target.tvFinish = null;
    target.mMapView = null;
    target.joinTypeTv = null;
    target.titleLayout = null;
    target.bottomLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    joinTvView.setOnClickListener(null);
    joinTvView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}

/*
 * Connects AlbumManageActivity's annotated fields and its onClick method to views in a layout. The
 * constructor finds each required view by id in the given root and casts it into the activity's
 * field. For the back label, the edit label and the delete layout, it also installs a debouncing
 * listener that forwards to onClick, and it keeps those views so unbind can detach them. unbind
 * clears every field and listener, and it works only once.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class AlbumManageActivity_ViewBinding implements Unbinder {
  private AlbumManageActivity target;

  private View tvLeftView;

  private View tvRightView;

  private View deleteAlbumView;

  @UiThread
  public AlbumManageActivity_ViewBinding(AlbumManageActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumManageActivity_ViewBinding(final AlbumManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView fails if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so one tap cannot trigger
    // two rapid calls, such as two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.albumGrid = Utils.findRequiredViewAsType(source, R.id.album_grid, "field 'albumGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.delete_album_layout, "field 'deleteAlbumTv' and method 'onClick'");
    target.deleteAlbumTv = Utils.castView(view, R.id.delete_album_layout, "field 'deleteAlbumTv'", RelativeLayout.class);
    deleteAlbumView = view;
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
    AlbumManageActivity target = this.target;
    // target is cleared before the fields are cleared, so a second unbind call reaches this
    // exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.albumGrid = null;
    target.deleteAlbumTv = null;

    // Removing the listeners drops the anonymous listener objects, which each hold a reference to
    // the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    deleteAlbumView.setOnClickListener(null);
    deleteAlbumView = null;
  }
}

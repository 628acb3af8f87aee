/*
 * Connects CircleFriendsFragment's view fields to the views in its layout by id, using ButterKnife
 * helpers. Clicks on the cover, avatar and release views are routed to the fragment's onClick.
 * Each of those three views is kept in a field so that unbind can remove its click listener.
 * unbind then clears every reference, and calling it a second time throws.
 */
package com.dradera.meetfriendsuser.ui.circlefriends;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.meetfriendsuser.R;

public class CircleFriendsFragment_ViewBinding implements Unbinder {
  private CircleFriendsFragment target;

  /**
   * The three clickable views are held here so that unbind can detach their listeners.
   */
  private View homeCoverView;

  private View headPicView;

  private View releaseView;

  @UiThread
  public CircleFriendsFragment_ViewBinding(final CircleFriendsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the inflated
    // layout, so every bound view must exist there.
    view = Utils.findRequiredView(source, R.id.home_cover_iv, "field 'homeCoverIv' and method 'onClick'");
    target.homeCoverIv = Utils.castView(view, R.id.home_cover_iv, "field 'homeCoverIv'", ImageView.class);
    homeCoverView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // a click on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_pic_iv, "field 'headPicIv' and method 'onClick'");
    target.headPicIv = Utils.castView(view, R.id.head_pic_iv, "field 'headPicIv'", ImageView.class);
    headPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.friendsRv = Utils.findRequiredViewAsType(source, R.id.friends_rv, "field 'friendsRv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.release_tv, "field 'releaseTv' and method 'onClick'");
    target.releaseTv = Utils.castView(view, R.id.release_tv, "field 'releaseTv'", TextView.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFriendsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.homeCoverIv = null;
    target.headPicIv = null;
    target.nameTv = null;
    target.friendsRv = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.releaseTv = null;
    target.titleLayout = null;

    // The listeners are cleared as well, since each one holds the fragment as its target.
    homeCoverView.setOnClickListener(null);
    homeCoverView = null;
    headPicView.setOnClickListener(null);
    headPicView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}

/*
 * Attaches SearchGroupActivity's fields and click handling to the views under a given root, and
 * unbind detaches them once. search_tv has a listener but no activity field, so this class alone
 * holds that view for later cleanup.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

/**
 * Binds SearchGroupActivity's views and sends clicks on tv_left and search_tv to onClick.
 */
public class SearchGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SearchGroupActivity target;

  private View tvLeftView;

  private View searchTvView;

  @UiThread
  public SearchGroupActivity_ViewBinding(SearchGroupActivity target) {
    // Roots the lookups at the window's decor view, covering the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGroupActivity_ViewBinding(final SearchGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // Only a method is bound to search_tv, so the view is found but neither cast nor stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // search_group_rv must be a RecyclerView in the layout, or the cast fails here.
    target.searchGroupRv = Utils.findRequiredViewAsType(source, R.id.search_group_rv, "field 'searchGroupRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGroupActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.searchEt = null;
    target.searchGroupRv = null;

    // Removing the listeners matters because each one captures the activity; leaving them in place
    // would keep the activity reachable from the views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}

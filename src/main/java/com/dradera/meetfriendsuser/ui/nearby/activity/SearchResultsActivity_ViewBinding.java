/*
 * Connects SearchResultsActivity to its layout. The constructor finds the three required views
 * under the given root and writes them into the activity's fields. It also routes clicks on
 * tv_left to the activity's onClick through a debouncing listener. unbind clears those fields and
 * the click listener, and works only once per binding.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

/**
 * Binds SearchResultsActivity's views and sends clicks on tv_left to onClick.
 */
public class SearchResultsActivity_ViewBinding implements Unbinder {
  private SearchResultsActivity target;

  private View tvLeftView;

  @UiThread
  public SearchResultsActivity_ViewBinding(SearchResultsActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultsActivity_ViewBinding(final SearchResultsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The view is kept here so unbind can still remove its listener after the activity's field has
    // been cleared.
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.searchResultsRv = Utils.findRequiredViewAsType(source, R.id.search_results_rv, "field 'searchResultsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsActivity target = this.target;
    // A second call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.searchResultsRv = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}

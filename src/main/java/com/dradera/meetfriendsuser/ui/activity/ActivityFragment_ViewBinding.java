/*
 * Wires an ActivityFragment to views looked up under a given root view. Each required view is
 * found by id, cast to its field's type and stored on the fragment. Four of them (location, the
 * two tabs and the search icon) also get debounced click listeners that forward to the fragment's
 * onClick. The constructor must run once the layout holding these ids exists, because a missing id
 * or a wrong type throws there. unbind reverses this work once: it nulls every field it set,
 * detaches the four listeners and refuses a second call.
 */
package com.dradera.meetfriendsuser.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.Banner;
import com.dradera.meetfriendsuser.widget.ContactsViewPager;
import com.dradera.meetfriendsuser.widget.NoScrollGridView;
import com.dradera.meetfriendsuser.widget.StickyScrollView;

public class ActivityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a repeated call.
   */
  private ActivityFragment target;

  /**
   * These handles exist only so unbind can remove the click listeners; views without a listener
   * need no handle.
   */
  private View locationTvView;

  private View tab1TvView;

  private View tab2TvView;

  private View sousuoIvView;

  @UiThread
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent, and it names
    // both the field and the click method tied to it.
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'locationTv' and method 'onClick'");
    target.locationTv = Utils.castView(view, R.id.location_tv, "field 'locationTv'", TextView.class);
    locationTvView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
    // tap reaches the fragment's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.categoryGv = Utils.findRequiredViewAsType(source, R.id.category_gv, "field 'categoryGv'", NoScrollGridView.class);
    target.activityVp = Utils.findRequiredViewAsType(source, R.id.activity_vp, "field 'activityVp'", ContactsViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab1_tv, "field 'tab1Tv' and method 'onClick'");
    target.tab1Tv = Utils.castView(view, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
    tab1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_tv, "field 'tab2Tv' and method 'onClick'");
    target.tab2Tv = Utils.castView(view, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
    tab2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tabView1 and tabView2 are stored as plain View, so no cast is needed.
    target.tabView1 = Utils.findRequiredView(source, R.id.tab_view1, "field 'tabView1'");
    target.tabView2 = Utils.findRequiredView(source, R.id.tab_view2, "field 'tabView2'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sousuo_iv, "field 'sousuoIv' and method 'onClick'");
    target.sousuoIv = Utils.castView(view, R.id.sousuo_iv, "field 'sousuoIv'", ImageView.class);
    sousuoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'activityBanner'", Banner.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the nulling below still
    // reaches it.
    ActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTv = null;
    target.searchEt = null;
    target.categoryGv = null;
    target.activityVp = null;
    target.tab1Tv = null;
    target.tab2Tv = null;
    target.tabView1 = null;
    target.tabView2 = null;
    target.refreshLayout = null;
    target.sousuoIv = null;
    target.activityBanner = null;
    target.lineView = null;
    target.scrollView = null;

    // Clearing the listeners drops the anonymous classes' reference to the fragment, so these
    // views no longer hold on to it.
    locationTvView.setOnClickListener(null);
    locationTvView = null;
    tab1TvView.setOnClickListener(null);
    tab1TvView = null;
    tab2TvView.setOnClickListener(null);
    tab2TvView = null;
    sousuoIvView.setOnClickListener(null);
    sousuoIvView = null;
  }
}

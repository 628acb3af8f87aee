/*
 * Binds ClassActivity's views and click handling. The constructor finds each id under the root
 * view, casts it to its field's type and stores it on the activity. It also gives the back, tab
 * and sort views debounced listeners that call the activity's onClick. Construction must follow
 * setting the content view, because a missing id or a wrong type throws there. unbind may run only
 * once; it clears every bound field and removes the four listeners.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.ContactsViewPager;

public class ClassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as already released.
   */
  private ClassActivity target;

  /**
   * These references to the four clickable views let unbind detach their listeners.
   */
  private View tvLeftView;

  private View tab1TvView;

  private View tab2TvView;

  private View screenTvView;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Debounced, so a quick repeated tap fires onClick once; inside onClick the clicked view's id
    // picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.screen_tv, "field 'screenTv' and method 'onClick'");
    target.screenTv = Utils.castView(view, R.id.screen_tv, "field 'screenTv'", TextView.class);
    screenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityVp = Utils.findRequiredViewAsType(source, R.id.activity_vp, "field 'activityVp'", ContactsViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabView1 = Utils.findRequiredView(source, R.id.tab_view1, "field 'tabView1'");
    target.tabView2 = Utils.findRequiredView(source, R.id.tab_view2, "field 'tabView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tab1Tv = null;
    target.tab2Tv = null;
    target.screenTv = null;
    target.activityVp = null;
    target.refreshLayout = null;
    target.tabView1 = null;
    target.tabView2 = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous classes.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tab1TvView.setOnClickListener(null);
    tab1TvView = null;
    tab2TvView.setOnClickListener(null);
    tab2TvView = null;
    screenTvView.setOnClickListener(null);
    screenTvView = null;
  }
}

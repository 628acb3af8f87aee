/*
 * Binds GroupMemberActivity's back text view, title text view and grid view from a root view into
 * the activity's fields, and sends back-view clicks to the activity's onClick through a debouncing
 * listener; unbind() reverses all of this. Every lookup is required, so the layout must already
 * hold each id when the binding is built, or construction stops with an exception.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.NoScrollGridView;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  private GroupMemberActivity target;

  private View tvLeftView;

  @UiThread
  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.groupGv = Utils.findRequiredViewAsType(source, R.id.group_gv, "field 'groupGv'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds it null and throws; each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.groupGv = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}

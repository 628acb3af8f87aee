/*
 * Looks up JoinSuccessActivity's three title-bar views by id and casts them, throwing if one is
 * missing or has the wrong type. No click listeners are bound here, and unbind only nulls the
 * fields.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class JoinSuccessActivity_ViewBinding implements Unbinder {
  private JoinSuccessActivity target;

  @UiThread
  public JoinSuccessActivity_ViewBinding(JoinSuccessActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinSuccessActivity_ViewBinding(JoinSuccessActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinSuccessActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}

/*
 * Connects a ShareActivity to its views. The constructor finds each required view by id in the
 * source view, casts it to the field's type and stores it on the activity, then attaches debounced
 * click listeners that forward to onClick or onViewClicked. It also keeps its own references to
 * the three clickable views so that unbind can remove their listeners after the activity's fields
 * are cleared. unbind may run only once: it nulls the activity fields and the listeners, and a
 * second call throws.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View tvLeftView;
  private View iosLayoutView;
  private View androidLayoutView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no source view given, the window's decor view is searched, and it contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so Utils can report which binding failed
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores a click that comes right after an earlier one, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iponeCodeIv = Utils.findRequiredViewAsType(source, R.id.ipone_code_iv, "field 'iponeCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ios_layout, "field 'iosLayout' and method 'onViewClicked'");
    target.iosLayout = Utils.castView(view, R.id.ios_layout, "field 'iosLayout'", LinearLayout.class);
    iosLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.androidCodeIv = Utils.findRequiredViewAsType(source, R.id.android_code_iv, "field 'androidCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.android_layout, "field 'androidLayout' and method 'onViewClicked'");
    target.androidLayout = Utils.castView(view, R.id.android_layout, "field 'androidLayout'", LinearLayout.class);
    androidLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind finds target already null and throws, because the fields below were cleared
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.iponeCodeIv = null;
    target.iosLayout = null;
    target.androidCodeIv = null;
    target.androidLayout = null;

    // The listeners are removed through the saved views because the activity's own view fields
    // were set to null just above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    iosLayoutView.setOnClickListener(null);
    iosLayoutView = null;
    androidLayoutView.setOnClickListener(null);
    androidLayoutView = null;
  }
}

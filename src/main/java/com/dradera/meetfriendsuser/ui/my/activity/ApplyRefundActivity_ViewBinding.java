/*
 * Connects ApplyRefundActivity's annotated fields and its onClick method to views in a layout.
 * Each of the seven fields is filled by looking up a required view by id in the given root and
 * casting it to the field's type. The back label and the submit label also get a debouncing
 * listener that forwards to onClick, and those two views are kept for unbind. unbind clears every
 * field and both listeners, and a second call throws IllegalStateException.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View tvLeftView;

  private View submitView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView fails if the view has the wrong type.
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
    target.refundIv = Utils.findRequiredViewAsType(source, R.id.refund_iv, "field 'refundIv'", ImageView.class);
    target.refundTitleTv = Utils.findRequiredViewAsType(source, R.id.refund_title_tv, "field 'refundTitleTv'", TextView.class);
    target.causeEt = Utils.findRequiredViewAsType(source, R.id.cause_et, "field 'causeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    // Debouncing drops repeat taps in quick succession on submit, so one quick double tap does not
    // send two refund requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // this.target is cleared right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.refundIv = null;
    target.refundTitleTv = null;
    target.causeEt = null;
    target.submitTv = null;
    target.refundPrice = null;

    // Removing the listeners releases the anonymous listener objects, which each hold the
    // activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

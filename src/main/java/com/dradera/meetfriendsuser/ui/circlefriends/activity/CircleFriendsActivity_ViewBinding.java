/*
 * Connects CircleFriendsActivity's annotated fields to views in its layout. The constructor finds
 * each view by id under a root view, casts it to the field's type and assigns it to the target.
 * For the three clickable ids it also installs a debouncing listener that forwards to the
 * activity's onViewClicked. unbind nulls every bound field and removes those listeners, and it can
 * run only once per binding.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.NoScrollGridView;

public class CircleFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the binding as already cleared.
   */
  private CircleFriendsActivity target;

  /**
   * Kept so unbind can remove the listener after the target's field has been set to null.
   */
  private View tvLeftView;

  private View photoIvView;

  private View operationIvView;

  @UiThread
  public CircleFriendsActivity_ViewBinding(CircleFriendsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleFriendsActivity_ViewBinding(final CircleFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding the view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_iv, "field 'photoIv' and method 'onViewClicked'");
    target.photoIv = Utils.castView(view, R.id.photo_iv, "field 'photoIv'", ImageView.class);
    photoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.photoGv = Utils.findRequiredViewAsType(source, R.id.photo_gv, "field 'photoGv'", NoScrollGridView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.operation_iv, "field 'operationIv' and method 'onViewClicked'");
    target.operationIv = Utils.castView(view, R.id.operation_iv, "field 'operationIv'", ImageView.class);
    operationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.praiseTv = Utils.findRequiredViewAsType(source, R.id.praise_tv, "field 'praiseTv'", TextView.class);
    target.praiseLayout = Utils.findRequiredViewAsType(source, R.id.praise_layout, "field 'praiseLayout'", LinearLayout.class);
    // line and linView are bound as plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    target.unfoldLayout = Utils.findRequiredViewAsType(source, R.id.unfold_layout, "field 'unfoldLayout'", LinearLayout.class);
    target.linView = Utils.findRequiredView(source, R.id.lin_view, "field 'linView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFriendsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.photoIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.photoGv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.operationIv = null;
    target.praiseTv = null;
    target.praiseLayout = null;
    target.line = null;
    target.commentRv = null;
    target.unfoldLayout = null;
    target.linView = null;

    // Listeners are removed through the saved views, because the target fields were nulled above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    photoIvView.setOnClickListener(null);
    photoIvView = null;
    operationIvView.setOnClickListener(null);
    operationIvView = null;
  }
}

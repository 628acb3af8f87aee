/*
 * Binds SignUpPeopleActivity's title bar and two input fields, and routes clicks on the left and
 * right title views to the activity's onClick. The constructor finds each required view under a
 * root view, casts it and stores it on the target, keeping the two clickable views here as well.
 * unbind clears the target fields and detaches both listeners, and it can run only once.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class SignUpPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SignUpPeopleActivity target;

  /**
   * Held only so unbind can remove the click listeners; the target's own fields are nulled
   * separately.
   */
  private View tvLeftView;
  private View tvRightView;

  @UiThread
  public SignUpPeopleActivity_ViewBinding(SignUpPeopleActivity target) {
    // The decor view is used as the lookup root, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpPeopleActivity_ViewBinding(final SignUpPeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Both listeners forward to the same onClick, which switches on the clicked view's id to
    // choose between closing and returning the form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // name_tv and phone_tv must be EditText in the layout, since the type check here fails
    // otherwise.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpPeopleActivity target = this.target;
    // Throws on a second unbind rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.nameTv = null;
    target.phoneTv = null;

    // Detaching listeners drops their reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}

/*
 * Connects a ScreeningActivity to its views. The constructor looks up each id in the source view
 * and stores the typed view in the activity's field; for the clickable views it also keeps the
 * view and sets a listener that forwards to the activity's onClick. unbind reverses all of this
 * and may run only once, leaving the activity's fields null and the listeners removed. A missing
 * id or a wrong view type makes the constructor throw at once instead of leaving a null field
 * behind.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.SeekBarPressure;

/**
 * Binds ScreeningActivity's views and sends clicks on tv_left, the three gender options and
 * screening_tv to onClick.
 */
public class ScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private ScreeningActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still detach their
   * listeners after the activity fields are nulled.
   */
  private View tvLeftView;

  private View genderLimitTvView;

  private View genderManTvView;

  private View genderWomanTvView;

  private View screeningTvView;

  @UiThread
  public ScreeningActivity_ViewBinding(ScreeningActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreeningActivity_ViewBinding(final ScreeningActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onClick once. Its enabled flag is shared by
    // every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which has to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    // tv_title, seekBar and the age labels get fields but no listener, so unbind's listener
    // cleanup leaves them out.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gender_limit_tv, "field 'genderLimitTv' and method 'onClick'");
    target.genderLimitTv = Utils.castView(view, R.id.gender_limit_tv, "field 'genderLimitTv'", TextView.class);
    genderLimitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_man_tv, "field 'genderManTv' and method 'onClick'");
    target.genderManTv = Utils.castView(view, R.id.gender_man_tv, "field 'genderManTv'", TextView.class);
    genderManTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_woman_tv, "field 'genderWomanTv' and method 'onClick'");
    target.genderWomanTv = Utils.castView(view, R.id.gender_woman_tv, "field 'genderWomanTv'", TextView.class);
    genderWomanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view must be a SeekBarPressure in the layout; any other type fails the cast here.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBarPressure.class);
    target.ageMinTv = Utils.findRequiredViewAsType(source, R.id.age_min_tv, "field 'ageMinTv'", TextView.class);
    target.ageMaxTv = Utils.findRequiredViewAsType(source, R.id.age_max_tv, "field 'ageMaxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screening_tv, "field 'screeningTv' and method 'onClick'");
    target.screeningTv = Utils.castView(view, R.id.screening_tv, "field 'screeningTv'", TextView.class);
    screeningTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed with the activity and makes any later use of them
    // fail at once.
    target.tvLeft = null;
    target.tvTitle = null;
    target.genderLimitTv = null;
    target.genderManTv = null;
    target.genderWomanTv = null;
    target.seekBar = null;
    target.ageMinTv = null;
    target.ageMaxTv = null;
    target.screeningTv = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // activity and would otherwise keep it reachable from the view.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    genderLimitTvView.setOnClickListener(null);
    genderLimitTvView = null;
    genderManTvView.setOnClickListener(null);
    genderManTvView = null;
    genderWomanTvView.setOnClickListener(null);
    genderWomanTvView = null;
    screeningTvView.setOnClickListener(null);
    screeningTvView = null;
  }
}

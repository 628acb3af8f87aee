/*
 * Binds NearbyFragment's views and click handlers from a root view, and undoes that binding. The
 * constructor looks up each required id in source and casts it into the matching target field. It
 * also gives the three tappable views a DebouncingOnClickListener that calls target.onClick.
 * unbind clears the target fields and those listeners, and it may run only once, since a second
 * call throws IllegalStateException.
 */
package com.dradera.meetfriendsuser.ui.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.ViewPagerMap;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the next two fields.
   */
  private View nearbyPeopleView;

  private View nearbyGroupView;

  private View screeningIvView;

  @UiThread
  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    // The message string names the field and method in the error raised when the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.nearby_people, "field 'nearbyPeople' and method 'onClick'");
    target.nearbyPeople = Utils.castView(view, R.id.nearby_people, "field 'nearbyPeople'", TextView.class);
    nearbyPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_group, "field 'nearbyGroup' and method 'onClick'");
    target.nearbyGroup = Utils.castView(view, R.id.nearby_group, "field 'nearbyGroup'", TextView.class);
    nearbyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screening_iv, "field 'screeningIv' and method 'onClick'");
    target.screeningIv = Utils.castView(view, R.id.screening_iv, "field 'screeningIv'", ImageView.class);
    screeningIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The pager gets no click listener, so no view reference is kept for unbind.
    target.nearbyVp = Utils.findRequiredViewAsType(source, R.id.nearby_vp, "field 'nearbyVp'", ViewPagerMap.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind hit the check above.
    this.target = null;

    target.nearbyPeople = null;
    target.nearbyGroup = null;
    target.screeningIv = null;
    target.nearbyVp = null;

    nearbyPeopleView.setOnClickListener(null);
    nearbyPeopleView = null;
    nearbyGroupView.setOnClickListener(null);
    nearbyGroupView = null;
    screeningIvView.setOnClickListener(null);
    screeningIvView = null;
  }
}

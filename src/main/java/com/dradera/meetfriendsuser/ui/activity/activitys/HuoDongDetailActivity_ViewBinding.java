/*
 * Connects a HuoDongDetailActivity to its layout. The constructor finds each required view by id
 * under a root view and stores it in the activity's matching field. For the eight clickable views,
 * it also keeps its own reference and installs a debouncing listener that forwards clicks to the
 * activity's onClick. unbind reverses all of this and works once per binding: it nulls the target
 * first, so a second call finds nothing and throws.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class HuoDongDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private HuoDongDetailActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, because unbind nulls
   * the activity's fields before it detaches the listeners through these references.
   */
  private View tvLeftView;

  private View tvRightView;

  private View detailLocationTvView;

  private View detailConsultingTvView;

  private View intoStoreTvView;

  private View signUpTvView;

  private View steorLayoutView;

  private View evaluateCountTvView;

  /**
   * Uses the window's decor view as the search root. The content view must already be set, or the
   * required lookups below fail for every id.
   */
  @UiThread
  public HuoDongDetailActivity_ViewBinding(HuoDongDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongDetailActivity_ViewBinding(final HuoDongDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found once as a plain View so that the same reference
    // can be cast into the typed field, kept for unbind and given a listener.
    View view;
    // The description string only feeds the error that ButterKnife raises when the id is absent
    // from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on the back view
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, and the activity tells them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and type-checked in one call, and no reference to
    // them is kept here.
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
    target.detailCover = Utils.findRequiredViewAsType(source, R.id.detail_cover, "field 'detailCover'", ImageView.class);
    target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_title_tv, "field 'detailTitleTv'", TextView.class);
    target.detailTimeTv = Utils.findRequiredViewAsType(source, R.id.detail_time_tv, "field 'detailTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_location_tv, "field 'detailLocationTv' and method 'onClick'");
    target.detailLocationTv = Utils.castView(view, R.id.detail_location_tv, "field 'detailLocationTv'", TextView.class);
    detailLocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailPeopleNumTv = Utils.findRequiredViewAsType(source, R.id.detail_people_num_tv, "field 'detailPeopleNumTv'", TextView.class);
    target.detailPriceTv = Utils.findRequiredViewAsType(source, R.id.detail_price_tv, "field 'detailPriceTv'", TextView.class);
    target.storeCoverIv = Utils.findRequiredViewAsType(source, R.id.store_cover_iv, "field 'storeCoverIv'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storeAddressTv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'storeAddressTv'", TextView.class);
    target.activityCountTv = Utils.findRequiredViewAsType(source, R.id.activity_count_tv, "field 'activityCountTv'", TextView.class);
    target.evaluationCountTv = Utils.findRequiredViewAsType(source, R.id.evaluation_count_tv, "field 'evaluationCountTv'", TextView.class);
    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.store_layout, "field 'storeLayout'", LinearLayout.class);
    target.activityContentTv = Utils.findRequiredViewAsType(source, R.id.activity_content_tv, "field 'activityContentTv'", TextView.class);
    target.signUpNum = Utils.findRequiredViewAsType(source, R.id.sign_up_num, "field 'signUpNum'", TextView.class);
    target.signUpRv = Utils.findRequiredViewAsType(source, R.id.sign_up_rv, "field 'signUpRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_consulting_tv, "field 'detailConsultingTv' and method 'onClick'");
    target.detailConsultingTv = Utils.castView(view, R.id.detail_consulting_tv, "field 'detailConsultingTv'", TextView.class);
    detailConsultingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_store_tv, "field 'intoStoreTv' and method 'onClick'");
    target.intoStoreTv = Utils.castView(view, R.id.into_store_tv, "field 'intoStoreTv'", TextView.class);
    intoStoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_tv, "field 'signUpTv' and method 'onClick'");
    target.signUpTv = Utils.castView(view, R.id.sign_up_tv, "field 'signUpTv'", TextView.class);
    signUpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.steor_layout, "field 'steorLayout' and method 'onClick'");
    // The field is declared as a RelativeLayout, so the layout must use that class, or a subclass
    // of it, for this id.
    target.steorLayout = Utils.castView(view, R.id.steor_layout, "field 'steorLayout'", RelativeLayout.class);
    steorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_count_tv, "field 'evaluateCountTv' and method 'onClick'");
    target.evaluateCountTv = Utils.castView(view, R.id.evaluate_count_tv, "field 'evaluateCountTv'", TextView.class);
    evaluateCountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup. Because each lookup throws on a missing id, a failure partway through
    // leaves only the earlier fields assigned.
    target.evaluateRv = Utils.findRequiredViewAsType(source, R.id.evaluate_rv, "field 'evaluateRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongDetailActivity target = this.target;
    // Guards against a second unbind, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step throws, this binding is
    // already marked as unbound.
    this.target = null;

    // Nulls every field the constructor set, so the activity stops referencing views after
    // unbinding, including the ones without listeners.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.detailCover = null;
    target.detailTitleTv = null;
    target.detailTimeTv = null;
    target.detailLocationTv = null;
    target.detailPeopleNumTv = null;
    target.detailPriceTv = null;
    target.storeCoverIv = null;
    target.storeNameTv = null;
    target.storeAddressTv = null;
    target.activityCountTv = null;
    target.evaluationCountTv = null;
    target.storeLayout = null;
    target.activityContentTv = null;
    target.signUpNum = null;
    target.signUpRv = null;
    target.detailConsultingTv = null;
    target.intoStoreTv = null;
    target.signUpTv = null;
    target.steorLayout = null;
    target.evaluateCountTv = null;
    target.evaluateRv = null;

    // Detaches each listener and drops the kept view. Each listener's anonymous class captures the
    // target, so removing the listener also ends that capture.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    detailLocationTvView.setOnClickListener(null);
    detailLocationTvView = null;
    detailConsultingTvView.setOnClickListener(null);
    detailConsultingTvView = null;
    intoStoreTvView.setOnClickListener(null);
    intoStoreTvView = null;
    signUpTvView.setOnClickListener(null);
    signUpTvView = null;
    steorLayoutView.setOnClickListener(null);
    steorLayoutView = null;
    evaluateCountTvView.setOnClickListener(null);
    evaluateCountTvView = null;
  }
}

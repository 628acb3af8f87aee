/*
 * Connects a fragment's layout to the fragment's fields and routes taps on that layout to one
 * handler, in the ButterKnife binding style. The constructor looks up each view by id under the
 * given root view, casts it to the field's type and stores it on the fragment. For each clickable
 * view it also keeps a private reference and attaches a debouncing listener that calls
 * target.onViewClicked. unbind undoes all of this once: it nulls the fragment's fields, detaches
 * every listener and drops the references. The constructor must run before unbind, and a second
 * unbind throws.
 */
package com.dradera.meetfriendsuser.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.meetfriendsuser.R;

/**
 * Holds the fragment plus the clickable views, so that unbind can detach their listeners after the
 * fragment's own fields have been nulled.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  private MyFragment target;

  /**
   * These eighteen references exist only so unbind can remove listeners. Views bound without a
   * click handler have no matching field here.
   */
  private View settingView;
  private View notifiView;
  private View userLayoutView;
  private View titleLayoutView;
  private View lookOrderLayoutView;
  private View notPayView;
  private View notParticipationView;
  private View completeView;
  private View refundView;
  private View myIntegralView;
  private View albumManageView;
  private View circleFriendManageView;
  private View friendGroupManageView;
  private View inviteFriendView;
  private View shareFriendView;
  private View myCouponView;
  private View myFocusView;
  private View myFansView;

  /**
   * Must run on the main thread, because it reads the view tree and sets listeners on views.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: look it up, cast and assign it, remember it, then attach its
    // listener.
    View view;
    // If no view with this id exists under source, the lookup fails with an exception whose
    // message includes this description. So a layout missing any of these ids fails here rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    // The cast checks the view against TextView.class and fails if the layout declares a different
    // widget type for this id.
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    settingView = view;
    // The debouncing base class suppresses rapid repeat clicks. A fast double tap on this view
    // reaches doClick once instead of running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method with the clicked view. The fragment
        // must tell the sources apart, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notifi, "field 'tvNotifi' and method 'onViewClicked'");
    target.tvNotifi = Utils.castView(view, R.id.tv_notifi, "field 'tvNotifi'", TextView.class);
    notifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that only display data use findRequiredViewAsType, which combines lookup and cast.
    // They get no listener and no private reference, since unbind has nothing to detach from them.
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.remind_tv, "field 'remindTv'", TextView.class);
    target.myHeadIv = Utils.findRequiredViewAsType(source, R.id.my_head_iv, "field 'myHeadIv'", ImageView.class);
    target.myNameTv = Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'myNameTv'", TextView.class);
    target.myPhoneTv = Utils.findRequiredViewAsType(source, R.id.my_phone_tv, "field 'myPhoneTv'", TextView.class);
    // The whole user row is clickable here, not just its text views. Its clicks reach
    // onViewClicked with this RelativeLayout as the argument.
    view = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout' and method 'onViewClicked'");
    target.userLayout = Utils.castView(view, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'onViewClicked'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike titleLayout above, titleLayout1 is bound without a click listener, so taps on it do
    // not reach onViewClicked.
    target.titleLayout1 = Utils.findRequiredViewAsType(source, R.id.title_layout1, "field 'titleLayout1'", RelativeLayout.class);
    target.myBgIv = Utils.findRequiredViewAsType(source, R.id.my_bg_iv, "field 'myBgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.look_order_layout, "field 'lookOrderLayout' and method 'onViewClicked'");
    target.lookOrderLayout = Utils.castView(view, R.id.look_order_layout, "field 'lookOrderLayout'", RelativeLayout.class);
    lookOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four order-state entries that follow (not pay, not participation, complete, refund) each
    // have their own listener. All four share the single onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.not_pay_tv, "field 'notPayTv' and method 'onViewClicked'");
    target.notPayTv = Utils.castView(view, R.id.not_pay_tv, "field 'notPayTv'", TextView.class);
    notPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_participation_tv, "field 'notParticipationTv' and method 'onViewClicked'");
    target.notParticipationTv = Utils.castView(view, R.id.not_participation_tv, "field 'notParticipationTv'", TextView.class);
    notParticipationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'completeTv' and method 'onViewClicked'");
    target.completeTv = Utils.castView(view, R.id.complete_tv, "field 'completeTv'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_tv, "field 'refundTv' and method 'onViewClicked'");
    target.refundTv = Utils.castView(view, R.id.refund_tv, "field 'refundTv'", TextView.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral_tv, "field 'myIntegralTv' and method 'onViewClicked'");
    target.myIntegralTv = Utils.castView(view, R.id.my_integral_tv, "field 'myIntegralTv'", TextView.class);
    myIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_manage_tv, "field 'albumManageTv' and method 'onViewClicked'");
    target.albumManageTv = Utils.castView(view, R.id.album_manage_tv, "field 'albumManageTv'", TextView.class);
    albumManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_friend_manage_tv, "field 'circleFriendManageTv' and method 'onViewClicked'");
    target.circleFriendManageTv = Utils.castView(view, R.id.circle_friend_manage_tv, "field 'circleFriendManageTv'", TextView.class);
    circleFriendManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_group_manage_tv, "field 'friendGroupManageTv' and method 'onViewClicked'");
    target.friendGroupManageTv = Utils.castView(view, R.id.friend_group_manage_tv, "field 'friendGroupManageTv'", TextView.class);
    friendGroupManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend_tv, "field 'inviteFriendTv' and method 'onViewClicked'");
    target.inviteFriendTv = Utils.castView(view, R.id.invite_friend_tv, "field 'inviteFriendTv'", TextView.class);
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend_tv, "field 'shareFriendTv' and method 'onViewClicked'");
    target.shareFriendTv = Utils.castView(view, R.id.share_friend_tv, "field 'shareFriendTv'", TextView.class);
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh container is a SmartRefreshLayout from a third-party library. It is bound by
    // type only, so the fragment sets up its own refresh callbacks elsewhere.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These three clickable bindings come after the refresh layout, but their order does not
    // matter. Each lookup is independent and searches the same source root.
    view = Utils.findRequiredView(source, R.id.my_coupon_tv, "field 'myCouponTv' and method 'onViewClicked'");
    target.myCouponTv = Utils.castView(view, R.id.my_coupon_tv, "field 'myCouponTv'", TextView.class);
    myCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_focus_tv, "field 'myFocusTv' and method 'onViewClicked'");
    target.myFocusTv = Utils.castView(view, R.id.my_focus_tv, "field 'myFocusTv'", TextView.class);
    myFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fans_tv, "field 'myFansTv' and method 'onViewClicked'");
    target.myFansTv = Utils.castView(view, R.id.my_fans_tv, "field 'myFansTv'", TextView.class);
    myFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The follow and fan count labels are display-only, unlike the clickable myFocusTv and
    // myFansTv entries bound just above.
    target.focusNumTv = Utils.findRequiredViewAsType(source, R.id.focus_num_tv, "field 'focusNumTv'", TextView.class);
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be nulled right away while the old fragment is still
    // reachable for clearing its fields.
    MyFragment target = this.target;
    // A second call, or a call after the bindings were cleared, throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view tree be garbage-collected even if
    // the fragment instance itself lives on. After this, any use of these fields in the fragment
    // gets a NullPointerException.
    target.tvSetting = null;
    target.tvNotifi = null;
    target.remindTv = null;
    target.myHeadIv = null;
    target.myNameTv = null;
    target.myPhoneTv = null;
    target.userLayout = null;
    target.titleLayout = null;
    target.titleLayout1 = null;
    target.myBgIv = null;
    target.lookOrderLayout = null;
    target.notPayTv = null;
    target.notParticipationTv = null;
    target.completeTv = null;
    target.refundTv = null;
    target.myIntegralTv = null;
    target.albumManageTv = null;
    target.circleFriendManageTv = null;
    target.friendGroupManageTv = null;
    target.inviteFriendTv = null;
    target.shareFriendTv = null;
    target.refreshLayout = null;
    target.myCouponTv = null;
    target.myFocusTv = null;
    target.myFansTv = null;
    target.focusNumTv = null;
    target.fansNumTv = null;

    // Each of these fields was set in the constructor, so none is null here once construction has
    // completed. Removing the listener stops taps on a view that is still alive from calling into
    // the fragment after unbind.
    settingView.setOnClickListener(null);
    // Dropping the reference after detaching means this binder no longer keeps the view alive. The
    // same detach-then-null pair repeats below for every clickable view.
    settingView = null;
    notifiView.setOnClickListener(null);
    notifiView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    lookOrderLayoutView.setOnClickListener(null);
    lookOrderLayoutView = null;
    notPayView.setOnClickListener(null);
    notPayView = null;
    notParticipationView.setOnClickListener(null);
    notParticipationView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    myIntegralView.setOnClickListener(null);
    myIntegralView = null;
    albumManageView.setOnClickListener(null);
    albumManageView = null;
    circleFriendManageView.setOnClickListener(null);
    circleFriendManageView = null;
    friendGroupManageView.setOnClickListener(null);
    friendGroupManageView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    myCouponView.setOnClickListener(null);
    myCouponView = null;
    myFocusView.setOnClickListener(null);
    myFocusView = null;
    myFansView.setOnClickListener(null);
    myFansView = null;
  }
}

/*
 * Connects ImFragment's annotated fields to views found in a root view and routes taps on three of
 * those views to ImFragment.onClick. The constructor resolves each id in source and assigns the
 * typed view to the matching target field; for tv_right, notify_layout1 and notify_layout2 it also
 * keeps the view and installs a debouncing listener. unbind reverses this: it clears target, nulls
 * every bound field and removes the three listeners, so it may run only once per binding.
 */
package com.dradera.meetfriendsuser.ui.im;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class ImFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private ImFragment target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View tvRightClickView;
  private View notifyLayout1ClickView;
  private View notifyLayout2ClickView;

  /**
   * source is the root view to search; the quoted description strings name the field and method
   * reported in the error raised when a required view is missing.
   */
  @UiThread
  public ImFragment_ViewBinding(final ImFragment target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up untyped first because the same view serves both as the typed tvRight field and as
    // a click target.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // The debouncing listener collapses rapid repeated taps before forwarding, so onClick does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same onClick, which tells the views apart by id.
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.chatListFrame = Utils.findRequiredViewAsType(source, R.id.chat_list_frame, "field 'chatListFrame'", FrameLayout.class);
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query, "field 'queryEt'", EditText.class);
    target.firendNotifyAvatar = Utils.findRequiredViewAsType(source, R.id.firend_notify_avatar, "field 'firendNotifyAvatar'", ImageView.class);
    target.firendUnreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.firend_unread_msg_number, "field 'firendUnreadMsgNumber'", TextView.class);
    target.firendNotifyTitle = Utils.findRequiredViewAsType(source, R.id.firend_notify_title, "field 'firendNotifyTitle'", TextView.class);
    target.firendNotifyTime = Utils.findRequiredViewAsType(source, R.id.firend_notify_time, "field 'firendNotifyTime'", TextView.class);
    target.firendNotifyMessage = Utils.findRequiredViewAsType(source, R.id.firend_notify_message, "field 'firendNotifyMessage'", TextView.class);
    // notify_layout1 gets a listener like the others, even though onClick's switch has no case for
    // its id.
    view = Utils.findRequiredView(source, R.id.notify_layout1, "field 'notifyLayout1' and method 'onClick'");
    target.notifyLayout1 = Utils.castView(view, R.id.notify_layout1, "field 'notifyLayout1'", RelativeLayout.class);
    notifyLayout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.groupNotifyAvatar = Utils.findRequiredViewAsType(source, R.id.group_notify_avatar, "field 'groupNotifyAvatar'", ImageView.class);
    target.groupUnreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.group_unread_msg_number, "field 'groupUnreadMsgNumber'", TextView.class);
    target.groupNotifyTitle = Utils.findRequiredViewAsType(source, R.id.group_notify_title, "field 'groupNotifyTitle'", TextView.class);
    target.groupNotifyTime = Utils.findRequiredViewAsType(source, R.id.group_notify_time, "field 'groupNotifyTime'", TextView.class);
    target.groupNotifyMessage = Utils.findRequiredViewAsType(source, R.id.group_notify_message, "field 'groupNotifyMessage'", TextView.class);
    // The listener on notify_layout2 leads to GroupMsgActivity once onClick's guard passes.
    view = Utils.findRequiredView(source, R.id.notify_layout2, "field 'notifyLayout2' and method 'onClick'");
    target.notifyLayout2 = Utils.castView(view, R.id.notify_layout2, "field 'notifyLayout2'", RelativeLayout.class);
    notifyLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this implementation so fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even a partly finished unbind marks the
    // binding as used.
    this.target = null;

    // Nulling every bound field makes the fragment drop its references to the views.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.refreshLayout = null;
    target.chatListFrame = null;
    target.queryEt = null;
    target.firendNotifyAvatar = null;
    target.firendUnreadMsgNumber = null;
    target.firendNotifyTitle = null;
    target.firendNotifyTime = null;
    target.firendNotifyMessage = null;
    target.notifyLayout1 = null;
    target.groupNotifyAvatar = null;
    target.groupUnreadMsgNumber = null;
    target.groupNotifyTitle = null;
    target.groupNotifyTime = null;
    target.groupNotifyMessage = null;
    target.notifyLayout2 = null;

    // The anonymous listeners capture target, so removing them releases the fragment from the
    // views as well.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    notifyLayout1ClickView.setOnClickListener(null);
    notifyLayout1ClickView = null;
    notifyLayout2ClickView.setOnClickListener(null);
    notifyLayout2ClickView = null;
  }
}

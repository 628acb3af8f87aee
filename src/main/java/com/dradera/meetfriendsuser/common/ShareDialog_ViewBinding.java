/*
 * Connects the six TextViews of the share dialog layout to ShareDialog's fields and sends each of
 * their clicks to ShareDialog.onClick, which switches on the view id. The one-argument constructor
 * searches under the dialog window's decor view, so the dialog's content must already be set. The
 * two-argument form takes any root view. unbind reverses the wiring: it nulls the dialog's fields,
 * removes each click listener and drops this object's references, and a second call throws.
 */
package com.dradera.meetfriendsuser.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class ShareDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null value marks the bindings as cleared.
     */
    private ShareDialog target;
    /**
     * The six view fields are held apart from the dialog's fields so their listeners can still be
     * removed after unbind nulls those fields.
     */
    private View wxTvView;
    private View circleFriendTvView;
    private View qqTvView;
    private View qqZoneTvView;
    private View linkTvView;
    private View shareCancleTvView;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        // getDecorView creates the window decor if it is absent. The lookup only finds the buttons
        // if the layout was already set, as ShareDialog.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;
        View view;
        // If the id is missing from the layout, findRequiredView throws, and the description
        // string names the field and method in the message.
        view = Utils.findRequiredView(source, R.id.wx_tv, "field 'wxTv' and method 'onClick'");
        target.wxTv = Utils.castView(view, R.id.wx_tv, "field 'wxTv'", TextView.class);
        wxTvView = view;
        // The debounced listener drops a second click that arrives before the first has been
        // handled, so one tap starts one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_friend_tv, "field 'circleFriendTv' and method 'onClick'");
        target.circleFriendTv = Utils.castView(view, R.id.circle_friend_tv, "field 'circleFriendTv'", TextView.class);
        circleFriendTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_tv, "field 'qqTv' and method 'onClick'");
        target.qqTv = Utils.castView(view, R.id.qq_tv, "field 'qqTv'", TextView.class);
        qqTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_zone_tv, "field 'qqZoneTv' and method 'onClick'");
        target.qqZoneTv = Utils.castView(view, R.id.qq_zone_tv, "field 'qqZoneTv'", TextView.class);
        qqZoneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.link_tv, "field 'linkTv' and method 'onClick'");
        target.linkTv = Utils.castView(view, R.id.link_tv, "field 'linkTv'", TextView.class);
        linkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_cancle_tv, "field 'shareCancleTv' and method 'onClick'");
        target.shareCancleTv = Utils.castView(view, R.id.share_cancle_tv, "field 'shareCancleTv'", TextView.class);
        shareCancleTvView = view;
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
        // The field is copied to a local and nulled first, so a repeated call fails at the check
        // instead of touching views already released.
        ShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wxTv = null;
        target.circleFriendTv = null;
        target.qqTv = null;
        target.qqZoneTv = null;
        target.linkTv = null;
        target.shareCancleTv = null;

        // Each listener captures the dialog, so removing it before dropping the view reference
        // keeps the views from holding the dialog alive.
        wxTvView.setOnClickListener(null);
        wxTvView = null;
        circleFriendTvView.setOnClickListener(null);
        circleFriendTvView = null;
        qqTvView.setOnClickListener(null);
        qqTvView = null;
        qqZoneTvView.setOnClickListener(null);
        qqZoneTvView = null;
        linkTvView.setOnClickListener(null);
        linkTvView = null;
        shareCancleTvView.setOnClickListener(null);
        shareCancleTvView = null;
    }
}

/*
 * ButterKnife binding for DialogChat. It finds the three text views in the dialog's view tree,
 * stores them in the dialog's fields, and routes each view's clicks to DialogChat.onClick. The
 * one-argument constructor is the path ButterKnife.bind(dialog) takes, using the window's decor
 * view as root, so it only works after setContentView. unbind reverses every field assignment and
 * detaches the click listeners.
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

public class DialogChat_ViewBinding implements Unbinder {
    private DialogChat target;

    /**
     * Each clickable view is kept here so unbind can remove its listener.
     */
    private View view7f090b24;

    private View view7f09058d;

    private View view7f090480;

    @UiThread
    public DialogChat_ViewBinding(DialogChat target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogChat_ViewBinding(final DialogChat target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.report_tv, "field 'reportTv' and method 'onClick'");
        target.reportTv = Utils.castView(view, R.id.report_tv, "field 'reportTv'", TextView.class);
        view7f090b24 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_friend_tv, "field 'deleteFriendTv' and method 'onClick'");
        target.deleteFriendTv = Utils.castView(view, R.id.delete_friend_tv, "field 'deleteFriendTv'", TextView.class);
        view7f09058d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle_tv, "field 'cancleTv' and method 'onClick'");
        target.cancleTv = Utils.castView(view, R.id.cancle_tv, "field 'cancleTv'", TextView.class);
        view7f090480 = view;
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
        DialogChat target = this.target;
        // A second call throws, so each binding can be unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportTv = null;
        target.deleteFriendTv = null;
        target.cancleTv = null;

        view7f090b24.setOnClickListener(null);
        view7f090b24 = null;
        view7f09058d.setOnClickListener(null);
        view7f09058d = null;
        view7f090480.setOnClickListener(null);
        view7f090480 = null;
    }
}

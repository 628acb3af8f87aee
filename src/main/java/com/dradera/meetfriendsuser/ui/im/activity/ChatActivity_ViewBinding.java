/*
 * Connects ChatActivity's title bar views to its fields. It routes taps on the left and right
 * buttons to ChatActivity.onClick through debouncing listeners, which ignore repeat taps in quick
 * succession. The constructor looks up each view under the given root and throws, naming the
 * field, if a view is missing or of the wrong type. unbind undoes every step and may run only
 * once.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * These are kept so unbind can remove the click listeners even after it has nulled the
     * target's fields.
     */
    private View tvLeftView;
    private View tvRightView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // The window's decor view is used as the root, so this must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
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
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws here, instead of failing later on the views that are already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}

/*
 * Binds GroupChatActivity's title bar: the left and right text views are looked up from the given
 * root and their taps go to the activity's onClick, while the title view is only assigned. unbind
 * clears the three fields and both listeners, and it may run just once, throwing on a second call.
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

public class GroupChatActivity_ViewBinding implements Unbinder {
    private GroupChatActivity target;

    private View tvLeftView;
    private View tvRightView;

    @UiThread
    public GroupChatActivity_ViewBinding(GroupChatActivity target) {
        // With the decor view as root, the three ids are searched for in the whole window; a
        // missing one makes the lookup throw with the quoted field description.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener drops a repeat tap that comes before the previous one has been
        // handled, so the activity's onClick sees one call for a quick double tap.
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
        GroupChatActivity target = this.target;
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

/*
 * Connects GroupRemoveMemberActivity's annotated fields and click method to views found by id,
 * failing through Utils when a required view is absent. Both header views send clicks to
 * target.onClick through debouncing listeners. unbind nulls every field and detaches those
 * listeners, and may run once.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class GroupRemoveMemberActivity_ViewBinding implements Unbinder {

    private GroupRemoveMemberActivity target;

    private View view7f090dec;
    private View view7f090dfa;

    @UiThread
    public GroupRemoveMemberActivity_ViewBinding(GroupRemoveMemberActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupRemoveMemberActivity_ViewBinding(final GroupRemoveMemberActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The two clickable views are kept in fields so unbind can remove their listeners.
        view7f090dec = view;
        // Forwards to the activity's onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090dfa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.groupMemberRv = Utils.findRequiredViewAsType(source, R.id.group_member_rv, "field 'groupMemberRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupRemoveMemberActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.searchEt = null;
        target.groupMemberRv = null;

        // Removing the listeners drops their references to the activity held by the views.
        view7f090dec.setOnClickListener(null);
        view7f090dec = null;
        view7f090dfa.setOnClickListener(null);
        view7f090dfa = null;
    }

}

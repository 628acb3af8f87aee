/*
 * Connects GroupInviteMemberActivity's annotated fields to the views in its layout and routes taps
 * on the left and right title views to its onClick. The one-argument constructor looks the views
 * up under the window's decor view. A missing or wrongly typed view makes the Utils lookups throw.
 * unbind nulls the fields and removes both listeners, and a second unbind throws
 * IllegalStateException.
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

public class GroupInviteMemberActivity_ViewBinding implements Unbinder {

    private GroupInviteMemberActivity target;

    /**
     * Kept separately so unbind can still remove the listeners after the target's fields are
     * cleared.
     */
    private View tvLeftView;
    private View tvRightView;

    @UiThread
    public GroupInviteMemberActivity_ViewBinding(GroupInviteMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupInviteMemberActivity_ViewBinding(final GroupInviteMemberActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener ignores a tap that comes right after another before passing the
        // view on to onClick.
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
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.groupMemberRv = Utils.findRequiredViewAsType(source, R.id.group_member_rv, "field 'groupMemberRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupInviteMemberActivity target = this.target;
        // Calling unbind twice fails here, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field references lets the activity release its views.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.searchEt = null;
        target.groupMemberRv = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }

}

/*
 * Binds eleven views of GroupDetailActivity's layout to its fields. It sends taps on seven of them
 * to the activity's single onClick: back, more, group name, exit, announcement row, tag row and
 * report. onClick receives the tapped view, so it must tell these seven apart by that view. Each
 * lookup throws, naming the field, when a view is missing or has the wrong type, so the layout and
 * the field types must match. unbind clears the eleven fields, then detaches the seven listeners
 * through the references kept here, and may run only once.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.NoScrollGridView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    private GroupDetailActivity target;
    /**
     * These are the views holding a listener, kept so unbind can detach them. The four views bound
     * without taps have no entry: the title, the member grid, the announcement text and the tag
     * text.
     */
    private View tvLeftView;
    private View moreTvView;
    private View detailNameTvView;
    private View exitTvView;
    private View reportTvView;
    private View announcementLayoutView;
    private View tagLayoutView;

    @UiThread
    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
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
        // The member grid must be declared as a NoScrollGridView in the layout, or this cast
        // throws an exception naming groupGv.
        target.groupGv = Utils.findRequiredViewAsType(source, R.id.group_gv, "field 'groupGv'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
        target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
        moreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_name_tv, "field 'detailNameTv' and method 'onClick'");
        target.detailNameTv = Utils.castView(view, R.id.detail_name_tv, "field 'detailNameTv'", TextView.class);
        detailNameTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The announcement and tag texts are only assigned and get no listener. Taps for them are
        // handled on the announcement_layout and tag_layout rows bound below.
        target.announcementNameTv = Utils.findRequiredViewAsType(source, R.id.announcement_name_tv, "field 'announcementNameTv'", TextView.class);
        target.detailTagTv = Utils.findRequiredViewAsType(source, R.id.detail_tag_tv, "field 'detailTagTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exit_tv, "field 'exitTv' and method 'onClick'");
        target.exitTv = Utils.castView(view, R.id.exit_tv, "field 'exitTv'", TextView.class);
        exitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.announcement_layout, "field 'announcementLayout' and method 'onClick'");
        // Both rows are cast to RelativeLayout, so the layout must declare that type for
        // announcement_layout and tag_layout.
        target.announcementLayout = Utils.castView(view, R.id.announcement_layout, "field 'announcementLayout'", RelativeLayout.class);
        announcementLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_layout, "field 'tagLayout' and method 'onClick'");
        target.tagLayout = Utils.castView(view, R.id.tag_layout, "field 'tagLayout'", RelativeLayout.class);
        tagLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_tv, "field 'reportTv' and method 'onClick'");
        target.reportTv = Utils.castView(view, R.id.report_tv, "field 'reportTv'", TextView.class);
        reportTvView = view;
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
        GroupDetailActivity target = this.target;
        // A second unbind throws here, instead of failing on the views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, including the four views without
        // listeners, so the activity keeps no view after unbinding.
        target.tvLeft = null;
        target.tvTitle = null;
        target.groupGv = null;
        target.moreTv = null;
        target.detailNameTv = null;
        target.announcementNameTv = null;
        target.detailTagTv = null;
        target.exitTv = null;
        target.announcementLayout = null;
        target.tagLayout = null;
        target.reportTv = null;

        // The listeners are detached through the kept references, because the target fields were
        // nulled above. Each view is handled on its own, so the order here need not match the
        // binding order.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        moreTvView.setOnClickListener(null);
        moreTvView = null;
        detailNameTvView.setOnClickListener(null);
        detailNameTvView = null;
        exitTvView.setOnClickListener(null);
        exitTvView = null;
        reportTvView.setOnClickListener(null);
        reportTvView = null;
        announcementLayoutView.setOnClickListener(null);
        announcementLayoutView = null;
        tagLayoutView.setOnClickListener(null);
        tagLayoutView = null;
    }
}

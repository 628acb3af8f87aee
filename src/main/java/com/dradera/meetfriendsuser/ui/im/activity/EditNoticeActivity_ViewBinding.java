/*
 * Connects EditNoticeActivity's annotated fields to views in its layout and routes taps on the
 * left button, the right button and the delete text to its onClick. The constructor must run after
 * the layout is set, because it looks up each id from the given root and fails on any id that is
 * missing. unbind reverses this once, dropping the references and listeners.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class EditNoticeActivity_ViewBinding implements Unbinder {
    private EditNoticeActivity target;

    private View tvLeftView;
    private View tvRightView;
    private View deleteNoticeTvView;

    @UiThread
    public EditNoticeActivity_ViewBinding(EditNoticeActivity target) {
        // With only the activity given, its window's decor view is the search root, so all five
        // ids must be inside the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditNoticeActivity_ViewBinding(final EditNoticeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap does not send two publish, save or delete requests.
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
        target.noticeEt = Utils.findRequiredViewAsType(source, R.id.notice_et, "field 'noticeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.delete_notice_tv, "field 'deleteNoticeTv' and method 'onClick'");
        target.deleteNoticeTv = Utils.castView(view, R.id.delete_notice_tv, "field 'deleteNoticeTv'", TextView.class);
        deleteNoticeTvView = view;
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
        EditNoticeActivity target = this.target;
        // A second unbind call throws here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.noticeEt = null;
        target.deleteNoticeTv = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener objects.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;

        deleteNoticeTvView.setOnClickListener(null);
        deleteNoticeTvView = null;
    }
}

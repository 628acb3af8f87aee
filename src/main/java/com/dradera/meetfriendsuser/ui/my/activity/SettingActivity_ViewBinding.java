/*
 * ButterKnife's generated binding for SettingActivity. It looks up the six view fields under the
 * given root and casts each to its field type. For the four clickable ids it attaches debouncing
 * listeners that forward to target.onClick. unbind may run once; it nulls the fields and detaches
 * those listeners.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value makes any later unbind throw.
     */
    private SettingActivity target;

    /**
     * Only views that received listeners are stored, because unbind must reach them to detach
     * those listeners.
     */
    private View tvLeftViewRef;
    private View cacheLayoutViewRef;
    private View logoutTvViewRef;
    private View logoffTvViewRef;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Roots the lookups at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the layout lacks the id, naming both this field and the onClick method that
        // need it.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // cache_tv has no click handler, so only the surrounding cache_layout row reacts to taps.
        target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cache_layout, "field 'cacheLayout' and method 'onClick'");
        target.cacheLayout = Utils.castView(view, R.id.cache_layout, "field 'cacheLayout'", RelativeLayout.class);
        cacheLayoutViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onClick'");
        target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
        logoutTvViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoff_tv, "field 'logoffTv' and method 'onClick'");
        target.logoffTv = Utils.castView(view, R.id.logoff_tv, "field 'logoffTv'", TextView.class);
        logoffTvViewRef = view;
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
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else keeps any repeated call on the throwing path.
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.cacheTv = null;
        target.cacheLayout = null;
        target.logoutTv = null;
        target.logoffTv = null;

        // The listeners capture target, so detaching them stops these views from keeping the
        // activity reachable.
        tvLeftViewRef.setOnClickListener(null);
        tvLeftViewRef = null;
        cacheLayoutViewRef.setOnClickListener(null);
        cacheLayoutViewRef = null;
        logoutTvViewRef.setOnClickListener(null);
        logoutTvViewRef = null;
        logoffTvViewRef.setOnClickListener(null);
        logoffTvViewRef = null;
    }
}

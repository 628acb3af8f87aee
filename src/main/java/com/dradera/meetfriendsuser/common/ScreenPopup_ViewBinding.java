/*
 * Wires four TextViews of the ScreenPopup layout (distance, popularity, all, time) into the
 * popup's fields and routes every click on them to the popup's single onClick, which gets the
 * clicked view. The constructor finds each view under the given source view and throws if one is
 * missing or is not a TextView. It also keeps its own reference to each view so unbind can remove
 * the listeners later. unbind clears the popup's fields and these references, and a second call
 * throws.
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

public class ScreenPopup_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null value is the marker that the bindings are already
     * cleared.
     */
    private ScreenPopup target;
    /**
     * These view fields are kept apart from the popup's fields so unbind can still detach the
     * listeners after those fields are nulled.
     */
    private View distanceTvView;
    private View popularityTvView;
    private View allTvView;
    private View timeTvView;

    @UiThread
    public ScreenPopup_ViewBinding(final ScreenPopup target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.distance_tv, "field 'distanceTv' and method 'onClick'");
        target.distanceTv = Utils.castView(view, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        distanceTvView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.popularity_tv, "field 'popularityTv' and method 'onClick'");
        target.popularityTv = Utils.castView(view, R.id.popularity_tv, "field 'popularityTv'", TextView.class);
        popularityTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onClick'");
        target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
        allTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onClick'");
        target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        timeTvView = view;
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
        // The field is copied to a local and nulled before any work, so a repeated unbind fails at
        // the check below instead of touching nulled views.
        ScreenPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.distanceTv = null;
        target.popularityTv = null;
        target.allTv = null;
        target.timeTv = null;

        // Each anonymous listener holds the popup, so it is removed before the reference is
        // dropped; otherwise the views would keep the popup reachable.
        distanceTvView.setOnClickListener(null);
        distanceTvView = null;
        popularityTvView.setOnClickListener(null);
        popularityTvView = null;
        allTvView.setOnClickListener(null);
        allTvView = null;
        timeTvView.setOnClickListener(null);
        timeTvView = null;
    }
}

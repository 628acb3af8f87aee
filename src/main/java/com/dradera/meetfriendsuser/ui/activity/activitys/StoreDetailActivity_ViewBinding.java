/*
 * Binds the views of the StoreDetailActivity layout into the activity's fields and routes taps on
 * tv_left to the activity's onClick, then undoes both in unbind. The one-argument constructor
 * searches under the window's decor view, while the two-argument one searches under any given
 * root. Every lookup is required, so a missing id or a view of the wrong class fails during
 * construction rather than leaving a null field. unbind may run once, after which the activity's
 * bound fields are null and tv_left no longer has a listener.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.LevelView;

public class StoreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is set to null on unbind, which is how a
     * second call is detected.
     */
    private StoreDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener placed on tv_left.
     */
    private View tvLeftView;

    @UiThread
    public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
        // The decor view is the window's root, so every id in the activity's content layout is
        // found under it; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup reports
        // everything that depended on this view.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener drops a click that follows another before its reset runs, so a
        // fast double tap on tv_left reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.storeBanner = Utils.findRequiredViewAsType(source, R.id.store_banner, "field 'storeBanner'", Banner.class);
        target.storeHeadIv = Utils.findRequiredViewAsType(source, R.id.store_head_iv, "field 'storeHeadIv'", ImageView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.certificationIv = Utils.findRequiredViewAsType(source, R.id.certification_iv, "field 'certificationIv'", ImageView.class);
        target.storeLevel = Utils.findRequiredViewAsType(source, R.id.store_level, "field 'storeLevel'", LevelView.class);
        target.huodongCountTv = Utils.findRequiredViewAsType(source, R.id.huodong_count_tv, "field 'huodongCountTv'", TextView.class);
        target.storeIntroductionTv = Utils.findRequiredViewAsType(source, R.id.store_introduction_tv, "field 'storeIntroductionTv'", TextView.class);
        target.levelNumTv = Utils.findRequiredViewAsType(source, R.id.level_num_tv, "field 'levelNumTv'", TextView.class);
        target.albumRv = Utils.findRequiredViewAsType(source, R.id.album_rv, "field 'albumRv'", RecyclerView.class);
        target.storeHuodongRv = Utils.findRequiredViewAsType(source, R.id.store_huodong_rv, "field 'storeHuodongRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.storeBanner = null;
        target.storeHeadIv = null;
        target.storeNameTv = null;
        target.certificationIv = null;
        target.storeLevel = null;
        target.huodongCountTv = null;
        target.storeIntroductionTv = null;
        target.levelNumTv = null;
        target.albumRv = null;
        target.storeHuodongRv = null;
        target.refreshLayout = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}

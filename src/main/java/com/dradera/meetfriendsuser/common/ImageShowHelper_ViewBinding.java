/*
 * ButterKnife binding for ImageShowHelper. The one-argument constructor, reached from
 * ButterKnife.bind(this) in the dialog's constructor, searches the window's decor view for
 * vp_photos and stores it in vpPhotos. unbind clears that field.
 */
package com.dradera.meetfriendsuser.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class ImageShowHelper_ViewBinding implements Unbinder {
    private ImageShowHelper target;

    @UiThread
    public ImageShowHelper_ViewBinding(ImageShowHelper target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageShowHelper_ViewBinding(ImageShowHelper target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.vp_photos, "field 'vpPhotos'");
        target.vpPhotos = Utils.castView(view, R.id.vp_photos, "field 'vpPhotos'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageShowHelper target = this.target;
        // Unbinding twice throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPhotos = null;

    }
}

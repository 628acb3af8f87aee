/*
 * Binds the three title-bar text views of SayHelloActivity to their views in the layout, and sets
 * those fields back to null again in unbind. No click listeners are registered here.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class SayHelloActivity_ViewBinding implements Unbinder {
    private SayHelloActivity target;

    @UiThread
    public SayHelloActivity_ViewBinding(SayHelloActivity target) {
        // Searches the window's decor view, so this has to run after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SayHelloActivity_ViewBinding(SayHelloActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SayHelloActivity target = this.target;
        // Only one unbind is allowed; after the first call target is null, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
    }
}

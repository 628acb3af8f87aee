/*
 * ButterKnife binding for InputDialog. The constructor, reached from ButterKnife.bind(this, view),
 * looks up the four views under the given root and assigns them to the dialog's fields, throwing
 * if an id is missing or has the wrong type. unbind nulls those fields and throws if called a
 * second time.
 */
package com.dradera.meetfriendsuser.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class InputDialog_ViewBinding implements Unbinder {
    private InputDialog target;

    /**
     * Only a root-view constructor exists, because InputDialog has no window of its own to search.
     */
    @UiThread
    public InputDialog_ViewBinding(InputDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvComfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm, "field 'tvComfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etInput = null;
        target.tvCancel = null;
        target.tvComfirm = null;

    }
}

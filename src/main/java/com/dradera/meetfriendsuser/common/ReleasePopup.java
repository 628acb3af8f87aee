/*
 * Bottom sheet that reports the chosen picture mode through a listener. It is laid out and shown
 * inside the constructor, so a caller only builds it and sets the listener. A choice closes the
 * sheet before it is reported.
 */
package com.dradera.meetfriendsuser.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dradera.meetfriendsuser.R;

/**
 * Bottom sheet that starts a post with pictures; it shows itself when built. Choice 1 picks one
 * picture, choice 2 up to nine; cancel just closes it.
 */
public class ReleasePopup extends Dialog {
    private OnPopupClickListener onPopupClickListener;

    public ReleasePopup(Activity activity) {
        super(activity, R.style.share_dialog_sty);
        setContentView(R.layout.pop_release);
        // The sheet sits at the bottom, and its window width is set to MATCH_PARENT after the
        // gravity is set.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        findViewById(R.id.single_tv).setOnClickListener(v -> choose(1));
        findViewById(R.id.multiple_tv).setOnClickListener(v -> choose(2));
        findViewById(R.id.release_cancel_tv).setOnClickListener(v -> dismiss());
        // Shown at once. A listener set right after construction is still in place before any tap
        // can arrive.
        show();
    }

    private void choose(int selectId) {
        dismiss();
        // With no listener a choice only closes the sheet.
        if (onPopupClickListener != null) {
            onPopupClickListener.onPopupClick(selectId);
        }
    }

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }

    public interface OnPopupClickListener {
        void onPopupClick(int selectId);
    }
}

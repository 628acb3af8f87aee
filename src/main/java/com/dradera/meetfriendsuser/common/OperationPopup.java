/*
 * Shows a small focusable popup beside an anchor and reports which of its two tabs was tapped. The
 * constructor inflates and wires the view once. show measures and places it on each call.
 */
package com.dradera.meetfriendsuser.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradera.meetfriendsuser.R;

/**
 * The "like | comment" strip that opens to the left of a post's anchor view. Tab 1 is the like
 * toggle (labelled "点赞" or "取消" by the caller), tab 2 is comment; a tap closes the strip.
 */
public class OperationPopup {
    private final PopupWindow popupWindow;
    private final View contentView;

    public OperationPopup(Context context, String likeLabel, OnChooseTabListener listener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_operation, null);
        TextView likeTv = contentView.findViewById(R.id.like_tv);
        likeTv.setText(likeLabel);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with the background set next, this lets a tap outside close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        likeTv.setOnClickListener(v -> choose(listener, 1));
        contentView.findViewById(R.id.comment_tv).setOnClickListener(v -> choose(listener, 2));
    }

    private void choose(OnChooseTabListener listener, int position) {
        // Closes before calling back, so the listener runs with the strip already gone.
        popupWindow.dismiss();
        listener.chooseTab(position);
    }

    public void show(View anchor) {
        // Measured by hand because the view has no size before its first show.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The drop-down origin is the anchor's bottom-left corner. An x offset of -width puts the
        // strip's right edge on the anchor's left edge. A y offset of -(anchor + strip)/2 centres
        // it on the anchor: for heights 40 and 60 the offset is -50, so the strip's top sits 10
        // above the anchor's top and the two centres meet.
        popupWindow.showAsDropDown(anchor, -contentView.getMeasuredWidth(),
                -(anchor.getHeight() + contentView.getMeasuredHeight()) / 2);
    }

    public interface OnChooseTabListener {
        void chooseTab(int position);
    }
}

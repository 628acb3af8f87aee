/*
 * Full-width drop-down that reports the chosen sort as a number and then closes. Its views are
 * bound with ButterKnife in the constructor, and one click handler maps each label to its tab
 * number.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;

/**
 * Drop-down under the filter label with the sort choices: 1 by time, 2 by popularity, 3 by distance, 4 no sort.
 */
public class ScreenPopup extends PopupWindow {
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.popularity_tv)
    TextView popularityTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.all_tv)
    TextView allTv;

    private OnScreenTabListener listener;

    public interface OnScreenTabListener {
        void screenTab(int tab);
    }

    public ScreenPopup(Context context, OnScreenTabListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_screen, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        // Binds the @BindView fields and the @OnClick handler to the popup's content view. A
        // PopupWindow is neither an activity nor a fragment, so the binding is made here by hand.
        new ScreenPopup_ViewBinding(this, getContentView());
        // The transparent background lets a tap outside close the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        // Opens directly under the anchor, aligned to its left edge, with no offset.
        showAsDropDown(anchor);
    }

    @OnClick({R.id.time_tv, R.id.popularity_tv, R.id.distance_tv, R.id.all_tv})
    public void onClick(View view) {
        // Maps the tapped label to 1 through 4. The listener is called before the popup closes and
        // must not be null.
        switch (view.getId()) {
            case R.id.time_tv:
                listener.screenTab(1);
                break;
            case R.id.popularity_tv:
                listener.screenTab(2);
                break;
            case R.id.distance_tv:
                listener.screenTab(3);
                break;
            case R.id.all_tv:
                listener.screenTab(4);
                break;
        }
        dismiss();
    }
}

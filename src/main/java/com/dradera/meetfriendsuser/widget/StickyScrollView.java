package com.dradera.meetfriendsuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A scroll view whose sticky rows stay at its top once scrolled past. A sticky row is a direct
 * child of the scrolled content tagged {@code android:tag="sticky"}; it should have an opaque
 * background, as the content below it scrolls underneath.
 */
public class StickyScrollView extends ScrollView {

    private static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        pinStickyRows();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pinStickyRows();
    }

    private void pinStickyRows() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (!(content instanceof ViewGroup)) {
            return;
        }
        ViewGroup rows = (ViewGroup) content;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (STICKY_TAG.equals(row.getTag())) {
                // The row is moved down by as much as it has scrolled out, and lifted above the
                // rows drawn after it.
                float shift = Math.max(0, getScrollY() - content.getTop() - row.getTop());
                row.setTranslationY(shift);
                row.setTranslationZ(shift > 0 ? 1 : 0);
            }
        }
    }
}

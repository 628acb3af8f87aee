/*
 * Keeps the parent's width spec and swaps only the height spec in its single measure override; the
 * constructors pass their arguments on unchanged.
 */
package com.dradera.meetfriendsuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An expandable list as tall as all its rows, for use inside scrolling parents.
 */
public class CustomerExpandableListView extends ExpandableListView {

    public CustomerExpandableListView(Context context) {
        super(context);
    }

    public CustomerExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A spec keeps its mode in the top two bits, so Integer.MAX_VALUE shifted right by two is
        // the largest size it holds; under AT_MOST the list sums all its rows instead of the one
        // row it measures to under UNSPECIFIED.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

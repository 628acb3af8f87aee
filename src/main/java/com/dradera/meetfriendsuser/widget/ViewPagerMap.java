package com.dradera.meetfriendsuser.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The nearby tab's pager. One of its pages is a map, so the pager never pages on a swipe: drags
 * belong to the map, and the tabs switch the pages.
 */
public class ViewPagerMap extends ViewPager {

    public ViewPagerMap(Context context) {
        super(context);
    }

    public ViewPagerMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

/*
 * Stand-in for the Baidu Map SDK's MapView. No map is rendered: the view is a plain layout holding
 * a BaiduMap, whose markers, my-location icon and info window are its children, laid out at their
 * projected places. A tap on the map itself goes to BaiduMap.OnMapClickListener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private float touchX = -1;
    private float touchY = -1;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
        setBackgroundColor(0xFFF2EFE9);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    // Lifecycle calls of the SDK's renderer; the stand-in has nothing to resume, pause or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    /** A tap on the map outside its markers; without a touch (performClick alone) it is the centre. */
    @Override
    public boolean performClick() {
        map.onMapTap(touchX < 0 ? getWidth() / 2f : touchX, touchY < 0 ? getHeight() / 2f : touchY);
        touchX = -1;
        touchY = -1;
        return super.performClick();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.layoutOverlays(right - left, bottom - top);
    }
}

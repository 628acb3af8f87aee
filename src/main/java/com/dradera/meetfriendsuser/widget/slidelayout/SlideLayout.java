package com.dradera.meetfriendsuser.widget.slidelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A list row that slides left to reveal a menu. The first child is the row's content, as wide as
 * the row; the second child is the menu, laid out to the right of it. A tap on a closed row is
 * the row's click; a tap on the content of an open row closes it.
 */
public class SlideLayout extends FrameLayout {

    public interface OnStateChangeListener {
        void onChange(SlideLayout v, boolean openOrClose);

        /**
         * Asked when a touch starts on this row.
         *
         * @return true if another open row was closed; the touch is then spent on that
         */
        boolean closeAll(SlideLayout v);
    }

    private final Scroller scroller;
    private final int touchSlop;
    private OnStateChangeListener listener;
    private boolean open;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /** The current touch only closed another row. */
    private boolean swallow;
    /** The current touch started on the content of this open row, so it closes the row. */
    private boolean closeOnTap;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void setOpen(boolean open, boolean animate) {
        this.open = open;
        int target = open ? menuWidth() : 0;
        scroller.forceFinished(true);
        if (animate) {
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
            postInvalidateOnAnimation();
        } else {
            scrollTo(target, 0);
        }
        if (listener != null) {
            listener.onChange(this, open);
        }
    }

    public void close() {
        setOpen(false, true);
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        getChildAt(0).layout(0, 0, width, height);
        if (getChildCount() > 1) {
            getChildAt(1).layout(width, 0, width + menuWidth(), height);
        }
        if (scroller.isFinished() && !dragging) {
            scrollTo(open ? menuWidth() : 0, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                swallow = listener != null && listener.closeAll(this);
                closeOnTap = open && ev.getX() < getWidth() - getScrollX();
                return swallow || closeOnTap;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
        }
        return false;
    }

    /**
     * A drag starts once the touch has gone further sideways than the slop, and more sideways
     * than up or down.
     */
    private boolean startDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (menuWidth() > 0 && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            lastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (swallow) {
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && !dragging && startDrag(ev)) {
            // The press is no click any more.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (dragging) {
            if (action == MotionEvent.ACTION_MOVE) {
                int x = getScrollX() + Math.round(lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                setOpen(getScrollX() > menuWidth() / 2, true);
            }
            return true;
        }
        if (closeOnTap) {
            if (action == MotionEvent.ACTION_UP) {
                close();
            }
            return true;
        }
        super.onTouchEvent(ev);
        return true;
    }
}

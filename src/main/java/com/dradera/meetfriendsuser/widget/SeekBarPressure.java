/*
 * Keeps both values in years, maps them to x positions with toX and back with toValue, and lays
 * the track over the content width less one thumb radius at each end. A touch down picks a thumb
 * and calls onProgressBefore. Each down and move goes through move, which clamps, redraws and
 * calls onProgressChanged, and up or cancel calls onProgressAfter. Values are never rounded, so
 * listeners can get fractional years.
 */
package com.dradera.meetfriendsuser.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dradera.meetfriendsuser.R;

/**
 * A bar with two thumbs choosing an age range, from MIN to MAX years; both thumbs start at the
 * ends. Dragging a thumb moves it (never past the other one) and reports the range.
 */
public class SeekBarPressure extends View {

    private static final double MIN = 18;
    private static final double MAX = 60;

    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBarPressure seekBar, double minValue, double maxValue);

        void onProgressBefore();

        void onProgressAfter();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private double minValue = MIN;
    private double maxValue = MAX;
    /** The thumb being dragged: 0 none, 1 the low one, 2 the high one. */
    private int dragging;
    private OnSeekBarChangeListener listener;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the parent's size unless the spec is UNSPECIFIED; the height asks for one
        // thumb diameter plus 4dp, 28dp in all, so the 4dp track and the ringed thumbs fit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(2 * thumbRadius + 4 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    /**
     * The track runs from the left thumb centre at paddingLeft plus the radius to the right one at
     * width minus paddingRight minus the radius.
     */
    private float trackWidth() {
        return getWidth() - getPaddingRight() - thumbRadius - left();
    }

    private float toX(double value) {
        // Linear map: with a 42-year range over a 420px track, 39 years is (39 - 18) / 42 = 0.5 of
        // the way, 210px right of left().
        return left() + (float) ((value - MIN) / (MAX - MIN)) * trackWidth();
    }

    private double toValue(float x) {
        double value = MIN + (x - left()) / trackWidth() * (MAX - MIN);
        // A touch beyond either end clamps, so x left of left() gives a negative fraction and
        // comes out as 18.
        return Math.max(MIN, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Vertical centre of the content area, around which the track and thumbs are drawn.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = toX(minValue);
        float maxX = toX(maxValue);
        paint.setStrokeWidth(4 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.color_F0F0F0));
        // The grey full track goes first, then the blue span between the thumbs over it, then the
        // thumbs on top of both.
        canvas.drawLine(left(), cy, left() + trackWidth(), cy, paint);
        paint.setColor(getResources().getColor(R.color.color_3997F0));
        canvas.drawLine(minX, cy, maxX, cy, paint);
        for (float x : new float[]{minX, maxX}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // The radius is 1dp under thumbRadius so the 2dp ring drawn next ends exactly at
            // thumbRadius; the white disc hides the track under the thumb.
            canvas.drawCircle(x, cy, thumbRadius - density, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(getResources().getColor(R.color.color_3997F0));
            canvas.drawCircle(x, cy, thumbRadius - density, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; where both sit together, the side of the touch decides.
                float toMin = Math.abs(x - toX(minValue));
                float toMax = Math.abs(x - toX(maxValue));
                // Example of a tie: both thumbs at x=100 and a touch at 90 gives toMin == toMax ==
                // 10 and x < 100, so the low thumb is taken; a touch at exactly 100 takes the high
                // one.
                dragging = toMin < toMax || (toMin == toMax && x < toX(minValue)) ? 1 : 2;
                // Keeps a scrolling parent from taking over the gesture once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onProgressBefore();
                }
                // The chosen thumb jumps to the touch point at once, and the listener hears the
                // new range before any move.
                move(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With no thumb chosen, a stray move would change neither value.
                dragging = 0;
                if (listener != null) {
                    listener.onProgressAfter();
                }
                return true;
        }
        // Other actions, such as a second finger going down, fall to View's default handling.
        return super.onTouchEvent(event);
    }

    private void move(float x) {
        double value = toValue(x);
        if (dragging == 1) {
            // Each thumb stops at the other, so minValue <= maxValue holds from the start values
            // onward.
            minValue = Math.min(value, maxValue);
        } else if (dragging == 2) {
            maxValue = Math.max(value, minValue);
        }
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, minValue, maxValue);
        }
    }
}

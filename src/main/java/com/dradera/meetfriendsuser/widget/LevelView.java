/*
 * Measures a row of stars from density-scaled sizes and draws each one as a ten-point path in
 * onDraw, reusing one Paint and one Path. setLevel stores the count and invalidates, and onDraw
 * fills the stars whose index is below it. A level of 0 or less leaves every star outlined, and 5
 * or more fills them all.
 */
package com.dradera.meetfriendsuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dradera.meetfriendsuser.R;

/**
 * A rating of five stars, the first {@code level} of them filled.
 */
public class LevelView extends View {

    private static final int STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;
    private int level;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(getResources().getColor(R.color.color_FE8000));
        paint.setStrokeWidth(density);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 12dp stars 3dp apart unless the layout says otherwise.
        int size = Math.round(12 * density);
        int gap = Math.round(3 * density);
        // resolveSize keeps the wanted size under UNSPECIFIED, caps it under AT_MOST and takes the
        // given size under EXACTLY; at density 2 the wish is 5*24 + 4*6 = 144px wide and 24px
        // tall, plus padding.
        setMeasuredDimension(resolveSize(STARS * size + (STARS - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each star takes a fifth of the width, at most as big as the height.
        float cell = width / STARS;
        // Half the 1dp stroke (density/2) is taken off so outlines stay inside their cell; at
        // density 2 with 100px by 24px of content, cell is 20 and radius is min(20, 24)/2 - 1 = 9.
        float radius = Math.min(cell, height) / 2 - density / 2;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            // Filled stars for the level, outlines for the rest.
            paint.setStyle(i < level ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawPath(starPath(cx, cy, radius), paint);
        }
    }

    private Path starPath(float cx, float cy, float outer) {
        float inner = outer * 0.382f;
        // The one Path field is reset and refilled for each star, so the returned Path holds only
        // until the next call.
        star.reset();
        // Ten vertices 36 degrees apart alternate the outer radius (even k) and the inner one (odd
        // k), starting at -90 degrees, which points straight up on the y-down canvas.
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + 36 * k);
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        return star;
    }
}

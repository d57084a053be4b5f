/*
 * Custom view that draws five stars and fills them up to a fractional mark, clipping each star
 * separately. A touch maps the finger's x position to a mark, which passes through setStarMark's
 * clamping and optional rounding before the listener hears it. The star outline is rebuilt from
 * the current size on every draw, so no size state is kept.
 */
package com.example.administrator.qixing.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; touching or dragging sets the mark (0 to 5) and reports it.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path star = new Path();

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * Clamps to 0..5, then with integerMark rounds up: 2.3 becomes 3, 7 becomes 5, and 0 stays 0.
     */
    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is 20dp and width is six heights: at density 2, size is 40 and width is
        // 40*5*6/5 = 240; resolveSize lets the parent's spec win.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT * 6 / 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // x over width, times five: on a 240px view, x = 100 gives about 2.08, or 3 with
            // integerMark; drags past either edge are clamped.
            setStarMark(event.getX() / getWidth() * STAR_COUNT);
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
        }
        // Consuming every event, DOWN included, keeps the MOVE events of a drag coming.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / STAR_COUNT;
        float r = Math.min(cell, getHeight()) * 0.45f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting at the top (negative y) and alternating
            // between outer radius r and inner 0.4r, centred on the origin.
            double a = Math.PI * i / 5 - Math.PI / 2;
            float d = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (d * Math.cos(a));
            float y = (float) (d * Math.sin(a));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(cell * i + cell / 2, getHeight() / 2f);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // The lit part covers the fraction of this star that the mark reaches.
            float lit = Math.max(0, Math.min(1, starMark - i));
            if (lit > 0) {
                // Clips from the star's left edge across the lit share of its 2r width: with mark
                // 2.5, stars 0 and 1 are full, star 2 is half lit, and stars 3 and 4 stay grey;
                // restore drops the clip and translation.
                canvas.clipRect(-r, -r, -r + 2 * r * lit, r);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}

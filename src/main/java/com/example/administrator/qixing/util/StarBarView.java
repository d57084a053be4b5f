/*
 * Rating display built on StarBar: setStarRating goes through the same clamping, and an indicator
 * flag makes the view pass touches on.
 */
package com.example.administrator.qixing.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Shows a rating; as an indicator it ignores touches.
 */
public class StarBarView extends StarBar {
    private boolean isIndicator;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public void setStarRating(float rating) {
        setStarMark(rating);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // As an indicator, the super call is skipped, so the mark stays put and returning false
        // leaves the touch to the parent.
        return !isIndicator && super.onTouchEvent(event);
    }
}

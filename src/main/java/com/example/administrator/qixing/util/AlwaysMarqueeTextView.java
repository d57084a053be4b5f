/*
 * A TextView that always reports itself focused, so the marquee scrolling set in its layout keeps
 * running without real focus.
 */
package com.example.administrator.qixing.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AlwaysMarqueeTextView extends AppCompatTextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView animates marquee text only while it is focused, and this override satisfies that
     * check.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}

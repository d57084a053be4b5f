/*
 * Turns an array of strings into padded TextView tags and packs them into rows within the
 * available width. onMeasure and onLayout both call placeChildren with the same width rule, so the
 * height reported while measuring matches where children are placed. Click handlers are reattached
 * whenever the tags or the listener change, each passing its tag's index among the children.
 */
package com.example.administrator.qixing.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.qixing.R;

/**
 * Lays out search-history tags left to right, wrapping to a new row when one is full.
 */
public class CSLayout extends ViewGroup {
    private int space;
    private ItemListener itemListener;

    public CSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels; it is the gap between tags and between rows, and the unit of tag padding.
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the tags with one per non-blank entry.
     */
    public void loadView(String[] items) {
        removeAllViews();
        for (String item : items) {
            // Blank entries are skipped, so positions count only kept entries: for {"a", " ", "b"}
            // the tag "b" has position 1.
            if (item.trim().length() == 0) {
                continue;
            }
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setTextColor(getResources().getColor(R.color.black));
            tv.setBackgroundResource(R.drawable.borber_gray);
            tv.setPadding(space * 2, space, space * 2, space);
            addView(tv);
        }
        bindListener();
    }

    public void addItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
        bindListener();
    }

    private void bindListener() {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            final TextView child = (TextView) getChildAt(i);
            child.setOnClickListener(itemListener == null ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.registerListener(position, child);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tags may be as wide as the inner width and any height; the view takes the full given
        // width and a height resolved from the rows plus vertical padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(placeChildren(maxWidth, false) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the rows; lays the children out when layout is true. Returns the height of all rows.
     */
    private int placeChildren(int maxWidth, boolean layout) {
        // With maxWidth 300, space 16 and widths 120, 120, 100: the first two sit at x 0 and 136,
        // the third would end at 372 so it wraps to x 0 with y = rowHeight + 16. No children gives
        // a height of 0.
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A tag wraps only when it would overflow and is not first in its row, so a tag wider
            // than maxWidth gets a row to itself rather than leaving an empty one.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                        getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth() + space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return y + rowHeight;
    }

    public interface ItemListener {
        void registerListener(int position, TextView item);
    }
}

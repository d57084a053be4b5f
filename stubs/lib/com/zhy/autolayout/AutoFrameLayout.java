// Stand-in for AutoLayout's AutoFrameLayout (com.zhy.autolayout): a plain FrameLayout.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {
    /**
     * Children's px sizes are kept as given, while AutoLayout's layouts scale them to the screen.
     */
    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

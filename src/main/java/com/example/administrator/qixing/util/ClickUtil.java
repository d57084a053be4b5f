/*
 * Tells callers whether a tap follows the previous one too closely, using one timestamp shared by
 * every caller.
 */
package com.example.administrator.qixing.util;

public class ClickUtil {
    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * True when this tap comes within MIN_DELAY_TIME ms of the previous one, so it should be dropped.
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // Dropped taps also reset the timestamp: taps at 0, 300 and 700 ms give false, true, true.
        boolean fastClick = currentClickTime - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = currentClickTime;
        return fastClick;
    }
}

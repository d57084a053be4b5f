/*
 * Scales sizes given in design-draft pixels to the current screen. The draft's width or height is
 * read from the app manifest meta-data entries design_width and design_height. Horizontal sizes
 * and padding scale by screen width over draft width, while text and vertical sizes scale by
 * screen height over draft height, with or without the status bar. Every method returns 0 when the
 * package lookup fails.
 */
package com.example.administrator.qixing.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AutoUiUtils {

    /**
     * 获得适配屏幕的宽度px
     */
    public static float autoHorizontalWidthPx(Context context, int width) {
        float rate;
        try {
            //读取设计稿宽度
            int design_width = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).
                    metaData.getInt("design_width");

            // Example: a width of 100 on a 1080 px wide screen with a 750 px draft gives 100 *
            // 1080 / 750 = 144 px.
            rate = width * UiUtils.getScreenWidthPixels(context) / design_width;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup yields 0 instead of an exception, so the caller receives a
            // zero size.
            rate = 0;
        }
        return rate;
    }

    /**
     * 获得适配间距
     * Padding适配尺寸:如果按照宽度适配，则无论选择哪一个参数，都按照宽度比例进行适配
     */
    public static float autoPaddingMarginPx(Context context, int size) {
        float rate;
        try {
            //读取设计稿宽度
            int design_width = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).
                    metaData.getInt("design_width");

            // Uses the same formula as the horizontal width, so margins and padding follow the
            // width ratio even on vertical sides.
            rate = size * UiUtils.getScreenWidthPixels(context) / design_width;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            rate = 0;
        }
        return rate;
    }

    /**
     * 全屏适配，文字大小单位使用px
     */
    public static float autoTextSizePx(Context context, int textSize) {
        float rate;
        try {
            //读取设计稿高度
            int design_height = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).
                    metaData.getInt("design_height");
            // The status bar height is subtracted, so text scales with the screen height left
            // below it.
            int usableHeight = UiUtils.getScreenHeightPixels(context) - UiUtils.getStatusBarHeight(context);

            // Example: text size 28 on a 1920 px screen with a 60 px status bar and a 1334 px
            // draft gives 28 * 1860 / 1334, about 39 px.
            rate = textSize * usableHeight / design_height;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            rate = 0;
        }
        return rate;
    }

    /**
     * 竖直屏幕适配高度 px   去除状态栏高度
     */
    public static float autoVerticalHeightNoStatusPx(Context context, int height) {
        float rate;
        try {
            //读取设计稿高度
            int design_height = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).
                    metaData.getInt("design_height");

            int usableHeight = UiUtils.getScreenHeightPixels(context) - UiUtils.getStatusBarHeight(context);
            rate = height * usableHeight / design_height;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            rate = 0;
        }
        return rate;
    }

    /**
     * 竖直屏幕适配高度 px   包含状态栏高度
     */
    public static float autoVerticalHeightHaveStatusPx(Context context, int height) {
        float rate;
        try {
            //读取设计稿高度
            int design_height = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).
                    metaData.getInt("design_height");

            int screenHeight = UiUtils.getScreenHeightPixels(context);
            // The full screen height is used here, so the result exceeds the no-status variant by
            // about height * statusBarHeight / design_height.
            rate = height * screenHeight / design_height;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            rate = 0;
        }
        return rate;
    }
}

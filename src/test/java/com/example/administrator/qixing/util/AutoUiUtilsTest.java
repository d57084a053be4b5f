/*
 * Checks AutoUiUtils against Robolectric's default screen: a design size of 750 px maps to the
 * full widthPixels, so sizes scale by widthPixels / 750.
 */
package com.example.administrator.qixing.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoUiUtilsTest {
    @Test
    public void scalesByTheManifestDesignWidth() {
        Context context = RuntimeEnvironment.getApplication();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, AutoUiUtils.autoHorizontalWidthPx(context, 750), 0f);
        // 375 is half of 750, so the expected value is half the width, computed with integer
        // division.
        assertEquals(375 * width / 750, AutoUiUtils.autoPaddingMarginPx(context, 375), 0f);
    }
}

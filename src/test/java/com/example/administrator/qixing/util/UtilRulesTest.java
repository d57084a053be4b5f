/*
 * Runs the app's util classes under Robolectric and checks their real side effects: the main
 * looper, ShadowToast, files in the app's internal and external cache directories, and a QR bitmap
 * that ZXing's decoder reads back. idle and write are small helpers, one to run the main looper
 * and one to create files of a given size.
 */
package com.example.administrator.qixing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.example.administrator.qixing.Screens;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {
    /**
     * A subclass of Activity, used to show that removeActivity1 matches the exact class: other is
     * tracked yet is not finished.
     */
    public static class Other extends Activity {
    }

    @Test
    public void clickUtilDropsOnlyATapWithinItsInterval() throws Exception {
        Screens.calm();
        assertFalse(ClickUtil.isFastClick());
        assertTrue(ClickUtil.isFastClick());
        // The first call passes and the second, made at once, is dropped. A call 600 ms later
        // passes again, so the interval must be shorter than 600 ms.
        Thread.sleep(600);
        assertFalse(ClickUtil.isFastClick());
    }

    @Test
    public void toastUtilsShowsAToastAskedForOnAWorkerThread() throws Exception {
        // The worker thread has no Looper. The call is still expected to succeed there, and the
        // toast to appear once the main looper runs.
        Thread worker = new Thread(() -> ToastUtils.showLong(RuntimeEnvironment.getApplication(), "已清除"));
        worker.start();
        worker.join();
        idle(0);
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityCollectorFinishesTrackedActivitiesOfTheClassOnly() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Activity untracked = Robolectric.buildActivity(Activity.class).setup().get();
        Activity other = Robolectric.buildActivity(Other.class).setup().get();
        ActivityCollector.addActivity(a);
        ActivityCollector.addActivity(untracked);
        ActivityCollector.addActivity(other);
        // untracked has the same class as a, but it is removed first, so removeActivity1 must
        // leave it running.
        ActivityCollector.removeActivity(untracked);
        ActivityCollector.removeActivity1(Activity.class);
        assertTrue(a.isFinishing());
        assertFalse(untracked.isFinishing());
        assertFalse(other.isFinishing());
        // Removes the remaining entries so these activities are not still tracked in later tests.
        ActivityCollector.removeActivity(a);
        ActivityCollector.removeActivity(other);
    }

    @Test
    public void dataCleanManagerSizesAndClearsBothCaches() throws Exception {
        // Android's getExternalCacheDir returns null unless external storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "img");
        dir.mkdirs();
        write(new File(dir, "a"), 1024);
        write(new File(context.getExternalCacheDir(), "b"), 512);
        // 1024 + 512 = 1536 bytes, and 1536 / 1024 = 1.5, shown with two decimals as 1.50KB.
        assertEquals("1.50KB", DataCleanManager.getTotalCacheSize(context));
        DataCleanManager.clearAllCache(context);
        assertEquals("0B", DataCleanManager.getTotalCacheSize(context));
        // Clearing empties the cache directory but must not delete the directory itself.
        assertTrue(context.getCacheDir().isDirectory());
    }

    @Test
    public void zxingQrCodeDecodesBackToItsText() throws Exception {
        // The Chinese characters and the query separators check that the QR encoding keeps
        // non-ASCII text intact.
        String text = "http://127.0.0.1/share/reg.html?phone=13800000001&名=示例";
        Bitmap bitmap = ZXingUtils.createQRImage(text, 300, 300);
        int[] pixels = new int[300 * 300];
        // Reads the ARGB pixels out of the bitmap so that ZXing's luminance source and binarizer
        // can decode it.
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(text, new MultiFormatReader().decode(binary).getText());
    }

    private static void idle(long ms) {
        // idleFor runs main-looper tasks due within the given time; with 0 it runs only the tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void write(File file, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a zero-filled file; only its length counts toward the cache size.
            out.write(new byte[bytes]);
        }
    }
}

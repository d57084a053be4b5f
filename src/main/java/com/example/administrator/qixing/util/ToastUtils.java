/*
 * Shows short or long toasts from any thread. On the main thread a toast appears at once; on other
 * threads it is posted to a main-looper handler, so those toasts appear in posting order.
 */
package com.example.administrator.qixing.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    // Callers also toast from OkHttp threads, so the toast is always made on the main thread.
    private static void show(Context context, final String msg, final int duration) {
        // The toast, including a posted one, uses only the application context, never the calling
        // screen's.
        final Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, msg, duration).show();
                }
            });
        }
    }
}

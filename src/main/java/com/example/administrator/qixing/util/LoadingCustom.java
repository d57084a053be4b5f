/*
 * Keeps the single loading dialog in a static field: showprogress closes any earlier one before
 * building a title-less dialog with the message, and dismissprogress closes it and clears the
 * field.
 */
package com.example.administrator.qixing.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.example.administrator.qixing.R;

/**
 * One modal loading dialog at a time. dismissprogress may be called any number of times.
 */
public class LoadingCustom {
    private static Dialog loadingDialog;

    public static void showprogress(Context context, String msg, boolean cancelable) {
        dismissprogress();
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.util_loading);
        ((TextView) loadingDialog.findViewById(R.id.tv_loading_msg)).setText(msg);
        // cancelable governs both back and taps outside the dialog.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.show();
    }

    public static void dismissprogress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone.
            }
        }
        // Cleared even when nothing was showing, so a later call starts from nothing.
        loadingDialog = null;
    }
}

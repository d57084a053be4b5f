/*
 * Small helpers that copy text to the clipboard, open the dialer for a number and mask the middle
 * of a phone number.
 */
package com.example.administrator.qixing.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    public static boolean copy(Context context, String text) {
        // Any exception is printed and turned into a false result.
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call, so no permission is needed.
     */
    public static void setCall(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity starts the dialer without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 12345678901 → 123****8901
     */
    public static String replacePhoneWithStars(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps indices 0-2 and 7-10, so the result is 11 characters long whenever the input has
        // 11 or more.
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }
}

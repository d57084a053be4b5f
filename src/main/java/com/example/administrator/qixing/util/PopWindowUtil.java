/*
 * One shared instance holds the most recent PopupWindow: each make* call builds a new one with the
 * given width and height, and the show methods display that one and return it. Callers must keep
 * the returned window to dismiss it, since the next make* replaces the field and earlier popups
 * stay open on their own.
 */
package com.example.administrator.qixing.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopWindowUtil.getInstance().makePopupWindow*(view).show*(..) builds and shows a popup and
 * returns it. Back and taps outside close it.
 */
public class PopWindowUtil {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PopWindowUtil instance;
    private PopupWindow popupWindow;

    public static PopWindowUtil getInstance() {
        if (instance == null) {
            instance = new PopWindowUtil();
        }
        return instance;
    }

    /** Full width, own height: bottom sheets and drop-downs. */
    public PopWindowUtil makePopupWindow(View view) {
        return make(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Own size: centred dialogs. */
    public PopWindowUtil makePopupWindowAllWrap(View view) {
        return make(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Own width, full height: side panel. */
    public PopWindowUtil makePopupWindowWrap(View view) {
        return make(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Full screen. */
    public PopWindowUtil makePopupWindowMatch(View view) {
        return make(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Own size: a drop-down menu. */
    public PopWindowUtil makePopupWindowWrapAll(View view, Activity activity) {
        return makePopupWindowAllWrap(view);
    }

    private PopWindowUtil make(View view, int width, int height) {
        popupWindow = new PopupWindow(view, width, height);
        // Focusable so that input fields get the keyboard and back closes the popup.
        popupWindow.setFocusable(true);
        // PopupWindow needs a background for outside taps and back to dismiss it on older platform
        // versions; transparent keeps the content's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    /**
     * Must follow a make* call; places the popup at gravity within parent's window with no offset.
     */
    public PopupWindow showLocation(Context context, View parent, int gravity) {
        popupWindow.showAtLocation(parent, gravity, 0, 0);
        return popupWindow;
    }

    public PopupWindow showLocationWithAnimation(Context context, View anchor) {
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    /**
     * xoff and yoff are pixels from the anchor's bottom-left corner.
     */
    public PopupWindow showLocationWithAnimation(Context context, View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        return popupWindow;
    }
}

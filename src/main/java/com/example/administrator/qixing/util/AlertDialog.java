/*
 * Wraps a platform Dialog around the util_alert_dialog view with a title, a message and up to two
 * buttons. builder must run first: it inflates the view and creates the Dialog, and every other
 * method uses the fields it sets, so calling them earlier throws NullPointerException. Setters
 * return this for chaining, and show decides the divider last from the two buttons' visibility.
 */
package com.example.administrator.qixing.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.administrator.qixing.R;

/**
 * Two-button prompt: new AlertDialog(ctx).builder().setGone().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show(). Only the parts set after setGone show.
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View line;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a fresh view and Dialog, replacing any earlier ones held by this object.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.util_alert_dialog, null);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnNeg = (TextView) view.findViewById(R.id.btn_neg);
        btnPos = (TextView) view.findViewById(R.id.btn_pos);
        line = view.findViewById(R.id.img_line);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    /**
     * Also hides the divider, though show sets it again from the buttons.
     */
    public AlertDialog setGone() {
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * false stops back and outside taps from closing the dialog, leaving dismiss as the way out.
     */
    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        return setButton(btnNeg, text, color, listener);
    }

    public AlertDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        return setButton(btnPos, text, color, listener);
    }

    /**
     * color is a color resource id resolved through getResources, not an ARGB value; the listener
     * is the whole click handling, so a tap does not dismiss unless the listener calls dismiss.
     */
    private AlertDialog setButton(TextView button, String text, int color, View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(context.getResources().getColor(color));
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        // The divider only shows between two buttons.
        line.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

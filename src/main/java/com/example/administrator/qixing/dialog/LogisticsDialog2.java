/*
 * Shows a title-less dialog built only from dialog_logistics2, with a close label that dismisses
 * it.
 */
package com.example.administrator.qixing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.example.administrator.qixing.R;

/**
 * Bulk orders are paid and delivered offline, so there is no tracking to show; this says so.
 */
public class LogisticsDialog2 extends Dialog {

    /**
     * Takes no order data, so the layout alone decides the text; the title is removed before
     * setContentView, as requestWindowFeature requires.
     */
    public LogisticsDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logistics2);
        findViewById(R.id.tv_logistics_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

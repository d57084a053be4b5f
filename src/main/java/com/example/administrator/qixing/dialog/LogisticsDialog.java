/*
 * Builds a title-less dialog in its constructor from one OrderExpressBean.DataBean: two labels get
 * the carrier and tracking number, and each entry of the data's list becomes a row with its text
 * and time, in list order. A null or empty list makes the empty-state label visible instead, and
 * the close label dismisses the dialog.
 */
package com.example.administrator.qixing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.OrderExpressBean;

/**
 * The carrier, tracking number and steps of an order's delivery.
 */
public class LogisticsDialog extends Dialog {

    public LogisticsDialog(Context context, OrderExpressBean.DataBean data) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logistics);
        ((TextView) findViewById(R.id.tv_logistics_company)).setText("快递公司：" + data.getExpressName());
        ((TextView) findViewById(R.id.tv_logistics_no)).setText("快递单号：" + data.getExpressNo());
        LinearLayout llSteps = (LinearLayout) findViewById(R.id.ll_logistics_steps);
        // data must not be null; getList is tested for null before isEmpty so an absent list does
        // not throw.
        if (data.getList() == null || data.getList().isEmpty()) {
            ((TextView) findViewById(R.id.tv_logistics_empty)).setVisibility(View.VISIBLE);
        } else {
            for (OrderExpressBean.DataBean.ListBean step : data.getList()) {
                // Inflated against llSteps without attaching, so the row gets that parent's layout
                // params; it is then added explicitly.
                View item = LayoutInflater.from(context).inflate(R.layout.item_logistics_step, llSteps, false);
                ((TextView) item.findViewById(R.id.tv_step_context)).setText(step.getContext());
                ((TextView) item.findViewById(R.id.tv_step_time)).setText(step.getTime());
                llSteps.addView(item);
            }
        }
        findViewById(R.id.tv_logistics_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

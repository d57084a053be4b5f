/*
 * A full-width popup built from util_share_popwindow that dims the activity window to half opacity
 * when shown with showAtLocation and restores full opacity on any dismissal, by cancel, back or an
 * outside tap. The two share items call the caller's listener and leave closing to it; cancel
 * dismisses.
 */
package com.example.administrator.qixing.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.qixing.R;

/**
 * Share sheet: WeChat moments (R.id.pengyouquan) and WeChat friend (R.id.weixinghaoyou) go to
 * itemsOnClick; the window is dimmed while it shows.
 */
public class RewritePopwindow extends PopupWindow {
    private Activity context;

    /**
     * The caller tells the share items apart by the tapped view's id.
     */
    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.util_share_popwindow, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        View view = getContentView();
        view.findViewById(R.id.pengyouquan).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.weixinghaoyou).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Only this show path dims; showAsDropDown would leave the window at full opacity while the
     * dismiss listener still resets it.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(context, 0.5f);
    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // alpha applies to the whole activity window, content included.
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}

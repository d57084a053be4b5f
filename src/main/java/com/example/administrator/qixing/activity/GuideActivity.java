/*
 * Opens the app with either a one-time consent step or a short countdown before MainActivity. A
 * string flag in the IsFrist preferences decides which. While the flag is 0 or absent, a
 * non-cancelable dialog shows the consent text with two tappable spans; refusing closes this
 * screen, and agreeing opens MainActivity, stores 1 and calls initUM. Otherwise a Timer posts a
 * tick every second to a main-thread Handler. The Handler updates the skip label and opens
 * MainActivity when the count runs out. Tapping the skip label cancels the timer and opens
 * MainActivity at once.
 */
package com.example.administrator.qixing.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.qixing.MainActivity;
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;

import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseActicvity {
    private Timer timer;
    /**
     * Countdown value shown next to 跳过; it is displayed before being decremented, so the labels
     * read 3, 2, 1 and 0.
     */
    private int second = 3;

    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.tv_tiaoguo)
    TextView tvTiaoguo;
    private View guide_xieyi;
    private AlertDialog consentDialog;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // The Timer is created on both paths, so onDestroy and the skip label can always cancel
        // it.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        // The default 0 makes a missing value count as a first launch; the flag only becomes 1 on
        // agreement, so declining shows the dialog again next time.
        if (getSharedPreferences("IsFrist", Context.MODE_PRIVATE).getString("IsFrists", "0").equals("0")) {
            // The task is never scheduled on this path, so no countdown runs while consent is
            // pending.
            timerTask.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            guide_xieyi = View.inflate(this, R.layout.guide_xieyi, null);
            builder.setView(guide_xieyi);
            // Not cancelable, so back or an outside tap cannot dismiss it; the two buttons are the
            // only ways out.
            builder.setCancelable(false);
            TextView tvDisagree = (TextView) guide_xieyi.findViewById(R.id.nonono);
            TextView tvAgree = (TextView) guide_xieyi.findViewById(R.id.yesyesyes);
            TextView tvConsentText = (TextView) guide_xieyi.findViewById(R.id.showshwo);
            tvDisagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // consentDialog is assigned from builder.show() only after these listeners are
                    // set, hence the null check.
                    if (consentDialog != null) {
                        consentDialog.dismiss();
                    }
                    finish();
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (consentDialog != null) {
                        consentDialog.dismiss();
                    }
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                    // The flag is written after finish is called; commit is synchronous, so it is
                    // stored before this method returns.
                    getSharedPreferences("IsFrist", Context.MODE_PRIVATE).edit().putString("IsFrists", "1").commit();
                    MyApplication.getInstance().initUM();
                }
            });
            SpannableString consentText = new SpannableString("感谢您对我们一直以来的信任。现请您务必仔细阅读，充分理解“用户协议”和“隐私协议”各条款，为了向您提供交易相关基本功能，我们会收集使用必要的信息。您在使用过程中有权拒绝或取消授权。请您仔细阅读《用户协议》和《隐私协议》了解相关信息。如您同意，请点击‘同意’开始接受我们的服务。");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), UserAgreementActivity.class);
                    intent.putExtra("check", true);
                    // Request code 7890 and the check extra go to UserAgreementActivity; the
                    // application context is used only to name the class.
                    startActivityForResult(intent, 7890);
                }
            };
            // These offsets are fixed character indices into the text above, so any edit to that
            // text must recount them.
            consentText.setSpan(clickableSpan, 96, 102, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), YinsiActivity.class);
                    startActivity(intent);
                }
            };
            consentText.setSpan(clickableSpan2, 103, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The spans travel with the text; the LinkMovementMethod set next is what routes taps
            // to them.
            tvConsentText.setText(consentText);
            //设置TextView可点击
            tvConsentText.setMovementMethod(LinkMovementMethod.getInstance());
            // show() builds and displays the dialog and returns it, so the buttons can dismiss it.
            consentDialog = builder.show();
        } else {
            // 每秒倒计时一次
            timer.schedule(timerTask, 0, 1000);
        }

        // Registered on both paths; during the consent dialog the skip label still opens
        // MainActivity, cancelling a timer with nothing scheduled.
        tvTiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Leaving during the countdown stops it, so MainActivity does not open afterwards.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        // Removes a tick already queued, since a message posted just before cancel could still
        // reach the handler.
        handler.removeMessages(0);
        super.onDestroy();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    tvTiaoguo.setText(second + "s 跳过");
                    second--;
                    // Trace: ticks at 0, 1, 2 and 3 s show 3s, 2s, 1s and 0s, leaving second at -1
                    // after the fourth, when the timer stops and MainActivity opens.
                    if (second == -1) {
                        timer.cancel();

                        startActivity(new Intent(GuideActivity.this, MainActivity.class));
                        finish();
                    }
                    break;
            }
        }
    };
}

/*
 * payAlipay runs PayTask.payV2 on a new thread, then posts the returned map to a main-looper
 * handler, where onAliPayResult maps resultStatus to listener calls. Every outcome makes one
 * onResult call; the cancel and pending outcomes follow it with aliPayCancel or aliPayCallBack.
 */
package com.example.administrator.qixing.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment and reports its end to the listener on the main thread.
 */
public class PayUtils {
    private Activity activity;
    private PayResultListener listener;
    /**
     * Bound to the main looper, so listener calls arrive on the UI thread whichever thread started
     * the payment.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public PayUtils(Activity activity, PayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void payAlipay(final String orderInfo) {
        // payV2 blocks until the payment ends, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAliPayResult(new PayResult(result));
                    }
                });
            }
        }).start();
    }

    private void onAliPayResult(PayResult payResult) {
        // TextUtils.equals accepts null, so a map without resultStatus falls to the failure
        // branch, as does "4000".
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            listener.onResult(true, "支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            listener.onResult(false, "支付取消！");
            // onResult always runs first, here and in the pending case.
            listener.aliPayCancel();
        } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
            // Result not known yet; the server learns the outcome from Alipay.
            listener.onResult(false, "支付结果确认中");
            listener.aliPayCallBack();
        } else {
            listener.onResult(false, "支付失败！");
        }
    }

    public interface PayResultListener {
        void onResult(boolean status, String desc);

        void aliPayCallBack();

        void aliPayCancel();
    }
}

/*
 * Shows the account balance and lets the user top it up. getUserInfo reloads the member record on
 * every resume and writes the balance; the detail button passes that balance on to
 * BalanceDetailActivity. A popup picks the payment method stored in payType, and the confirm
 * button sends the typed amount with payType to the recharge endpoint. The response becomes either
 * a WeChat PayReq sent through msgApi, or an order string handed to the Alipay SDK on a worker
 * thread. That thread's result comes back through mHandler and is shown in a dialog.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.AliPayBean;
import com.example.administrator.qixing.bean.UserInfoBean;
import com.example.administrator.qixing.bean.WechatPayBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.AlertDialog;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.PayResult;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

public class BalanceActivity extends BaseActicvity {
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_recharge_type)
    TextView tvRechargeType;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.tv_confirm_withdraw)
    TextView tvConfirmWithdraw;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.rl_parent)
    AutoLinearLayout rlParent;
    /**
     * Null until the first getUserInfo response arrives; replaced on every resume.
     */
    private UserInfoBean userInfoBean;
    private String payType="3";//"3":微信支付  "4":支付宝支付
    /**
     * Created and registered in initView; recharge sends the WeChat pay request through it, so it
     * must exist before the first recharge response.
     */
    private IWXAPI msgApi;
    /**
     * Kept in a field so the worker thread started in recharge can read the order string after the
     * callback has returned.
     */
    private AliPayBean aliPayBean;
    /**
     * Reassigned for each Alipay result; each OK-button listener dismisses whichever dialog is
     * stored here when it is tapped.
     */
    private AlertDialog myDialog;
    @Override
    protected void initView() {

        // The app id registered here identifies this app to the WeChat client that later receives
        // the PayReq.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen comes to the foreground, including the first
        // time it is shown.
        getUserInfo();
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }
    @Override
    protected void initTitle() {
        titleTV.setText("账户余额");
    }
    @Override
    protected int setContentViewRes() {
        return R.layout.activity_balance;
    }


    @OnClick({R.id.title_back_iv, R.id.tv_check_detail, R.id.tv_confirm_withdraw, R.id.tv_recharge_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_check_detail:
                // userInfoBean stays null until the first getUserInfo response arrives, so a tap
                // before that opens nothing.
                if (userInfoBean == null) break;
                // Both branches open the balance detail with the balance string from the last
                // fetched member record.
                if(ClickUtil.isFastClick()){
                    Intent intent=new Intent(BalanceActivity.this,BalanceDetailActivity.class);
                    intent.putExtra("money",userInfoBean.getData().getBalance());
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(BalanceActivity.this,BalanceDetailActivity.class);
                    intent.putExtra("money",userInfoBean.getData().getBalance());
                    startActivity(intent);
                }

                break;
            case R.id.tv_confirm_withdraw:
                if(ClickUtil.isFastClick()){
                    // A second tap within 500 ms is dropped, so it creates no second order.
                    break;
                }else {
                    // Only an empty field is rejected; any other text goes to the server unchanged
                    // as the amount.
                    if (etWithdrawMoney.getText().toString().equals("")){
                        ToastUtils.showLong(BalanceActivity.this,"请输入充值金额！");
                    }else {
                        recharge();
                    }
                }


                break;
            case R.id.tv_recharge_type:
                if(ClickUtil.isFastClick()){
                    // Reuses a generic three-button popup layout: the first button becomes WeChat
                    // and the second (Alipay) is hidden, so only WeChat or cancel can be chosen.
                    View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
                    TextView cameraTV = (TextView) popupView.findViewById(R.id.btn_camera);
                    TextView photoTV = (TextView) popupView.findViewById(R.id.btn_photo);
                    TextView cancelTV = (TextView) popupView.findViewById(R.id.btn_cancel);
                    cameraTV.setText("微信");
                    photoTV.setText("支付宝");
                    photoTV.setVisibility(View.GONE);
                    final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A background drawable is needed for setOutsideTouchable to close the popup
                    // when the user taps outside it.
                    popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
                    final WindowManager.LayoutParams params = getWindow().getAttributes();
                    // Dims the activity window to half opacity while the popup shows; the dismiss
                    // listener restores full opacity however the popup closes.
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            params.alpha = 1f;
                            getWindow().setAttributes(params);
                        }
                    });
                    cameraTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing a method only updates payType and the label; nothing is
                            // sent until confirm is tapped.
                            payType="3";
                            tvRechargeType.setText("微信");
                            popupWindow.dismiss();
                        }
                    });
                    photoTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payType="4";
                            tvRechargeType.setText("支付宝");
                            popupWindow.dismiss();
                        }
                    });
                    cancelTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                }else {
                    // Builds the same popup as the other branch, so the result does not depend on
                    // isFastClick.
                    View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
                    TextView cameraTV = (TextView) popupView.findViewById(R.id.btn_camera);
                    TextView photoTV = (TextView) popupView.findViewById(R.id.btn_photo);
                    TextView cancelTV = (TextView) popupView.findViewById(R.id.btn_cancel);
                    cameraTV.setText("微信");
                    photoTV.setText("支付宝");
                    photoTV.setVisibility(View.GONE);
                    final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
                    final WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            params.alpha = 1f;
                            getWindow().setAttributes(params);
                        }
                    });
                    cameraTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payType="3";
                            tvRechargeType.setText("微信");
                            popupWindow.dismiss();
                        }
                    });
                    photoTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payType="4";
                            tvRechargeType.setText("支付宝");
                            popupWindow.dismiss();
                        }
                    });
                    cancelTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                }

                break;
        }
    }

    private void getUserInfo() {
        // Authenticated with the token saved under "headers" in the "session" preferences; the
        // parsed bean is kept for the detail button.
        OkHttpUtils.get().url(URL.MEMBERS).addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session",Context.MODE_PRIVATE).getString("headers","")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String string) throws IOException {
                userInfoBean = new Gson().fromJson(string,UserInfoBean.class);
                // The balance is shown exactly as the server's string, with no formatting.
                tvBalanceMoney.setText(userInfoBean.getData().getBalance());

            }
        });
    }
    private void recharge() {
        // Posts the raw amount text and the current payType; payType is read again when the
        // response arrives, to choose how to parse it.
        OkHttpUtils.post().url(URL.RECHARGEPAY)
                .addParams("amount",etWithdrawMoney.getText().toString())
                .addParams("payType",payType).addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session",Context.MODE_PRIVATE).getString("headers","")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String string) throws IOException {
                // Any payType other than "3" or "4" parses nothing and starts no payment.
                if (payType.equals("3")){
                    WechatPayBean wechatPayBean=new Gson().fromJson(string,WechatPayBean.class);
                    PayReq req = new PayReq();
                    req.appId = wechatPayBean.getData().getAppid();
                    req.partnerId = wechatPayBean.getData().getPartnerid();
                    req.prepayId = wechatPayBean.getData().getPrepayid();
                    // WeChat's app-payment request expects this fixed package value; the other
                    // fields come from the server's signed order, with the timestamp turned into a
                    // string.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wechatPayBean.getData().getNoncestr();
                    req.timeStamp =wechatPayBean.getData().getTimestamp()+"";
                    req.sign = wechatPayBean.getData().getSign();
                    msgApi.sendReq(req);
                    // The screen closes right after the request is handed to WeChat, so this
                    // screen shows no result for that path.
                    finish();
                }else if (payType.equals("4")){
                    aliPayBean=new Gson().fromJson(string,AliPayBean.class);
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(BalanceActivity.this);
                            // payV2 waits for the Alipay flow to end and returns its result map,
                            // which is posted to mHandler because dialogs must be shown from the
                            // main thread.
                            Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    // The callback returns at once; the payment result arrives later through
                    // mHandler.
                    payThread.start();

                }
            }
        });
    }
    /**
     * msg.what of the Alipay result message, checked in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 3;
    /**
     * Created in a field initializer, which runs on the main thread, so its messages are handled
     * on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // Wraps the map that the pay thread put in msg.obj, so its status can be read.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();// 同步返回需要验证的信息
                // Only statuses 9000, 4000 and 6001 show a dialog; any other status leaves the
                // screen as it is.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    myDialog = new AlertDialog(BalanceActivity.this).builder();
                    // The dialog cannot be cancelled, so OK is the only way out; it closes both
                    // the activity and the dialog. Any exception from building or showing the
                    // dialog is only printed.
                    try{
                        myDialog.setGone().setTitle("提示")
                                .setCancelable(false)
                                .setMsg("支付成功！")
                                .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    // Same dialog as for success, with the failure message.
                    myDialog = new AlertDialog(BalanceActivity.this).builder();
                    try{
                        myDialog.setGone().setTitle("提示")
                                .setMsg("支付失败！")
                                .setCancelable(false)
                                .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }else if (TextUtils.equals(resultStatus, "6001")) {
                    // Same dialog again, for a cancelled payment.
                    myDialog = new AlertDialog(BalanceActivity.this).builder();
                    try{
                        myDialog.setGone().setTitle("提示")
                                .setMsg("支付取消！")
                                .setCancelable(false)
                                .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        }
    };
}

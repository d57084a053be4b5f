/*
 * Shows a member's commission balance and team total, and lets them withdraw commission to a bank
 * card or move it into their account balance. Each resume starts a chain of GET requests: team
 * total, then the bank card list, then member info. The member info response fills the balance and
 * userInfoBean, which the detail button needs. Withdraw and transfer post to the server, and their
 * responses re-fetch member info to refresh the balance. The card used for withdrawal is kept in
 * bankId, which is set either by the card picker result or by the default-card lookup. Every
 * request sends the stored session header as its authorization.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.TeamtotalBean;
import com.example.administrator.qixing.bean.UserBankBean;
import com.example.administrator.qixing.bean.UserInfoBean;
import com.example.administrator.qixing.bean.WithDrawDescBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.AlertDialog;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.LoadingCustom;
import com.example.administrator.qixing.util.PayResult;
import com.example.administrator.qixing.util.PopWindowUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

public class CommissionActivity extends BaseActicvity {
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.tv_confirm_withdraw)
    TextView tvConfirmWithdraw;
    @BindView(R.id.tv_recharge_type)
    TextView tvRechargeType;
    /**
     * Anchor view that the transfer popup is shown against.
     */
    @BindView(R.id.rl_parent)
    AutoLinearLayout rlParent;
    /**
     * Holds the team total text set by getTeamtotal.
     */
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_withdraw_desc)
    TextView tvWithDrawDesc;
    /**
     * Shows the chosen card's bank logo, falling back to the jiazai image when loading fails.
     */
    @BindView(R.id.iv_recharge_type)
    ImageView ivRechargeType;
    /**
     * Inflated anew on each transfer tap and holds the popup's views.
     */
    private View contentview;
    /**
     * Amount field inside the current transfer popup, read when its confirm button is tapped.
     */
    private EditText etCheckCode;
    /**
     * The transfer popup currently shown; its close and confirm listeners dismiss it through this
     * field.
     */
    private PopupWindow popupWindow;
    private IWXAPI msgApi;
    /**
     * Last result dialog built by mHandler; the dialog's button listener dismisses it through this
     * field.
     */
    private AlertDialog myDialog;
    /**
     * Null until the first getUserInfo response arrives, so the detail button does nothing before
     * then.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void initView() {
        // The withdrawal rules load once here, while the balance data loads from onResume and so
        // is fetched again each time the screen returns.
        getWithDrawDesc();
        // Creates the WeChat API handle with no app id; the id is registered on the next call.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        //将应用的appId注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    protected void onResume() {
        // Onresume also runs after returning from the card picker (onActivityResult comes first);
        // getUserBank then keeps the card just picked.
        super.onResume();

        // Shows the loading dialog and starts the team total request, which leads on to the card
        // list and member info requests.
        getTeamtotal();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的佣金");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_commission;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_check_detail, R.id.tv_zhuanyue, R.id.tv_confirm_withdraw, R.id.tv_recharge_type})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids not listed here fall through with no effect.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_check_detail:
                // userInfoBean is only set at the end of the resume chain, so taps before that
                // response are ignored.
                if (userInfoBean == null) break;
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(this, CommissionDetailActivity.class);
                    // Passes the same interest value that is shown as the balance to the detail
                    // screen, under the key money.
                    intent.putExtra("money", userInfoBean.getData().getInterest());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, CommissionDetailActivity.class);
                    intent.putExtra("money", userInfoBean.getData().getInterest());
                    startActivity(intent);
                }

                break;
            case R.id.tv_zhuanyue:
                if (ClickUtil.isFastClick()) {
                    // A new popup view and new listeners are built on every tap, so nothing from
                    // an earlier popup is reused.
                    contentview = LayoutInflater.from(this).inflate(R.layout.pop_change_nickname,
                            null, false);
                    etCheckCode = contentview.findViewById(R.id.et_check_code);
                    TextView tvSure = contentview.findViewById(R.id.tv_sure);
                    TextView tvTitle = contentview.findViewById(R.id.tv_change_title);
                    // Restricts input to digits. Once the text is non-empty, it is sent to
                    // zhuanzhang as entered.
                    etCheckCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etCheckCode.setHint("输入转账金额");
                    tvTitle.setText("转账到账户余额");
                    contentview.findViewById(R.id.iv_close).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // popupWindow is assigned below, after the listeners are set.
                                    // These listeners only run once the popup is shown, and by
                                    // then the field holds it.
                                    popupWindow.dismiss();
                                }
                            });
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                // An empty amount shows a toast and leaves the popup open.
                                // Otherwise the transfer request is sent and the popup closes
                                // without waiting for the response.
                                if (etCheckCode.getText().toString().equals("")) {
                                    ToastUtils.showLong(CommissionActivity.this, "请输入转账金额！");
                                    return;
                                } else {
                                    zhuanzhang(etCheckCode.getText().toString());
                                    popupWindow.dismiss();
                                }

                            } else {
                                if (etCheckCode.getText().toString().equals("")) {
                                    ToastUtils.showLong(CommissionActivity.this, "请输入转账金额！");
                                    return;
                                } else {
                                    zhuanzhang(etCheckCode.getText().toString());
                                    popupWindow.dismiss();
                                }

                            }

                        }
                    });
                    // Builds the popup from contentview, shows it centered on rlParent, and keeps
                    // the returned window so the listeners above can dismiss it.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(
                            contentview).showLocation(this, rlParent, Gravity.CENTER);
                } else {
                    // Builds the same popup as the branch above.
                    contentview = LayoutInflater.from(this).inflate(R.layout.pop_change_nickname,
                            null, false);
                    etCheckCode = contentview.findViewById(R.id.et_check_code);
                    TextView tvSure = contentview.findViewById(R.id.tv_sure);
                    TextView tvTitle = contentview.findViewById(R.id.tv_change_title);
                    etCheckCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etCheckCode.setHint("输入转账金额");
                    tvTitle.setText("转账到账户余额");
                    contentview.findViewById(R.id.iv_close).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                }
                            });
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                if (etCheckCode.getText().toString().equals("")) {
                                    ToastUtils.showLong(CommissionActivity.this, "请输入转账金额！");
                                    return;
                                } else {
                                    zhuanzhang(etCheckCode.getText().toString());
                                    popupWindow.dismiss();
                                }

                            } else {
                                if (etCheckCode.getText().toString().equals("")) {
                                    ToastUtils.showLong(CommissionActivity.this, "请输入转账金额！");
                                    return;
                                } else {
                                    zhuanzhang(etCheckCode.getText().toString());
                                    popupWindow.dismiss();
                                }

                            }
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(
                            contentview).showLocation(this, rlParent, Gravity.CENTER);
                }
                break;
            case R.id.tv_confirm_withdraw:
                if (ClickUtil.isFastClick()) {
                    // Two checks must pass before any request: the amount must be non-empty and a
                    // card must be set, where bankId -1 means none was picked or found as default.
                    if (etWithdrawMoney.getText().toString().equals("")) {
                        ToastUtils.showLong(CommissionActivity.this, "请输入提现金额！");
                        return;
                    }
                    if (bankId == -1) {
                        ToastUtils.showLong(CommissionActivity.this, "请选择提现银行卡！");
                        return;
                    }
                    // getWithDraw reads the amount from etWithdrawMoney while building its
                    // request, so the field is cleared only after that call. Clearing it first
                    // would send an empty amount.
                    getWithDraw();
                    etWithdrawMoney.setText("");
                } else {
                    if (etWithdrawMoney.getText().toString().equals("")) {
                        ToastUtils.showLong(CommissionActivity.this, "请输入提现金额！");
                        return;
                    }
                    if (bankId == -1) {
                        ToastUtils.showLong(CommissionActivity.this, "请选择提现银行卡！");
                        return;
                    }
                    getWithDraw();
                    etWithdrawMoney.setText("");
                }

                break;
            case R.id.tv_recharge_type:
                if (ClickUtil.isFastClick()) {
                    // Opens the card picker under request code 8888, which onActivityResult
                    // handles. RESULT_OK is passed along as an extra named result.
                    Intent intent = new Intent(CommissionActivity.this, ChoiseBankActivity.class);
                    intent.putExtra("result", RESULT_OK);
                    startActivityForResult(intent, 8888);
                } else {
                    Intent intent = new Intent(CommissionActivity.this, ChoiseBankActivity.class);
                    intent.putExtra("result", RESULT_OK);
                    startActivityForResult(intent, 8888);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent for code 8888 replaces the shown card and bankId.
        if (requestCode == 8888) {
            if (data != null) {
                String cardNumber = data.getStringExtra("number");
                // Keeps the last four characters of the card number. For example, 6222001234567890
                // becomes 7890 and is shown as name(7890).
                cardNumber = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
                tvRechargeType.setText(data.getStringExtra("name") + "(" + cardNumber + ")");
                // Loads the picked bank's icon into the logo view, falling back to jiazai on
                // error.
                Glide.with(CommissionActivity.this).load(data.getStringExtra("icon")).apply(
                        new RequestOptions().error(R.mipmap.jiazai)).into(ivRechargeType);
                // A missing id extra gives 0, which still counts as a chosen card for the withdraw
                // check because it is not -1.
                bankId = data.getIntExtra("id", 0);
            }

        }
    }

    /**
     * First step of the resume chain. getUserBank is called only from this response, so the three
     * requests run one after another rather than in parallel.
     */
    private void getTeamtotal() {
        LoadingCustom.showprogress(CommissionActivity.this, "正在加载", false);
        OkHttpUtils.get().url(URL.TEAMTOTAL).addHeader("authorization",
                MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(
                new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("xtong", "team == " + response);
                        // Closes the loading dialog opened above, before the later requests in the
                        // chain finish.
                        LoadingCustom.dismissprogress();
                        TeamtotalBean teamtotalBean = new Gson().fromJson(response,
                                TeamtotalBean.class);
                        // For example, a team total of 1200 is shown as 团队业绩：1200.
                        tvLeftBtn.setText("团队业绩：" + teamtotalBean.getData().getTeamtotal());
                        getUserBank();
                    }
                });

    }

    /**
     * 获取用户资料
     */
    private void getUserInfo() {
        // Last step of the resume chain, and also the refresh after a withdraw or transfer.
        OkHttpUtils.get().url(URL.MEMBERS).addHeader("authorization",
                MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(
                new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("xtong", "userinfo == " + response);
                        // Runs on every response, including refreshes after a withdraw or
                        // transfer, where this screen opened no loading dialog.
                        LoadingCustom.dismissprogress();
                        // Replaces the stored bean each time, so the detail screen always receives
                        // the most recently loaded interest.
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        // For example, an interest of 35.5 shows as ¥ 35.5.
                        tvBalanceMoney.setText("¥ " + userInfoBean.getData().getInterest());
                    }
                });
    }

    /**
     * 发起提现
     */
    private void getWithDraw() {
        // Posts the current text of etWithdrawMoney and bankId as form parameters.
        OkHttpUtils.post().url(URL.MEMBERSCASH).addParams("money",
                etWithdrawMoney.getText().toString()).addParams("bankId", "" + bankId).addHeader(
                "authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(
                new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // On response, shows the success toast and reloads member info so the
                        // balance reflects the withdrawal.
                        ToastUtils.showLong(CommissionActivity.this, "提现成功");
                        getUserInfo();
                    }
                });
    }

    private void getWithDrawDesc() {
        // Fetches the withdrawal settings and writes them into the description text.
        OkHttpUtils.post().url(URL.MEMBERSCASHSETTING).addHeader("authorization",
                MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(
                new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        WithDrawDescBean withDrawDescBean = new Gson().fromJson(response,
                                WithDrawDescBean.class);
                        // For example, min 100 and pev 2 give a 100 yuan minimum and a 2% fee
                        // line, followed by the fixed seven-day payout line.
                        tvWithDrawDesc.setText(
                                "提现最低限额" + withDrawDescBean.getData().getMin() + "元。\n" + "提现实际到账金额自动扣除" + withDrawDescBean.getData().getPev()
                                        + "%的手续费。\n" + "提现金额会在提现发起之后7天自动转账到您绑定的银行卡上。");
                    }
                });
    }

    private void getUserBank() {
        // Sends limit -1 as a query parameter. The returned card list is scanned for a default
        // card before member info is requested.
        OkHttpUtils.get().url(URL.MEMBERSBANKS).addParams("limit", "-1").addHeader("authorization",
                getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(
                new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        // Parses the card list with Gson into UserBankBean.
                        UserBankBean bankBean = new Gson().fromJson(response, UserBankBean.class);
                        // Until a card is chosen, the first card with isDefault 1 is applied; after
                        // that, or with none, bankId and the label keep their values.
                        for (int i = 0; i < bankBean.getData().size(); i++) {
                            if (bankBean.getData().get(i).getIsDefault() == 1 && bankId == -1) {
                                Glide.with(CommissionActivity.this).load(
                                        bankBean.getData().get(i).getBankLogo()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivRechargeType);
                                String cardNumber = bankBean.getData().get(i).getBankCard();
                                // Cuts the card number to its last four characters, as
                                // onActivityResult does.
                                cardNumber = cardNumber.substring(
                                        bankBean.getData().get(i).getBankCard().length() - 4,
                                        bankBean.getData().get(i).getBankCard().length());
                                tvRechargeType.setText(
                                        bankBean.getData().get(i).getBankName() + "(" + cardNumber + ")");
                                // Setting bankId here also stops later default cards in the same
                                // list from overriding this one.
                                bankId = bankBean.getData().get(i).getId();
                            }
                        }
                        Log.e("xtong", "getBank -- " + response);
                        // Member info is requested only after the card list has been processed,
                        // which ends the resume chain.
                        getUserInfo();

                    }
                });
    }

    /**
     * 账户余额转账
     */
    private void zhuanzhang(String amount) {
        // Posts the entered amount to the transfer endpoint. On response, it shows a toast and
        // refreshes the balance through getUserInfo.
        OkHttpUtils.post().url(URL.TRANSFER).addParams("amount", amount).addHeader("authorization",
                MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(
                new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(CommissionActivity.this, "转到余额成功！");
                        getUserInfo();
                    }
                });
    }

    /**
     * Id of the card used for withdrawal. It is -1 until the card picker or a default card sets
     * it, and nothing in this class sets it back to -1.
     */
    private int bankId = -1;

    /**
     * Acts only on messages whose what is 3 and whose obj is a result map, which it wraps in
     * PayResult. Statuses 9000, 4000 and 6001 each show a dialog (success, failure, cancelled),
     * and any other status shows nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                // Only the status string decides which dialog is shown.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    myDialog = new AlertDialog(CommissionActivity.this).builder();
                    // Any exception while building or showing the dialog is printed and otherwise
                    // ignored, so no dialog appears.
                    try {
                        // The dialog cannot be cancelled, so its single button is the way out.
                        // That button closes the screen as well as the dialog.
                        myDialog.setGone().setTitle("提示").setCancelable(false).setMsg(
                                "支付成功！").setPositiveButton("确定", R.color.black,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommissionActivity.this.finish();
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (TextUtils.equals(resultStatus, "4000")) {
                    myDialog = new AlertDialog(CommissionActivity.this).builder();
                    try {
                        myDialog.setGone().setTitle("提示").setMsg("支付失败！").setCancelable(
                                false).setPositiveButton("确定", R.color.black,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommissionActivity.this.finish();
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    myDialog = new AlertDialog(CommissionActivity.this).builder();
                    try {
                        myDialog.setGone().setTitle("提示").setMsg("支付取消！").setCancelable(
                                false).setPositiveButton("确定", R.color.black,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommissionActivity.this.finish();
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
}

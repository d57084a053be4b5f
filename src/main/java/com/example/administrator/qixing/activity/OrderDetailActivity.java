/*
 * Shows one shopping order passed in through the starting intent and offers the next step for its
 * status: cancelling, paying, asking for a refund, confirming receipt, reviewing, or viewing
 * shipping details. initView reads the order once into the bean field, and every later click
 * handler branches on bean.getStatus() to decide what the left and right buttons do. Paying
 * follows one of two paths. Balance payments and big-item orders ask for a six-digit trade
 * password and post it to the pay endpoint. WeChat and Alipay payments post without a password and
 * hand the server's reply to the matching SDK, with Alipay results coming back through mHandler.
 * Each network call sends the "headers" value from the "session" preferences as the authorization
 * header.
 */
package com.example.administrator.qixing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.OrderDetailAdapter2;
import com.example.administrator.qixing.adapter.PayAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.AliPayBean;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.bean.OrderExpressBean;
import com.example.administrator.qixing.bean.PayWayBean;
import com.example.administrator.qixing.bean.WechatPayBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.dialog.LogisticsDialog;
import com.example.administrator.qixing.dialog.LogisticsDialog2;
import com.example.administrator.qixing.util.AlertDialog;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.InnerListView;
import com.example.administrator.qixing.util.LoadingCustom;
import com.example.administrator.qixing.util.PayResult;
import com.example.administrator.qixing.util.PayUtils;
import com.example.administrator.qixing.util.PopWindowUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the PayAdapter click target, so picking a row in the pay-way popup lands in onClickBack.
 * The PayUtils listener methods are implemented but do nothing.
 */
public class OrderDetailActivity extends BaseActicvity implements PayAdapter.ClickBack, PayUtils.PayResultListener {

    @BindView(R.id.rl_parent)
    AutoRelativeLayout parent;
    @BindView(R.id.tv_order_statu)
    TextView tvOrderStatu;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_adress)
    TextView tvUserAdress;
    @BindView(R.id.ll_has_address)
    AutoLinearLayout llHasAddress;
    @BindView(R.id.tv_goods_combined)
    TextView tvGoodsCombined;
    @BindView(R.id.tv_points_deduction)
    TextView tvPointsDeduction;
    @BindView(R.id.tv_real_payment)
    TextView tvRealPayment;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.lv_list)
    InnerListView lvList;
    /**
     * One field is reused for the confirm-receipt dialog and for each Alipay result dialog. The
     * click listeners read the field back to dismiss the dialog, so they always dismiss whichever
     * dialog was built last.
     */
    private AlertDialog myDialog;
    @BindView(R.id.ll_pay_type)
    AutoLinearLayout llPayType;
    @BindView(R.id.ll_wechat_pay)
    AutoLinearLayout llWechatPay;
    @BindView(R.id.ll_integral)
    AutoRelativeLayout llIntegral;
    @BindView(R.id.ll_balance_pay)
    AutoLinearLayout llBalancePay;
    @BindView(R.id.ll_ali_pay)
    AutoLinearLayout llAliPay;
    @BindView(R.id.tv_balance_pay)
    TextView tvBalancePay;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;
    @BindView(R.id.iv_balance_pay)
    ImageView ivBalancePay;
    @BindView(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_align_left_btn)
    TextView tvAlignLeftBtn;
    /**
     * popupWindow holds whichever centred popup was shown last, either the cancel-reason popup or
     * the password popup. popupWindow1 holds the bottom pay-way list. The close and confirm
     * listeners dismiss through these fields, not through local variables.
     */
    private PopupWindow popupWindow, popupWindow1;
    /**
     * Filled in initView from the intent's "bundle" extra. Every handler below reads its status,
     * order id and items.
     */
    private OrderBean.DataBean bean;
    private PayAdapter payAdapter;
    /**
     * Backs the PayAdapter list in the pay-way popup. It must be filled before the adapter is
     * built.
     */
    private List<PayWayBean> payBeans;

    public static Activity activity;

    /**
     * cancleReason is only overwritten when the cancel popup's confirm button is tapped.
     * temporaryCancleReason follows the radio buttons as they change, so closing the popup keeps
     * the last selection without sending it.
     */
    private String cancleReason = "我不想买了";
    private String temporaryCancleReason = "我不想买了";
    /**
     * Sent as the "payType" form field. It stays "0" until a pay-way row or one of the pay-type
     * rows sets it.
     */
    private String payType = "0";
    /**
     * These codes match PayWayBean indexes, and pay(String) compares the current payType with them
     * to choose the WeChat or Alipay path.
     */
    private String balancePay = "1";
    private String wxPay = "3";
    private String aliPay = "4";
    /**
     * Created and registered in initView, then used by pay(String) to send the WeChat payment
     * request.
     */
    private IWXAPI msgApi;
    /**
     * Stored in a field so the background Alipay runnable can read the order string after
     * onResponse has returned.
     */
    private AliPayBean aliPayBean;

    /**
     * Kept in a field so the confirm listener can read the digits typed into the password popup
     * that is currently shown.
     */
    private GridPasswordView gridPasswordView;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_order_detail;
    }

    /**
     * Order matters here: payBeans is created and filled by initData before PayAdapter receives
     * it. The intent must carry a Bundle under "bundle" with the serialized order under "order",
     * otherwise the bean lookup fails with a NullPointerException.
     */
    @Override
    protected void initView() {
        payBeans = new ArrayList<>();
        initData();
        payAdapter = new PayAdapter(payBeans, this, this);
        bean = (OrderBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("order");
        //微信
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Maps each status to a label and a set of buttons: 0 or 1 waiting for payment, 2 waiting
        // for shipment, 3 waiting for receipt, 4 waiting for review, 5 cancelled, 6 after-sales in
        // progress, 8 completed. Any other status leaves the layout's default texts and
        // visibility.
        if (bean.getStatus() == 0 || bean.getStatus() == 1) {
            tvOrderStatu.setText("等待付款");
            tvLeftBtn.setText("取消订单");
            tvRightBtn.setText("确认付款");
            tvRightBtn.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 2) {
            tvOrderStatu.setText("等待发货");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("申请退款");
            tvRightBtn.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 3) {
            tvOrderStatu.setText("等待收货");
            tvLeftBtn.setText("查看物流");
            tvRightBtn.setText("确认收货");
            tvLeftBtn.setVisibility(View.VISIBLE);
            tvRightBtn.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 4) {
            tvOrderStatu.setText("等待评价");
            tvRightBtn.setText("评价");
            tvLeftBtn.setText("查看物流");
            tvRightBtn.setVisibility(View.VISIBLE);
            tvLeftBtn.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 5) {
            tvOrderStatu.setText("订单已取消");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("订单已取消");
            tvRightBtn.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 6) {
            tvOrderStatu.setText("售后进行中");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("订单已取消");
            tvRightBtn.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 8) {
            // A completed order only offers shipping details, so the left button is given the red
            // border drawable and the right button is hidden.
            tvOrderStatu.setText("已完成");
            tvLeftBtn.setText("查看物流");
            tvLeftBtn.setBackgroundResource(R.drawable.borner_red);
            tvLeftBtn.setVisibility(View.VISIBLE);
            tvRightBtn.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        }
        // Goods total and order amount both show getOriginTotal. The second price row shows
        // getShippingPrice, and the paid amount shows getPayment.
        tvOrderMoney.setText("订单金额：￥" + bean.getOriginTotal());
        tvUserName.setText(bean.getReceiverName());
        tvUserPhone.setText(bean.getReceiverPhone());
        // The four address parts are joined with no separator. For example, a province "A", city
        // "B", area "C" and detail "D" display as "ABCD".
        tvUserAdress.setText(bean.getAddrProvince() + bean.getAddrCity() + bean.getAddrArea() + bean.getAddrDetail());
        tvGoodsCombined.setText("￥ " + bean.getOriginTotal());
        tvPointsDeduction.setText("￥ " + bean.getShippingPrice());
        tvRealPayment.setText("￥ " + bean.getPayment());
        tvOrderNumber.setText("订单号：" + bean.getOrderId());
        tvOrderDate.setText("下单时间：" + bean.getCreateDate());

        // Uses the project's own TextUtils, not android.text.TextUtils. The points row is hidden
        // when the value is empty or exactly "0.00". For example, "1.50" is shown, while "0" would
        // still be shown because only the text "0.00" is matched.
        if (com.example.administrator.qixing.util.TextUtils.isEmpty(bean.getPoint2Money()) || bean.getPoint2Money().equals("0.00")) {
            llIntegral.setVisibility(View.GONE);
        } else {
            tvIntegral.setText(bean.getPoint2Money());
            llIntegral.setVisibility(View.VISIBLE);
        }

        // Lists the order's items. Tapping an item opens ShopDataDetailActivity with that item's
        // product id as a string extra, and both outcomes of the click check do the same thing.
        OrderDetailAdapter2 adapter = new OrderDetailAdapter2(bean.getItems(), this);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(OrderDetailActivity.this, ShopDataDetailActivity.class);
                    intent.putExtra("productId", bean.getItems().get(position).getProductId() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OrderDetailActivity.this, ShopDataDetailActivity.class);
                    intent.putExtra("productId", "" + bean.getItems().get(position).getProductId());
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Only two rows are offered in the pay-way popup, balance with index "1" and WeChat with index
     * "3", and neither starts out selected.
     */
    private void initData() {
        //1余额 3微信 4支付宝
        payBeans.add(new PayWayBean("余额", balancePay, false));
        payBeans.add(new PayWayBean("微信", wxPay, false));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("订单详情");
    }

    /**
     * Handles the fixed buttons bound by ButterKnife. The meaning of the left and right buttons
     * depends on the order status, matching the labels set in initView.
     */
    @OnClick({R.id.tv_left_btn, R.id.tv_right_btn, R.id.ll_wechat_pay, R.id.ll_ali_pay, R.id.ll_balance_pay, R.id.title_back_iv, R.id.tv_align_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // For statuses 0 and 1 the left button opens the cancel popup. For statuses 3, 4 and 8
            // it fetches shipping details. For any other status it does nothing.
            case R.id.tv_left_btn:

                if (ClickUtil.isFastClick()) {
                    if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                        // The popup view is inflated again on each tap, and its listeners close
                        // over the bean and the reason fields of this activity.
                        View cancleOrder = LayoutInflater.from(this).inflate(R.layout.pop_cancle_order, null, false);
                        ImageView ivCancle = (ImageView) cancleOrder.findViewById(R.id.iv_cancle);
                        RadioGroup rgReason = (RadioGroup) cancleOrder.findViewById(R.id.rp_reason);
                        TextView tvConfirm = (TextView) cancleOrder.findViewById(R.id.tv_confirm_reason);
                        ivCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        rgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                // Each radio id maps to a fixed reason string. An unknown id
                                // leaves the previous temporary reason unchanged.
                                if (i == R.id.rb_no_buy) {
                                    temporaryCancleReason = "我不想买了";
                                } else if (i == R.id.rb_wrong_renew) {
                                    temporaryCancleReason = "信息填写错误，重新拍";
                                } else if (i == R.id.rb_other) {
                                    temporaryCancleReason = "其他原因";
                                }
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirming copies the pending reason and posts the cancellation.
                                // The popup itself is not dismissed here, because cancleOrder
                                // finishes the whole activity when a response arrives.
                                cancleReason = temporaryCancleReason;
                                cancleOrder(cancleReason, bean.getOrderId() + "");
                            }
                        });
                        // PopWindowUtil builds a wrap-content popup and shows it centred over the
                        // root layout. The returned window is kept so the close icon can dismiss
                        // it.
                        popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(cancleOrder)
                                .showLocation(this, parent, Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                    } else if (bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 8) {
                        if (ClickUtil.isFastClick()) {

                            checkLogistics(bean.getOrderId() + "");

                        } else {
                            checkLogistics(bean.getOrderId() + "");

                        }
                    }
                } else {

                    if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                        View cancleOrder = LayoutInflater.from(this).inflate(R.layout.pop_cancle_order, null, false);
                        ImageView ivCancle = (ImageView) cancleOrder.findViewById(R.id.iv_cancle);
                        RadioGroup rgReason = (RadioGroup) cancleOrder.findViewById(R.id.rp_reason);
                        TextView tvConfirm = (TextView) cancleOrder.findViewById(R.id.tv_confirm_reason);
                        ivCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        rgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                if (i == R.id.rb_no_buy) {
                                    temporaryCancleReason = "我不想买了";
                                } else if (i == R.id.rb_wrong_renew) {
                                    temporaryCancleReason = "信息填写错误，重新拍";
                                } else if (i == R.id.rb_other) {
                                    temporaryCancleReason = "其他原因";
                                }
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancleReason = temporaryCancleReason;
                                cancleOrder(cancleReason, bean.getOrderId() + "");
                            }
                        });
                        popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(cancleOrder)
                                .showLocation(this, parent, Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                    } else if (bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 8) {
                        if (ClickUtil.isFastClick()) {

                            checkLogistics(bean.getOrderId() + "");

                        } else {
                            checkLogistics(bean.getOrderId() + "");

                        }
                    }
                }
                break;
            case R.id.tv_right_btn:
                // When ClickUtil.isFastClick() reports true, the right-button tap is dropped
                // entirely, before any status check.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                    //选择支付方式
                    if (bean.getIs_big() == 0) {
                        View payWay = LayoutInflater.from(this).inflate(R.layout.pop_pay_way, null, false);
                        ListView lv = (ListView) payWay.findViewById(R.id.lv);
                        lv.setAdapter(payAdapter);
                        payWay.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow1.dismiss();
                            }
                        });
                        popupWindow1 = PopWindowUtil.getInstance().makePopupWindow(payWay).showLocation(OrderDetailActivity.this, parent, Gravity.BOTTOM);
                    } else {
                        //大件商品

                        //先检查是否设置支付密码
                        int isSetPassword = getSharedPreferences("session", Context.MODE_PRIVATE).getInt("isSetPassword", 0);
                        if (isSetPassword == 0) {
                            ToastUtils.showLong(OrderDetailActivity.this, "请先设置支付密码！");
                            Intent intt = new Intent(OrderDetailActivity.this, ChangePayPasswordActivity.class);
                            startActivity(intt);
                        } else {
                            View pop_input_password = LayoutInflater.from(this).inflate(R.layout.pop_input_password, null, false);
                            gridPasswordView = (GridPasswordView) pop_input_password.findViewById(R.id.password);
                            TextView tv_confim_password = (TextView) pop_input_password.findViewById(R.id.tv_confim_password);
                            tv_confim_password.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The confirm button only proceeds with exactly six
                                    // characters. For example, "12345" shows the prompt toast and
                                    // leaves the popup open, while "123456" dismisses it and pays.
                                    if (gridPasswordView.getPassWord().length() != 6) {

                                        ToastUtils.showLong(OrderDetailActivity.this, "请输入支付密码！");
                                        return;
                                    }
                                    popupWindow.dismiss();
                                    pay(bean.getOrderId() + "", gridPasswordView.getPassWord());

                                }
                            });
                            popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(pop_input_password)
                                    .showLocation(this, parent, Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                        }
                    }
                } else if (bean.getStatus() == 2) {
                    //申请退款
                    Intent it = new Intent(this, ApplyRefundActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", bean);
                    it.putExtra("bundle", bundle);
                    startActivity(it);
                } else if (bean.getStatus() == 3) {
                    //确认收货
                    myDialog = new AlertDialog(this).builder();
                    try {
                        myDialog.setGone().setTitle("提示").setMsg("您是否确认收货")
                                .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmReceive(bean.getOrderId() + "");
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (bean.getStatus() == 4) {
                    //评价
                    if (bean.getItems().get(0).getIsRated() == 0) {
                        Intent it = new Intent(this, EvaluateOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", bean);
                        it.putExtra("bundle", bundle);
                        startActivity(it);
                    }

                }
                break;
            case R.id.ll_balance_pay:
                //余额
                if (ClickUtil.isFastClick()) {
                    payType = "1";
                    changeTitle(ivBalancePay, tvBalancePay);

                } else {
                    payType = "1";
                    changeTitle(ivBalancePay, tvBalancePay);

                }
                break;
            case R.id.ll_ali_pay:
                //支付宝
                if (ClickUtil.isFastClick()) {

                    payType = "4";
                    changeTitle(ivAliPay, tvAliPay);

                } else {
                    payType = "4";
                    changeTitle(ivAliPay, tvAliPay);

                }
                break;
            case R.id.ll_wechat_pay:
                //微信
                if (ClickUtil.isFastClick()) {

                    payType = "3";
                    changeTitle(ivWechatPay, tvWechatPay);

                } else {
                    payType = "3";
                    changeTitle(ivWechatPay, tvWechatPay);

                }
                break;
            // The title back icon closes the screen without making any network call.
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    /**
     * Resets all three pay-type labels to black and then colours only the chosen label. The image
     * argument is passed in but never changed.
     */
    private void changeTitle(ImageView iv, TextView tv) {
        tvBalancePay.setTextColor(getResources().getColor(R.color.black));
        tvWechatPay.setTextColor(getResources().getColor(R.color.black));
        tvAliPay.setTextColor(getResources().getColor(R.color.black));
        tv.setTextColor(getResources().getColor(R.color.main));
    }

    /**
     * Asynchronous GET with the order id. If the reply has no data, nothing is shown. When is_big
     * is 0, the detailed dialog gets the parsed data. Otherwise a dialog that takes no data is
     * shown.
     */
    private void checkLogistics(String orderId) {
        OkHttpUtils.get().url(URL.ADMIN_EXPRESS).addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                OrderExpressBean logisticsBean = new Gson().fromJson(response, OrderExpressBean.class);
                if (null != logisticsBean.getData()) {
                    if (logisticsBean.getData().getIs_big() == 0) {
                        openLogisticsDialog(logisticsBean.getData());

                    } else {
                        openLogisticsDialog2();

                    }
                }
            }
        });
    }

    /**
     * Password-based payment used for balance and big-item orders. It posts payType, the order id
     * and the six-digit trade password. On a response it shows a success toast and closes the
     * screen without reading the reply body.
     */
    private void pay(String orderId, String tradePassWord) {
        OkHttpUtils.post().url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addParams("tradePassword", tradePassWord)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(OrderDetailActivity.this, "支付成功！");
                        finish();
                    }
                });
    }


    /**
     * Non-password payment. A loading indicator stays up until the response arrives. The reply is
     * then read according to payType: WeChat builds a PayReq, Alipay runs the SDK on a new thread,
     * and any other code only removes the indicator.
     */
    private void pay(String orderId) {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post().url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        if (payType.equals(wxPay)) {
                            try {
                                WechatPayBean wechatPayBean = new Gson().fromJson(response, WechatPayBean.class);
                                // Copies every signing field from the server reply. The timestamp
                                // is turned into a string by concatenation, for example 1700000000
                                // becomes "1700000000".
                                PayReq req = new PayReq();
                                req.appId = wechatPayBean.getData().getAppid();
                                req.partnerId = wechatPayBean.getData().getPartnerid();
                                req.prepayId = wechatPayBean.getData().getPrepayid();
                                // The package value is a fixed string and is not taken from the
                                // server reply.
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = wechatPayBean.getData().getNoncestr();
                                req.timeStamp = "" + wechatPayBean.getData().getTimestamp();
                                req.sign = wechatPayBean.getData().getSign();
                                msgApi.sendReq(req);
                                // The screen closes as soon as the request is handed to WeChat, so
                                // the payment outcome is not handled here. onResult is empty.
                                finish();
                            } catch (Exception e) {

                                // Any failure while parsing or building the request, such as a
                                // missing data object, is caught here and shows a parameter-error
                                // toast instead of launching WeChat.
                                e.printStackTrace();
                                showToastShort("参数有误！");
                            }
                        } else if (payType.equals(aliPay)) {
                            // The parsed data field is used as the Alipay order string passed to
                            // payV2. The second argument, true, asks the SDK to show its own
                            // loading view.
                            aliPayBean = new Gson().fromJson(response, AliPayBean.class);
                            Runnable payRunnable = new Runnable() {


                                @Override
                                public void run() {
                                    // 支付宝支付需在子线程中调用，结果通过Handler返回
                                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                                    Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);
                                    Message msg = new Message();//创建message对象
                                    // The code 3 is the only case mHandler acts on, so changing it
                                    // here requires the same change in handleMessage.
                                    msg.what = 3;//消息的标识
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);//发送消息到Handler
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }
                });
    }


    /**
     * Posts the chosen reason and order id. On a response it shows a toast and finishes, which
     * also removes the cancel popup along with the activity.
     */
    private void cancleOrder(String cancleReason, String orderId) {
        OkHttpUtils.post().url(URL.ORDERSSTATUSCANCLE)
                .addParams("reason", cancleReason)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(OrderDetailActivity.this, "取消订单成功！");
                        finish();
                    }
                });
    }

    /**
     * Posts only the order id. Any response is treated as success, a toast is shown and the screen
     * closes.
     */
    private void confirmReceive(String orderId) {
        OkHttpUtils.post().url(URL.ORDERSSTATUSEXPRESS)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(OrderDetailActivity.this, "已确认收货");
                        finish();
                    }
                });
    }

    /**
     * Called by PayAdapter when a pay-way row is chosen. It stores the row's index as payType and
     * closes the pay-way popup before continuing.
     */
    @Override
    public void onClickBack(PayWayBean payWayBean) {
        payType = payWayBean.getIndex();
        popupWindow1.dismiss();
        // Balance payment follows the same password-setup check and six-digit popup as big-item
        // orders. WeChat and any other index go to the no-password pay call instead.
        if (payType.equals("1")) { //余额支付

            //先检查是否设置支付密码
            int isSetPassword = getSharedPreferences("session", Context.MODE_PRIVATE).getInt("isSetPassword", 0);
            if (isSetPassword == 0) {
                ToastUtils.showLong(OrderDetailActivity.this, "请先设置支付密码！");
                Intent intt = new Intent(OrderDetailActivity.this, ChangePayPasswordActivity.class);
                startActivity(intt);
            } else {
                View pop_input_password = LayoutInflater.from(this).inflate(R.layout.pop_input_password, null, false);
                gridPasswordView = (GridPasswordView) pop_input_password.findViewById(R.id.password);
                TextView tv_confim_password = (TextView) pop_input_password.findViewById(R.id.tv_confim_password);
                tv_confim_password.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (gridPasswordView.getPassWord().length() != 6) {
                            ToastUtils.showLong(OrderDetailActivity.this, "请输入支付密码！");
                            return;
                        }
                        popupWindow.dismiss();
                        pay(bean.getOrderId() + "", gridPasswordView.getPassWord());

                    }
                });
                popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(pop_input_password)
                        .showLocation(this, parent, Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            }
        } else {
            pay(bean.getOrderId());
        }
    }

    /**
     * Left empty; Alipay results are read in mHandler from the SDK's result map.
     */
    @Override
    public void aliPayCallBack() {
    }

    @Override
    public void aliPayCancel() {
    }

    /**
     * Built during field initialisation on the thread that creates the activity, so its messages
     * run on the UI thread. This is why the Alipay thread posts here before showing any dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                case 3:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    // PayResult wraps the map returned by payV2. Only its status code decides
                    // which dialog appears.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                        try {
                            // Marked not cancelable so the only way out is the button, which
                            // finishes the activity and then dismisses the dialog.
                            myDialog.setGone().setTitle("提示").setCancelable(false)
                                    .setMsg("支付成功！")
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付失败！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付取消！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 打开物流弹窗
     */
    public void openLogisticsDialog(OrderExpressBean.DataBean data) {
        LogisticsDialog logisticsDialog = new LogisticsDialog(this, data);
        logisticsDialog.getWindow().setGravity(Gravity.CENTER);
        logisticsDialog.show();
    }

    /**
     * Shown for shipments whose is_big is not 0. It receives no shipping data.
     */
    public void openLogisticsDialog2() {
        LogisticsDialog2 logisticsDialog2 = new LogisticsDialog2(this);
        logisticsDialog2.getWindow().setGravity(Gravity.CENTER);
        logisticsDialog2.show();
    }

    /**
     * Empty; this screen takes no action on results reported through PayUtils.
     */
    @Override
    public void onResult(boolean isSuccess, String info) {
    }
}

/*
 * Shows an order confirmation screen for the items passed in the launching intent, totals their
 * price, and drives order creation and payment. initView sums the goods into money, builds the
 * skuAndNum string, and starts the address request and the user-info request, which in turn
 * triggers the discount request; these replies decide the payable amount shown. The points
 * checkbox and the pay-way popup both recompute that amount from money, the user's points and the
 * discount, and set type, points and payType, which generateOrders and pay later read. Confirming
 * posts the order to URL.ORDERS, collects a six-digit trade password when needed, and passes the
 * returned order number to pay, which settles by balance, Alipay through PayUtils or a WeChat
 * PayReq.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.ConfirmOrderAdapter;
import com.example.administrator.qixing.adapter.PayAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.AddressManagerBean;
import com.example.administrator.qixing.bean.AliPayBean;
import com.example.administrator.qixing.bean.DisBean;
import com.example.administrator.qixing.bean.GenerateOrdersBean;
import com.example.administrator.qixing.bean.OrderIntentBean;
import com.example.administrator.qixing.bean.PayWayBean;
import com.example.administrator.qixing.bean.UserInfoBean;
import com.example.administrator.qixing.bean.WechatPayBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.AddressEvent;
import com.example.administrator.qixing.event.DeleteCarEvent;
import com.example.administrator.qixing.event.OrderEvent;
import com.example.administrator.qixing.util.AlertDialog;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.InnerListView;
import com.example.administrator.qixing.util.LoadingCustom;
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
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PayAdapter.ClickBack so the pay-way list reports the chosen row to onClickBack, and
 * PayUtils.PayResultListener so the Alipay outcome arrives in onResult.
 */
public class ConfirmOrderActivity extends BaseActicvity implements PayAdapter.ClickBack, PayUtils.PayResultListener {
    /**
     * WeChat SDK handle created and registered in initView; pay uses it to send the PayReq.
     */
    private IWXAPI msgApi;
    /**
     * Items to order, read from the "bean" intent extra; every total, the skuAndNum string and the
     * cart-deletion ids are derived from this list.
     */
    private ArrayList<OrderIntentBean> bean;
    @BindView(R.id.lv_list)
    InnerListView lvList;
    @BindView(R.id.tv_all_order_money)
    TextView tvAllOrderMoney;
    /**
     * Reply of the order request; its getData value is the order number passed to pay.
     */
    private GenerateOrdersBean generateOrdersBean;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_parent)
    AutoRelativeLayout parent;
    /**
     * Pay-way popup, kept in a field so the close button and onClickBack can dismiss it.
     */
    PopupWindow popupWindow;
    private PayAdapter payAdapter;
    private List<PayWayBean> payBeans;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.ll_has_address)
    AutoLinearLayout llHasAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_adress)
    TextView tvUserAdress;
    @BindView(R.id.cb_ispoen)
    CheckBox cbIspoen;


    @BindView(R.id.btn_confirm_order)
    Button btnConfirmOrder;
    private AlertDialog myDialog;
    @BindView(R.id.rl_daijinquan)
    AutoRelativeLayout rlDaijinquan;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_youhuijine)
    TextView tvYouhuijine;

    /**
     * Goods total before points or discount, summed once in initView; the later total calculations
     * read it but never change it.
     */
    private BigDecimal money = new BigDecimal(0);
    private BigDecimal money1 = new BigDecimal(0);
    /**
     * -1 means no address chosen; the confirm button refuses to order while it holds -1.
     */
    private int addressId = -1;
    /**
     * Sent as the payType form field in pay and compared with balancePay and aliPay to choose how
     * the pay reply is handled.
     */
    private String payType = "1";//1余额，3微信，4支付宝
    private String balancePay = "1";//余额
    private String wxPay = "3";//微信
    private String aliPay = "4";//支付宝
    /**
     * Order lines in the form the skuAndNum parameter of the order request takes, built in
     * initView.
     */
    private String goodsIdAndNum;//商品id和数量
    private GridPasswordView gridPasswordView;
    /**
     * Discount settings from getDis; null until that reply arrives.
     */
    private DisBean disBean;
    /**
     * User profile from getUserInfo; supplies the points balance and agent id.
     */
    private UserInfoBean userInfoBean;

    private boolean isOpen = false;
    /**
     * Starts at 1 and is set to 0 when the points box or a pay way changes; generateOrders
     * compares it to 4 and 5.
     */
    private int choiseType = 1;

    /**
     * Read by generateOrders: 1 adds the points parameter and asks for the trade password before
     * the order is even created.
     */
    private int type = 0;// 0不使用积分，1使用积分
    /**
     * Points to spend; capped at the rounded goods total when the balance exceeds it, so it is the
     * amount actually deducted.
     */
    private BigDecimal points = new BigDecimal(0);//用户积分

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("确认订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // PayUtils needs this activity both as context and as the listener receiving the Alipay
        // result.
        payUtils = new PayUtils(ConfirmOrderActivity.this, this);

        // The cast relies on the caller putting an ArrayList of OrderIntentBean under "bean";
        // everything below assumes it is present.
        bean = (ArrayList<OrderIntentBean>) getIntent().getSerializableExtra("bean");
        ConfirmOrderAdapter confirmOrderAdapter = new ConfirmOrderAdapter(bean, this);
        lvList.setAdapter(confirmOrderAdapter);

        payBeans = new ArrayList<>();
        payAdapter = new PayAdapter(payBeans, this, this);

        // The WeChat API must be registered before pay sends a PayReq through it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Fills payBeans, which the PayAdapter built above already holds, so the popup list shows
        // these rows.
        initData();
        getUserInfo();
        // Sums price × quantity per item with BigDecimal, so 12.50 × 2 plus 3.00 × 1 gives exactly
        // 28.00; any item flagged as big hides the voucher row.
        for (int i = 0; i < bean.size(); i++) {
            money = money.add(new BigDecimal(bean.get(i).getMoney()).multiply(new BigDecimal(bean.get(i).getNumber())));
            if (bean.get(i).getIs_big() == 1) {//大单不能用券支付
                rlDaijinquan.setVisibility(View.GONE);
            }
        }
        // Builds "[id,num]," for each item, drops the trailing comma and wraps the result, so ids
        // 5×2 and 9×1 give "[[5,2],[9,1]]"; the list must hold at least one item for the
        // last-character cut.
        goodsIdAndNum = "";
        for (int i = 0; i < bean.size(); i++) {
            goodsIdAndNum = goodsIdAndNum + "[" + bean.get(i).getId() + "," + bean.get(i).getNumber() + "],";
        }
        goodsIdAndNum = goodsIdAndNum.substring(0, goodsIdAndNum.length() - 1);
        goodsIdAndNum = "[" + goodsIdAndNum + "]";

        cbIspoen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads userInfoBean and, when unchecked, disBean; both are filled only by the
                // network callbacks in getUserInfo and getDis, so until then the box stays off.
                if (userInfoBean == null || disBean == null) {
                    cbIspoen.setChecked(false);
                    return;
                }
                // Only reached once both replies are in; marks that a total has been recomputed
                // and reloads the points balance, since an earlier check may have capped points.
                choiseType = 0;
                points = new BigDecimal(userInfoBean.getData().getPoints());//用户积分
                BigDecimal dikou = new BigDecimal(0);
                if (isChecked) {
                    cbIspoen.setChecked(true);
                    type = 1;
                    // BigDecimal.compareTo returns 1 only when the rounded total is larger than
                    // the points, so with total 28.00 and 10 points the payable is 18.00 and 10
                    // points are spent.
                    dikou = money.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数的抵扣金额
                    if (dikou.compareTo(points) == 1) {//抵扣金额比积分（金币）大
                        BigDecimal yingfu = dikou.subtract(points);
                        tvAllOrderMoney.setText("实付："+yingfu.toString());
                        tvYouhuijine.setText("消耗积分："+points.floatValue());
                    } else {//实付0.00
                        // Points cover everything, e.g. 30 points against 28.00: only 28.00 is
                        // spent and the payable text becomes exactly "实付：0.00", which
                        // generateOrders later recognises as paid.
                        points = dikou;
                        tvAllOrderMoney.setText("实付：0.00");
                        tvYouhuijine.setText("消耗积分："+money.floatValue());
                    }
                    tvYouhuijine.setVisibility(View.VISIBLE);
                } else {
                    cbIspoen.setChecked(false);
                    type = 0;
                    tvYouhuijine.setVisibility(View.GONE);
                    // Unchecking restores the non-points total; an agent who is logged in gets the
                    // discount, e.g. 28.00 × 0.9 rounded half-up to 25.20, others see the plain
                    // total.
                    if (userInfoBean.getData().getAgentId() != 0 && getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("1")) {
                        BigDecimal dis = money.multiply(new BigDecimal(disBean.getData().getDiscount())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        tvAllOrderMoney.setText("实付："+dis.toString());
                    } else {
                        tvAllOrderMoney.setText( "实付："+money.toString());
                    }
                }
            }
        });
        getUserAdress();
    }


    @OnClick({R.id.btn_confirm_order, R.id.rl_pay, R.id.title_back_iv, R.id.ll_has_address, R.id.tv_no_address})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_confirm_order:
                // Rejects a pay type of "0" before any order is created.
                if (payType.equals("0")) {
                    showToastShort("请选择支付方式");
                    return;
                }
                // A second tap within the fast-click window would create a second order.
                if (ClickUtil.isFastClick()) {
                    return;
                } else {
                    // An address must be chosen, either the default found by getUserAdress or one
                    // returned from the address screen.
                    if (addressId == -1) {
                        ToastUtils.showLong(this, "请先选择收货地址！");
                        return;
                    }
                    // Ordering needs the isSetPassword session flag at 1; otherwise the user is
                    // sent to set a trade password and no order is made.
                    if (getSharedPreferences("session", MODE_PRIVATE).getInt("isSetPassword", 0) == 1) {
                        generateOrders();
                    } else {
                        ToastUtils.showLong(this, "请先设置支付密码！");
                        startActivity(new Intent(this, ChangePayPasswordActivity.class));
                    }
                }

                break;
            case R.id.rl_pay:
                // Items flagged as big keep the default balance payment: the pay-way popup is not
                // opened for them.
                for (int i = 0; i < bean.size(); i++) {
                    if (bean.get(i).getIs_big() == 1) {
                        showToastShort("大宗商品只能选择余额，下单后完成线下支付。");
                        return;
                    }
                }
                View view1 = LayoutInflater.from(this).inflate(R.layout.pop_pay_way, null, false);
                ListView lv = (ListView) view1.findViewById(R.id.lv);
                lv.setAdapter(payAdapter);
                view1.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // The popup is anchored at the bottom of the root layout; its list rows call
                // onClickBack.
                popupWindow = PopWindowUtil.getInstance().makePopupWindow(view1).showLocation(ConfirmOrderActivity.this, parent, Gravity.BOTTOM);
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.ll_has_address:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Opens the address list with the current id; the chosen address returns through
                // onActivityResult under request code 8888.
                intent.setClass(this, AddressManagerActivity.class);
                intent.putExtra("result", RESULT_OK);
                intent.putExtra("addressId", addressId);
                startActivityForResult(intent, 8888);
                break;
            // Both branches open the address list for a result in the same way.
            case R.id.tv_no_address:
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, AddressManagerActivity.class);
                    intent.putExtra("result", RESULT_OK);
                    intent.putExtra("addressId", addressId);
                    startActivityForResult(intent, 8888);
                } else {
                    intent.setClass(this, AddressManagerActivity.class);
                    intent.putExtra("result", RESULT_OK);
                    intent.putExtra("addressId", addressId);
                    startActivityForResult(intent, 8888);
                }

                break;
        }
    }

    /**
     * Trade-password popup; dismissed by its own confirm button before the order or payment
     * request is sent.
     */
    PopupWindow popupWindow2;

    /**
     * Requests the user's addresses with limit "-1" and shows the first one marked default,
     * storing its id in addressId.
     */
    private void getUserAdress() {
        OkHttpUtils.get().url(URL.MEMBERSADDRESS)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                AddressManagerBean addressManagerBean = new Gson().fromJson(response, AddressManagerBean.class);
                // An empty list shows the no-address prompt and leaves addressId at -1.
                if (addressManagerBean.getData().size() == 0) {
                    tvNoAddress.setVisibility(View.VISIBLE);
                    llHasAddress.setVisibility(View.GONE);
                }
                // Each non-default entry before the default resets the panel to the prompt, and
                // the default one switches it back and stops the loop; with no default at all the
                // prompt stays and addressId is unchanged.
                for (int i = 0; i < addressManagerBean.getData().size(); i++) {
                    if (addressManagerBean.getData().get(i).getIsDefault() == 1) {
                        tvNoAddress.setVisibility(View.GONE);
                        llHasAddress.setVisibility(View.VISIBLE);
                        tvUserName.setText(addressManagerBean.getData().get(i).getReceiverName());
                        tvUserPhone.setText(addressManagerBean.getData().get(i).getReceiverPhone());
                        tvUserAdress.setText(addressManagerBean.getData().get(i).getAddrProvince() + addressManagerBean.getData().get(i).getAddrCity() + addressManagerBean.getData().get(i).getAddrArea() + addressManagerBean.getData().get(i).getAddrDetail());
                        addressId = addressManagerBean.getData().get(i).getId();
                        break;
                    } else {
                        tvNoAddress.setVisibility(View.VISIBLE);
                        llHasAddress.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread; clears the chosen address so the confirm button is blocked
     * until one is picked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        tvNoAddress.setVisibility(View.VISIBLE);
        llHasAddress.setVisibility(View.GONE);
        addressId = -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8888 && data != null) {
            tvNoAddress.setVisibility(View.GONE);
            llHasAddress.setVisibility(View.VISIBLE);
            tvUserName.setText(data.getStringExtra("name"));
            tvUserPhone.setText(data.getStringExtra("phone"));
            tvUserAdress.setText(data.getStringExtra("address"));
            addressId = data.getIntExtra("id", 0);
        }
    }

    /**
     * 生成订单
     */
    private void generateOrders() {
        Log.e("goodsIdAndNum----", goodsIdAndNum);
        // Non-cancelable progress dialog; each branch below dismisses it in its own path.
        LoadingCustom.showprogress(ConfirmOrderActivity.this, "正在加载", false);

        // Kept final so the password listener below can add the trade password to this same
        // builder later.
        final PostFormBuilder builder = OkHttpUtils.post().url(URL.ORDERS);
        builder.addParams("addressId", addressId + "");
        builder.addParams("skuAndNum", goodsIdAndNum);
        // The points field is sent as a float string, e.g. 28.0, only when points are in use.
        if (type == 1) {//使用积分抵扣
            builder.addParams("points", points.floatValue() + "");
        }
        builder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""));
        // With points in use the order is not sent yet: the dialog is closed and a password must
        // be entered first.
        if (type == 1) {
            LoadingCustom.dismissprogress();
            // Re-checks the password flag, since an order can only be paid with a trade password.
            if (getSharedPreferences("session", MODE_PRIVATE).getInt("isSetPassword", 0) == 0) {
                ToastUtils.showLong(ConfirmOrderActivity.this, "请先设置支付密码！");
                startActivity(new Intent(ConfirmOrderActivity.this, ChangePayPasswordActivity.class));
            } else {
                View view1 = LayoutInflater.from(ConfirmOrderActivity.this).inflate(R.layout.pop_input_password, null, false);
                gridPasswordView = (GridPasswordView) view1.findViewById(R.id.password);
                TextView tv = (TextView) view1.findViewById(R.id.tv_confim_password);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        // Accepts only a six-character password; anything shorter or longer shows
                        // a prompt and keeps the popup open.
                        if (gridPasswordView.getPassWord().length() != 6) {
                            ToastUtils.showLong(ConfirmOrderActivity.this, "请输入支付密码！");
                            return;
                        }
                        popupWindow2.dismiss();
                        // builder is the one captured above, so the password is added to the
                        // order request only at confirm time.
                        builder.addParams("tradePassword", gridPasswordView.getPassWord());
                        builder.build().execute(new MyCallBack() {
                            @Override
                            public void onResponse(String response) throws IOException {
                                // When the launching intent carries isDelete of -1, the items'
                                // order ids are joined with commas (ids 3 and 7 give "3,7") and
                                // posted as a DeleteCarEvent.
                                if (getIntent().getIntExtra("isDelete", 0) == -1) {
                                    Log.e("order", "delete：执行");
                                    String id = "";
                                    for (int i = 0; i < bean.size(); i++) {
                                        if (i == bean.size() - 1) {
                                            id = id + bean.get(i).getOrderId();
                                        } else {
                                            id = id + bean.get(i).getOrderId() + ",";
                                        }
                                    }
                                    EventBus.getDefault().post(new DeleteCarEvent(id));
                                }
                                generateOrdersBean = new Gson().fromJson(response, GenerateOrdersBean.class);
                                // Pays the new order with the same password already sent when
                                // creating it.
                                pay(generateOrdersBean.getData(), gridPasswordView.getPassWord());
                            }
                        });
                    }
                });
                popupWindow2 = PopWindowUtil.getInstance().makePopupWindowAllWrap(view1).showLocation(ConfirmOrderActivity.this, parent, Gravity.CENTER);
            }
        } else {
            // Without points the order is created first, and payment is decided from the reply.
            builder.build().execute(new MyCallBack() {
                @Override
                public void onResponse(String response) throws IOException {
                    LoadingCustom.dismissprogress();
                    Log.e("order", "response:执行");
                    // Same cart-deletion broadcast as the points path, sent as soon as the order
                    // reply arrives.
                    if (getIntent().getIntExtra("isDelete", 0) == -1) {
                        Log.e("order", "delete：执行");
                        String id = "";
                        for (int i = 0; i < bean.size(); i++) {
                            if (i == bean.size() - 1) {
                                id = id + bean.get(i).getOrderId();
                            } else {
                                id = id + bean.get(i).getOrderId() + ",";
                            }
                        }
                        EventBus.getDefault().post(new DeleteCarEvent(id));
                    }
                    // A payable text of exactly "实付：0.00" or a choiseType of 4 or 5 is treated as
                    // already paid: no pay request is made and the order list opens on the "send"
                    // tab.
                    if (tvAllOrderMoney.getText().toString().equals("实付：0.00") || choiseType == 5 || choiseType == 4) {
                        ToastUtils.showLong(ConfirmOrderActivity.this, "支付成功！");
                        EventBus.getDefault().post(new OrderEvent());
                        Intent intent = new Intent();
                        intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                        intent.putExtra("type", "send");
                        startActivity(intent);
                        finish();
                    } else {
                        generateOrdersBean = new Gson().fromJson(response, GenerateOrdersBean.class);
                        // Balance payment needs the trade password, collected in a popup; other
                        // pay types call pay at once with an empty password.
                        if (payType.equals(balancePay)) {
                            if (getSharedPreferences("session", MODE_PRIVATE).getInt("isSetPassword", 0) == 0) {
                                ToastUtils.showLong(ConfirmOrderActivity.this, "请先设置支付密码！");
                                startActivity(new Intent(ConfirmOrderActivity.this, ChangePayPasswordActivity.class));
                            } else {
                                View view1 = LayoutInflater.from(ConfirmOrderActivity.this).inflate(R.layout.pop_input_password, null, false);
                                gridPasswordView = (GridPasswordView) view1.findViewById(R.id.password);
                                TextView tv = (TextView) view1.findViewById(R.id.tv_confim_password);
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ClickUtil.isFastClick()) {
                                            return;
                                        }
                                        if (gridPasswordView.getPassWord().length() != 6) {
                                            ToastUtils.showLong(ConfirmOrderActivity.this, "请输入支付密码！");
                                            return;
                                        }
                                        popupWindow2.dismiss();
                                        pay(generateOrdersBean.getData(), gridPasswordView.getPassWord());
                                    }
                                });
                                popupWindow2 = PopWindowUtil.getInstance().makePopupWindowAllWrap(view1).showLocation(ConfirmOrderActivity.this, parent, Gravity.CENTER);
                            }
                        } else {
                            pay(generateOrdersBean.getData(), "");
                        }
                    }

                }
            });
        }
    }

    /**
     * Posts payType, the order number and the trade password to the pay endpoint; the handling of
     * the reply depends on payType at the time the reply arrives.
     */
    private void pay(String orderNo, String tradePassword) {
        Log.e("order", "pay:执行");
        OkHttpUtils.post().url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderNo)
                .addParams("tradePassword", tradePassword)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showToastShort(e.toString());
                Log.e("order", "积分支付" + e.toString());
            }

            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // A balance payment is complete once this reply arrives: the order list is
                // refreshed through OrderEvent and opened on the "send" tab.
                if (payType.equals(balancePay)) {
                    ToastUtils.showLong(ConfirmOrderActivity.this, "支付成功！");
                    EventBus.getDefault().post(new OrderEvent());
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                    intent.putExtra("type", "send");
                    startActivity(intent);
                    finish();
                } else if (payType.equals(aliPay)) {
                    try {
                        // For Alipay the reply data is handed to PayUtils, whose outcome comes
                        // back through onResult; a reply that fails to parse shows a parameter
                        // error.
                        AliPayBean aliPayBean = new Gson().fromJson(response, AliPayBean.class);
                        payUtils.payAlipay(aliPayBean.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastShort("参数有误！");
                    }
                } else {
                    try {
                        // Any other pay type is treated as WeChat: the reply carries the signed
                        // fields, which are copied into a PayReq.
                        WechatPayBean wechatPayBean = new Gson().fromJson(response, WechatPayBean.class);
                        PayReq req = new PayReq();
                        req.appId = wechatPayBean.getData().getAppid();
                        req.partnerId = wechatPayBean.getData().getPartnerid();
                        req.prepayId = wechatPayBean.getData().getPrepayid();
                        // Fixed package value the WeChat app-pay request expects alongside the
                        // server-signed fields.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = wechatPayBean.getData().getNoncestr();
                        // PayReq takes the timestamp as a string, so the number from the reply is
                        // converted.
                        req.timeStamp = wechatPayBean.getData().getTimestamp() + "";
                        req.sign = wechatPayBean.getData().getSign();
                        msgApi.sendReq(req);
                        // The activity closes right after the request is handed to WeChat, without
                        // waiting for a payment result here.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastShort("参数有误！");
                    }
                }
            }
        });
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Reads the session header through the application instance rather than this activity.
        OkHttpUtils.get().url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Stores the profile the checkbox and onClickBack need, shows the points balance
                // and resets points to it.
                userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                tvIntegral.setText(userInfoBean.getData().getPoints() + "积分");
                points = new BigDecimal(userInfoBean.getData().getPoints());//初始化用户的积分
                //用户代理id！=0  且已经登录   使用折扣
                getDis();
            }
        });

    }

    /**
     * Fetches the order settings, stores the discount and shows the initial payable amount:
     * discounted for a logged-in agent, else the plain goods total.
     */
    private void getDis() {
        OkHttpUtils.get().url(URL.SETTINGORDER)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Once this is set the checkbox and onClickBack stop ignoring input, since both
                // need disBean and userInfoBean.
                disBean = new Gson().fromJson(response, DisBean.class);
                if (userInfoBean.getData().getAgentId() != 0 && getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("1")) {
                    // Multiplies the goods total by the discount and rounds half-up to two places,
                    // e.g. 28.00 × 0.8 = 22.40.
                    BigDecimal dis = money.multiply(new BigDecimal(disBean.getData().getDiscount())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvAllOrderMoney.setText("实付："+dis.toString());
                } else {
                    tvAllOrderMoney.setText("实付："+money.toString());
                }
            }
        });
    }

    /**
     * Builds the rows of the pay-way popup; the payType each row yields is decided by its name in
     * onClickBack, not by the index given here.
     */
    private void initData() {
        payBeans.add(new PayWayBean("余额", "1", false));
        payBeans.add(new PayWayBean("微信", "2", false));
    }

    @Override
    public void onClickBack(PayWayBean bean) {
        tvPay.setText(bean.getPayName());
        popupWindow.dismiss();
        payType = bean.getIndex();
        for (PayWayBean pb : payBeans) {
            if (pb.getIndex().equals(bean.getIndex())) {
                pb.setSelect(true);
            }
        }
        // The index assigned above is replaced here: names with "微信" give wxPay ("3"), "支付宝" gives
        // aliPay ("4"), anything else gives balancePay ("1").
        if (bean.getPayName().contains("微信")) {
            payType = wxPay;
        } else if (bean.getPayName().contains("支付宝")) {
            payType = aliPay;
        } else {
            payType = balancePay;
        }
        // Indices "1" to "3" reset choiseType and recompute the shown total for the selected way.
        // Until the user info and discount replies are in, the total shown by getDis stands.
        if ((bean.getIndex().equals("1") || bean.getIndex().equals("2") || bean.getIndex().equals("3")) && disBean != null) {
            // type decides which rule applies: 0 shows the discounted or plain total, 1 recomputes
            // the points deduction.
            choiseType = 0;
            if (type == 0) {
                if (userInfoBean.getData().getAgentId() != 0 && getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("1")) {
                    BigDecimal dis = money.multiply(new BigDecimal(disBean.getData().getDiscount())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvAllOrderMoney.setText("实付："+dis.toString());
                } else {
                    tvAllOrderMoney.setText("实付："+money.toString());
                }
            } else {
                // Same points rule as the checkbox; money keeps the goods total.
                BigDecimal dikou = money.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数的抵扣金额
                BigDecimal yingfu = new BigDecimal("0");
                // Reloads the full points balance before capping it, so a cap from an earlier
                // selection does not carry over.
                points = new BigDecimal(userInfoBean.getData().getPoints());//初始化用户的积分
                if (dikou.compareTo(points) == 1) {//抵扣金额比积分（金币）大
                    yingfu = dikou.subtract(points);
                } else {//实付0.00
                    points = dikou;
                }
                // Formats the payable through the str_float resource; when points cover the total,
                // yingfu stays at zero.
                tvAllOrderMoney.setText("实付："+getString(R.string.str_float, yingfu.floatValue()));
            }
        }
    }

    /**
     * Created in initView; pay calls it for Alipay.
     */
    PayUtils payUtils;

    @Override
    public void onResult(boolean status, String desc) {
        if (status) {
            showToastShort("支付成功");
            finish();
        } else
            showToastShort(desc);
    }

    @Override
    public void aliPayCallBack() {

    }

    @Override
    public void aliPayCancel() {

    }


}

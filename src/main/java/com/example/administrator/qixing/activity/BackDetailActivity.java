/*
 * Shows the refund or return record of one order. The order arrives as a serialized
 * OrderBean.DataBean in the launching intent, and its items fill an InnerListView through
 * OrderDetailAdapter. getOrder then fetches the refund record by orderId and fills the status and
 * detail labels. initView uses lvList and starts the request that later writes to the bound
 * TextViews, so the views must already be bound when it runs. Tapping an item opens
 * ShopDataDetailActivity for that product.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.OrderDetailAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.BackBean;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.InnerListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;

public class BackDetailActivity extends BaseActicvity {
    @BindView(R.id.tv_order_statu)
    TextView tvOrderStatu;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.lv_list)
    InnerListView lvList;
    @BindView(R.id.tv_goods_combined)
    TextView tvGoodsCombined;
    @BindView(R.id.tv_points_deduction)
    TextView tvPointsDeduction;
    @BindView(R.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R.id.tv_real_payment)
    TextView tvRealPayment;
    @BindView(R.id.tv_real_number)
    TextView tvRealNumber;
    /**
     * Set once in initView from the intent; both the list adapter and the refund request read from
     * it, so it must be non-null before getOrder runs.
     */
    private OrderBean.DataBean bean;
    @Override
    protected void initView() {
        // The caller must attach a Bundle under "bundle" holding the order under "order"; without
        // it getBundleExtra returns null and this line throws.
        bean=(OrderBean.DataBean)getIntent().getBundleExtra("bundle").getSerializable
                ("order");

        OrderDetailAdapter adapter = new OrderDetailAdapter(bean.getItems(),BackDetailActivity.this);
        lvList.setAdapter(adapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches start the same activity with the tapped item's productId turned
                // into a string, so the result does not depend on isFastClick.
                if(ClickUtil.isFastClick()){
                    Intent intent = new Intent(BackDetailActivity.this,ShopDataDetailActivity.class);
                    intent.putExtra("productId", bean.getItems().get(position).getProductId()+"");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(BackDetailActivity.this,ShopDataDetailActivity.class);
                    intent.putExtra("productId", bean.getItems().get(position).getProductId()+"");
                    startActivity(intent);
                }

            }
        });

        // Runs last so that bean and the list are ready; the labels keep their layout text until
        // the response comes back.
        getOrder();
    }
    @Override
    protected boolean needEventBus() {
        return false;
    }
    @Override
    protected void initTitle() {
        titleTV.setText("订单详情");
    }
    @Override
    protected int setContentViewRes() {
        return R.layout.activity_back_detail;
    }
    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }
    private void getOrder() {
        GetBuilder builder = OkHttpUtils.get().url(URL.ORDERSSTATUSREFUND);
        // orderId is sent as a request parameter, and the session token stored under "headers" in
        // the "session" preferences is sent as the authorization header.
        builder.addParams("orderId",bean.getOrderId()+"");
        builder.addHeader("authorization", getSharedPreferences("session",Context.MODE_PRIVATE).getString("headers",""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String string) throws IOException {
                BackBean backBean=new Gson().fromJson(string,BackBean.class);
                // Only the first entry of data is read; an empty list throws here before any label
                // changes.
                tvBackMoney.setText("￥ "+backBean.getData().get(0).getMoney());
                // refundway 1 is labelled as a goods return and 2 as a money refund. In each,
                // status 6 reads as in progress and 7 as done, and any other status leaves
                // tvOrderStatu unchanged. Any other refundway fills only the back-money and date
                // labels.
                if (backBean.getData().get(0).getRefundway()==1){
                    if (backBean.getData().get(0).getStatus()==6){
                        tvOrderStatu.setText("退货进行中");
                    }else if (backBean.getData().get(0).getStatus()==7){
                        tvOrderStatu.setText("退货成功");
                    }
                    tvGoodsCombined.setText("退货原因："+backBean.getData().get(0).getReason());
                    tvPointsDeduction.setText("退款金额："+backBean.getData().get(0).getMoney());
                    tvRealPayment.setText("申请时间："+backBean.getData().get(0).getCreateDate());
                    tvRealNumber.setText("退货编号："+backBean.getData().get(0).getOrderId());
                }else if (backBean.getData().get(0).getRefundway()==2){
                    if (backBean.getData().get(0).getStatus()==6){
                        tvOrderStatu.setText("退款进行中");
                    }else if (backBean.getData().get(0).getStatus()==7){
                        tvOrderStatu.setText("退款成功");
                    }
                    tvGoodsCombined.setText("退款原因："+backBean.getData().get(0).getReason());
                    // Unlike the return branch, this amount is prefixed with the ￥ sign.
                    tvPointsDeduction.setText("退款金额：￥ "+backBean.getData().get(0).getMoney());
                    tvRealPayment.setText("申请时间："+backBean.getData().get(0).getCreateDate());
                    tvRealNumber.setText("退款编号："+backBean.getData().get(0).getOrderId());
                }
                // Set for every refundway: the label bound as tvOrderMoney receives the record's
                // creation date.
                tvOrderMoney.setText(backBean.getData().get(0).getCreateDate());
            }

        });
    }

}

/*
 * Shows a voucher balance handed in by the launching Intent, plus a list of account records
 * fetched from the server for one of two record types. initView fills in the balance and loads
 * type "6". Two tab views switch between types "6" and "8"; each click sends a new GET and
 * restyles the tabs through changeTitle. Every request carries the session token stored under
 * "headers" in the "session" preferences, and each parsed response replaces the list's adapter.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.BalanceDetailAdapter;
import com.example.administrator.qixing.adapter.CommissionDetailAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.BalanceDetailBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class DaijinquanDetailActivity extends BaseActicvity {

    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_aleardy_send)
    TextView tvAleardySend;
    @BindView(R.id.tv_need_send)
    TextView tvNeedSend;
    @BindView(R.id.tv_balance_detail)
    TextView tvBalanceDetail;
    private CommissionDetailAdapter balanceDetailAdapter;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected void initView() {
        // The amount arrives as the string extra "money"; if it is absent, getStringExtra returns
        // null and the label reads "￥ null".
        tvBalanceMoney.setText("￥ "+getIntent().getStringExtra("money"));
        // changeTitle is not called here, so the tab colours stay as the layout sets them until
        // the first tab click.
        getBalanceDetail("6");
    }

    @Override
    protected void initTitle() {
        // titleTV comes from the base class; the toolbar title and the description label get the
        // same text.
        titleTV.setText("我的代金券");
        tvDesc.setText("我的代金券");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_commission_detail;
    }

    /**
     * Sends a GET for one record type with a fixed limit of "-1". The authorization header falls
     * back to an empty string when no session token has been stored.
     */
    private void getBalanceDetail(String type) {
        OkHttpUtils.get().url(URL.MEMBERSACCOUNT)
                .addParams("type", type)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Each response builds a fresh adapter. Requests are never cancelled, so
                        // after tab switches the response that arrives last decides the list.
                        BalanceDetailBean bean = new Gson().fromJson(response, BalanceDetailBean.class);
                        BalanceDetailAdapter adapter = new BalanceDetailAdapter(bean.getData(), DaijinquanDetailActivity.this);
                        lvList.setAdapter(adapter);
                    }
                });
    }

    /**
     * Three views route here. Each tab does nothing for a click on which ClickUtil.isFastClick()
     * returns true: neither the request nor the highlight change happens.
     */
    @OnClick({R.id.tv_aleardy_send, R.id.tv_need_send,R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_aleardy_send:
                if (ClickUtil.isFastClick()) {
                    break;
                } else {
                    // The request is only queued here. The highlight changes at once, but the list
                    // changes only when the response arrives.
                    getBalanceDetail("6");
                    changeTitle(tvAleardySend);
                }
                break;
            case R.id.tv_need_send:
                if (ClickUtil.isFastClick()) {
                    break;
                } else {
                    getBalanceDetail("8");
                    changeTitle(tvNeedSend);
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    /**
     * Resets all three tabs to white background and black text, then gives the chosen tab the main
     * colour with white text, so only that tab looks selected. tvBalanceDetail has no click
     * handler here, but it is reset too, so it ends up white whenever either tab is chosen.
     */
    private void changeTitle(TextView tv) {
        tvAleardySend.setBackgroundColor(getResources().getColor(R.color.white));
        tvNeedSend.setBackgroundColor(getResources().getColor(R.color.white));
        tvBalanceDetail.setBackgroundColor(getResources().getColor(R.color.white));

        tvAleardySend.setTextColor(getResources().getColor(R.color.black));
        tvNeedSend.setTextColor(getResources().getColor(R.color.black));
        tvBalanceDetail.setTextColor(getResources().getColor(R.color.black));

        tv.setBackgroundColor(getResources().getColor(R.color.main));
        tv.setTextColor(getResources().getColor(R.color.white));
    }
}

/*
 * Shows a value passed in as the "money" extra and a list of records fetched from the
 * MEMBERSINTEREST endpoint. initView fills in the value and starts the request with type "2". The
 * response callback parses the body into a CommissionDetailBean and sets a new PeiTaoAdapter on
 * the list. The title back icon finishes the activity.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.PeiTaoAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.CommissionDetailBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.LoadingCustom;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class PeitaojifenActivity extends BaseActicvity {
    @Override
    protected boolean needEventBus() {
        return false;
    }

    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.lv_list)
    ListView lvList;
    private PeiTaoAdapter balanceDetailAdapter;

    @Override
    protected void initView() {
        // getStringExtra returns null if the launching Intent has no "money" extra.
        tvBalanceMoney.setText(getIntent().getStringExtra("money"));
        getBalanceDetail("2");
    }

    @Override
    protected void initTitle() {
        titleTV.setText("配套积分");
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_jifen_detail;
    }

    private void getBalanceDetail(String type) {
        // Shows a loading dialog that onResponse dismisses before it parses the body.
        LoadingCustom.showprogress(this, "正在加载", false);
        // Requests page 1 with limit 1000 so the records come in one request; the authorization
        // header is the "headers" string saved in the "session" preferences, or an empty string if
        // none is saved.
        OkHttpUtils
                .get()
                .url(URL.MEMBERSINTEREST)
                .addParams("page", "1")
                .addParams("limit", "1000")
                .addParams("type", type)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        CommissionDetailBean detailBean = new Gson().fromJson(response, CommissionDetailBean.class);
                        // A fresh adapter is built from the parsed list on each response,
                        // replacing any adapter the list already had.
                        balanceDetailAdapter = new PeiTaoAdapter(detailBean.getData().getList(), PeitaojifenActivity.this);
                        lvList.setAdapter(balanceDetailAdapter);
                    }
                });
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }
}

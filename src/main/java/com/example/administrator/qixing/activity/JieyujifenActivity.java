/*
 * Shows a balance passed in by the starting screen and a list of entries fetched from the server.
 * initView puts the "money" extra into the balance text, then getBalanceDetail requests the
 * MEMBERSINTEREST list with the stored session header. Gson parses the reply into
 * CommissionDetailBean, whose list is handed to a JifenAdapter on the ListView. The title back
 * arrow closes the screen.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.JifenAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.CommissionDetailBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.LoadingCustom;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class JieyujifenActivity extends BaseActicvity {

    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.lv_list)
    ListView lvList;

    private JifenAdapter balanceDetailAdapter;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_jifen_detail;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("结余积分");
    }

    @Override
    protected void initView() {
        // The balance is shown exactly as the caller passed it; no formatting or parsing happens
        // here.
        tvBalanceMoney.setText(getIntent().getStringExtra("money"));
        // The fetch starts only after the views are bound, because the reply sets an adapter on
        // lvList.
        getBalanceDetail("3");
    }

    /**
     * Asks for page 1 with limit 1000, so one request returns at most 1000 entries and no further
     * pages are loaded; type goes to the server unchanged.
     */
    private void getBalanceDetail(String type) {
        LoadingCustom.showprogress(this, "正在加载", false);
        // The authorization header is the "headers" value in the "session" preferences, or an
        // empty string when nothing is stored.
        OkHttpUtils.get().url(URL.MEMBERSINTEREST).addParams("page", "1").addParams("limit", "1000")
                .addParams("type", type).addHeader("authorization", this.getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // The loading dialog opened above is closed before the reply is parsed.
                LoadingCustom.dismissprogress();
                CommissionDetailBean balanceDetailBean = new Gson().fromJson(response, CommissionDetailBean.class);
                // Each reply builds a new adapter from the parsed list and replaces the old one.
                balanceDetailAdapter = new JifenAdapter(balanceDetailBean.getData().getList(), JieyujifenActivity.this);
                lvList.setAdapter(balanceDetailAdapter);

            }
        });
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }
}

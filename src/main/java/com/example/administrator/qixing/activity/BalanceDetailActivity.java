/*
 * Shows the balance passed in by the caller. From initView, it also requests the balance entries
 * and sets them as the list adapter once the response arrives. The back arrow is the only click
 * handler and simply closes the screen.
 */
package com.example.administrator.qixing.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.BalanceDetailAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.BalanceDetailBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 余额明细: the caller's balance ("money") and the balance entries (type "1") of the members-account
 * endpoint, as DaijinquanDetailActivity shows the voucher entries.
 */
public class BalanceDetailActivity extends BaseActicvity {
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("余额明细");
    }

    @Override
    protected void initView() {
        // A missing "money" extra is concatenated as the text null.
        tvBalanceMoney.setText("￥ " + getIntent().getStringExtra("money"));
        getBalanceDetail();
    }

    /**
     * Bound to the back arrow only, so it takes no View argument.
     */
    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each call parses the response with Gson and installs a new BalanceDetailAdapter over
     * bean.getData(), replacing the list rather than adding to it.
     */
    private void getBalanceDetail() {
        OkHttpUtils.get().url(URL.MEMBERSACCOUNT)
                .addParams("type", "1")
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    // Runs when MyCallBack hands over the response body; the list stays empty
                    // until then.
                    @Override
                    public void onResponse(String response) throws IOException {
                        BalanceDetailBean bean = new Gson().fromJson(response, BalanceDetailBean.class);
                        lvList.setAdapter(new BalanceDetailAdapter(bean.getData(), BalanceDetailActivity.this));
                    }
                });
    }
}

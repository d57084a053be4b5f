/*
 * Shows the member's commission records in a list and switches between two record types with two
 * header tabs. On start it fetches the member profile and keeps it in userInfoBean. It then shows
 * the profile's interest value and requests the type "5" records. Each tab click reuses the stored
 * profile for the header amount and reloads the list with type "5" or "4". Both requests send the
 * session value stored under key "headers" in the "session" preferences, or an empty string if
 * none is stored. changeTitle restyles the three header views so that only the chosen one is
 * highlighted.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.CommissionDetailAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.CommissionDetailBean;
import com.example.administrator.qixing.bean.UserInfoBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.LoadingCustom;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 佣金明细页面
 */

public class CommissionDetailActivity extends BaseActicvity {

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
    /**
     * Profile from the first request. It stays null until that response arrives, and until then
     * both tab clicks do nothing, because they read the header amounts from it.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_commission_detail;
    }

    @Override
    protected void initView() {
        // Only the profile request starts here; the list request is started from its response, so
        // the two always run in that order.
        getUserInfo();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("佣金明细");
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        OkHttpUtils
                .get()
                .url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        tvBalanceMoney.setText(userInfoBean.getData().getInterest());
                        // The first list load uses type "5", which matches the interest amount
                        // just shown above it.
                        getBalanceDetail("5");
                    }
                });
    }

    /**
     * 获取余额明细
     */
    private void getBalanceDetail(String type) {
        // Shows a loading dialog that is not cancelable; the response callback below dismisses it.
        LoadingCustom.showprogress(this, "正在加载", false);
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
                        CommissionDetailBean commissionDetailBean = new Gson().fromJson(response, CommissionDetailBean.class);
                        // Each response builds a new adapter and replaces the previous one, so
                        // switching tabs swaps the list contents rather than appending to them.
                        balanceDetailAdapter = new CommissionDetailAdapter(commissionDetailBean.getData().getList(), CommissionDetailActivity.this);
                        lvList.setAdapter(balanceDetailAdapter);
                    }
                });
    }


    @OnClick({R.id.title_back_iv, R.id.tv_aleardy_send, R.id.tv_need_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_aleardy_send:
                // Taps that come too fast, or that come before the profile has loaded, are
                // ignored.
                if (ClickUtil.isFastClick() || userInfoBean == null) {
                    break;
                } else {
                    getBalanceDetail("5");
                    changeTitle(tvAleardySend);
                    // Type "5" pairs with the interest amount, while type "4" below pairs with the
                    // standby amount.
                    tvBalanceMoney.setText(userInfoBean.getData().getInterest());
                }
                break;
            case R.id.tv_need_send:
                if (ClickUtil.isFastClick() || userInfoBean == null) {
                    break;
                } else {
                    getBalanceDetail("4");
                    changeTitle(tvNeedSend);
                    tvBalanceMoney.setText(userInfoBean.getData().getStandby());
                }

                break;
        }
    }

    /**
     * 改变顶部bg和color
     */
    private void changeTitle(TextView textView) {
        // Resets all three header views to a white background with black text, then gives the
        // passed view the main colour with white text. tvBalanceDetail is reset as well, although
        // no click case here selects it.
        tvAleardySend.setBackgroundColor(getResources().getColor(R.color.white));
        tvNeedSend.setBackgroundColor(getResources().getColor(R.color.white));
        tvBalanceDetail.setBackgroundColor(getResources().getColor(R.color.white));
        tvAleardySend.setTextColor(getResources().getColor(R.color.black));
        tvNeedSend.setTextColor(getResources().getColor(R.color.black));
        tvBalanceDetail.setTextColor(getResources().getColor(R.color.black));
        textView.setBackgroundColor(getResources().getColor(R.color.main));
        textView.setTextColor(getResources().getColor(R.color.white));
    }
}

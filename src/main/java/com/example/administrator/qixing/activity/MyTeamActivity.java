/*
 * Shows the user's team: on setup it fetches MEMBERSCHILD with the session token and fills the
 * list with the level1 entries of the parsed CustomerBean through CustomerAdapter. The fetch runs
 * once from initView, not on resume, so the list is not refreshed when the user comes back to the
 * screen.
 */
package com.example.administrator.qixing.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.CustomerAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.CustomerBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class MyTeamActivity extends BaseActicvity {
    @BindView(R.id.lv_list)
    ListView lvList;

    private CustomerBean customerBean;

    @Override
    protected void initView() {
        getUserInfo();
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的团队");
    }

    private void getUserInfo() {
        // The token comes from the "session" preferences key "headers", or an empty string if none
        // is saved.
        OkHttpUtils.get()
                .url(URL.MEMBERSCHILD)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session",MODE_PRIVATE).getString("headers",""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        // Logs the raw response body with an empty tag.
                        Log.e("","" +s);
                        customerBean = new Gson().fromJson(s, CustomerBean.class);
                        // Only getLevel1() of the response's data feeds the adapter.
                        CustomerAdapter customerAdapter = new CustomerAdapter(customerBean.getData().getLevel1(),MyTeamActivity.this);
                        lvList.setAdapter(customerAdapter);
                    }
                });
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        // The id check limits the handler to the back arrow, the one view bound to it.
        if (view.getId() == R.id.title_back_iv) {
            finish();
        }
    }
}

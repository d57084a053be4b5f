/*
 * Lists the member's complaint records. initView sends one GET request to the complaint endpoint
 * with the session authorization header. The response is parsed into ComplaintRecordBean, and its
 * data goes to a new ComplaintRecordAdapter that is set on the list. No loading dialog is shown,
 * so the list stays empty until the response arrives. The back button closes the screen.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.ComplaintRecordAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.ComplaintRecordBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 投诉记录页面
 */

public class ComplaintRecordActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_complaint_record;
    }

    @Override
    protected void initView() {
        getComplain();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("投诉记录");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        // Switches on the view id even though only the back button is bound, so another id needs
        // both an @OnClick entry and a case here.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    /**
     * 获取投诉信息
     */
    private void getComplain() {
        OkHttpUtils
                .get()
                .url(URL.COMPLAIN)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ComplaintRecordBean complaintRecordBean = new Gson().fromJson(response, ComplaintRecordBean.class);
                        // The bean's data is handed to the adapter as it is, and the adapter is
                        // set on the list in the same callback.
                        ComplaintRecordAdapter complaintRecordAdapter = new ComplaintRecordAdapter(complaintRecordBean.getData(), ComplaintRecordActivity.this);
                        lvList.setAdapter(complaintRecordAdapter);
                    }
                });
    }
}

/*
 * Shows the member's community totals. initView shows a loading dialog and requests the community
 * centre data with the stored session header. The response fills four text views with the counts
 * for the direct group ("self") and the managed group ("refer"), each with its VIP and speaker
 * breakdown. The back button closes the screen.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.CommunityCenterBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.LoadingCustom;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 社群中心
 */

public class CommunityCenterActivity extends BaseActicvity {

    @BindView(R.id.tv_zhishu)
    TextView tvZhishu;
    @BindView(R.id.tv_zhishu_desc)
    TextView tvZhishuDesc;
    @BindView(R.id.tv_guanli)
    TextView tvGuanli;
    @BindView(R.id.tv_guanli_desc)
    TextView tvGuanliDesc;
    @BindView(R.id.LinearLayout1)
    AutoLinearLayout LinearLayout1;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_community_center;
    }

    @Override
    protected void initView() {
        getMyPrerogative();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("社群中心");
    }

    /**
     * 获取我的特权
     */
    private void getMyPrerogative() {
        // Loading dialog that the user cannot cancel; the first step of the response callback
        // closes it.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils
                .get()
                .url(URL.MEMBERSCENTER)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        CommunityCenterBean communityCenterBean = new Gson().fromJson(response, CommunityCenterBean.class);
                        // Each text is a label followed by a count in parentheses. For example, a
                        // direct count of 12 shows "直属社群(12)", and VIP 3 with speaker 1 shows
                        // "VIP(3),代言人(1)".
                        tvZhishu.setText("直属社群(" + communityCenterBean.getData().getSelf().getDirect() + ")");
                        tvZhishuDesc.setText("VIP(" + communityCenterBean.getData().getSelf().getVip() + "),代言人(" + communityCenterBean.getData().getSelf().getSpeaker() + ")");
                        // The managed group uses the same format, reading from getRefer instead of
                        // getSelf.
                        tvGuanli.setText("管理社群(" + communityCenterBean.getData().getRefer().getDirect() + ")");
                        tvGuanliDesc.setText("VIP(" + communityCenterBean.getData().getRefer().getVip() + "),代言人(" + communityCenterBean.getData().getRefer().getSpeaker() + ")");

                    }
                });
    }

    /**
     * Only the back button is bound, so the handler takes no view argument and simply finishes.
     */
    @OnClick({R.id.title_back_iv})
    public void onViewClicked() {
        finish();
    }
}

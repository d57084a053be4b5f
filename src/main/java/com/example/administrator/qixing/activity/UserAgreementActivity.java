/*
 * Shows the user agreement text and lets the user confirm their agreement state back to the
 * caller. The checkbox starts from the "check" extra. The text is fetched from the config endpoint
 * and rendered as HTML with images. Confirm returns the checkbox state under "check" with result
 * code 7890 and closes the screen.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.ShopContentBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.URLImageParser;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class UserAgreementActivity extends BaseActicvity {


    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;
    @BindView(R.id.brn_confirm)
    Button brnConfirm;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agree_agreement)
    TextView tvAgreeAgreement;
    @BindView(R.id.ll_user_deal)
    AutoLinearLayout llUserDeal;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_content;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Defaults to checked when the caller passes no "check" extra.
        cbAgree.setChecked(getIntent().getBooleanExtra("check", true));
        getShopContent();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("用户协议");
    }

    @OnClick({R.id.title_back_iv, R.id.brn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.brn_confirm:
                // Both branches return the same result, so a fast second tap still confirms.
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent();
                    // The caller reads "check" from the result intent to learn the final checkbox
                    // state.
                    intent.putExtra("check", cbAgree.isChecked());
                    setResult(7890, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("check", cbAgree.isChecked());
                    setResult(7890, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Fetches all config entries with the session authorization header and shows the one named by
     * the string below.
     */
    private void getShopContent() {
        OkHttpUtils.get().url(URL.CONFIG)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ShopContentBean shopContentBean = new Gson().fromJson(response, ShopContentBean.class);
                // Every matching entry overwrites the text, so the last match is what shows; with
                // no match the text is left unchanged.
                for (int i = 0; i < shopContentBean.getData().size(); i++) {
                    if (shopContentBean.getData().get(i).getName().equals("用户协议")) {
                        // URLImageParser supplies drawables for img tags in the HTML; no tag
                        // handler is given.
                        tvShopContent.setText(Html.fromHtml(shopContentBean.getData().get(i).getValue(), new URLImageParser(tvShopContent), null));
                    }
                }
            }
        });
    }

}

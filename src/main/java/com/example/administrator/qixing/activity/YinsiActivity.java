/*
 * Shows the privacy agreement, fetched from the configuration endpoint each time the screen opens.
 * getShopContent requests URL.CONFIG with the session token, parses the reply into a name/value
 * list and renders the entry named 隐私协议 as HTML in the TextView.
 */
package com.example.administrator.qixing.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.ShopContentBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.URLImageParser;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * Shows the server-configured "隐私协议" text, as UserAgreementActivity shows "用户协议".
 */
public class YinsiActivity extends BaseActicvity {
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_full_content;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Until the reply arrives, the view keeps whatever text the layout gives it.
        getShopContent();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("隐私协议");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void getShopContent() {
        OkHttpUtils.get().url(URL.CONFIG)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ShopContentBean shopContentBean = new Gson().fromJson(response, ShopContentBean.class);
                // Every entry is checked with no break, so if several are named 隐私协议 the last one
                // wins. If none matches, the text stays unchanged.
                for (int i = 0; i < shopContentBean.getData().size(); i++) {
                    if (shopContentBean.getData().get(i).getName().equals("隐私协议")) {
                        // URLImageParser, tied to tvShopContent, is the image getter for <img>
                        // tags in the HTML. The tag handler is null, so Html handles unknown tags
                        // in its default way.
                        tvShopContent.setText(Html.fromHtml(shopContentBean.getData().get(i).getValue(), new URLImageParser(tvShopContent), null));
                    }
                }
            }
        });
    }
}

/*
 * Shows the help page. During view setup it requests URL.CONFIG with the saved session header and
 * parses the reply into ShopContentBean. It then loads the value of each entry named "帮助" as HTML
 * into the WebView. Before loading, images in that HTML are styled to fit the page width.
 */
package com.example.administrator.qixing.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.ShopContentBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class ShopContentActivity extends BaseActicvity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;

    @Override
    protected void initView() {
        // The request starts as soon as the views are set up; the WebView stays blank until a
        // matching entry arrives.
        getShopContent();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("帮助");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_game;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取商城常规信息内容
     */
    private void getShopContent() {
        // The authorization header is the "headers" value from the "session" preferences, or an
        // empty string if none was saved.
        OkHttpUtils
                .get()
                .url(URL.CONFIG)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String httpResult) throws IOException {
                        ShopContentBean shopContentBean = new Gson().fromJson(httpResult, ShopContentBean.class);
                        // Every entry with a matching name is loaded in turn, so when several
                        // match the last load replaces the earlier ones; if none match, the page
                        // stays empty.
                        for (int i = 0; i < shopContentBean.getData().size(); i++) {
                            if (shopContentBean.getData().get(i).getName().equals("帮助")) {
                                initWebView(shopContentBean.getData().get(i).getValue());
                            }
                        }

                    }
                });

    }

    /**
     * 初始化webView
     *
     * @param content
     */
    private void initWebView(String content) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许Http、Https混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Adds a style to every img tag, so "<img src=\"a\">" becomes "<img style=\"width:100%;
        // height:auto;\" src=\"a\">" and images scale to the view width while keeping their aspect
        // ratio.
        content = content.replace("<img", "<img style=\"width:100%; height:auto;\"");
        // With a null base URL, WebView uses about:blank as the page's base.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}

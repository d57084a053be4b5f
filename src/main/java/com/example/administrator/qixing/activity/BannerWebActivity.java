/*
 * Shows either a web page or an HTML snippet under the title from the "title" extra. initView
 * reads "webUrl" and "type" from the launching intent and sets up the WebView. It then loads the
 * URL, or renders the string itself as HTML when type is RICHTEXT. The back arrow finishes the
 * activity.
 */
package com.example.administrator.qixing.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;

/**
 * 万能BannerActivity: shows a banner's or ad's target. "webUrl" holds a URL, or the HTML itself when
 * "type" is "RICHTEXT"; banner slides pass no "type".
 */
public class BannerWebActivity extends BaseActicvity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_game;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initView() {
        String webUrl = getIntent().getStringExtra("webUrl");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Every link followed inside the page loads into this same WebView. Returning true marks
        // the load as handled here, so no other app is asked to open it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if ("RICHTEXT".equals(getIntent().getStringExtra("type"))) {
            // With a null base URL, relative links cannot resolve, so only absolute image
            // addresses load. Each <img gets full width and automatic height, so a picture shrinks
            // to the screen width and keeps its proportions.
            webView.loadDataWithBaseURL(null, webUrl.replace("<img", "<img style=\"width:100%; height:auto;\""), "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(webUrl);
        }
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}

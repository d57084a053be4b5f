/*
 * Hosts a web page under the app's base URL in a WebView and turns links to a share page into a
 * share popup. The WebViewClient sees every navigation. A URL containing share.html?id= is split,
 * the parts are kept in split, and a popup is shown. Any other URL is loaded in the same WebView.
 * itemsOnClick later reads split and popwindow, so it depends on a share link having been followed
 * first.
 */
package com.example.administrator.qixing.activity;

import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.RewritePopwindow;
import com.example.administrator.qixing.util.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoRelativeLayout;

public class GameWebActivity extends BaseActicvity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;
    /**
     * A new popup is created for each share link, replacing the previous reference.
     */
    private RewritePopwindow popwindow;
    /**
     * Holds the parts of the last share URL on either side of ?id=; index 1 is the id used to
     * build the share link.
     */
    private String[] split;

    @Override
    protected void initView() {
        initWebView();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("摩境学院");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_game;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        //设置js可用
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // On API 19 and above images load automatically; below that, automatic image loading is
        // turned off.
        if (Build.VERSION.SDK_INT >= 19){
            webSettings.setLoadsImagesAutomatically(true);
        }else{
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // For example, a URL ending in share.html?id=42 splits into a part before ?id= and
                // "42", so the share link ends in share?id=42.
                if (url.contains("share.html?id=")) {
                    //调用微信分享
                    split = url.split("\\?id=");
                    popwindow = new RewritePopwindow(GameWebActivity.this, itemsOnClick);
                    popwindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // Returning true stops the WebView from opening the share page itself.
                    return true;
                } else {
                    Log.e("webview", "url: " + url);
                    // Other links load in this same WebView; returning true after loadUrl leaves
                    // the loading to that call.
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        // The start page is the hash-routed root under the base URL.
        webView.loadUrl(URL.URLBASEURL + "/h5/dist/#/");
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup is dismissed and the window alpha restored before acting on the choice, so
            // even unmatched ids close it.
            popwindow.dismiss();
            popwindow.backgroundAlpha(GameWebActivity.this, 1f);
            switch (v.getId()) {
                case R.id.pengyouquan://朋友圈
                    // Both share cases build the same link, title and icon and differ only in the
                    // SHARE_MEDIA target.
                    new ShareUtil(GameWebActivity.this, GameWebActivity.this).setShare(URL.URLBASEURL + "/h5/dist/#/share?id=" + split[1], "摩境商城",
                            "", R.mipmap.iconcio, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;

                case R.id.weixinghaoyou://微信好友
                    new ShareUtil(GameWebActivity.this, GameWebActivity.this).setShare(URL.URLBASEURL + "/h5/dist/#/share?id=" + split[1], "摩境商城",
                            "", R.mipmap.iconcio, SHARE_MEDIA.WEIXIN);
                    break;
                default:
                    break;
            }

        }

    };

    @Override
    protected void onDestroy() {
        // Adds nothing to the base teardown.
        super.onDestroy();
    }
}

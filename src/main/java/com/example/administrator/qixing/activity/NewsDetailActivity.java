/*
 * Shows one article, passed whole as a serializable NewsBean under "news". Its title and creation
 * time go into text views and its HTML content into a WebView, with no network request made here.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.NewsBean;

/**
 * One news article from the "news" extra: title, time and the HTML body.
 */
public class NewsDetailActivity extends BaseActicvity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("资讯详情");
    }

    @Override
    protected void initView() {
        // The extra must be present; without it bean is null and the next line throws.
        NewsBean bean = (NewsBean) getIntent().getSerializableExtra("news");
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getCreateTime());
        // Null content becomes an empty string, so the replace below always has a string to work
        // on and an empty page is shown.
        String content = bean.getContent() == null ? "" : bean.getContent();
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Each <img is given full width and automatic height so pictures fit the screen. With a
        // null base URL, only absolute image addresses load.
        webView.loadDataWithBaseURL(null, content.replace("<img", "<img style=\"width:100%; height:auto;\""), "text/html", "UTF-8", null);
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        finish();
    }
}

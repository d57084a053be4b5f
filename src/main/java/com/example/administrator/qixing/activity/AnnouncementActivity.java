/*
 * Displays an HTML body passed in the "content" extra, with the "title" extra as the screen title.
 * Images in the HTML are fetched through URLImageParser, which is tied to the same TextView so it
 * can draw them as they arrive.
 */
package com.example.administrator.qixing.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.util.URLImageParser;

public class AnnouncementActivity extends BaseActicvity {
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_content;
    }

    @Override
    protected void initView() {
        getIntent().getStringExtra("content");

        // The tag handler is null, so HTML tags that Html.fromHtml does not support get no custom
        // handling.
        tvShopContent.setText(Html.fromHtml(getIntent().getStringExtra("content"),
                new URLImageParser(tvShopContent), null));
    }

    @Override
    protected void initTitle() {
        titleTV.setText(getIntent().getStringExtra("title"));
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows one system message whose body arrives as HTML in the "content" intent extra, rendering it
 * into a text view with images loaded by URLImageParser; the back arrow finishes the screen.
 */
package com.example.administrator.qixing.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.util.URLImageParser;

public class MessageDetailActivity extends BaseActicvity {
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;

    @Override
    protected void initView() {
        // The parser is given the same TextView so the images it loads can be drawn into it; the
        // null tag handler leaves tags that Html does not know unhandled.
        tvShopContent.setText(Html.fromHtml(getIntent().getStringExtra("content"), new URLImageParser(tvShopContent), null));
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_content;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("系统消息");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows HTML passed in the intent as fullText, with the title also taken from the intent. Inline
 * images are resolved by a URLImageParser that is given the same TextView, and the back icon
 * closes the screen.
 */
package com.example.administrator.qixing.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.util.URLImageParser;

public class FullContentActivity extends BaseActicvity {

    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;

    @Override
    protected void initView() {
        // The tag handler is null, so no custom tags are handled; the image getter receives the
        // target TextView.
        tvShopContent.setText(Html.fromHtml(getIntent().getStringExtra("fullText"),new URLImageParser(tvShopContent),null));
    }

    @Override
    protected void initTitle() {
        // The title comes straight from the intent extra named title.
        titleTV.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_full_content;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}

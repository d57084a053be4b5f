/*
 * Shows the products of one category in a grid and opens the detail screen for a tapped item.
 * initView reads the category id from the "productId" extra and then requests that category's
 * products. The response is parsed into shopDataListBean, and both the adapter and the click
 * handler read it. The title comes from the "categoryName" extra, and a FinishEvent closes the
 * screen.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.ShopTypeListAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.ShopDataListBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.FinishEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二级列表
 */
public class ShopTypeListActivity extends BaseActicvity {
    @BindView(R.id.gv_shop_data_list)
    GridView gvShopDataList;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    /**
     * Set only in the response callback; clicks cannot happen before it, because the grid has no
     * adapter until then.
     */
    private ShopDataListBean shopDataListBean;

    /**
     * Replaced in initView by the "productId" extra, which becomes null if the intent lacks it.
     */
    private String categoryId = "";

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_type_list;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Must run before setListData, which sends this value as the "categoryId" parameter.
        categoryId = getIntent().getStringExtra("productId");
        setListData();
        gvShopDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(ShopTypeListActivity.this, ShopDataDetailActivity.class);
                    // The position indexes getData(), the same list passed to the adapter, so the
                    // tapped cell's id is sent.
                    intent.putExtra("productId", "" + shopDataListBean.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ShopTypeListActivity.this, ShopDataDetailActivity.class);
                    intent.putExtra("productId", "" + shopDataListBean.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        // Shows the extra as given; a missing extra leaves the title text null.
        titleTV.setText(getIntent().getStringExtra("categoryName"));
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    private void setListData() {
        // Builds a GET with "limit" and "categoryId" parameters, plus the session preference
        // "headers" as the authorization header.
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GOODSPRODUCTS);
        getBuilder.addParams("limit", "-1");
        getBuilder.addParams("categoryId", categoryId);
        getBuilder.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Each response replaces the bean and the adapter, so the click mapping follows
                // the latest list.
                shopDataListBean = new Gson().fromJson(response, ShopDataListBean.class);
                ShopTypeListAdapter shopTypeListAdapter = new ShopTypeListAdapter(shopDataListBean.getData(), ShopTypeListActivity.this);
                gvShopDataList.setAdapter(shopTypeListAdapter);
            }
        });
    }

    /**
     * Same close-on-FinishEvent behaviour as the other list screens, run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        finish();
    }
}

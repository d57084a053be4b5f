/*
 * Loads the product catalogue once and shows it in a grid, picking which products to show from the
 * intent's "type" extra. setHomeData fetches the categories, stores the parsed result in
 * homeDataBean, and for type "2" also in dataBeans, then sets the adapter. The item-click listener
 * reads those same fields, so a grid position always resolves to the product the adapter drew
 * there. A FinishEvent posted on the event bus closes the screen.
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
import com.example.administrator.qixing.adapter.ShopDataList2Adapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.HomeDataBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.FinishEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.LoadingCustom;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品组合 / 单品 列表界面
 */
public class ShopDataListActivity extends BaseActicvity {
    /**
     * Stays without an adapter until the category response arrives, so no item can be clicked
     * before the data fields are filled.
     */
    @BindView(R.id.gv_shop_data_list)
    GridView gvShopDataList;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;

    /**
     * Parsed category response; for type "1" the click handler indexes its first entry's products
     * directly.
     */
    private HomeDataBean homeDataBean;
    /**
     * Type "2" products: those of every category from index 1 onward, concatenated in order. With
     * later categories holding 3 and 2 products, positions 0 to 2 come from the first of them and
     * 3 to 4 from the second.
     */
    private List<HomeDataBean.DataBean.ProductsBean> dataBeans;


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_data_list;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Starting the request before the listener is attached is harmless, because clicks need an
        // adapter and the adapter is only set in the response callback.
        setHomeData();
        gvShopDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(ShopDataListActivity.this, ShopDataDetailActivity.class);
                    // Picks the list by the same "type" test the adapter setup uses, so the
                    // position lines up; the id is turned into a string by concatenating it with
                    // "".
                    if (getIntent().getStringExtra("type").equals("1")) {
                        intent.putExtra("productId", "" + homeDataBean.getData().get(0).getProducts().get(position).getProductId());
                    } else {
                        intent.putExtra("productId", "" + dataBeans.get(position).getProductId());
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ShopDataListActivity.this, ShopDataDetailActivity.class);
                    if (getIntent().getStringExtra("type").equals("1")) {
                        intent.putExtra("productId", "" + homeDataBean.getData().get(0).getProducts().get(position).getProductId());
                    } else {
                        intent.putExtra("productId", "" + dataBeans.get(position).getProductId());
                    }
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initTitle() {
        // Any "type" other than "1", including "2", gets the second title.
        if (getIntent().getStringExtra("type").equals("1")) {
            titleTV.setText("产品组合");
        } else {
            titleTV.setText("单品");
        }
    }

    @OnClick({R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    /**
     * Sends a GET with a "limit" and a "businussCode" parameter, using the session preference
     * "headers" as the authorization header, or an empty string if it was never saved.
     */
    private void setHomeData() {

        OkHttpUtils.get().url(URL.GOODSCATEGORIES)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .addParams("businussCode", "HEADER")
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // Each response rebuilds the bean and replaces the previous one, and a new adapter
                // is made from it.
                homeDataBean = new Gson().fromJson(response, HomeDataBean.class);
                // Type "1" shows the first category's products, the ones its item clicks open.
                if (getIntent().getStringExtra("type").equals("1")) {
                    gvShopDataList.setAdapter(new ShopDataList2Adapter(homeDataBean.getData().get(0).getProducts(), ShopDataListActivity.this));
                } else if (getIntent().getStringExtra("type").equals("2")) {
                    ShopDataListActivity.this.dataBeans = new ArrayList<>();
                    // Index 0 is skipped because it holds the type "1" set; with one category or
                    // none, dataBeans stays empty and no adapter is set.
                    if(homeDataBean.getData().size()>1){
                        for (int i = 1; i < homeDataBean.getData().size(); i++) {
                            ShopDataListActivity.this.dataBeans.addAll(homeDataBean.getData().get(i).getProducts());
                        }
                        ShopDataList2Adapter shopDataList2Adapter = new ShopDataList2Adapter(ShopDataListActivity.this.dataBeans, ShopDataListActivity.this);
                        gvShopDataList.setAdapter(shopDataList2Adapter);
                    }

                }
            }
        });
    }

    /**
     * Delivered on the main thread, so finish() runs there whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        finish();
    }
}

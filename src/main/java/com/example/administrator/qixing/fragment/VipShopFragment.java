/*
 * Shows members' products in a grid with two tabs, a sale zone and a discount zone. Each tab sends
 * its own productType value to the products endpoint. Every fetch clears the shared goods list and
 * refills it from the Gson-parsed reply, and the grid adapter reads that same list instance.
 * Pull-to-refresh fetches again for the tab that is selected, and tapping a product opens
 * ShopDataDetailActivity with its id.
 */
package com.example.administrator.qixing.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.activity.ShopDataDetailActivity;
import com.example.administrator.qixing.adapter.ShopDataList1Adapter;
import com.example.administrator.qixing.base.BaseFragment;
import com.example.administrator.qixing.bean.ShopDataListBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.LoadingCustom;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VipShopFragment extends BaseFragment {
    @BindView(R.id.title_back_iv)
    View imgBack;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.view_0)
    View vSell;
    @BindView(R.id.view_1)
    View vDiscount;
    @BindView(R.id.pr)
    PullToRefreshLayout refresh;

    //促销专区
    public static String SALE_ZONE = "1";
    //折扣专区
    public static String DISCOUNT_ZONE = "3";
    /**
     * Remembers the selected tab so pull-to-refresh fetches the same zone again.
     */
    private String type;

    /**
     * The same list instance is passed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<ShopDataListBean.DataBean> goods;
    ShopDataListBean homeDataBean;
    ShopDataList1Adapter adapter;
    @BindView(R.id.gv_good)
    InnerGridView gvGood;
    /**
     * Opens on the sale tab, marks it selected with its indicator shown, and starts the first
     * fetch right away.
     */
    @Override
    protected void initView(View view) {
        type = SALE_ZONE;
        titleTv.setText("会员");
        imgBack.setVisibility(View.GONE);
        goods = new ArrayList<>();
        adapter = new ShopDataList1Adapter(goods,getContext());
        gvGood.setAdapter(adapter);

        tvSell.setSelected(true);
        vSell.setVisibility(View.VISIBLE);
        getGoods(type);

        gvGood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap that ClickUtil.isFastClick reports as too quick is ignored, so a double
                // tap does not open two detail screens.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(),ShopDataDetailActivity.class);
                intent.putExtra("productId",goods.get(position).getProductId()+"");
                startActivity(intent);
            }
        });

        // The spinner is closed at once instead of waiting for the reply, and the loading dialog
        // from getGoods shows the fetch instead.
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                refresh.finishRefresh();
                getGoods(type);
            }

            @Override
            public void loadMore() {
                // Load-more only ends the gesture, since each fetch already asks for every item
                // with limit -1.
                refresh.finishLoadMore();
            }
        });

    }

    private void getGoods(String productType) {
        // Shows a loading dialog that is dismissed on both success and error, so it closes however
        // the request ends.
        LoadingCustom.showprogress(getContext(),"正在加载", false);
        OkHttpUtils.get()
                .url(URL.GOODSPRODUCTS)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .addParams("productType", productType)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("", "" + response);
                        LoadingCustom.dismissprogress();
                        // Clearing before parsing means a reply with null data leaves the grid
                        // empty and shows the "no products" toast.
                        goods.clear();
                        homeDataBean = new Gson().fromJson(response, ShopDataListBean.class);
                        if (homeDataBean.getData() == null) {
                            adapter.notifyDataSetChanged();
                            showToastShort("暂无商品");
                            return;
                        }
                        goods.addAll(homeDataBean.getData());
                        adapter.notifyDataSetChanged();
                    }

                    // Failure leaves the previous goods in place. It only dismisses the dialog and
                    // shows a server-error toast.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);

                        LoadingCustom.dismissprogress();
                        showToastShort("服务器开小差了，请稍后再试");
                        Log.e("", "" + e.getMessage());
                    }
                });
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.frag_vip_shop;
    }

    /**
     * Each tab swaps the selected state and the indicator view, stores its zone in type and
     * refetches. Tapping the tab that is already selected fetches again as well.
     */
    @OnClick({R.id.tv_sell,R.id.tv_discounts})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_sell:
                //促销专区
                tvSell.setSelected(true);
                tvDiscounts.setSelected(false);

                vSell.setVisibility(View.VISIBLE);
                vDiscount.setVisibility(View.GONE);
                type = SALE_ZONE;
                getGoods(type);
                break;
            case R.id.tv_discounts:
                //折扣专区
                tvSell.setSelected(false);
                tvDiscounts.setSelected(true);

                vDiscount.setVisibility(View.VISIBLE);
                vSell.setVisibility(View.GONE);
                type = DISCOUNT_ZONE;
                getGoods(type);
                break;
        }
    }
}

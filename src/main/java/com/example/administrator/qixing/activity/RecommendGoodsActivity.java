/*
 * Shows a paged grid of goods with pull-to-refresh and load-more. initView builds the adapter over
 * the shared goods list. getGoods then fetches a page from GOODSPRODUCTS with the stored session
 * header: a refresh resets page to 1 and empties the list, a load-more increments page, and the
 * reply's items are appended. Tapping an item opens the detail screen with that item's product id.
 * The page counter, the list and the adapter are shared between the request callbacks and the
 * refresh listener.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.ShopDataList1Adapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.ShopDataListBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.LoadingCustom;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecommendGoodsActivity extends BaseActicvity {
    @BindView(R.id.pr)
    PullToRefreshLayout refresh;
    @BindView(R.id.gv_good)
    GridView gvGood;

    ShopDataListBean homeDataBean;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter is notified, so
     * it must not be swapped for a new list.
     */
    List<ShopDataListBean.DataBean> goods;
    ShopDataList1Adapter adapters;
    /**
     * Page number of the latest request. It starts at 1 and is stepped back when a load-more
     * fails, so after pages 1 and 2 load and page 3 fails, the next load-more asks for page 3
     * again.
     */
    int page = 1;

    @Override
    protected int setContentViewRes() {
        return R.layout.act_recommend_goods;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        goods = new ArrayList<>();
        adapters = new ShopDataList1Adapter(goods, this);
        gvGood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When ClickUtil.isFastClick reports true, the tap is ignored.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(RecommendGoodsActivity.this, ShopDataDetailActivity.class);
                // The id is sent as a string, built by concatenation from whatever type
                // getProductId returns.
                intent.putExtra("productId",""+goods.get(position).getProductId());
                startActivity(intent);
            }
        });
        gvGood.setAdapter(adapters);
        getGoods(true);

        refresh.setCanLoadMore(true);
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull indicator closes at once; the loading dialog shown by getGoods covers
                // the wait, and both callbacks dismiss it.
                refresh.finishRefresh();
                getGoods(true);
            }

            @Override
            public void loadMore() {
                getGoods(false);
            }
        });
    }

    private void getGoods(boolean isRefresh) {
        LoadingCustom.showprogress(RecommendGoodsActivity.this, "正在加载", false);
        if (isRefresh) {
            page = 1;
            // Clearing and notifying before the request empties the grid right away, so old items
            // are not shown while page 1 loads.
            goods.clear();
            adapters.notifyDataSetChanged();
        } else {
            page++;
        }
        Log.e("--", "page--" + page + " -- url =" + URL.GOODSPRODUCTS);
        OkHttpUtils
                .get()
                .url(URL.GOODSPRODUCTS)
                .addParams("limit", "100")
                .addParams("page", String.valueOf(page))
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("--", "" + response);
                        LoadingCustom.dismissprogress();
                        // Load-more is finished on every reply, so the footer spinner stops
                        // whether or not new items arrived.
                        refresh.finishLoadMore();
                        homeDataBean = new Gson().fromJson(response, ShopDataListBean.class);
                        // Null data ends the load. On refresh it means there are no goods; on
                        // load-more it means the previous page was the last, and the items already
                        // shown are kept.
                        if (homeDataBean.getData() == null) {
                            if (isRefresh) {
                                showToastShort("暂无商品");
                                return;
                            } else {
                                showToastShort("已经到底了");
                                refresh.finishLoadMore();
                                return;
                            }
                        }
                        List<ShopDataListBean.DataBean> data = homeDataBean.getData();
                        // Items are appended, never replaced: with limit 100, page 2's items
                        // follow page 1's items in the grid.
                        goods.addAll(data);
                        adapters.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LoadingCustom.dismissprogress();
                        // A failed page is asked for again by the next load-more.
                        if (!isRefresh) {
                            page--;
                        }
                        refresh.finishLoadMore();
                        showToastShort("服务器开小差了，请稍后再试");
                        Log.e("", "" + e.getMessage());
                    }
                });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("精品推荐");
    }

    /**
     * Only the back arrow is bound to this method, so the switch has a single case.
     */
    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }
}

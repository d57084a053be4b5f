/*
 * Lists the user's orders under five status tabs and loads them ten per page. The intent's type
 * picks the first tab. onResume then starts a fresh list on page 1, highlights the tab, fetches,
 * and installs pull-to-refresh. Tab taps, refresh, load-more and two event-bus events all reset or
 * advance page and then call getOrder. They share the fields type, page and list. getOrder turns
 * type and page into query parameters and appends the reply to list. It then shows or hides the
 * empty view and either creates the adapter or hands it the current list.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.OrderAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.bean.OrderExpressBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.CarEvent;
import com.example.administrator.qixing.event.RefreshEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActicvity {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.view_pay)
    View viewPay;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.view_send)
    View viewSend;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.view_receive)
    View viewReceive;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.view_finish)
    View viewFinish;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_parent)
    AutoLinearLayout parent;
    @BindView(R.id.rl_none_data)
    AutoRelativeLayout rlNoneData;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;

    /**
     * Holds every page loaded so far: fresh loads clear it before requesting, and load-more
     * appends to it.
     */
    private ArrayList<OrderBean.DataBean> list;
    private OrderAdapter orderAdapter;
    /**
     * Holds one of "all", "pay", "send", "receive" or "finish". It selects both the highlighted
     * tab and the status filter in getOrder.
     */
    private String type;
    private OrderBean orderBean;
    private OrderExpressBean expressBean;

    /**
     * Page number starting at 1, sent with each request. Every fresh load (resume, tab, refresh,
     * events) resets it to 1 and load-more raises it by one.
     */
    private int page = 1;

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_order;
    }


    @Override
    protected void initView() {
        // onResume switches on this value, so the intent must carry a "type" extra.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new list is made on every resume and filled again from the first page. getOrder
        // passes it to the adapter through setDataList, so the adapter follows the replacement.
        page = 1;
        list = new ArrayList<>();
        list.clear();
        // Highlights the tab for type and loads its first page of orders.
        switch (type) {
            // Any other value matches no case, so no tab is highlighted and nothing is loaded.
            case "all":
                changeTitle(tvAll, viewAll);
                list.clear();
                getOrder(type);
                break;
            case "pay":
                changeTitle(tvPay, viewPay);
                list.clear();
                getOrder(type);
                break;
            case "send":
                changeTitle(tvSend, viewSend);
                list.clear();
                getOrder(type);
                break;
            case "receive":
                changeTitle(tvReceive, viewReceive);
                list.clear();
                getOrder(type);
                break;
            case "finish":
                changeTitle(tvFinish, viewFinish);
                list.clear();
                getOrder(type);
                break;
        }
        // The refresh listener is set again on every resume and replaces the earlier one.
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The spinner is closed before the request is made, not when the data arrives.
                refreshLayout.finishRefresh();
                page = 1;
                list.clear();
                getOrder(type);
            }

            @Override
            public void loadMore() {
                refreshLayout.finishLoadMore();
                // For example, from page 1 this requests page 2, and the reply is added after page
                // 1's items.
                page = page + 1;
                getOrder(type);
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event) {
        // Reloads from the first page, as a refresh does.
        page = 1;
        list.clear();
        getOrder(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Clears first, so the list is rebuilt from the first page's results.
        page = 1;
        list.clear();
        getOrder(type);
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的订单");
    }

    // A tap within the fast-click window is dropped, so two tab loads do not mix their results.
    @OnClick({R.id.title_back_iv, R.id.tv_all, R.id.tv_pay, R.id.tv_send, R.id.tv_receive, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_all:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Switching tabs starts again from the first page.
                type = "all";
                changeTitle(tvAll, viewAll);
                page = 1;
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_pay:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                type = "pay";
                changeTitle(tvPay, viewPay);
                page = 1;
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_send:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                type = "send";
                changeTitle(tvSend, viewSend);
                page = 1;
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_receive:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                type = "receive";
                changeTitle(tvReceive, viewReceive);
                page = 1;
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_finish:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                type = "finish";
                changeTitle(tvFinish, viewFinish);
                page = 1;
                list.clear();
                getOrder(type);
                break;
        }
    }

    /**
     * Every label is set back to black and every underline is hidden before the chosen pair is
     * marked. This leaves exactly one tab looking selected.
     */
    private void changeTitle(TextView tv, View view) {
        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvSend.setTextColor(getResources().getColor(R.color.black));
        tvPay.setTextColor(getResources().getColor(R.color.black));
        tvReceive.setTextColor(getResources().getColor(R.color.black));
        tvFinish.setTextColor(getResources().getColor(R.color.black));

        viewAll.setVisibility(View.GONE);
        viewSend.setVisibility(View.GONE);
        viewPay.setVisibility(View.GONE);
        viewReceive.setVisibility(View.GONE);
        viewFinish.setVisibility(View.GONE);

        tv.setTextColor(getResources().getColor(R.color.main));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * "all" adds no status filter. "pay" sends status[0]=0 and status[1]=1, while "send",
     * "receive" and "finish" send a single status of 2, 3 or 4. For example, page 3 of "send" asks
     * for status=2, limit=10, page=3.
     */
    private void getOrder(String type) {
        GetBuilder builder = OkHttpUtils
                .get()
                .url(URL.ORDER);
        if (type.equals("pay")) {
            builder.addParams("status[0]", "0");
            builder.addParams("status[1]", "1");
        }
        if (type.equals("send")) {
            builder.addParams("status", "2");
        }
        if (type.equals("receive")) {
            builder.addParams("status", "3");
        }
        if (type.equals("finish")) {
            builder.addParams("status", "4");
        }
        builder.addParams("limit", "10");
        builder.addParams("page", page + "");
        // The session header comes from the "session" preferences, or is an empty string if none
        // is stored.
        builder.addHeader("authorization",
                getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        orderBean = new Gson().fromJson(response, OrderBean.class);
                        // The reply is appended, so callers that want a fresh list must clear it
                        // before calling.
                        list.addAll(orderBean.getData());
                        // The empty-data layout shows only when nothing has been loaded across all
                        // pages.
                        if (list.size() > 0) {
                            rlNoneData.setVisibility(View.GONE);
                        } else {
                            rlNoneData.setVisibility(View.VISIBLE);
                        }
                        // The adapter is built once, on the first reply, with the parent layout.
                        // Later replies pass the current list through setDataList, which matters
                        // because onResume swaps in a new list object.
                        if (orderAdapter == null) {
                            orderAdapter = new OrderAdapter(list, OrderActivity.this, parent);
                            lvList.setAdapter(orderAdapter);
                        } else {
                            orderAdapter.setDataList(list);
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}

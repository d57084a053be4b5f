/*
 * Builds the shop home screen, which shows a banner carousel, an advert image, up to four home
 * products and a scrolling news headline, and routes taps to other activities. getBannerData
 * drives loading: its success callback fills the carousel and advert and then calls setHomeData
 * and getNewsData, so products and news load only after a banner response arrives. Pull-to-refresh
 * reruns the same chain. getServicePhone caches the service number in the "session" preferences
 * for the phone button. Every request sends the "authorization" header stored under "headers" in
 * those preferences, and most taps first check ClickUtil.isFastClick and the "isLogin" flag.
 */
package com.example.administrator.qixing.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.activity.BannerWebActivity;
import com.example.administrator.qixing.activity.ErCodeActivity;
import com.example.administrator.qixing.activity.LoginActivity;
import com.example.administrator.qixing.activity.MessageActivity;
import com.example.administrator.qixing.activity.NewsListActivity;
import com.example.administrator.qixing.activity.OfficialAccountActivity;
import com.example.administrator.qixing.activity.RecommendGoodsActivity;
import com.example.administrator.qixing.activity.SearchActivity;
import com.example.administrator.qixing.activity.ShopDataDetailActivity;
import com.example.administrator.qixing.adapter.ShopDataList1Adapter;
import com.example.administrator.qixing.base.BaseFragment;
import com.example.administrator.qixing.bean.BannerBean;
import com.example.administrator.qixing.bean.NewsBean;
import com.example.administrator.qixing.bean.NewsIndexBean;
import com.example.administrator.qixing.bean.ShopContentBean;
import com.example.administrator.qixing.bean.ShopDataListBean;
import com.example.administrator.qixing.bean.UserInfoBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.AlwaysMarqueeTextView;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.GlideImageLoader;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.InnerListView;
import com.example.administrator.qixing.util.LoadingCustom;
import com.example.administrator.qixing.util.Utils;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopFragment extends BaseFragment {


    @BindView(R.id.banner)
    Banner banner;//轮播图
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.lv_home_data)
    InnerListView lvHomeData;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.iv_message)
    ImageView ivMessage;

    @BindView(R.id.hor_list)
    InnerGridView horList;
    @BindView(R.id.tv_type_data)
    TextView tvTypeData;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.mParent)
    AutoRelativeLayout mParent;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.iv_to_message)
    ImageView ivToMessage;
    @BindView(R.id.tv_news)
    AlwaysMarqueeTextView tvNews;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    /**
     * The most recent banner response, kept in a field so the carousel and advert click listeners
     * read the current data when tapped, not data from when they were created.
     */
    private BannerBean bannerBean;
    private List<String> bannerList;
    /**
     * Maps each carousel slide to its position in the BANNER list. For example, if entries 0, 1
     * and 2 exist and entry 1 has a null path, bannerList holds two paths and this holds [0, 2],
     * so a tap on slide 1 resolves to entry 2.
     */
    private List<Integer> bannerIndexes;
    /**
     * The products shown in the grid, at most four. The grid's item click listener indexes into
     * this list by position, so it must stay in step with the adapter.
     */
    private ArrayList<ShopDataListBean.DataBean> list;
    private ShopDataListBean homeDataBean;
    private List<ShopDataListBean.DataBean> dataBeans;

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View view) {
        // Both requests start as soon as the view exists. The banner request also starts the
        // product and news requests once it succeeds.
        getBannerData();
        getServicePhone();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull indicator closes at once rather than waiting for data. Progress is then
                // shown by the loading dialog that getBannerData opens.
                refresh.finishRefresh();
                getBannerData();
            }

            @Override
            public void loadMore() {
                // No paging exists here, so load-more only closes the indicator.
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * Set by the service-phone response. The phone button reads the copy saved in preferences, not
     * this field.
     */
    String strPhone;

    /**
     * Fetches the config entry named for the service phone and saves its value as "service_tel". A
     * response whose code is not 200 returns early, which leaves any previously stored number in
     * place. It runs at startup and again when the phone button finds no stored number.
     */
    private void getServicePhone() {
        OkHttpUtils.get()
                .url(URL.CONFIG)
                .addParams("name", "客服电话")
                .addHeader("authorization",MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE)
                        .getString("headers",""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ShopContentBean bean=new Gson().fromJson(response,ShopContentBean.class);
                        if (bean.getCode()!=200)return;
                        // Only the first entry in the returned data is used.
                        ShopContentBean.DataBean dataBean= bean.getData().get(0);
                        strPhone=dataBean.getValue();
                        try {
                            // commit() writes the preference synchronously, so a phone tap made
                            // right after this returns sees the new number.
                            MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                                    .putString("service_tel",strPhone)
                                    .commit();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens the loading dialog, then requests the banner and advert configuration. On success it
     * rebuilds the carousel and advert and then starts the product and news requests. On error it
     * only closes the dialog and logs, so products and news are not requested.
     */
    private void getBannerData() {
        LoadingCustom.showprogress(getContext(), "正在加载", false);
        OkHttpUtils.get()
                .url(URL.BANNER)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE)
                        .getString("headers",""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("--", "--" + response);
                        // The product and news callbacks also dismiss the dialog, so whichever of
                        // them returns first finds it already gone.
                        LoadingCustom.dismissprogress();
                        bannerBean = new Gson().fromJson(response, BannerBean.class);
                        // Fresh lists on every response keep a refresh from appending duplicate
                        // slides to earlier ones.
                        bannerList = new ArrayList<>();
                        bannerIndexes = new ArrayList<>();
                        if (bannerBean.getData().getBANNER()!=null){
                            for (int i = 0; i < bannerBean.getData().getBANNER().size(); i++) {
                                // Entries without a path get no slide; bannerIndexes keeps each
                                // slide's entry index.
                                if (bannerBean.getData().getBANNER().get(i).getPath()!=null){
                                    bannerList.add(bannerBean.getData().getBANNER().get(i).getPath());
                                    bannerIndexes.add(i);
                                }
                            }
                        }
                        // Slides advance every 3000 ms.
                        banner.setDelayTime(3000);
                        banner.setImages(bannerList)
                                .setImageLoader(new GlideImageLoader())
                                .start();
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int i) {
                                // Turns the slide position into the BANNER entry index, because
                                // slides whose entry had no path were skipped.
                                i = bannerIndexes.get(i);
                                // Taps that isFastClick reports as too quick are ignored.
                                if (!ClickUtil.isFastClick()){
                                    //万能BannerActivity
                                    if (bannerBean.getData().getBANNER().get(i).getBannerType().equals("URL")){
                                        if (bannerBean.getData().getBANNER().get(i).getDetail()!=null&&!bannerBean.getData().getBANNER().get(i).getDetail().equals("")){
                                            Intent intent = new Intent(getContext(),BannerWebActivity.class);
                                            intent.putExtra("title","");
                                            intent.putExtra("webUrl",bannerBean.getData().getBANNER().get(i).getDetail());
                                            startActivity(intent);
                                        }
                                    }else if (bannerBean.getData().getBANNER().get(i).getBannerType().equals("PRODUCT")){
                                        //产品详情
                                        Intent intent = new Intent(getContext(), ShopDataDetailActivity.class);
                                        intent.putExtra("productId", ""+bannerBean.getData().getBANNER().get(i).getDetail());
                                        startActivity(intent);
                                    }
                                }
                            }
                        });


                        // Only the first AD entry is shown. If its image fails to load, Glide
                        // shows the jiazai placeholder.
                        if (bannerBean.getData().getAD()!=null&&bannerBean.getData().getAD().size()>0){
                            // getContext() returns null once the fragment has detached, which can
                            // happen before this response arrives, and Glide.with needs a non-null
                            // context.
                            if (getContext()!=null) {
                                Glide.with(getContext())
                                        .load(bannerBean.getData().getAD().get(0).getPath())
                                        .apply(new RequestOptions().error(R.mipmap.jiazai))
                                        .into(ivAdvertising);
                            }
                            ivAdvertising.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unlike the carousel, the advert accepts both "URL" and
                                    // "RICHTEXT" and forwards the type as the "type" extra.
                                    if (bannerBean.getData().getAD().get(0).getBannerType().equals("URL")||bannerBean.getData().getAD().get(0).getBannerType().equals("RICHTEXT")){
                                        if (bannerBean.getData().getAD().get(0).getDetail()!=null&&!bannerBean.getData().getAD().get(0).getDetail().equals("")){
                                            Intent intent = new Intent(getContext(),BannerWebActivity.class);
                                            intent.putExtra("title","");
                                            intent.putExtra("type",bannerBean.getData().getAD().get(0).getBannerType());
                                            intent.putExtra("webUrl",bannerBean.getData().getAD().get(0).getDetail());
                                            startActivity(intent);
                                        }
                                    }else if (bannerBean.getData().getAD().get(0).getBannerType().equals("PRODUCT")){
                                        //产品详情
                                        Intent intent = new Intent(getContext(), ShopDataDetailActivity.class);
                                        intent.putExtra("productId", ""+bannerBean.getData().getAD().get(0).getDetail());
                                        startActivity(intent);
                                    }
                                }
                            });
                        }else {
                            // With no advert, an empty load makes Glide show the error
                            // placeholder, which replaces any image from an earlier response.
                            if (getContext()!=null) {
                                Glide.with(getContext())
                                        .load("")
                                        .apply(new RequestOptions().error(R.mipmap.jiazai))
                                        .into(ivAdvertising);
                            }
                        }



                        // These two requests start only here, after the banner response has been
                        // handled.
                        setHomeData();
                        getNewsData();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LoadingCustom.dismissprogress();
                        Log.e("--", "" + e.getMessage());
                    }


                });
    }
    //获取新闻
    private void getNewsData() {
        // Requests the index news and shows the first title in the marquee. Null or empty data
        // returns early and leaves the previous headline in place.
        OkHttpUtils.get()
                .url(URL.INDEX_NEWS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE)
                        .getString("headers",""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("",""+response);
                        LoadingCustom.dismissprogress();
                        NewsIndexBean bean=new Gson().fromJson(response,NewsIndexBean.class);
                        if (bean.getData()!=null){
                            if (bean.getData().size()==0)return;
                        }else {
                            return;
                        }
                        tvNews.setText(bean.getData().get(0).getTitle());
                        // A TextView marquee scrolls only while the view is selected, so this
                        // starts the headline moving.
                        tvNews.setSelected(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LoadingCustom.dismissprogress();
                        Log.e("",""+e.getMessage());
                    }
                });
    }

    private void setHomeData() {

        // Requests home-flagged products with limit "-1" and keeps at most the first four for the
        // grid.
        OkHttpUtils.get()
                .url(URL.GOODSPRODUCTS)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE)
                        .getString("headers",""))
                .addParams("is_home_show", "1")
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("",""+response);
                        LoadingCustom.dismissprogress();
                        // A new list is built per response, so a refresh replaces the grid
                        // contents rather than adding to them.
                        homeDataBean = new Gson().fromJson(response, ShopDataListBean.class);
                        dataBeans = new ArrayList<>();
                        list=new ArrayList<>();
                        if (homeDataBean.getData()==null){
                            // The grid drops the old products, whose clicks would read this list.
                            horList.setAdapter(new ShopDataList1Adapter(list, getContext()));
                            return;
                        }
                        List<ShopDataListBean.DataBean> dataBeans=homeDataBean.getData();
                        // Seven products yield the first four. Three products are all kept.
                        if (dataBeans.size()>4){
                            for (int i=0;i<4;i++){
                                list.add(dataBeans.get(i));
                            }
                        }else{
                            list.addAll(dataBeans);
                        }
                        ShopDataList1Adapter adapter = new ShopDataList1Adapter(list, getContext());
                        horList.setAdapter(adapter);
                        // The listener is set again on every response. Both branches of the
                        // fast-click check open the detail screen, so grid taps are not throttled.
                        horList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (!ClickUtil.isFastClick()){
                                    Intent intent = new Intent(getContext(), ShopDataDetailActivity.class);
                                    // The product id is sent as a String extra named "productId",
                                    // the same key the banner and advert taps use.
                                    intent.putExtra("productId", ""+list.get(position).getProductId());
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(getContext(), ShopDataDetailActivity.class);
                                    intent.putExtra("productId", ""+list.get(position).getProductId());
                                    startActivity(intent);
                                }
                            }
                        });
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LoadingCustom.dismissprogress();
                        Log.e("",""+e.getMessage());
                    }
                });
    }

    /**
     * One handler serves every listed view id, switching on the tapped view's id.
     */
    @OnClick({R.id.et_search,
            R.id.img_phone,
            R.id.iv_message,
            R.id.iv_code,
            R.id.rl_news,
            R.id.iv_to_message,
            R.id.rl_parent,
            R.id.iv_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳转到搜索页
            case R.id.et_search:
                if (!ClickUtil.isFastClick()){
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    startActivity(intent);
                }
                break;
                //拨打客服电话
            case R.id.img_phone:
                // Reads the number cached by getServicePhone. If it is empty, a toast is shown and
                // the lookup runs again, so a later tap can dial once that request has stored a
                // value.
                String serviceTel=MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("service_tel","");
                if (TextUtils.isEmpty(serviceTel)){
                    showToastShort("暂无客服电话");
                    getServicePhone();
                    return;
                }
                //拨打客服电话
                Utils.setCall(getContext(),serviceTel);
                break;
            case R.id.iv_code:
                if (!ClickUtil.isFastClick()){
                    // "isLogin" defaults to "0", which counts as logged out and sends the user to
                    // the login screen instead.
                    if (MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")){
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    }
                    // The QR screen opens from the user-info response, not directly from this tap.
                    getUserInfo();

                }
                break;
            case R.id.tv_vip:
                if (!ClickUtil.isFastClick()) {

                }
                break;
            case R.id.iv_message:
                // Here the fast-click check returns early, where other cases wrap their body in
                // the opposite check; the effect is the same.
                if (ClickUtil.isFastClick())return;
                Intent intent = new Intent(getActivity(), OfficialAccountActivity.class);
                startActivity(intent);
                break;
                //首页点击消息
            case R.id.iv_to_message:
                if (!ClickUtil.isFastClick()) {
                    // Messages require login, checked with the same "isLogin" rule as the QR
                    // button.
                    if (MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE)
                            .getString("isLogin","0").equals("0")){
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    }
                    Intent intent1 = new Intent(getContext(), MessageActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.rl_news:
                if (ClickUtil.isFastClick())return;
                // The news list opens without a login check.
                Intent intent1=new Intent(getActivity(), NewsListActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_parent:
                if (!ClickUtil.isFastClick()) {//推荐商品
                    // Recommended goods open without a login check.
                    Intent intent2=new Intent(getContext(), RecommendGoodsActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.iv_car:
                if (!ClickUtil.isFastClick()) {//购物车
                    // The cart tap performs only the login check; a logged-in tap starts nothing
                    // here.
                    if (MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE)
                            .getString("isLogin","0").equals("0")){
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    }
                }
                break;

        }
    }
    /**
     * Fetches the member record. On code 200 it opens ErCodeActivity with the head image,
     * nickname, agent name (as "gradeName") and phone. Any other code shows the returned message
     * as a toast.
     */
    private void getUserInfo(){
        OkHttpUtils.get()
                .url(URL.MEMBERS)
                .addHeader("authorization",MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE)
                        .getString("headers",""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // No onError override here, so a failed request is handled only by
                        // MyCallBack's own onError.
                        UserInfoBean infoBean=new Gson().fromJson(response,UserInfoBean.class);
                        if (infoBean.getCode()==200){
                            Intent intent = new Intent(getContext(), ErCodeActivity.class);
                            intent.putExtra("icon", infoBean.getData().getHeadImg());
                            intent.putExtra("nickName", infoBean.getData().getNickname());
                            // The agent name is passed under the extra key "gradeName".
                            intent.putExtra("gradeName", infoBean.getData().getAgentName());
                            intent.putExtra("phone", infoBean.getData().getPhone());
                            startActivity(intent);
                        }else {
                            showToastShort(infoBean.getMsg());
                        }

                    }
                });
    }


}

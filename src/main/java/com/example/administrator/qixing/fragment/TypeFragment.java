/*
 * Shows product categories in a list, with the products of the selected category in a grid below a
 * banner image and name. Each time the fragment resumes it fetches all categories with an
 * authorised GET and parses the reply into a TypeBean. It then rebuilds both adapters while
 * keeping the selected index where the new list allows it. typeClickPosition, homeTypeBean,
 * typeClickList and the grid adapter are shared between the response callback and the two
 * item-click listeners. A category click updates that shared state, so a later product click opens
 * ShopDataDetailActivity with a product from the category now shown.
 */
package com.example.administrator.qixing.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.activity.ShopDataDetailActivity;
import com.example.administrator.qixing.adapter.TypeFragmentAdapter;
import com.example.administrator.qixing.adapter.TypeFragmentListAdapter;
import com.example.administrator.qixing.base.BaseFragment;
import com.example.administrator.qixing.bean.TypeBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.InnerGridView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The selected category index outlives a single response, so the selection survives a refetch on
 * every resume.
 */
public class TypeFragment extends BaseFragment {
    @BindView(R.id.lv_type)
    ListView lvType;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.gv_recommend_brand)
    InnerGridView gvRecommendBrand;
    @BindView(R.id.title_back_iv)
    ImageView titleBackIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_v)
    AutoRelativeLayout titleV;
    @BindView(R.id.tv_type_fragment_name)
    TextView tvTypeFragmentName;
    /**
     * Holds one flag per category, with true only at the selected index. The list adapter reads it
     * to draw the highlight, and it is rebuilt for each reply.
     */
    private ArrayList<Boolean> typeClickList ;
    private TypeFragmentAdapter typeFragmentAdapter ;
    private TypeBean homeTypeBean;
    /**
     * Indexes homeTypeBean's data both for the banner and name and for the product grid. It is
     * reset only in initView, so it carries over between resumes.
     */
    private int typeClickPosition = 0;
    private TypeFragmentListAdapter typeFragmentBrandAdapter;
    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_type;
    }
    /**
     * Resets the selection to the first category when the view is created. A resume that follows
     * reuses whatever index was last clicked.
     */
    @Override
    protected void initView(View view) {
        initTitle();
          //默认值为0
        typeClickPosition = 0;

    }
    /**
     * Refetching here rebuilds the lists each time the fragment comes back into view, not only on
     * first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTypeList();//商品列表
    }

    /**
     * 设置标题栏
     */
    protected void initTitle(){
        titleTv.setText("商品分类");
        titleBackIv.setVisibility(View.GONE);
    }
    /**
     * The back icon is hidden in initTitle and its case does nothing, so this handler has no
     * effect.
     */
    @OnClick({R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.title_back_iv:
                break;
        }
    }

    /**
     * 商品列表
     */
    private void setTypeList() {
        // limit=-1 is sent as a query parameter. The authorization header comes from the "headers"
        // entry in the "session" preferences, and is an empty string when nothing is stored.
        OkHttpUtils.get()
                .url(URL.GOODSCATEGORIES)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {

                        // Everything below requires getData() to be non-null and to hold at least
                        // typeClickPosition + 1 entries. A reply without categories keeps the list
                        // shown, and a shorter list starts again at the first category.
                        TypeBean bean = new Gson().fromJson(response, TypeBean.class);
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            return;
                        }
                        homeTypeBean = bean;
                        // Example: if category 5 was last selected and the new reply has 3
                        // categories, 5 >= 3 resets the selection to index 0.
                        if (typeClickPosition >= homeTypeBean.getData().size()) {
                            typeClickPosition = 0;
                        }
                        //商品类型图片
                        if (homeTypeBean.getData().get(typeClickPosition) != null) {
                            Glide.with(MyApplication.getInstance())
                                 .load(homeTypeBean.getData().get(typeClickPosition).getGroupImg())
                                 .apply(new RequestOptions().error(R.mipmap.jiazai))
                                 .into(ivAdvertising);
                        } else {
                            Glide.with(MyApplication.getInstance()).load("").apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivAdvertising);
                        }
                        //商品分类名称
                        tvTypeFragmentName.setText(homeTypeBean.getData().get(typeClickPosition).getCateName());
                        //添加标志位
                        typeClickList = new ArrayList<Boolean>();
                        // Every flag starts false, and the selected one is set only after the
                        // adapter is attached.
                        for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                            typeClickList.add(false);
                        }
                        //加载适配器
                        typeFragmentAdapter = new TypeFragmentAdapter(homeTypeBean.getData(), MyApplication.getInstance(), typeClickList);
                        lvType.setAdapter(typeFragmentAdapter);
                        //默认选中
                        typeClickList.set(typeClickPosition, true);
                        typeFragmentAdapter.notifyDataSetChanged();

                        // This listener reads typeFragmentBrandAdapter, which is assigned further
                        // down in this callback. That works because clicks are delivered only
                        // after the callback has returned.
                        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                //点击选中，商品分类名称
                                tvTypeFragmentName.setText(homeTypeBean.getData().get(position).getCateName());
                                //刷新背景
                                for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                                    // Example: clicking position 2 of 4 categories leaves the
                                    // flags as false, false, true, false.
                                    typeClickList.set(i, false);
                                }
                                typeClickList.set(position, true);
                                typeFragmentAdapter.notifyDataSetChanged();
                                // Updating the index here is what makes the product grid's click
                                // listener read products from the newly chosen category.
                                typeClickPosition = position;
                                //商品分类图片
                                Glide.with(MyApplication.getInstance())
                                        .load(homeTypeBean.getData().get(typeClickPosition).getGroupImg())
                                        .apply(new RequestOptions().error(R.mipmap.jiazai))
                                        .into(ivAdvertising);

                                //判断商品为空显示空照片

                                if (homeTypeBean.getData().get(typeClickPosition).getProducts() == null || homeTypeBean.getData().get(typeClickPosition).getProducts().size() == 0) {
                                    typeFragmentBrandAdapter.setDataList(new ArrayList<TypeBean.DataBean.ProductsBean>());
                                    typeFragmentBrandAdapter.notifyDataSetChanged();
                                } else {
                                    typeFragmentBrandAdapter.setDataList(homeTypeBean.getData().get(typeClickPosition).getProducts());
                                    typeFragmentBrandAdapter.notifyDataSetChanged();
                                }

                            }
                        });
                        //设置商品子列表
                        typeFragmentBrandAdapter = new TypeFragmentListAdapter(homeTypeBean.getData().get(typeClickPosition).getProducts(),
                                getContext());

                        gvRecommendBrand.setAdapter(typeFragmentBrandAdapter);

                        //为商品子列表添加点击监听事件

                        gvRecommendBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                //跳转商品详情
                                Intent intent = new Intent(MyApplication.getInstance(), ShopDataDetailActivity.class);
                                // The grid position indexes the products of the selected category.
                                // Adding "" turns the id into the String extra the detail screen
                                // receives.
                                intent.putExtra("productId", homeTypeBean.getData().get(typeClickPosition).getProducts().get(position).getProductId() + "");
                                startActivity(intent);
                            }
                        });
                        if (homeTypeBean.getData().get(typeClickPosition).getProducts() == null || homeTypeBean.getData().get(typeClickPosition).getProducts().size() == 0) {
                            List<TypeBean.DataBean.ProductsBean> list = new ArrayList<TypeBean.DataBean.ProductsBean>();
                            typeFragmentBrandAdapter.setDataList(list);
                            typeFragmentBrandAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }
}

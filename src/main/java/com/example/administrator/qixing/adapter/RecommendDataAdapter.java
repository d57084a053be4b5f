/*
 * Shows recommended goods through the two-argument ShopDataGridAdapter constructor, so rows use
 * the item_goods_grid card layout.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.bean.RecommendBean;

import java.util.List;

/*推荐商品*/
public class RecommendDataAdapter extends ShopDataGridAdapter {

    public RecommendDataAdapter(List<RecommendBean.DataBean> list, Context mContext) {
        super(list, mContext);
    }
}

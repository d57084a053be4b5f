/*
 * Uses item_goods_list instead of the grid layout. That layout must carry the same three view ids,
 * or the shared ViewHolder binding fails.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.ShopDataListBean;

import java.util.List;

/*商品列表, one product per row*/
public class ShopDataListAdapter extends ShopDataGridAdapter {

    public ShopDataListAdapter(List<ShopDataListBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_goods_list);
    }
}

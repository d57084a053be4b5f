/*
 * Shows a category's goods as grid cards, naming item_goods_grid through the package-private
 * superclass constructor.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.ShopDataListBean;

import java.util.List;

/*分类商品*/
public class ShopTypeListAdapter extends ShopDataGridAdapter {

    public ShopTypeListAdapter(List<ShopDataListBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_goods_grid);
    }
}

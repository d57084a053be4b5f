/*
 * Builds grid cards from the goods list through the package-private constructor, naming
 * item_goods_grid explicitly. The result matches the public two-argument constructor.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.ShopDataListBean;

import java.util.List;

/*商品列表; reads the caller's list as it changes*/
public class ShopDataList1Adapter extends ShopDataGridAdapter {

    public ShopDataList1Adapter(List<ShopDataListBean.DataBean> list, Context mContext) {
        super(list, mContext, R.layout.item_goods_grid);
    }
}

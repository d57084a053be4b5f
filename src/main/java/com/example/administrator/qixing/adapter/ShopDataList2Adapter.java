/*
 * Shows the home reply's products as grid cards, since the two-argument superclass constructor
 * picks item_goods_grid.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.bean.HomeDataBean;

import java.util.List;

/*单品*/
public class ShopDataList2Adapter extends ShopDataGridAdapter {

    public ShopDataList2Adapter(List<HomeDataBean.DataBean.ProductsBean> list, Context mContext) {
        super(list, mContext);
    }
}

/*
 * Adds nothing to OrderItemAdapter. The goods list and context pass straight to its constructor,
 * which draws every row.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.bean.OrderBean;

import java.util.List;

/*订单详情商品: the same rows as the order list's goods*/
public class OrderDetailAdapter extends OrderItemAdapter {

    public OrderDetailAdapter(List<OrderBean.DataBean.ItemsBean> list, Context mContext) {
        super(list, mContext);
    }
}

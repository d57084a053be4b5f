/*
 * Matches OrderDetailAdapter: a bare OrderItemAdapter subclass whose constructor forwards the
 * goods list and context.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.bean.OrderBean;

import java.util.List;

/*订单详情商品: the same rows as the order list's goods*/
public class OrderDetailAdapter2 extends OrderItemAdapter {

    public OrderDetailAdapter2(List<OrderBean.DataBean.ItemsBean> list, Context mContext) {
        super(list, mContext);
    }
}

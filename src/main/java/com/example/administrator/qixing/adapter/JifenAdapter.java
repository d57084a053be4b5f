/*
 * Adds no behaviour to CommissionDetailAdapter. The constructor passes the ListBean rows and the
 * context straight to it, and every row is drawn there.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.bean.CommissionDetailBean;

import java.util.List;

/**
 * 结余积分明细: rows shaped like the commission detail rows.
 */
public class JifenAdapter extends CommissionDetailAdapter {

    public JifenAdapter(List<CommissionDetailBean.DataBean.ListBean> list, Context mContext) {
        super(list, mContext);
    }
}

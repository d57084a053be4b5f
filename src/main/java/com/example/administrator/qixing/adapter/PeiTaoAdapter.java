/*
 * Passes the rows and context straight to CommissionDetailAdapter and adds nothing, so every row
 * is drawn the way that adapter draws it.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.bean.CommissionDetailBean;

import java.util.List;

/**
 * 配套积分明细: rows shaped like the commission detail rows.
 */
public class PeiTaoAdapter extends CommissionDetailAdapter {

    public PeiTaoAdapter(List<CommissionDetailBean.DataBean.ListBean> list, Context mContext) {
        super(list, mContext);
    }
}

/*
 * Builds the SKU picker for a goods detail. Each attribute row holds a nested grid whose
 * ValueAdapter is rebuilt on every getView from the row's values and the chosen index. Taps inside
 * a grid only go out through SingleRudderListener, and nothing here moves the highlight. The
 * highlight changes once the listener's side updates that row's SpecificationCountBean and the
 * outer adapter redraws, because the new ValueAdapter reads getI() again.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.GoodsSpecofocatiomsBean;
import com.example.administrator.qixing.bean.SpecificationCountBean;
import com.example.administrator.qixing.util.InnerGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per SKU attribute: its name and its values as chips, the chosen value (getI() of the
 * row's SpecificationCountBean) filled. A tapped value is reported as (row, value index).
 */
public class ShopDetailSpecificationsAdapter extends BaseAdapter {
    private List<GoodsSpecofocatiomsBean.DataBean> list;
    private Context mContext;
    /**
     * Indexed like list, one entry per attribute row, so it must have at least as many entries as
     * list.
     */
    private ArrayList<SpecificationCountBean> specificationCountBeans;
    /**
     * Null until setSingleRudderListener is called. A tap before that throws, since the click
     * handler calls it unchecked.
     */
    private SingleRudderListener singleRudderListener;

    public ShopDetailSpecificationsAdapter(List<GoodsSpecofocatiomsBean.DataBean> list, Context mContext, ArrayList<SpecificationCountBean> specificationCountBeans) {
        this.list = list;
        this.mContext = mContext;
        this.specificationCountBeans = specificationCountBeans;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_specifications, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSpecificationsName.setText(list.get(position).getAttributeName());
        // A fresh ValueAdapter on each bind keeps the chosen index current for recycled rows; the
        // old one would still show its earlier choice.
        holder.gvValue.setAdapter(new ValueAdapter(list.get(position).getValues(), specificationCountBeans.get(position).getI()));
        // Replaced on every bind so that position is the row now shown, not the one the view was
        // first made for.
        holder.gvValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // For example, tapping the third chip in row 1 reports (1, 2).
                singleRudderListener.onSteeringWheelChanged(position, i);
            }
        });
        return convertView;
    }

    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {//设置选中规格回调
        this.singleRudderListener = singleRudderListener;
    }

    public interface SingleRudderListener {
        void onSteeringWheelChanged(int positions, int value);
    }

    static class ViewHolder {
        @BindView(R.id.tv_specifications_name)
        TextView tvSpecificationsName;
        @BindView(R.id.gv_value)
        InnerGridView gvValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Draws one attribute's values. Its checked index is fixed at construction, so showing a new
     * choice needs a new instance.
     */
    private class ValueAdapter extends BaseAdapter {
        private List<GoodsSpecofocatiomsBean.DataBean.ValuesBean> values;
        /**
         * An index into values. A value outside 0..size-1, such as -1, leaves every chip
         * unhighlighted.
         */
        private int checked;

        ValueAdapter(List<GoodsSpecofocatiomsBean.DataBean.ValuesBean> values, int checked) {
            this.values = values;
            this.checked = checked;
        }

        @Override
        public int getCount() {
            return values != null ? values.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                // There is no holder here: the inflated root is cast straight to TextView, so the
                // root of item_type_name must be a TextView.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type_name, null);
            }
            TextView tvValue = (TextView) convertView;
            tvValue.setText(values.get(i).getValueStr());
            // With checked 1 and values S, M, L, only M gets the main colour and white text; the
            // others are grey with black text.
            if (i == checked) {
                tvValue.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                tvValue.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tvValue.setBackgroundColor(Color.parseColor("#f5f5f5"));
                tvValue.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            return convertView;
        }
    }
}

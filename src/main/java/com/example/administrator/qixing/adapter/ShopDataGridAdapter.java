/*
 * Draws goods cards with image, name and price from any list whose elements are
 * ShopDataListBean.DataBean or a subclass of it. This lets the recommend, home and category
 * adapters reuse it by adding only a constructor. The layout resource is fixed when the adapter is
 * built, and the list is kept by reference and read on each getView. Images load through Glide
 * into the row's ImageView.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.ShopDataListBean;

import java.util.List;

/*商品列表: grid cards for any product list; the list form uses another layout with the same ids*/
public class ShopDataGridAdapter extends BaseAdapter {
    /**
     * The wildcard type lets lists of subclasses fit. The list is only read here, never added to.
     */
    private List<? extends ShopDataListBean.DataBean> list;
    private Context mContext;
    private int layout;

    public ShopDataGridAdapter(List<? extends ShopDataListBean.DataBean> list, Context mContext) {
        this(list, mContext, R.layout.item_goods_grid);
    }

    /**
     * Package-private so subclasses in this package can choose the row layout; outside code only
     * gets the grid layout.
     */
    ShopDataGridAdapter(List<? extends ShopDataListBean.DataBean> list, Context mContext, int layout) {
        this.list = list;
        this.mContext = mContext;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Glide cancels any earlier request on a recycled ImageView, so a late image for a
        // previous row cannot land here. A failed load shows R.mipmap.jiazai.
        Glide.with(mContext)
                .load(list.get(i).getImgPath())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(viewHolder.ivGoodsIcon);
        viewHolder.tvGoodsTitle.setText(list.get(i).getProductName());
        // Plain string concatenation, so a sale price of 99 shows as "￥ 99", using whatever text
        // form getSalePrice's value produces.
        viewHolder.tvGoodsMoney.setText("￥ " + list.get(i).getSalePrice());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

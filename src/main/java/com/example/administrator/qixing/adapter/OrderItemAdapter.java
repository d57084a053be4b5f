/*
 * Lists the goods of an order, one OrderBean.DataBean.ItemsBean per item_order_goods row, showing
 * the picture, name, SKU name, price and quantity. OrderDetailAdapter and OrderDetailAdapter2 draw
 * their rows through this class unchanged.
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
import com.example.administrator.qixing.bean.OrderBean;

import java.util.List;

/*订单商品*/
public class OrderItemAdapter extends BaseAdapter {
    private List<OrderBean.DataBean.ItemsBean> list;
    private Context mContext;

    public OrderItemAdapter(List<OrderBean.DataBean.ItemsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // No rows for a null list.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The picture is loaded from getImgPath into the recycled ImageView, and R.mipmap.jiazai
        // is shown if the load fails.
        Glide.with(mContext)
                .load(list.get(i).getImgPath())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(viewHolder.ivGoodsIcon);
        viewHolder.tvGoodsTitle.setText(list.get(i).getProductName());
        viewHolder.tvGoodsSku.setText(list.get(i).getSkuName());
        // Price and quantity are joined to fixed prefixes by string concatenation. A sale price of
        // 19.9 and a quantity of 2 display as '￥ 19.9' and 'x2'. Whatever the getters return, null
        // included, is printed as text.
        viewHolder.tvGoodsMoney.setText("￥ " + list.get(i).getSalePrice());
        viewHolder.tvGoodsNumber.setText("x" + list.get(i).getQuantity());
        return convertView;
    }

    /**
     * Holds the five views found once per inflated row, so rebinding a recycled row does no view
     * lookups.
     */
    static class ViewHolder {
        @BindView(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_goods_sku)
        TextView tvGoodsSku;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

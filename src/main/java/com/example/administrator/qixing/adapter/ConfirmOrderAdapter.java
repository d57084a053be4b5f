/*
 * Lists the items of an order being confirmed, one row per OrderIntentBean. Each bind reuses the
 * ViewHolder kept in the row's tag and loads the product image with Glide. It shows the title,
 * price, quantity and variant name, and derives the row total from price times quantity.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.OrderIntentBean;
import com.othershe.library.NiceImageView;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter{
    private List<OrderIntentBean> list;
    private Context mContext;

    public ConfirmOrderAdapter(List<OrderIntentBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the OrderIntentBean.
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
            // Inflating with a null parent means the row root's layout attributes are not resolved
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Glide loads the image URL into the icon and shows the jiazai mipmap if the load fails.
        Glide.with(mContext)
                .load(list.get(i).getImageUrl())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(viewHolder.ivDataIcon);
        viewHolder.ivDataText.setText(list.get(i).getTitle());
        viewHolder.ivDataMoney.setText(list.get(i).getMoney());
        // Quantity "3" is shown as "x3".
        viewHolder.ivDataNumber.setText("x" + list.get(i).getNumber());
        // Money and number are strings parsed on every bind, and a non-numeric value throws
        // NumberFormatException. For example, money "12.5" and number "3" give 37.5, shown as
        // "合计：37.5", summed with BigDecimal so no float noise shows.
        BigDecimal total=new BigDecimal(list.get(i).getMoney()).multiply(new BigDecimal(Integer.parseInt(list.get(i).getNumber())));
        // Integer.parseInt also rejects a fractional quantity such as "2.5", so quantity must be a
        // whole number while the price may have decimals.
        viewHolder.tvGoodsMoney.setText("合计："+total);
        // Quantity "3" gives "共3件商品".
        viewHolder.tvGoodsNumber.setText("共"+list.get(i).getNumber()+"件商品");
        // The variant (SKU) name fills the view bound as ivDataResponse.
        viewHolder.ivDataResponse.setText(list.get(i).getSkuName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_data_icon)
        NiceImageView ivDataIcon;
        @BindView(R.id.iv_data_text)
        TextView ivDataText;
        @BindView(R.id.iv_data_response)
        TextView ivDataResponse;
        @BindView(R.id.iv_data_money)
        TextView ivDataMoney;
        @BindView(R.id.iv_data_number)
        TextView ivDataNumber;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists balance changes, one row per BalanceDetailBean.DataBean, in the item_commission_detail
 * layout. Rows are reused through a ViewHolder kept in the view's tag. Each row shows the remark
 * as its title, the signed amount in colour, and the creation time below.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.BalanceDetailBean;

import java.util.List;

public class BalanceDetailAdapter extends BaseAdapter {
    private List<BalanceDetailBean.DataBean> list;
    private Context mContext;

    public BalanceDetailAdapter(List<BalanceDetailBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commission_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvDetailName.setText(list.get(i).getRemark());
        // The sign is read from the amount text. An amount without a minus gets a '+' prefix and
        // red (#ff0000), and one with a minus is shown as given in green (#00853b). For example,
        // '20.00' shows as '+20.00' in red, while '-5.00' stays '-5.00' in green. Both branches
        // set the text and the colour, so a recycled row never keeps the previous row's colour.
        if (!list.get(i).getAmount().contains("-")) {
            viewHolder.tvDetailMoney.setText("+" + list.get(i).getAmount());
            viewHolder.tvDetailMoney.setTextColor(Color.parseColor("#ff0000"));
        } else {
            viewHolder.tvDetailMoney.setText(list.get(i).getAmount());
            viewHolder.tvDetailMoney.setTextColor(Color.parseColor("#00853b"));
        }
        // The creation time goes into the view bound as tvDetailRemark, while the remark itself is
        // the title above it.
        viewHolder.tvDetailRemark.setText(list.get(i).getCreateTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_detail_name)
        TextView tvDetailName;
        @BindView(R.id.tv_detail_money)
        TextView tvDetailMoney;
        @BindView(R.id.tv_detail_remark)
        TextView tvDetailRemark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

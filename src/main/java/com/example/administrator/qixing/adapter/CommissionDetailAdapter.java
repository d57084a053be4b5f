/*
 * Shows a commission detail list as rows of an AdapterView, backed by a list of ListBean records.
 * getView inflates a row only when no view is recycled and keeps its ViewHolder in the view's tag
 * for reuse. It then fills the name, amount and time views from the record at that position.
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
import com.example.administrator.qixing.bean.CommissionDetailBean;

import java.util.List;

public class CommissionDetailAdapter extends BaseAdapter {
    private List<CommissionDetailBean.DataBean.ListBean> list;
    private Context mContext;

    public CommissionDetailAdapter(List<CommissionDetailBean.DataBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the record.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commission_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The remark goes into the name view and the creation time into the remark view; the date
        // view is never set here.
        viewHolder.tvDetailName.setText(list.get(i).getRemark());
        // Income is shown red with a "+" sign, expenses green as given
        if (!list.get(i).getAmount().contains("-")){
            viewHolder.tvDetailMoney.setText("+"+list.get(i).getAmount());
            viewHolder.tvDetailMoney.setTextColor(Color.parseColor("#ff0000"));
        }else {
            // For example, "-3.00" contains a minus and is shown unchanged in green, while "3.00"
            // becomes "+3.00" in red; a null amount throws NullPointerException at the contains
            // check.
            viewHolder.tvDetailMoney.setText(list.get(i).getAmount());
            viewHolder.tvDetailMoney.setTextColor(Color.parseColor("#00853b"));
        }
        viewHolder.tvDetailRemark.setText(list.get(i).getCreateTime());
        // The order number view is hidden on every row.
        viewHolder.tvOrderNumber.setVisibility(View.GONE);
        return convertView;
    }


    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setList(List<CommissionDetailBean.DataBean.ListBean> list) {
        this.list = list;
    }

    static class ViewHolder {
        @BindView(R.id.tv_detail_name)
        TextView tvDetailName;
        @BindView(R.id.tv_detail_money)
        TextView tvDetailMoney;
        @BindView(R.id.tv_detail_remark)
        TextView tvDetailRemark;
        @BindView(R.id.tv_detail_date)
        TextView tvDetailDate;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

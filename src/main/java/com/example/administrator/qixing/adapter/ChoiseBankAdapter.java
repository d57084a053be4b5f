/*
 * Lists the user's bank cards for picking one. Each row shows the bank logo, the bank name and a
 * line with the card's last four digits and its type. Rows are recycled through a ViewHolder
 * stored as the view's tag. The adapter has no click handling of its own, and getItem returns the
 * position rather than the card.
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
import com.example.administrator.qixing.bean.UserBankBean;

import java.util.List;

public class ChoiseBankAdapter extends BaseAdapter {
    private List<UserBankBean.DataBean> list;
    private Context mContext;

    public ChoiseBankAdapter(List<UserBankBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        return count;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choise_bank, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // R.mipmap.jiazai is shown when the logo fails to load.
        Glide.with(mContext)
                .load(list.get(position).getBankLogo())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(holder.ivBankIcon);
        holder.tvBankName.setText(list.get(position).getBankName());
        String type = "";
        // Takes the last four characters of the card number; a number shorter than 4 characters
        // makes substring throw.
        String numberLat = list.get(position).getBankCard().substring(list.get(position).getBankCard().length() - 4, list.get(position).getBankCard().length());
        // Card type DC gives the debit label and CC the credit label, so DC with a number ending
        // 6789 shows 尾号6789储蓄卡. Any other type leaves tvBankDesc unchanged, so a recycled row
        // keeps the text it had. A null type throws here.
        if (list.get(position).getCardType().equals("DC")){
            type="储蓄卡";
            holder.tvBankDesc.setText("尾号"+ numberLat + type);

        }else
            if (list.get(position).getCardType().equals("CC")){
                type="信用卡";
                holder.tvBankDesc.setText("尾号"+ numberLat + type);

            }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_bank_icon)
        ImageView ivBankIcon;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_desc)
        TextView tvBankDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Shows a user's bank cards in a list, one row per UserBankBean.DataBean, with a masked card
 * number, bank name, holder name and a default-card marker. Rows reuse recycled views through a
 * ViewHolder stored as the view's tag. Tapping delete or the default marker does not change any
 * data here. It reports the row position to the DeleteListener or ChangeListener the caller set,
 * and the caller owns the list and any update to it.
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

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.UserBankBean;

import java.util.List;

public class BankAdapter extends BaseAdapter {
    private List<UserBankBean.DataBean> list;
    private Context mContext;
    private DeleteListener deleteListener;
    private ChangeListener changeListener;

    public BankAdapter(List<UserBankBean.DataBean> list, Context mContext) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bind_bank, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Masks the middle of the card number: the first 6 and last 4 characters are kept, and one
        // '*' is added for each character between them. A 19-character number gives 6 digits, 9
        // stars and 4 digits. The substring calls throw for numbers shorter than 6 characters.
        String numberHead = list.get(position).getBankCard().substring(0, 6);
        String numberFoot = list.get(position).getBankCard().substring(list.get(position).getBankCard().length() - 4, list.get(position).getBankCard().length());
        String centerTitle = "";
        for (int i = 0; i < list.get(position).getBankCard().length() - 10; i++) {
            centerTitle += "*";
        }
        String card = numberHead + centerTitle + numberFoot;
        holder.tvBankNumber.setText(card);
        holder.tvBankName.setText(list.get(position).getBankName());
        holder.tvRealName.setText(list.get(position).getCardholder());
        // An isDefault of exactly 1 shows the dizhi_kai icon on the default card; any other value
        // shows dizhi_guan.
        if (list.get(position).getIsDefault() == 1) {
            holder.ivSetDefult.setBackgroundResource(R.mipmap.dizhi_kai);
        } else {
            holder.ivSetDefult.setBackgroundResource(R.mipmap.dizhi_guan);
        }
        // Both click listeners are set again on every bind, so a recycled row reports its current
        // position. Both listeners must be set before the user can tap, because they are called
        // without a null check.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(position);
            }
        });
        holder.ivSetDefult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.onChange(position);
            }
        });
        return convertView;
    }

    public void setDeleteListener(DeleteListener listner) {//设置删除回调
        this.deleteListener = listner;
    }

    public void setChangeListener(ChangeListener listner) {
        this.changeListener = listner;
    }

    static class ViewHolder {
        @BindView(R.id.tv_bank_number)
        TextView tvBankNumber;
        @BindView(R.id.tv_real_name)
        TextView tvRealName;
        @BindView(R.id.iv_set_defult)
        ImageView ivSetDefult;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 删除接口
     */
    public interface DeleteListener {
        void onDelete(int position);
    }

    public interface ChangeListener {
        void onChange(int position);
    }

}

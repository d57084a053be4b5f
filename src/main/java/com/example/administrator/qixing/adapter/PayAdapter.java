/*
 * Lists the pay ways, each with a checkbox drawn from its bean's select flag. A tap on a row
 * rewrites the flags of every bean in the shared list and redraws. It then passes the tapped bean
 * to the ClickBack given at construction, so the caller sees the selection already updated.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.PayWayBean;

import java.util.List;

/*支付方式: a tapped row becomes the only checked one and is handed to clickBack*/
public class PayAdapter extends BaseAdapter {
    private List<PayWayBean> list;
    private Context mContext;
    /**
     * Called on every row tap without a null check, so it must be non-null.
     */
    private ClickBack clickBack;

    public PayAdapter(List<PayWayBean> list, Context mContext, ClickBack clickBack) {
        this.list = list;
        this.mContext = mContext;
        this.clickBack = clickBack;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_way, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvPayName.setText(list.get(i).getPayName());
        viewHolder.cbPay.setChecked(list.get(i).isSelect());
        // Set again on every bind, so a recycled row reports its current position, not the one it
        // was first inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PayWayBean bean : list) {
                    // Compared by reference: if the same bean object sits in the list twice, both
                    // entries end up selected.
                    bean.setSelect(bean == list.get(i));
                }
                // Redraws before the callback so every checkbox matches its flag again. Without
                // it, the previously ticked row keeps its tick until it is rebound.
                notifyDataSetChanged();
                clickBack.onClickBack(list.get(i));
            }
        });
        return convertView;
    }

    public interface ClickBack {
        void onClickBack(PayWayBean payWayBean);
    }

    static class ViewHolder {
        @BindView(R.id.tv_pay_name)
        TextView tvPayName;
        @BindView(R.id.cb_pay)
        CheckBox cbPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

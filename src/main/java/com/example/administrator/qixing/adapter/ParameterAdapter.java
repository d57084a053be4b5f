/*
 * Shows each attribute of the goods specification reply as one row: the attribute name, then all
 * its value strings joined into one text. The list is kept by reference and read on every getView,
 * so the caller changes it and then calls notifyDataSetChanged. A null list gives no rows.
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

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.GoodsSpecofocatiomsBean;

import java.util.List;

/*商品参数: one row per attribute, its values joined*/
public class ParameterAdapter extends BaseAdapter {
    private List<GoodsSpecofocatiomsBean.DataBean> list;
    private Context mContext;

    public ParameterAdapter(List<GoodsSpecofocatiomsBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed, not the bean, so callers that need the row's data index the
        // list themselves.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parameter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvParameterName.setText(list.get(i).getAttributeName());
        // If values is null the text stays empty. Otherwise "、" goes before every value but the
        // first, so values "红", "蓝", "黑" become "红、蓝、黑".
        String values = "";
        if (list.get(i).getValues() != null) {
            for (int j = 0; j < list.get(i).getValues().size(); j++) {
                values += (j == 0 ? "" : "、") + list.get(i).getValues().get(j).getValueStr();
            }
        }
        viewHolder.tvParameterValue.setText(values);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_parameter_name)
        TextView tvParameterName;
        @BindView(R.id.tv_parameter_value)
        TextView tvParameterValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

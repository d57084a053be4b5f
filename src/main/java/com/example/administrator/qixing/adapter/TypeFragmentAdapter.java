/*
 * Lists top-level categories for the category screen, reading a Boolean for each row from
 * clickPositionList to choose its colours. It shares item_type_name with the filter adapter but
 * inverts the selected look: main-coloured text on white instead of white text on the main colour.
 * Both lists are held by reference, so the caller updates the flags and then calls
 * notifyDataSetChanged.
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
import com.example.administrator.qixing.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

/*分类列表: the chosen one is white with the main colour*/
public class TypeFragmentAdapter extends BaseAdapter {
    private List<TypeBean.DataBean> list;
    private Context mContext;
    /**
     * One flag per row, matched by index. Having fewer entries than list, or a null entry, makes
     * getView throw.
     */
    private ArrayList<Boolean> clickPositionList;

    public TypeFragmentAdapter(List<TypeBean.DataBean> list, Context mContext, ArrayList<Boolean> clickPositionList) {
        this.list = list;
        this.mContext = mContext;
        this.clickPositionList = clickPositionList;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type_name, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTypeName.setText(list.get(i).getCateName());
        // Each branch sets both the background and the text colour, since recycled rows keep
        // whatever colours they last had.
        if (clickPositionList.get(i)) {
            viewHolder.tvTypeName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.tvTypeName.setTextColor(mContext.getResources().getColor(R.color.main));
        } else {
            viewHolder.tvTypeName.setBackgroundColor(Color.parseColor("#f5f5f5"));
            viewHolder.tvTypeName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

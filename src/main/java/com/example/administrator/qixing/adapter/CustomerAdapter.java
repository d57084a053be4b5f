/*
 * Lists first-level team members from CustomerBean, each in an item_customer row with an avatar, a
 * display name and a phone number. Rows are recycled through a ViewHolder kept in the view's tag.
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
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.CustomerBean;

import java.util.List;

/*我的团队 一级成员*/
public class CustomerAdapter extends BaseAdapter {
    private List<CustomerBean.DataBean.Level1Bean> list;
    private Context mContext;

    public CustomerAdapter(List<CustomerBean.DataBean.Level1Bean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The avatar is loaded through the object from MyApplication.getInstance() rather than
        // mContext. R.mipmap.morentouxiang is shown when the load fails.
        Glide.with(MyApplication.getInstance())
                .load(list.get(i).getHeadImg())
                .apply(new RequestOptions()
                        .error(R.mipmap.morentouxiang))
                .into(viewHolder.ivHead);
        // A null or empty nickname shows the fixed text '未设置' instead of a blank name. The null
        // check comes first, so equals is never called on null.
        if (list.get(i).getNickname() == null || list.get(i).getNickname().equals("")) {
            viewHolder.tvName.setText("未设置");
        } else {
            viewHolder.tvName.setText(list.get(i).getNickname());
        }
        // The phone is shown exactly as returned, with no formatting.
        viewHolder.tvPhone.setText(list.get(i).getPhone());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

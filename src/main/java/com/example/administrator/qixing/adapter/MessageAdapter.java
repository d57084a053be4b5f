/*
 * Backs a list of MessagePromotionBean messages with the item_message layout, reusing rows through
 * a tagged ViewHolder. MessageNoticeAdapter draws its rows through this same class.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.MessagePromotionBean;

import java.util.List;

/**
 * Message rows: the HTML content as text, the date, and "未读" while read is 0.
 */
public class MessageAdapter extends BaseAdapter {
    private List<MessagePromotionBean.DataBean.ListBean> list;
    private Context mContext;

    public MessageAdapter(List<MessagePromotionBean.DataBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Html.fromHtml turns the markup into styled text, so tags in the content are rendered
        // rather than printed.
        viewHolder.tvContent.setText(Html.fromHtml(list.get(i).getContent()));
        viewHolder.tvDate.setText(list.get(i).getCreateDate());
        // Visibility is set in both branches because a recycled row may still show the unread mark
        // of the message it last held. Any read value other than 0, such as 1 or -1, hides the
        // mark.
        if (list.get(i).getRead() == 0) {
            viewHolder.tvRead.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvRead.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_read)
        TextView tvRead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

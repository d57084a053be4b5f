/*
 * Shows image URLs, one item_evaluation_image row per URL. Inflated rows are reused through a
 * ViewHolder stored in the view's tag.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.R;

import java.util.List;

/*评价图片*/
public class EvaluationAdapter extends BaseAdapter {
    private List<String> list;
    private Context mContext;

    public EvaluationAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // No cells for a null list. Unlike ApplyPictureAdapter, there is no trailing add cell.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // The item returned is just the position.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_image, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each bind starts a new Glide load into the recycled ImageView. This replaces any load
        // still pending there for the row's old URL, and R.mipmap.jiazai appears on failure.
        Glide.with(mContext)
                .load(list.get(i))
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(viewHolder.ivEvaluation);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_evaluation)
        ImageView ivEvaluation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

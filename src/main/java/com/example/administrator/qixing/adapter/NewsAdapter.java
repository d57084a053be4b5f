/*
 * Feeds the home page news list: each NewsBean becomes a row with image, creation time, title and
 * introduction. Tapping a row opens NewsDetailActivity with that bean under the "news" extra. Rows
 * are recycled through a Holder kept in the view tag.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.activity.NewsDetailActivity;
import com.example.administrator.qixing.bean.NewsBean;

import java.util.List;

/*首页资讯模块 adapter*/

public class NewsAdapter extends BaseAdapter{
    List<NewsBean> data;
    Context context;
    /**
     * data must not be null, because getCount calls size on it without a check.
     */
    public NewsAdapter(List<NewsBean>data, Context context) {
        this.data=data;
        this.context=context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(null==convertView){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_index_news,null);
            holder=new Holder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (Holder) convertView.getTag();
        }
        // Declared final so the click listener captures this row's bean; the listener is replaced
        // on every bind, so a recycled view opens the bean it currently shows.
        final NewsBean bean=data.get(position);
        Glide.with(context).load(bean.getImagePath()).into(holder.imgNews);
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvIntroduction.setText(bean.getIntroduction());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra accepts an object only as Serializable or Parcelable, so NewsBean must
                // stay one of these for this call to compile.
                context.startActivity(new Intent(context,NewsDetailActivity.class).putExtra("news",bean));
            }
        });

        return convertView;
    }

    class Holder {
        private ImageView imgNews;
        private TextView tvTitle, tvIntroduction, tvTime;

        /**
         * findViewById returns null for an id not in the layout, which would then fail in getView
         * when the text or image is set.
         */
        public Holder(View view) {
            imgNews = view.findViewById(R.id.img_news);
            tvTitle = view.findViewById(R.id.tv_news_title);
            tvIntroduction = view.findViewById(R.id.tv_news_introduction);
            tvTime = view.findViewById(R.id.tv_news_time);
        }
    }
}

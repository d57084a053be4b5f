/*
 * Pages through image URLs in a ViewPager. It builds one ImageView per page on demand and removes
 * it when the pager discards that page. The view itself serves as the page key, which
 * isViewFromObject and destroyItem both rely on.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.event.ImageDetailEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Full-size review images; a tap on a page posts ImageDetailEvent, which closes the popup.
 */
public class DetailsPagerAdapter extends PagerAdapter {
    private List<String> list;
    private Context mContext;

    public DetailsPagerAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_CENTER shows the whole image scaled within the page, and a failed load shows
        // R.mipmap.jiazai.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext)
                .load(list.get(position))
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ImageDetailEvent());
            }
        });
        // The view has to be in the container before it is returned. It fills the pager in both
        // directions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key handed back from instantiateItem is the ImageView, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }
}

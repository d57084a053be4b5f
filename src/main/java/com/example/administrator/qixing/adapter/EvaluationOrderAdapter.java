/*
 * Shows one row per ordered item, where the user rates and reviews it. Each bind loads the item's
 * image with Glide, sets up the star bar and wires the row's image grid. A tap on the grid calls
 * the ChangeListener with the row's index, so the listener must be set through setChangeListener
 * before any tap.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.StarBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluationOrderAdapter extends BaseAdapter {
    private List<OrderBean.DataBean.ItemsBean> list;
    private Context mContext;
    private ArrayList<Bitmap> pictureList;
    /**
     * Null until setChangeListener runs; a grid tap before that throws NullPointerException.
     */
    private ChangeListener changeListener;

    public EvaluationOrderAdapter(List<OrderBean.DataBean.ItemsBean> list, Context mContext, ArrayList<Bitmap> pictureList) {
        this.list = list;
        this.mContext = mContext;
        this.pictureList = pictureList;
    }

    @Override
    public int getCount() {
        // Zero rows when the list is null.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the ItemsBean.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Loads the item's image path, falling back to the jiazai mipmap on failure.
        Glide.with(mContext)
                .load(list.get(i).getImgPath())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(viewHolder.ivShopImage);
        // The star bar is set up again on every bind because rows are recycled, and the listener
        // set next replaces any listener left from the previous row.
        viewHolder.starView.setIntegerMark(true);
        viewHolder.starView.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
            }
        });

        // Only the row index i reaches the listener; the tapped image's position within the grid
        // is not passed on. Because i is captured on each bind, a recycled row reports its current
        // position.
        viewHolder.gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeListener.onChange(i);
            }
        });
        return convertView;
    }

    /**
     * Receives the index of the row whose image grid was tapped.
     */
    public interface ChangeListener{
        void onChange(int i);
    }
    public void setChangeListener(ChangeListener changeListener){
        this.changeListener=changeListener;
    }
    static class ViewHolder {
        @BindView(R.id.iv_shop_image)
        ImageView ivShopImage;
        @BindView(R.id.star_view)
        StarBar starView;
        @BindView(R.id.edt_content)
        EditText edtContent;
        @BindView(R.id.gv_list)
        InnerGridView gvList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

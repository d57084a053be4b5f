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
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.RecommendBean;

import java.util.List;

/*推荐商品*/
public class RecommendDataAdapter extends BaseAdapter {
    private List<RecommendBean.DataBean> list;
    private Context mContext;

    public RecommendDataAdapter(List<RecommendBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_grid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContext)
                .load(list.get(i).getImgPath())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(viewHolder.ivGoodsIcon);
        viewHolder.tvGoodsTitle.setText(list.get(i).getProductName());
        viewHolder.tvGoodsMoney.setText("￥ " + list.get(i).getSalePrice());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

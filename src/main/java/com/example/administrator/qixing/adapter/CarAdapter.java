/*
 * Renders the shopping cart as a list. Each row shows a product's image, title, price, quantity
 * and variant name, plus a checkbox whose state comes from a parallel Boolean list indexed by the
 * same position. The adapter never changes the data itself: checkbox toggles go to the
 * SingleRudderListener and plus/minus taps go to the ReductionListener, and the caller must set
 * both. The caller then supplies new lists through setListData and setClickListData. Tapping the
 * row body opens the product detail screen.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.activity.ShopDataDetailActivity;
import com.example.administrator.qixing.bean.CarBean;
import com.example.administrator.qixing.util.ClickUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends BaseAdapter {
    private Context mContext;

    private SingleRudderListener singleRudderListener;
    private ReductionListener reductionListener;
    private List<CarBean.DataBean> list;
    /**
     * Holds the selection flag for each row, read at the same index as list, so both lists must
     * have the same length.
     */
    private ArrayList<Boolean> clickPositionList;


    public CarAdapter(List<CarBean.DataBean> list, Context mContext, ArrayList<Boolean> clickPositionList) {
        this.list = list;
        this.mContext = mContext;
        this.clickPositionList = clickPositionList;
    }


    @Override
    public int getCount() {
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image is reloaded on every bind so a recycled row shows this product's picture;
        // R.mipmap.jiazai is shown if the load fails.
        Glide.with(mContext)
                .load(list.get(position).getSkuImg())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(holder.ivGoodsIcon);
        holder.tvGoodsTitle.setText(list.get(position).getProductName());
        holder.tvGoodsMoney.setText("\uffe5 " + list.get(position).getSalePrice());
        // The quantity is concatenated with an empty string to turn the int into text. Passing the
        // int directly to setText would be taken as a resource id.
        holder.tvNumber.setText("" + list.get(position).getQuantity());
        holder.tvGoodsDesc.setText(list.get(position).getSkuName());
        // The listener is replaced before the check state is set, so a recycled row reports a
        // change under this row's position, not the one it showed before.
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                singleRudderListener.onSteeringWheelChanged(position, isChecked);
            }
        });
        if (clickPositionList.get(position)) {
            holder.cbCheck.setChecked(true);
        } else {
            holder.cbCheck.setChecked(false);
        }
        holder.tvReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the requested new quantity, quantity - 1, and leaves any lower limit to
                // the ReductionListener.
                reductionListener.onReduction(position, list.get(position).getQuantity() - 1);
            }
        });

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increase is capped by stock. With quantity 3 and stock 3 nothing is reported;
                // with quantity 2 the listener gets 3.
                if (list.get(position).getQuantity() < list.get(position).getStock()) {
                    reductionListener.onReduction(position, list.get(position).getQuantity() + 1);
                }
            }
        });
        holder.llIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(mContext, ShopDataDetailActivity.class);
                    intent.putExtra(
                            "productId",
                            list.get(position).getProductId() + ""
                    );
                    // NEW_TASK is needed because mContext may not be an Activity, and starting an
                    // activity from a non-Activity context requires this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    public void setReductionListener(ReductionListener reductionListener) {//设置数量变化回调
        this.reductionListener = reductionListener;
    }

    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {//设置选中变化回调
        this.singleRudderListener = singleRudderListener;
    }

    static class ViewHolder {
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_reduction)
        TextView tvReduction;
        @BindView(R.id.tv_number)
        EditText tvNumber;
        @BindView(R.id.tv_goods_desc)
        TextView tvGoodsDesc;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.ll_intent)
        AutoLinearLayout llIntent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 单个选中状态的接口
     */
    public interface SingleRudderListener {
        /**
         * Called with the row position and the new checked state. This includes calls made when
         * getView sets the box to a different state than the recycled view had.
         */
        void onSteeringWheelChanged(int position, boolean isChecked);
    }

    public interface ReductionListener {
        void onReduction(int position, int quantity);
    }

    /**
     * Only replaces the reference. The caller must call notifyDataSetChanged afterwards and keep
     * the selection list at the same length.
     */
    public void setListData(List<CarBean.DataBean> list) {
        this.list = list;
    }

    public void setClickListData(ArrayList<Boolean> list) {
        this.clickPositionList = list;
    }

}

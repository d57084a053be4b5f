/*
 * Shows a user's collected items in a list, one row per DataBean with icon, title and price, plus
 * an optional check box. The checked state of each row is read by position from clickPositionList.
 * User toggles are reported through SingleRudderListener rather than written back here. setIsShow
 * and setClickPositionList only replace fields, so they affect only rows drawn after the change.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.MyCollectionBean;

import java.util.ArrayList;
import java.util.List;

//我的收藏页面
public class MyCollectionAdapter extends BaseAdapter {

    /**
     * May be null, and getCount then reports zero rows so getView is never asked for an index into
     * it.
     */
    private List<MyCollectionBean.DataBean> list;
    private Context mContext;
    //记录选中情况
    private ArrayList<Boolean> clickPositionList;

    //单选选中接口
    private SingleRudderListener singleRudderListener;

    /**
     * Index i holds the checked state of row i; getView reads it with get(position), so it needs
     * at least getCount() entries or an IndexOutOfBoundsException is thrown.
     */
    public void setClickPositionList(ArrayList<Boolean> clickPositionList) {
        this.clickPositionList = clickPositionList;
    }

    /**
     * The listener is called on each check change without a null test, so it must be set before
     * any box can change state.
     */
    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {
        this.singleRudderListener = singleRudderListener;
    }

    public interface SingleRudderListener {
        void onSteeringWheelChanged(int position, boolean isChecked);
    }

    //  是否显示选择框
    private boolean checkIsShow;

    public void setIsShow(boolean checkIsShow) {
        this.checkIsShow = checkIsShow;
    }

    public MyCollectionAdapter(List<MyCollectionBean.DataBean> list, Context mContext, ArrayList<Boolean> clickPositionList, boolean checkIsShow) {
        this.list = list;
        this.mContext = mContext;
        this.clickPositionList = clickPositionList;
        this.checkIsShow = checkIsShow;
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the bean, so callers needing the item must index
        // the data list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_collection, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the view lookups on later
            // calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //加载收藏页面的图标
        Glide.with(mContext).load(list.get(position).getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(viewHolder.ivCollectionIcon);

        //加载收藏页面的名字
        viewHolder.tvCollectionName.setText(list.get(position).getTitle());

        //加载收藏页面的价格
        viewHolder.tvCollectionMoney.setText("￥ " + list.get(position).getSalePrice());

        // Visibility is set on every call because a recycled row keeps whatever state its previous
        // position left.
        if (checkIsShow) {
            viewHolder.cbAllCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbAllCheck.setVisibility(View.GONE);
        }

        // The listener is attached before setChecked below, so when a recycled box's state differs
        // from clickPositionList, setChecked fires it for this position; for example, a box left
        // checked by row 2 and reused for unchecked row 5 reports (5, false).
        viewHolder.cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                singleRudderListener.onSteeringWheelChanged(position, isChecked);
            }
        });

        //判断是否选中
        if (clickPositionList.get(position)) {
            viewHolder.cbAllCheck.setChecked(true);
        }  else{
            viewHolder.cbAllCheck.setChecked(false);
        }
            return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb_all_check)
        CheckBox cbAllCheck;
        @BindView(R.id.iv_collection_icon)
        ImageView ivCollectionIcon;
        @BindView(R.id.tv_collection_name)
        TextView tvCollectionName;
        @BindView(R.id.tv_collection_money)
        TextView tvCollectionMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

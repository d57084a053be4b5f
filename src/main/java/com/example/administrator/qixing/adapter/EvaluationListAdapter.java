/*
 * Lists product reviews, one row per ListBean, and reports taps on a review's images. Each bind
 * loads the reviewer's avatar and sets the name, star rating and review text. It builds a fresh
 * EvaluationAdapter for that review's images and hooks the grid's taps to the ChangeListener,
 * passing both the row and the image position.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.EvaluationBean;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.StarBarView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class EvaluationListAdapter extends BaseAdapter {
    private List<EvaluationBean.DataBean.ListBean> list;
    private Context mContext;
    /**
     * Stays null until setChangeListener is called; an image tap before then throws
     * NullPointerException.
     */
    private ChangeListener changeListener;

    public EvaluationListAdapter(List<EvaluationBean.DataBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the review.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Glide is bound to the application instance rather than mContext, so the load is not tied
        // to an activity's lifecycle; the morentouxiang mipmap shows if the avatar fails to load.
        Glide.with(MyApplication.getInstance())
                .load(list.get(i).getHeadImg())
                .apply(new RequestOptions()
                        .error(R.mipmap.morentouxiang))
                .into(viewHolder.ivUserIcon);
        viewHolder.ivUserName.setText(list.get(i).getUsername());
        viewHolder.starView.setStarRating(list.get(i).getReviewMark());
        viewHolder.ivUserEvaluation.setText(list.get(i).getReviewContent());
        // A new inner adapter is built on every bind, so a recycled row's grid shows the current
        // review's images.
        EvaluationAdapter adapter=new EvaluationAdapter(list.get(i).getImgs(),mContext);
        viewHolder.gvEvaluation.setAdapter(adapter);
        // Date and SKU name are joined by three spaces, so a date D and SKU "Red" show as "D
        // Red".
        viewHolder.tvEvaluationTime.setText(list.get(i).getReviewDate()+"   "+list.get(i).getSkuName());

        // The listener is replaced on each bind and captures the final row index i, so a recycled
        // row reports its current position, not the one it was first inflated for.
        viewHolder.gvEvaluation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeListener.onChange(i,position);
            }
        });
        return convertView;
    }

    /**
     * Reports an image tap, where position is the review row and index is the tapped image's
     * position in that row's grid.
     */
    public interface ChangeListener{
        void onChange(int position,int index);
    }

    /**
     * Replaces any earlier listener; every row reads this field at tap time, so rows bound before
     * the call also use the new one.
     */
    public void setChangeListener(ChangeListener changeListener){
        this.changeListener=changeListener;
    }
    static class ViewHolder {
        @BindView(R.id.iv_user_icon)
        CircleImageView ivUserIcon;
        @BindView(R.id.iv_user_name)
        TextView ivUserName;
        @BindView(R.id.star_view)
        StarBarView starView;
        @BindView(R.id.ll_sku_name)
        AutoLinearLayout llSkuName;
        @BindView(R.id.tv_evaluation_time)
        TextView tvEvaluationTime;
        @BindView(R.id.iv_user_evaluation)
        TextView ivUserEvaluation;
        @BindView(R.id.gv_evaluation)
        InnerGridView gvEvaluation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

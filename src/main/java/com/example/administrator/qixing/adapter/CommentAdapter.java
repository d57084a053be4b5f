/*
 * Builds the review form for the items of an order in a RecyclerView. Each card shows the product
 * image, a star rating, a text box and a grid of picked pictures. Ratings and picture lists live
 * in caller-owned lists indexed by item position, and the adapter only reads them. Star changes,
 * typed text and grid taps are reported by position through the three listeners set with the
 * overloaded setChangeListener, so the caller keeps the state.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.StarBar;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private List<OrderBean.DataBean.ItemsBean> list;
    private Context mContext;
    /**
     * Typed as EvaluationOrderAdapter.ChangeListener rather than this class's own ChangeListener,
     * so the picture-tap setter takes that interface.
     */
    private EvaluationOrderAdapter.ChangeListener changeListener;
    private ArrayList<ArrayList<String>> pictureList;
    private ArrayList<Integer> starList;
    private starListener starListener;
    private textListener textListener;


    public CommentAdapter(List<OrderBean.DataBean.ItemsBean> list, Context mContext, ArrayList<ArrayList<String>> pictureList, ArrayList<Integer> starList) {
        this.list = list;
        this.mContext = mContext;
        this.pictureList = pictureList;
        this.starList = starList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_order, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Nested scrolling is turned off on the inner grid so that scrolling is left to the
        // RecyclerView.
        holder.gvList.setNestedScrollingEnabled(false);
        Glide.with(mContext)
                .load(list.get(position).getImgPath())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai))
                .into(holder.ivShopImage);
        holder.starView.setIntegerMark(true);
        // The rating shown comes from starList at this position, so starList must have at least as
        // many entries as list.
        holder.starView.setStarMark(starList.get(position));

        holder.starView.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                starListener.onChange(position, mark);
            }
        });

        // A new picture adapter is built on every bind from this position's picture list, so the
        // grid reflects changes to pictureList whenever the row is rebound.
        EvaluationOrderPictureAdapter adapter = new EvaluationOrderPictureAdapter(pictureList.get(position), mContext, position);
        holder.gvList.setAdapter(adapter);
        // A tap on any grid cell reports only the item position, not the cell index.
        holder.gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i1, long id) {
                changeListener.onChange(position);
            }
        });
        // A recycled holder drops the watcher of its previous position, so typed text is reported
        // for this position only.
        if (holder.textWatcher != null) {
            holder.edtContent.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reports the whole current text on every change, not just the change. Typing "ok"
                // calls back with "o" and then "ok".
                textListener.onChange(position, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.edtContent.addTextChangedListener(holder.textWatcher);
    }

    @Override
    public int getItemCount() {
        // list must not be null, because this count has no null check.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShopImage;
        StarBar starView;
        EditText edtContent;
        InnerGridView gvList;
        TextWatcher textWatcher;

        public ViewHolder(View view) {
            super(view);
            ivShopImage = view.findViewById(R.id.iv_shop_image);
            starView = view.findViewById(R.id.star_view);
            edtContent = view.findViewById(R.id.edt_content);
            gvList = view.findViewById(R.id.gv_list);
        }
    }

    public interface ChangeListener {
        void onChange(int position);
    }

    public interface starListener {
        void onChange(int position, float mark);
    }

    public interface textListener {
        void onChange(int position, String text);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setChangeListener(EvaluationOrderAdapter.ChangeListener listner) {//设置图片点击回调
        this.changeListener = listner;
    }

    /**
     * The three setChangeListener overloads are chosen by argument type, so passing a starListener
     * sets only the rating callback.
     */
    public void setChangeListener(starListener listner) {//设置评分变化回调
        this.starListener = listner;
    }

    public void setChangeListener(textListener listner) {//设置评价内容变化回调
        this.textListener = listner;
    }


}

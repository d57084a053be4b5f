/*
 * Backs a picture grid from a list of local paths. Each path gets a cell showing the image and a
 * delete button, and one extra cell at the end shows the add label instead. The delete button
 * never changes the list itself. It posts the DeletePictureEvent that deleteEvent builds, so the
 * list only changes from outside, through setList.
 */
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
import com.example.administrator.qixing.event.DeletePictureEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Local pictures with a delete button each, then one "add" cell; a tap on any cell is left to the
 * grid's item listener.
 */
public class ApplyPictureAdapter extends BaseAdapter {
    private ArrayList<String> list;
    private Context mContext;

    public ApplyPictureAdapter(ArrayList<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // This is one more than the list size, to make room for the trailing add cell. A null or
        // empty list still yields that single add cell, and 3 paths give 4 cells.
        return (list != null ? list.size() : 0) + 1;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The last position is always the add cell. Glide.clear drops any image a recycled view
        // still carries, and the two labels swap. Every other position loads list.get(position)
        // and falls back to R.mipmap.jiazai if the load fails.
        if (position == getCount() - 1) {
            Glide.with(mContext).clear(holder.ivPicture);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
        } else {
            Glide.with(mContext)
                    .load(list.get(position))
                    .apply(new RequestOptions()
                            .error(R.mipmap.jiazai))
                    .into(holder.ivPicture);
            holder.tvAdd.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind, so a recycled view posts its current position and not
        // the one it was first made for. On the add cell the button is GONE.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(deleteEvent(position));
            }
        });
        return convertView;
    }

    /**
     * A package-private hook that lets a subclass shape the event. Here the event carries only the
     * picture position.
     */
    DeletePictureEvent deleteEvent(int position) {
        return new DeletePictureEvent(position);
    }

    /**
     * Replaces the backing list without telling the grid, so notifyDataSetChanged has to follow
     * for the change to show.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    static class ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

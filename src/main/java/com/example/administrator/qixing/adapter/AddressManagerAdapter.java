/*
 * Feeds a ListView with one row per saved address: name, phone, full address, a default switch,
 * and edit and delete buttons. getView reuses rows through a ViewHolder kept in the view's tag,
 * and on every call rebinds the data and click handlers for that row's position. Clicks are not
 * acted on here; they are passed by position to the three listener interfaces, which the screen
 * registers.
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

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.AddressManagerBean;

import java.util.List;

public class AddressManagerAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; a null list shows no rows.
     */
    private List<AddressManagerBean.DataBean> list;
    private Context mContext;
    private DeleteListener deleteListener;
    private ChangeListener changeListener;
    private EditorListener editorListener;

    public AddressManagerAdapter(List<AddressManagerBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the address. Callers who need the
        // data must index their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and given a holder; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressManagerBean.DataBean bean = list.get(position);
        holder.tvName.setText(bean.getReceiverName());
        holder.tvPhone.setText(bean.getReceiverPhone());
        // Province, city, area and detail are joined directly, with no separator between them.
        holder.tvAddress.setText(bean.getAddrProvince() + bean.getAddrCity() + bean.getAddrArea() + bean.getAddrDetail());
        // An isDefault of 1 shows dizhi_kai and any other value shows dizhi_guan. The image is set
        // as the background, not the source.
        if (bean.getIsDefault() == 1) {
            holder.ivIsDefault.setBackgroundResource(R.mipmap.dizhi_kai);
        } else {
            holder.ivIsDefault.setBackgroundResource(R.mipmap.dizhi_guan);
        }
        // Listeners are replaced on every bind, so a recycled row reports its current position
        // rather than the one it was built for. All three listeners must be set before any row is
        // clicked; an unset one throws NullPointerException on click.
        holder.ivIsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.onChange(position);
            }
        });
        holder.tvEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editorListener.onEditor(position);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(position);
            }
        });
        return convertView;
    }

    public void setDeleteListener(DeleteListener listner) {//设置删除回调
        this.deleteListener = listner;
    }

    public void setChangeListener(ChangeListener listner) {//设置默认地址回调
        this.changeListener = listner;
    }

    public void setEditorListener(EditorListener listner) {//设置编辑回调
        this.editorListener = listner;
    }

    /**
     * Keeps the row's views so getView need not look them up again when a row is reused.
     * ButterKnife.bind fills the fields.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_is_default)
        ImageView ivIsDefault;
        @BindView(R.id.tv_editor)
        TextView tvEditor;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the position of the row whose delete text was tapped. The screen maps that
     * position to an address itself.
     */
    public interface DeleteListener {
        void onDelete(int position);
    }

    public interface ChangeListener {
        void onChange(int position);
    }

    public interface EditorListener {
        void onEditor(int position);
    }
}

/*
 * Binds the image and title views of a category goods row into TypeFragmentListAdapter.ViewHolder,
 * and nulls them on unbind.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class TypeFragmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeFragmentListAdapter.ViewHolder target;

  public TypeFragmentListAdapter$ViewHolder_ViewBinding(TypeFragmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // item_type_goods needs both ids with these view types, or binding throws and names the field.
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeFragmentListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsIcon = null;
    target.tvGoodsTitle = null;
  }
}

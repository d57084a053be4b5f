/*
 * Finds the nine views of a shopping-cart row by id and assigns them to CarAdapter.ViewHolder's
 * fields, casting each to the expected widget type, including the AutoLinearLayout used as the
 * row's clickable area. unbind reverses this by nulling every field, so the holder no longer keeps
 * the row's views reachable. A layout missing any of these ids, or holding a view of the wrong
 * type, fails while the binding is built.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarAdapter.ViewHolder target;

  public CarAdapter$ViewHolder_ViewBinding(CarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tv_reduction, "field 'tvReduction'", TextView.class);
    // tvNumber is bound as an EditText to match its declared field type; a layout view of another
    // class fails this cast at construction.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llIntent = Utils.findRequiredViewAsType(source, R.id.ll_intent, "field 'llIntent'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    CarAdapter.ViewHolder target = this.target;
    // The target reference is dropped before the fields are cleared, so calling unbind twice
    // throws rather than clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.ivGoodsIcon = null;
    target.tvGoodsTitle = null;
    target.tvGoodsMoney = null;
    target.tvReduction = null;
    target.tvNumber = null;
    target.tvGoodsDesc = null;
    target.tvAdd = null;
    target.llIntent = null;
  }
}

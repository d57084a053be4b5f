/*
 * Connects a commission detail row's ViewHolder to its five text views and later releases them.
 * The constructor looks up each view by id under the given source view and checks that it is a
 * TextView. The unbind method nulls the same five fields, so the holder no longer keeps the row's
 * views.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class CommissionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the ViewHolder until unbind; unbind nulls this field, and that is how it recognises a
   * second call.
   */
  private CommissionDetailAdapter.ViewHolder target;

  public CommissionDetailAdapter$ViewHolder_ViewBinding(CommissionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_money, "field 'tvDetailMoney'", TextView.class);
    target.tvDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_detail_remark, "field 'tvDetailRemark'", TextView.class);
    target.tvDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tvDetailDate'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionDetailAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailName = null;
    target.tvDetailMoney = null;
    target.tvDetailRemark = null;
    target.tvDetailDate = null;
    target.tvOrderNumber = null;
  }
}

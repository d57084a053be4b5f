/*
 * Binds and clears the three TextViews of BalanceDetailAdapter.ViewHolder. The constructor finds
 * tv_detail_name, tv_detail_money and tv_detail_remark in the row view and fails if one is absent
 * or of another type. unbind sets all three back to null.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class BalanceDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceDetailAdapter.ViewHolder target;

  public BalanceDetailAdapter$ViewHolder_ViewBinding(BalanceDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_money, "field 'tvDetailMoney'", TextView.class);
    target.tvDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_detail_remark, "field 'tvDetailRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailName = null;
    target.tvDetailMoney = null;
    target.tvDetailRemark = null;
  }
}

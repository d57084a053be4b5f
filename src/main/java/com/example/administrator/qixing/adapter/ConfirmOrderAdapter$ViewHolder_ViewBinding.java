/*
 * Connects a confirm-order row's ViewHolder to its image view and six text views, and later
 * releases them. The constructor finds each view by id under the source view, typed as
 * NiceImageView for the icon and TextView for the rest. The unbind method nulls all seven fields.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.othershe.library.NiceImageView;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.ViewHolder target;

  public ConfirmOrderAdapter$ViewHolder_ViewBinding(ConfirmOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing from the layout or the view found
    // is not of the requested class.
    target.ivDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'ivDataIcon'", NiceImageView.class);
    target.ivDataText = Utils.findRequiredViewAsType(source, R.id.iv_data_text, "field 'ivDataText'", TextView.class);
    target.ivDataResponse = Utils.findRequiredViewAsType(source, R.id.iv_data_response, "field 'ivDataResponse'", TextView.class);
    target.ivDataMoney = Utils.findRequiredViewAsType(source, R.id.iv_data_money, "field 'ivDataMoney'", TextView.class);
    target.ivDataNumber = Utils.findRequiredViewAsType(source, R.id.iv_data_number, "field 'ivDataNumber'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDataIcon = null;
    target.ivDataText = null;
    target.ivDataResponse = null;
    target.ivDataMoney = null;
    target.ivDataNumber = null;
    target.tvGoodsMoney = null;
    target.tvGoodsNumber = null;
  }
}

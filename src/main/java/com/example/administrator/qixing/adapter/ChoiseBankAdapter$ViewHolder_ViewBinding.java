/*
 * Binds the bank icon, name and description views of a card-choice row to
 * ChoiseBankAdapter.ViewHolder by id, and unbind nulls them again. Each view is required, so a
 * missing id fails while the binding is being built.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class ChoiseBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiseBankAdapter.ViewHolder target;

  public ChoiseBankAdapter$ViewHolder_ViewBinding(ChoiseBankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankDesc = Utils.findRequiredViewAsType(source, R.id.tv_bank_desc, "field 'tvBankDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiseBankAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvBankDesc = null;
  }
}

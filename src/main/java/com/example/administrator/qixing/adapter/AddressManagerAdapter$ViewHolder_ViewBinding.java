/*
 * Fills the six view fields of one address row's ViewHolder from the row view and clears them in
 * unbind. ButterKnife.bind(this, view) in the ViewHolder constructor uses this class. Each lookup
 * fails at once if the id is missing from the row or is of a different view type.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class AddressManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressManagerAdapter.ViewHolder target;

  public AddressManagerAdapter$ViewHolder_ViewBinding(AddressManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent or of the wrong
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivIsDefault = Utils.findRequiredViewAsType(source, R.id.iv_is_default, "field 'ivIsDefault'", ImageView.class);
    target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressManagerAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no click listeners to remove here; the adapter sets those itself in getView.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivIsDefault = null;
    target.tvEditor = null;
    target.tvDelete = null;
  }
}

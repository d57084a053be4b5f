/*
 * Binds an attribute row's name TextView and its InnerGridView of value chips into the holder.
 * Unbind clears both and refuses a second call.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.util.InnerGridView;

public class ShopDetailSpecificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailSpecificationsAdapter.ViewHolder target;

  public ShopDetailSpecificationsAdapter$ViewHolder_ViewBinding(ShopDetailSpecificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSpecificationsName = Utils.findRequiredViewAsType(source, R.id.tv_specifications_name, "field 'tvSpecificationsName'", TextView.class);
    // The view must be an InnerGridView, not just any GridView, or the typed lookup throws and
    // names gvValue.
    target.gvValue = Utils.findRequiredViewAsType(source, R.id.gv_value, "field 'gvValue'", InnerGridView.class);
  }

  @Override
  public void unbind() {
    ShopDetailSpecificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecificationsName = null;
    target.gvValue = null;
  }
}

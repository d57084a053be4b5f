/*
 * Looks up the four views of one collection row inside a root view and stores them on a
 * MyCollectionAdapter.ViewHolder, then clears them on unbind. The constructor fills the fields,
 * and unbind can succeed only once, because a second call finds the target already null and
 * throws.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class MyCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.ViewHolder target;

  public MyCollectionAdapter$ViewHolder_ViewBinding(MyCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the requested class, so a row layout lacking any of these four views cannot produce a
    // holder.
    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    target.ivCollectionIcon = Utils.findRequiredViewAsType(source, R.id.iv_collection_icon, "field 'ivCollectionIcon'", ImageView.class);
    target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
    target.tvCollectionMoney = Utils.findRequiredViewAsType(source, R.id.tv_collection_money, "field 'tvCollectionMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields so that any later unbind call reaches the
    // guard above.
    this.target = null;

    target.cbAllCheck = null;
    target.ivCollectionIcon = null;
    target.tvCollectionName = null;
    target.tvCollectionMoney = null;
  }
}

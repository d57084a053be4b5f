/*
 * Puts a row's category name TextView into TypeFragmentAdapter.ViewHolder. Unbind nulls it and
 * throws if it is called again.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class TypeFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeFragmentAdapter.ViewHolder target;

  public TypeFragmentAdapter$ViewHolder_ViewBinding(TypeFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws and names tvTypeName when the row lacks this id or the view is not a TextView.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
  }
}

/*
 * Binds tv_parameter_name and tv_parameter_value of ParameterAdapter.ViewHolder from the given
 * view, and unbind sets both back to null. Each lookup fails with the field name in the message if
 * the view is missing or not a TextView.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class ParameterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParameterAdapter.ViewHolder target;

  public ParameterAdapter$ViewHolder_ViewBinding(ParameterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvParameterName = Utils.findRequiredViewAsType(source, R.id.tv_parameter_name, "field 'tvParameterName'", TextView.class);
    target.tvParameterValue = Utils.findRequiredViewAsType(source, R.id.tv_parameter_value, "field 'tvParameterValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ParameterAdapter.ViewHolder target = this.target;
    // Once cleared, unbind throws on any further call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParameterName = null;
    target.tvParameterValue = null;
  }
}

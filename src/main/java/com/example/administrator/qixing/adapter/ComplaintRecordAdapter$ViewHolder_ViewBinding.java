/*
 * Binds the tv_content and tv_date TextViews of ComplaintRecordAdapter.ViewHolder from the row
 * view, and unbind nulls them again. Each lookup fails if the id is absent or the view is not a
 * TextView.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class ComplaintRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplaintRecordAdapter.ViewHolder target;

  public ComplaintRecordAdapter$ViewHolder_ViewBinding(ComplaintRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintRecordAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvDate = null;
  }
}

/*
 * Fills and clears the three view fields of ApplyPictureAdapter.ViewHolder. The constructor looks
 * each one up by id in the row view and keeps the holder, and unbind nulls them again.
 * ButterKnife.bind, called in the holder's constructor, reaches this class by its name.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class ApplyPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyPictureAdapter.ViewHolder target;

  public ApplyPictureAdapter$ViewHolder_ViewBinding(ApplyPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyPictureAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvAdd = null;
    target.tvDelete = null;
  }
}

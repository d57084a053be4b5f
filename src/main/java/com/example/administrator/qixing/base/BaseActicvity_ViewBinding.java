/*
 * Fills BaseActicvity's title bar fields from a view tree and clears them again in unbind. The
 * one-argument constructor searches under the activity's decor view. titleV is read with a plain
 * findViewById and may be null. The other four fields go through Utils.findRequiredViewAsType,
 * which fails when a view is missing or has the wrong type.
 */
package com.example.administrator.qixing.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;

public class BaseActicvity_ViewBinding implements Unbinder {
  private BaseActicvity target;

  @UiThread
  public BaseActicvity_ViewBinding(BaseActicvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActicvity_ViewBinding(BaseActicvity target, View source) {
    this.target = target;

    target.titleV = source.findViewById(R.id.title_v);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'backIV'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'rightIv'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'rightTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActicvity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.backIV = null;
    target.rightIv = null;
    target.titleTV = null;
    target.rightTV = null;
  }
}

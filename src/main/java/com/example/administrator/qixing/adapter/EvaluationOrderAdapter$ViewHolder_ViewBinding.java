/*
 * Connects a review-entry row's ViewHolder to its shop image, star bar, text input and image grid,
 * and releases them on unbind. Each view is found by id under the source view and checked against
 * its class; StarBar and InnerGridView are this app's own classes.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.StarBar;

public class EvaluationOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationOrderAdapter.ViewHolder target;

  public EvaluationOrderAdapter$ViewHolder_ViewBinding(EvaluationOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", ImageView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", InnerGridView.class);
  }

  @Override
  public void unbind() {
    EvaluationOrderAdapter.ViewHolder target = this.target;
    // The first unbind leaves target null, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopImage = null;
    target.starView = null;
    target.edtContent = null;
    target.gvList = null;
  }
}

/*
 * Connects a review row's ViewHolder to seven views: avatar, user name, star bar, SKU layout, time
 * text, review text and image grid. The constructor finds each view by id under the source view
 * and checks its class. The unbind method nulls all seven fields, so the holder drops the row's
 * views.
 */
package com.example.administrator.qixing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.StarBarView;
import com.zhy.autolayout.AutoLinearLayout;

public class EvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationListAdapter.ViewHolder target;

  public EvaluationListAdapter$ViewHolder_ViewBinding(EvaluationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", TextView.class);
    // The star bar and image grid use this app's StarBarView and InnerGridView classes, so the
    // layout must declare those classes at these ids or the typed lookup throws.
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarBarView.class);
    target.llSkuName = Utils.findRequiredViewAsType(source, R.id.ll_sku_name, "field 'llSkuName'", AutoLinearLayout.class);
    target.tvEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time, "field 'tvEvaluationTime'", TextView.class);
    target.ivUserEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_user_evaluation, "field 'ivUserEvaluation'", TextView.class);
    target.gvEvaluation = Utils.findRequiredViewAsType(source, R.id.gv_evaluation, "field 'gvEvaluation'", InnerGridView.class);
  }

  @Override
  public void unbind() {
    EvaluationListAdapter.ViewHolder target = this.target;
    // Each binding can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.ivUserName = null;
    target.starView = null;
    target.llSkuName = null;
    target.tvEvaluationTime = null;
    target.ivUserEvaluation = null;
    target.gvEvaluation = null;
  }
}

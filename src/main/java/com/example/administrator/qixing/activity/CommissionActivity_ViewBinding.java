/*
 * Connects CommissionActivity's annotated fields and its click handler to the views in its layout.
 * The constructor looks up each view by id in source and assigns it to the matching field. For the
 * five clickable views, it sets a ButterKnife DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps each of those views here. unbind reverses this: it clears the fields
 * and removes the listeners, then lets the base binding release its own part.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class CommissionActivity_ViewBinding extends BaseActicvity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings are already
   * cleared.
   */
  private CommissionActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can remove it.
   */
  private View view2131231327;

  private View view2131231366;

  private View view2131231379;

  private View view2131231477;

  private View view2131231539;

  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    // Base-class bindings are set up before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if an id is missing from source, so a layout without one of these
    // views fails here rather than later.
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
    // castView checks the view's type; the description string names the field in the error
    // message.
    target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    view2131231366 = view;
    // Every click listener forwards the clicked view to the same onViewClicked, which dispatches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw' and method 'onViewClicked'");
    target.tvConfirmWithdraw = Utils.castView(view, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw'", TextView.class);
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_type, "field 'tvRechargeType' and method 'onViewClicked'");
    target.tvRechargeType = Utils.castView(view, R.id.tv_recharge_type, "field 'tvRechargeType'", TextView.class);
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoLinearLayout.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvWithDrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desc, "field 'tvWithDrawDesc'", TextView.class);
    target.ivRechargeType = Utils.findRequiredViewAsType(source, R.id.iv_recharge_type, "field 'ivRechargeType'", ImageView.class);
    // The back button and the transfer link have no field, so only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanyue, "method 'onViewClicked'");
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call hits the check above.
    this.target = null;

    target.tvBalanceMoney = null;
    target.tvCheckDetail = null;
    target.etWithdrawMoney = null;
    target.tvConfirmWithdraw = null;
    target.tvRechargeType = null;
    target.rlParent = null;
    target.tvLeftBtn = null;
    target.tvAllMoney = null;
    target.tvWithDrawDesc = null;
    target.ivRechargeType = null;

    // Removes each listener, so these views no longer call into the activity.
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231539.setOnClickListener(null);
    view2131231539 = null;

    // Base bindings are released last.
    super.unbind();
  }
}

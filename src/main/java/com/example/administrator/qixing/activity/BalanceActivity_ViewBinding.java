/*
 * Binds BalanceActivity's views. The balance text, the withdraw amount input and the rlParent
 * container are assigned as plain fields. tvRechargeType, tvCheckDetail and tvConfirmWithdraw are
 * also kept here and given debounced listeners that call onViewClicked with the tapped view. The
 * title back arrow gets only a listener, with no field in the activity. unbind clears the target,
 * nulls the six fields, detaches the four listeners and then hands over to the superclass.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class BalanceActivity_ViewBinding extends BaseActicvity_ViewBinding {
  /**
   * A null value marks the binding as released, which makes a second unbind throw.
   */
  private BalanceActivity target;

  /**
   * Kept references for the four clickable views, used by unbind after the activity's fields are
   * gone.
   */
  private View tvRechargeTypeView;

  private View tvCheckDetailView;

  private View tvConfirmWithdrawView;

  private View titleBackIvView;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    // Found once as a plain View, then cast to TextView for the field, stored, and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge_type, "field 'tvRechargeType' and method 'onViewClicked'");
    target.tvRechargeType = Utils.castView(view, R.id.tv_recharge_type, "field 'tvRechargeType'", TextView.class);
    tvRechargeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
    target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    tvCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw' and method 'onViewClicked'");
    target.tvConfirmWithdraw = Utils.castView(view, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw'", TextView.class);
    tvConfirmWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    // rlParent is declared as AutoLinearLayout here, so the layout view with id rl_parent must be
    // of that type or the lookup throws.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceMoney = null;
    target.tvRechargeType = null;
    target.tvCheckDetail = null;
    target.tvConfirmWithdraw = null;
    target.etWithdrawMoney = null;
    target.rlParent = null;

    tvRechargeTypeView.setOnClickListener(null);
    tvRechargeTypeView = null;
    tvCheckDetailView.setOnClickListener(null);
    tvCheckDetailView = null;
    tvConfirmWithdrawView.setOnClickListener(null);
    tvConfirmWithdrawView = null;
    // Every stored view gets a null listener before its reference is dropped, so its listener no
    // longer holds the released activity.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

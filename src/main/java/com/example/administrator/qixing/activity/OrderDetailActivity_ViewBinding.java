/*
 * Binds the order-detail screen's views to OrderDetailActivity. Text and image views show status,
 * amounts, address, payment choices and points, an InnerListView holds the items, and there are
 * several clickable rows and buttons. Three payment rows, three action buttons and the title back
 * icon all forward clicks to onViewClicked, which has to branch on view id. The binding holds the
 * activity and each clicked view until unbind. Unbind nulls every activity field, detaches all
 * seven listeners and then lets the base binding clear its part. Construction throws if any listed
 * id is missing or has an unexpected type, so the layout must contain all of them.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.example.administrator.qixing.util.InnerListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderDetailActivity_ViewBinding extends BaseActicvity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind reads it to detect a repeated call.
   */
  private OrderDetailActivity target;

  /**
   * The seven listener-carrying views are kept only so unbind can detach their listeners;
   * titleBackClickView has no matching field on the activity.
   */
  private View llBalancePayClickView;
  private View llWechatPayClickView;
  private View llAliPayClickView;
  private View tvRightBtnClickView;
  private View tvLeftBtnClickView;
  private View tvAlignLeftBtnClickView;
  private View titleBackClickView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root, so lookups cover the full window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Views with no click handling are fetched and cast in one call, so a wrong widget type in the
    // layout fails here rather than at first use.
    target.tvOrderStatu = Utils.findRequiredViewAsType(source, R.id.tv_order_statu, "field 'tvOrderStatu'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAdress = Utils.findRequiredViewAsType(source, R.id.tv_user_adress, "field 'tvUserAdress'", TextView.class);
    target.llHasAddress = Utils.findRequiredViewAsType(source, R.id.ll_has_address, "field 'llHasAddress'", AutoLinearLayout.class);
    // Here lv_list must be an InnerListView, while OrderActivity's binding casts the same id to a
    // plain ListView.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
    target.tvGoodsCombined = Utils.findRequiredViewAsType(source, R.id.tv_goods_combined, "field 'tvGoodsCombined'", TextView.class);
    target.tvPointsDeduction = Utils.findRequiredViewAsType(source, R.id.tv_points_deduction, "field 'tvPointsDeduction'", TextView.class);
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.ivBalancePay = Utils.findRequiredViewAsType(source, R.id.iv_balance_pay, "field 'ivBalancePay'", ImageView.class);
    target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tvBalancePay'", TextView.class);
    // For clickable rows the view is looked up once as View, then cast for the field and reused
    // unchanged for the listener and the ClickView field.
    view = Utils.findRequiredView(source, R.id.ll_balance_pay, "field 'llBalancePay' and method 'onViewClicked'");
    target.llBalancePay = Utils.castView(view, R.id.ll_balance_pay, "field 'llBalancePay'", AutoLinearLayout.class);
    llBalancePayClickView = view;
    // Forwards to the shared handler; the debouncing wrapper suppresses clicks that arrive before
    // the previous one has finished dispatching on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onViewClicked'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", AutoLinearLayout.class);
    llWechatPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", AutoLinearLayout.class);
    llAliPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three action buttons share one handler with the payment rows, so onViewClicked has to
    // distinguish all six, plus the back icon, by id.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn' and method 'onViewClicked'");
    target.tvLeftBtn = Utils.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    tvLeftBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_align_left_btn, "field 'tvAlignLeftBtn' and method 'onViewClicked'");
    target.tvAlignLeftBtn = Utils.castView(view, R.id.tv_align_left_btn, "field 'tvAlignLeftBtn'", TextView.class);
    tvAlignLeftBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here rl_parent is cast to AutoRelativeLayout, while OrderActivity's parent field comes from
    // ll_parent as an AutoLinearLayout.
    target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", AutoRelativeLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", AutoLinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", AutoRelativeLayout.class);
    // Bound for its click only, so it is not among the activity fields nulled in unbind.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind stops here instead of calling setOnClickListener on ClickView fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the view hierarchy from the activity; any later use
    // of these fields in the activity would hit null.
    target.tvOrderStatu = null;
    target.tvOrderMoney = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAdress = null;
    target.llHasAddress = null;
    target.lvList = null;
    target.tvGoodsCombined = null;
    target.tvPointsDeduction = null;
    target.tvRealPayment = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.ivBalancePay = null;
    target.tvBalancePay = null;
    target.llBalancePay = null;
    target.ivWechatPay = null;
    target.tvWechatPay = null;
    target.llWechatPay = null;
    target.ivAliPay = null;
    target.tvAliPay = null;
    target.llAliPay = null;
    target.tvRightBtn = null;
    target.tvLeftBtn = null;
    target.tvAlignLeftBtn = null;
    target.parent = null;
    target.llPayType = null;
    target.tvIntegral = null;
    target.llIntegral = null;

    // Each listener captures the activity, so detaching it stops the view from holding the
    // activity; the stored reference is then dropped too.
    llBalancePayClickView.setOnClickListener(null);
    llBalancePayClickView = null;
    llWechatPayClickView.setOnClickListener(null);
    llWechatPayClickView = null;
    llAliPayClickView.setOnClickListener(null);
    llAliPayClickView = null;
    tvRightBtnClickView.setOnClickListener(null);
    tvRightBtnClickView = null;
    tvLeftBtnClickView.setOnClickListener(null);
    tvLeftBtnClickView = null;
    tvAlignLeftBtnClickView.setOnClickListener(null);
    tvAlignLeftBtnClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;

    // Called last, so the base binding's own bindings are cleared after this subclass's.
    super.unbind();
  }
}

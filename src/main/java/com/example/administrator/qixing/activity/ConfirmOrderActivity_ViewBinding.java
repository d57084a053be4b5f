/*
 * Connects ConfirmOrderActivity to its layout. The constructor finds each required view by id in
 * the source view, casts it, and stores it in the matching field. Five ids get listeners that pass
 * the clicked view to onViewClicked: the confirm button, the no-address text, the has-address
 * layout, the back button and the pay row. Those five views are kept here so that unbind can first
 * clear the activity's fields and then detach the listeners.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.example.administrator.qixing.util.InnerListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ConfirmOrderActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private ConfirmOrderActivity target;

  private View btnConfirmOrderView;
  private View tvNoAddressView;
  private View llHasAddressView;
  private View titleBackIvView;
  private View rlPayView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup feeds both the field and the click handler; castView checks that the view is
    // a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm_order, "field 'btnConfirmOrder' and method 'onViewClicked'");
    target.btnConfirmOrder = Utils.castView(view, R.id.btn_confirm_order, "field 'btnConfirmOrder'", Button.class);
    btnConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_order_money, "field 'tvAllOrderMoney'", TextView.class);
    // The two address views both forward to onViewClicked, so the activity separates them by id.
    view = Utils.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress' and method 'onViewClicked'");
    target.tvNoAddress = Utils.castView(view, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    tvNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAdress = Utils.findRequiredViewAsType(source, R.id.tv_user_adress, "field 'tvUserAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_has_address, "field 'llHasAddress' and method 'onViewClicked'");
    target.llHasAddress = Utils.castView(view, R.id.ll_has_address, "field 'llHasAddress'", AutoLinearLayout.class);
    llHasAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvList is typed as the project's InnerListView, so the cast fails if the layout declares a
    // different list class for this id.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
    // The field is named parent but is bound to rl_parent.
    target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", AutoRelativeLayout.class);
    target.tvYouhuijine = Utils.findRequiredViewAsType(source, R.id.tv_youhuijine, "field 'tvYouhuijine'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The checkbox and the voucher row are bound as fields only; no listener is set on them here.
    target.cbIspoen = Utils.findRequiredViewAsType(source, R.id.cb_ispoen, "field 'cbIspoen'", CheckBox.class);
    target.rlDaijinquan = Utils.findRequiredViewAsType(source, R.id.rl_daijinquan, "field 'rlDaijinquan'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_pay gets a listener but no field, while tv_pay is bound above as a field without a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Throws if unbind runs twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound fields are nulled so that the activity holds no views after unbinding.
    target.btnConfirmOrder = null;
    target.tvAllOrderMoney = null;
    target.tvNoAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAdress = null;
    target.llHasAddress = null;
    target.lvList = null;
    target.parent = null;
    target.tvYouhuijine = null;
    target.tvPay = null;
    target.tvIntegral = null;
    target.cbIspoen = null;
    target.rlDaijinquan = null;

    // Each of the five listener views is detached and then dropped, which removes their references
    // to the activity.
    btnConfirmOrderView.setOnClickListener(null);
    btnConfirmOrderView = null;
    tvNoAddressView.setOnClickListener(null);
    tvNoAddressView = null;
    llHasAddressView.setOnClickListener(null);
    llHasAddressView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;

    // The parent binding's unbind runs last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}

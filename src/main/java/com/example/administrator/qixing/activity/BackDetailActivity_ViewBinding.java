/*
 * Connects BackDetailActivity's annotated fields and its back-button handler to views in a layout,
 * and undoes that on unbind. The constructors look up each view by id in the given source and cast
 * it to the field's type. unbind clears the same fields and the listener before letting the base
 * binding release its own views.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.example.administrator.qixing.util.InnerListView;

public class BackDetailActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private BackDetailActivity target;

  private View titleBackView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's whole window can be
   * found.
   */
  public BackDetailActivity_ViewBinding(BackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackDetailActivity_ViewBinding(final BackDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain every one of these views.
    target.tvOrderStatu = Utils.findRequiredViewAsType(source, R.id.tv_order_statu, "field 'tvOrderStatu'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
    target.tvGoodsCombined = Utils.findRequiredViewAsType(source, R.id.tv_goods_combined, "field 'tvGoodsCombined'", TextView.class);
    target.tvPointsDeduction = Utils.findRequiredViewAsType(source, R.id.tv_points_deduction, "field 'tvPointsDeduction'", TextView.class);
    target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
    target.tvRealNumber = Utils.findRequiredViewAsType(source, R.id.tv_real_number, "field 'tvRealNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener from this view.
    titleBackView = view;
    // The debouncing listener drops a click that follows another before the main thread has run
    // again, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BackDetailActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatu = null;
    target.tvOrderMoney = null;
    target.lvList = null;
    target.tvGoodsCombined = null;
    target.tvPointsDeduction = null;
    target.tvBackMoney = null;
    target.tvRealPayment = null;
    target.tvRealNumber = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;

    // Runs after this class has cleared its own fields, so the base binding releases its views
    // last.
    super.unbind();
  }
}

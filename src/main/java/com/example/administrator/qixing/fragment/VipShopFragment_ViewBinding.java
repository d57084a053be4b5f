/*
 * Connects a VipShopFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields and sends clicks on the two tab labels to the
 * fragment's onClick. unbind reverses all of this. The binding keeps the fragment and both
 * clickable views so it can later clear the fields and detach the listeners, and it may be unbound
 * only once.
 */
package com.example.administrator.qixing.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.util.InnerGridView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class VipShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private VipShopFragment target;

  /**
   * Kept only so unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View tvSellView;
  private View tvDiscountsView;

  public VipShopFragment_ViewBinding(final VipShopFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.imgBack = Utils.findRequiredView(source, R.id.title_back_iv, "field 'imgBack'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.pr, "field 'refresh'", PullToRefreshLayout.class);
    target.gvGood = Utils.findRequiredViewAsType(source, R.id.gv_good, "field 'gvGood'", InnerGridView.class);
    // The view is fetched once and used for both the typed field and the listener, so both refer
    // to the same widget. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onClick'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    tvSellView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discounts, "field 'tvDiscounts' and method 'onClick'");
    target.tvDiscounts = Utils.castView(view, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    tvDiscountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vSell = Utils.findRequiredView(source, R.id.view_0, "field 'vSell'");
    target.vDiscount = Utils.findRequiredView(source, R.id.view_1, "field 'vDiscount'");
  }

  @Override
  public void unbind() {
    VipShopFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.imgBack = null;
    target.refresh = null;
    target.gvGood = null;
    target.tvSell = null;
    target.tvDiscounts = null;
    target.vSell = null;
    target.vDiscount = null;

    // Listeners are detached through the saved views, because the fragment's fields are already
    // null at this point.
    tvSellView.setOnClickListener(null);
    tvSellView = null;
    tvDiscountsView.setOnClickListener(null);
    tvDiscountsView = null;
  }
}

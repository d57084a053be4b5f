/*
 * Binds the balance text and the list view into BalanceDetailActivity. It attaches a debounced
 * listener to the title back arrow that calls the no-argument onViewClicked. unbind nulls both
 * fields, detaches that listener and then releases the superclass bindings.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class BalanceDetailActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private BalanceDetailActivity target;

  /**
   * The only clickable view; kept so unbind can remove its listener.
   */
  private View titleBackIvView;

  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceDetailActivity_ViewBinding(final BalanceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked() without the view, matching the activity's method that takes no
        // parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceDetailActivity target = this.target;
    // Throws if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceMoney = null;
    target.lvList = null;

    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

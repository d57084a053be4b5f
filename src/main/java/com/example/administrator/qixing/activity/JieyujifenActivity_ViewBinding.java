/*
 * Connects JieyujifenActivity's balance text and list fields to its layout and routes clicks on
 * the title back arrow to onViewClicked. unbind reverses all of it, and the base binding is set up
 * first and torn down last.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class JieyujifenActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private JieyujifenActivity target;

  /**
   * Kept only so unbind can remove the click listener; the back arrow has no field in the
   * activity.
   */
  private View titleBackIvView;

  public JieyujifenActivity_ViewBinding(JieyujifenActivity target) {
    // Without a root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JieyujifenActivity_ViewBinding(final JieyujifenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, then passes
    // the clicked view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JieyujifenActivity target = this.target;
    // Calling unbind twice throws instead of repeating the work on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceMoney = null;
    target.lvList = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the activity.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

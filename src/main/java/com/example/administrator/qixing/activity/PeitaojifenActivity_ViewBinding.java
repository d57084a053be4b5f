/*
 * Wires a PeitaojifenActivity to its layout. The constructor looks up the balance text and the
 * list in the source view and stores them in the activity's fields, and it routes back-arrow
 * clicks to the activity's onViewClicked. unbind clears those fields, removes the listener, and
 * can run only once per binding.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class PeitaojifenActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private PeitaojifenActivity target;

  private View titleBackIvClickView;

  /**
   * With no source given, the lookups search the activity window's whole decor view, so the
   * content view must already be set or the required lookups fail.
   */
  public PeitaojifenActivity_ViewBinding(PeitaojifenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeitaojifenActivity_ViewBinding(final PeitaojifenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeitaojifenActivity target = this.target;
    // A second unbind stops here, before it can touch fields and a click view that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceMoney = null;
    target.lvList = null;

    titleBackIvClickView.setOnClickListener(null);
    titleBackIvClickView = null;

    super.unbind();
  }
}

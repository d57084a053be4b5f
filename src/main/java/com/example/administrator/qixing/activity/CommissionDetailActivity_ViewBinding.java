/*
 * Connects CommissionDetailActivity to its layout. The constructor looks up each view by id in the
 * source view, fills the activity's annotated fields, and attaches click listeners that pass the
 * clicked view to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the source. The views that carry listeners are kept in fields so that unbind can detach
 * them after clearing the activity's fields.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class CommissionDetailActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private CommissionDetailActivity target;

  private View tvAleardySendView;
  private View tvNeedSendView;
  private View titleBackIvView;

  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommissionDetailActivity_ViewBinding(final CommissionDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or if the view is not a
    // TextView; the quoted text names the field in that failure.
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    // A single lookup serves both the field and the click handler, which is why the description
    // names both of them.
    view = Utils.findRequiredView(source, R.id.tv_aleardy_send, "field 'tvAleardySend' and method 'onViewClicked'");
    target.tvAleardySend = Utils.castView(view, R.id.tv_aleardy_send, "field 'tvAleardySend'", TextView.class);
    tvAleardySendView = view;
    // doClick hands over the clicked view itself, so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_send, "field 'tvNeedSend' and method 'onViewClicked'");
    target.tvNeedSend = Utils.castView(view, R.id.tv_need_send, "field 'tvNeedSend'", TextView.class);
    tvNeedSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail, "field 'tvBalanceDetail'", TextView.class);
    // The back button has no field in the activity; only its listener is bound here, and the view
    // is kept for unbind.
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
    CommissionDetailActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceMoney = null;
    target.lvList = null;
    target.tvAleardySend = null;
    target.tvNeedSend = null;
    target.tvBalanceDetail = null;

    // Removing the listeners drops the references that the views held to the activity through
    // target.
    tvAleardySendView.setOnClickListener(null);
    tvAleardySendView = null;
    tvNeedSendView.setOnClickListener(null);
    tvNeedSendView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

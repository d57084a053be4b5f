/*
 * Fills DaijinquanDetailActivity's view fields through ButterKnife and wires its click handler,
 * looking each view up under a given root. The one-argument constructor uses the window's decor
 * view, so it needs the content view to be set already. Three views forward clicks to
 * onViewClicked, and their references are kept so that unbind can detach the listeners.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class DaijinquanDetailActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private DaijinquanDetailActivity target;

  private View aleardySendView;

  private View needSendView;

  private View titleBackView;

  public DaijinquanDetailActivity_ViewBinding(DaijinquanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaijinquanDetailActivity_ViewBinding(final DaijinquanDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    // The view is looked up once, then cast into the field and given the listener. The description
    // names both the field and the method for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_aleardy_send, "field 'tvAleardySend' and method 'onViewClicked'");
    target.tvAleardySend = Utils.castView(view, R.id.tv_aleardy_send, "field 'tvAleardySend'", TextView.class);
    aleardySendView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread runs the
    // re-enable posted by the last accepted click. This comes on top of the ClickUtil check in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_send, "field 'tvNeedSend' and method 'onViewClicked'");
    target.tvNeedSend = Utils.castView(view, R.id.tv_need_send, "field 'tvNeedSend'", TextView.class);
    needSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail, "field 'tvBalanceDetail'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The back icon has no field in the activity, so only its listener is bound; the view is kept
    // in titleBackView for unbind.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DaijinquanDetailActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceMoney = null;
    target.lvList = null;
    target.tvAleardySend = null;
    target.tvNeedSend = null;
    target.tvBalanceDetail = null;
    target.tvDesc = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    aleardySendView.setOnClickListener(null);
    aleardySendView = null;
    needSendView.setOnClickListener(null);
    needSendView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    super.unbind();
  }
}

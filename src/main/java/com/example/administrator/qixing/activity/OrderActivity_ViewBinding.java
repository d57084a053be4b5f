/*
 * Binds the order-list screen's views to fields of OrderActivity and sends clicks on five tab
 * labels and the title back icon to one onViewClicked handler. The two-argument constructor runs
 * the base binding first, then looks up each id under the source view, throwing with a descriptive
 * message if a view is missing or has the wrong type. Each view that gets a listener is also kept
 * in a private field so that unbind can detach it. Unbind may run only once, and afterwards the
 * activity's bound fields are null.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderActivity_ViewBinding extends BaseActicvity_ViewBinding {
  /**
   * Set only until unbind; a null value marks the binding as already cleared, which is how a
   * second unbind call is caught.
   */
  private OrderActivity target;

  /**
   * Each ...ClickView field keeps the exact view its listener was set on, so unbind can remove it
   * without another lookup; the title back icon has only this reference because the activity has
   * no field for it.
   */
  private View tvAllClickView;
  private View tvPayClickView;
  private View tvReceiveClickView;
  private View tvFinishClickView;
  private View tvSendClickView;
  private View titleBackClickView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception if R.id.tv_all is absent; the view is found
    // once, then cast to TextView for the field and reused unchanged for the listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the tabs apart by view
    // id; the debouncing wrapper suppresses clicks that arrive before the previous click's
    // dispatch has finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is typed View, so no cast is needed.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewReceive = Utils.findRequiredView(source, R.id.view_receive, "field 'viewReceive'");
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFinish = Utils.findRequiredView(source, R.id.view_finish, "field 'viewFinish'");
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.rlNoneData = Utils.findRequiredViewAsType(source, R.id.rl_none_data, "field 'rlNoneData'", AutoRelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSend = Utils.findRequiredView(source, R.id.view_send, "field 'viewSend'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    // Bound for its click only, with no activity field, but a missing id still makes construction
    // throw.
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
    OrderActivity target = this.target;
    // A second unbind stops here; without this check it would reach setOnClickListener on
    // ClickView fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.viewAll = null;
    target.tvPay = null;
    target.viewPay = null;
    target.tvReceive = null;
    target.viewReceive = null;
    target.tvFinish = null;
    target.viewFinish = null;
    target.lvList = null;
    target.rlNoneData = null;
    target.parent = null;
    target.tvSend = null;
    target.viewSend = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvReceiveClickView.setOnClickListener(null);
    tvReceiveClickView = null;
    tvFinishClickView.setOnClickListener(null);
    tvFinishClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;

    // Runs last, so the base binding clears its own bindings after this subclass's.
    super.unbind();
  }
}

/*
 * Connects ApplyRefundActivity's annotated fields to views found under a source view and routes
 * clicks on the reason text, back icon and confirm button to onViewClicked. The constructor that
 * takes only the activity uses its window's decor view as the source. unbind clears the fields and
 * listeners and can run only once, because a second call finds target null and throws.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.InnerListView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ApplyRefundActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private ApplyRefundActivity target;

  private View tvApplyResonView;

  private View titleBackView;

  private View confirmView;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup carries a description naming the field or method, which Butter Knife's Utils
    // puts in its error when the id is missing or the view has the wrong type.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", InnerGridView.class);
    View view;
    // tv_apply_reson is both a bound field and a click target, so one lookup serves both, and the
    // view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_reson, "field 'tvApplyReson' and method 'onViewClicked'");
    target.tvApplyReson = Utils.castView(view, R.id.tv_apply_reson, "field 'tvApplyReson'", TextView.class);
    tvApplyResonView = view;
    // DebouncingOnClickListener is Butter Knife's click wrapper; it drops clicks that arrive too
    // close together and passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_money, "field 'tvApplyMoney'", TextView.class);
    target.tvTopMoney = Utils.findRequiredViewAsType(source, R.id.tv_top_money, "field 'tvTopMoney'", TextView.class);
    target.etApplyDesc = Utils.findRequiredViewAsType(source, R.id.et_apply_desc, "field 'etApplyDesc'", EditText.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", AutoRelativeLayout.class);
    // The back icon and the confirm button have no fields; only their views are kept so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.lvList = null;
    target.gvList = null;
    target.tvApplyReson = null;
    target.tvApplyMoney = null;
    target.tvTopMoney = null;
    target.etApplyDesc = null;
    target.mParent = null;

    tvApplyResonView.setOnClickListener(null);
    tvApplyResonView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}

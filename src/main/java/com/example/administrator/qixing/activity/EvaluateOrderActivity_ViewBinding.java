/*
 * Binds EvaluateOrderActivity's RecyclerView and submit TextView and routes clicks on the submit
 * button and the title back icon to onViewClicked(View), which tells them apart by id. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the fields,
 * detaches both listeners and nulls target, so calling it twice throws.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class EvaluateOrderActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private EvaluateOrderActivity target;

  private View tvSubmitEvaluateView;

  private View titleBackView;

  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvList'", RecyclerView.class);
    View view;
    // One required lookup serves both the field and the click handler for the submit button.
    view = Utils.findRequiredView(source, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.tvSubmitEvaluate = Utils.castView(view, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate'", TextView.class);
    tvSubmitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvSubmitEvaluate = null;

    // Listeners are removed so the views no longer refer to the activity after unbinding.
    tvSubmitEvaluateView.setOnClickListener(null);
    tvSubmitEvaluateView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    super.unbind();
  }
}

/*
 * Connects EvaluateSuccessActivity's views to its field and its click handler. The constructor
 * looks up each required view in the given root, stores the my-order text in the activity and
 * routes both clicks to onViewClicked through debouncing listeners. unbind undoes all of this and
 * may run only once.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class EvaluateSuccessActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private EvaluateSuccessActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity's
   * field has been cleared.
   */
  private View tvMyOrderClickView;

  private View titleBackClickView;

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(final EvaluateSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    tvMyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    EvaluateSuccessActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyOrder = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tvMyOrderClickView.setOnClickListener(null);
    tvMyOrderClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;

    // The parent binding's unbind runs only after this class has cleared its own references.
    super.unbind();
  }
}

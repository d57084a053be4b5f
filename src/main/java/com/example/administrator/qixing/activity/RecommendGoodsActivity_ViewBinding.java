/*
 * Binds RecommendGoodsActivity's refresh layout and goods grid fields to views found in the source
 * view, and routes back-arrow clicks to onViewClicked. unbind reverses each step, then hands off
 * to the base binding.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class RecommendGoodsActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private RecommendGoodsActivity target;

  private View titleBackIvClickView;

  /**
   * Searches the activity's decor view, so the layout must already be inflated when this runs.
   */
  public RecommendGoodsActivity_ViewBinding(RecommendGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendGoodsActivity_ViewBinding(final RecommendGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.pr, "field 'refresh'", PullToRefreshLayout.class);
    target.gvGood = Utils.findRequiredViewAsType(source, R.id.gv_good, "field 'gvGood'", GridView.class);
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
    RecommendGoodsActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-cleared click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.gvGood = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    titleBackIvClickView.setOnClickListener(null);
    titleBackIvClickView = null;

    super.unbind();
  }
}

/*
 * Binds EvaluationActivity's two tabs, its list and its parent layout to fields, and sends clicks
 * on the tabs and the back icon to onViewClicked. The listeners are debouncing ones, so a click
 * that follows right after another does not reach the activity. unbind nulls the four fields,
 * removes the three listeners and throws if it is called twice.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class EvaluationActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private EvaluationActivity target;

  /**
   * The click views are held separately because unbind must reach them after the activity's fields
   * are cleared; the back icon has no field on the activity at all.
   */
  private View tvTypeAllClickView;

  private View tvTypeImageClickView;

  private View titleBackClickView;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // The window's decor view is used as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each tab is both a field and a click target, so one lookup serves both, and the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tvTypeAll' and method 'onViewClicked'");
    target.tvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
    tvTypeAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked can tell the tabs apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_image, "field 'tvTypeImage' and method 'onViewClicked'");
    target.tvTypeImage = Utils.castView(view, R.id.tv_type_image, "field 'tvTypeImage'", TextView.class);
    tvTypeImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the parent layout are bound only as fields and get no click handling.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", AutoLinearLayout.class);
    // Only the back icon's listener is kept, because the activity declares no field for it.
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
    EvaluationActivity target = this.target;
    // Once target is null, a repeated unbind fails here instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeAll = null;
    target.tvTypeImage = null;
    target.lvList = null;
    target.parent = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    tvTypeAllClickView.setOnClickListener(null);
    tvTypeAllClickView = null;
    tvTypeImageClickView.setOnClickListener(null);
    tvTypeImageClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;

    super.unbind();
  }
}

/*
 * Connects ComplaintRecordActivity to its layout. It stores the list view in lvList and sets a
 * back-button listener that passes the clicked view to onViewClicked(View). unbind clears the
 * field and removes the listener. The one-argument constructor uses the window's decor view as the
 * source.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class ComplaintRecordActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private ComplaintRecordActivity target;

  private View titleBackIvView;

  public ComplaintRecordActivity_ViewBinding(ComplaintRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintRecordActivity_ViewBinding(final ComplaintRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout has no lv_list id or if that view is not a ListView.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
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
    ComplaintRecordActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    // Detaching the listener removes the view's reference to the activity.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

/*
 * Binds the list view of a NewsListActivity and sends back-image taps to its onViewClicked. unbind
 * clears the field and the listener, and it may run only once per binding.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class NewsListActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private NewsListActivity target;

  private View titleBackIv;

  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsListActivity target = this.target;
    // The target is nulled first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    // Removing the listener drops the click closure's reference to the activity.
    titleBackIv.setOnClickListener(null);
    titleBackIv = null;

    super.unbind();
  }
}

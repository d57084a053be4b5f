/*
 * Butter Knife binding for MyTeamActivity: it finds the list view and back arrow under the root
 * view, assigns lvList, and forwards each arrow tap with the tapped view to onViewClicked(View);
 * unbind clears these before the base class unbinds.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class MyTeamActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private MyTeamActivity target;

  private View titleBackIv;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the handler can check its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    titleBackIv.setOnClickListener(null);
    titleBackIv = null;

    super.unbind();
  }
}

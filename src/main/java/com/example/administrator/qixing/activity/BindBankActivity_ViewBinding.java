/*
 * Connects BindBankActivity's card list field and two clickable views, the back arrow and the
 * add-card text, to the layout, and clears them in unbind. Both clicks go to the same
 * onViewClicked(View), which tells them apart by the id of the view passed in.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class BindBankActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private BindBankActivity target;

  private View titleBackIvView;

  private View tvAddBankView;

  public BindBankActivity_ViewBinding(BindBankActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws at once if lv_list is missing or is not a ListView. The quoted text names the field
    // in that error.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the switch in onViewClicked can read its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'onViewClicked'");
    tvAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    // Removing the listeners stops these views from holding on to the activity once unbound.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;

    super.unbind();
  }
}

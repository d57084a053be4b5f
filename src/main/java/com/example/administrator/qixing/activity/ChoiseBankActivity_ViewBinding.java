/*
 * Connects ChoiseBankActivity to its layout through ButterKnife. The constructor finds the list
 * view and the back and add views in the source view, and sends both clicks to onViewClicked.
 * unbind undoes this before the base class unbinds its own views.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class ChoiseBankActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private ChoiseBankActivity target;

  private View view7f08025f;

  private View view7f08026c;

  public ChoiseBankActivity_ViewBinding(ChoiseBankActivity target) {
    // Using the window's decor view as the root lets the lookups reach every id in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiseBankActivity_ViewBinding(final ChoiseBankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view7f08025f = view;
    // The ButterKnife debouncing listener ignores a repeat click that arrives before the re-enable
    // step posted after the last handled click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'onViewClicked'");
    view7f08026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiseBankActivity target = this.target;
    // A second call to unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    view7f08025f.setOnClickListener(null);
    view7f08025f = null;
    view7f08026c.setOnClickListener(null);
    view7f08026c = null;

    super.unbind();
  }
}

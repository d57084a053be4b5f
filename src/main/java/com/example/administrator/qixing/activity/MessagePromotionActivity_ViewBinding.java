/*
 * Butter Knife binding for MessagePromotionActivity: the constructor finds lv_list and
 * title_back_iv under the root view, assigns the list to lvList and makes the arrow call
 * onViewClicked; unbind clears the listener and references before the base class unbinds its own
 * views.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class MessagePromotionActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private MessagePromotionActivity target;

  private View titleBackIv;

  public MessagePromotionActivity_ViewBinding(MessagePromotionActivity target) {
    // The window's decor view is the search root, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public MessagePromotionActivity_ViewBinding(final MessagePromotionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessagePromotionActivity target = this.target;
    // Calling unbind again throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    titleBackIv.setOnClickListener(null);
    titleBackIv = null;

    super.unbind();
  }
}

/*
 * Connects MessageActivity's list field and its title back arrow to the layout and sends
 * back-arrow clicks through a debouncing listener to onViewClicked. unbind clears the field,
 * detaches the listener and then releases the base binding.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private MessageActivity target;

  private View titleBackIvView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Without a root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source);

    this.target = target;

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
    MessageActivity target = this.target;
    // Throws if the bindings were already cleared, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    // The listener is detached before the reference is dropped, because it holds the activity.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

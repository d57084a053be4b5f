/*
 * Butter Knife binding for MessageDetailActivity: the constructor looks up the content text view
 * and the back arrow under a root view, stores the text view in the activity and routes arrow taps
 * to onViewClicked, and unbind undoes this before handing off to the base binding.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class MessageDetailActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private MessageDetailActivity target;

  private View titleBackIv;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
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
    MessageDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopContent = null;

    titleBackIv.setOnClickListener(null);
    titleBackIv = null;

    super.unbind();
  }
}

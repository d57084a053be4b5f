/*
 * Connects YinsiActivity's text field and back-arrow click to the views under a root, and releases
 * both in unbind. A missing view or one of another type makes the constructor throw at once.
 * unbind may run only once.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class YinsiActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private YinsiActivity target;

  private View titleBackIvView;

  public YinsiActivity_ViewBinding(YinsiActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public YinsiActivity_ViewBinding(final YinsiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    // The debouncing listener forwards the click to onViewClicked, which finishes the activity,
    // and filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YinsiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching released views.
    this.target = null;

    target.tvShopContent = null;

    // Removing the listener stops the back arrow from holding the activity after unbinding.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

/*
 * Binds FullContentActivity's content TextView to tvShopContent and sends back-icon clicks to the
 * no-argument onViewClicked through a debouncing listener. unbind clears both the field and the
 * listener and throws if it is called twice.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class FullContentActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private FullContentActivity target;

  /**
   * Holds the back icon only so unbind can remove its listener later.
   */
  private View titleBackClickView;

  @UiThread
  public FullContentActivity_ViewBinding(FullContentActivity target) {
    // Searches from the window's decor view, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullContentActivity_ViewBinding(final FullContentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming tvShopContent if the layout lacks this id.
    target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is ignored because onViewClicked takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FullContentActivity target = this.target;
    // Guards against a second unbind after target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopContent = null;

    // Clearing the listener drops the reference from the view to the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;

    super.unbind();
  }
}

/*
 * Connects BannerWebActivity's WebView field and back-arrow click to the views under a root, and
 * undoes both in unbind. Each lookup fails at once if the id is missing or has another type.
 * unbind may run only once.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class BannerWebActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private BannerWebActivity target;

  private View titleBackIvView;

  public BannerWebActivity_ViewBinding(BannerWebActivity target) {
    // With no root given, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BannerWebActivity_ViewBinding(final BannerWebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    // The debouncing listener passes the click on to onViewClicked, which finishes the activity,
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
    BannerWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than touch released views.
    this.target = null;

    target.webView = null;

    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    // The base binding is released last, after this class's own field and listener.
    super.unbind();
  }
}

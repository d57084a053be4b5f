/*
 * Binds a NewsDetailActivity's title, time and web views from a root view, and sends taps on the
 * back image to the activity's onViewClicked. The constructor runs the base binding first, then
 * stores the target, looks up the views and attaches the listener. unbind undoes the same steps in
 * reverse and calls the base unbind last.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class NewsDetailActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private NewsDetailActivity target;

  private View titleBackIv;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails at bind time, naming the quoted field, when the id is absent or has
    // the wrong view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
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
    NewsDetailActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;

    // The listener is removed so the kept view no longer holds a reference to the activity.
    titleBackIv.setOnClickListener(null);
    titleBackIv = null;

    super.unbind();
  }
}

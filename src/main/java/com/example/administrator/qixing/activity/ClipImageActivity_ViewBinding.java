/*
 * Connects ClipImageActivity's image field and back-arrow click to the views under a root, and
 * releases them in unbind. A missing view or one of the wrong type makes the constructor throw at
 * once. unbind may run only once.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class ClipImageActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private ClipImageActivity target;

  private View titleBackIvView;

  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivClip = Utils.findRequiredViewAsType(source, R.id.iv_clip, "field 'ivClip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    // The debouncing listener forwards the click to onViewClicked, which closes the screen without
    // a result, and filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClipImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching released views.
    this.target = null;

    target.ivClip = null;

    // Dropping the listener stops the back arrow from keeping the activity reachable.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

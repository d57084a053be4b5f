/*
 * Binds the QR image and title bar of an OfficialAccountActivity. Taps on both the back image and
 * the open button go to the single onViewClicked, which tells them apart by view id. unbind clears
 * the two fields and both listeners and then calls the base unbind.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class OfficialAccountActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private OfficialAccountActivity target;

  private View titleBackIv;

  private View btnOpenWx;

  public OfficialAccountActivity_ViewBinding(OfficialAccountActivity target) {
    // The decor view of the window is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OfficialAccountActivity_ViewBinding(final OfficialAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    // No cast type is given, so the title bar is bound as a plain View.
    target.titleBar = Utils.findRequiredView(source, R.id.title, "field 'titleBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The variable view is reused for the second click target, and each view is kept in its own
    // field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_open_wx, "method 'onViewClicked'");
    btnOpenWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialAccountActivity target = this.target;
    // Because target is cleared next, calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCode = null;
    target.titleBar = null;

    // Both listeners are removed, so neither view keeps the activity alive through its click
    // closure.
    titleBackIv.setOnClickListener(null);
    titleBackIv = null;
    btnOpenWx.setOnClickListener(null);
    btnOpenWx = null;

    super.unbind();
  }
}

/*
 * Connects ErCodeActivity's annotated fields and its title back click to views found in a source
 * view, and undoes that on unbind. The one-argument constructor uses the activity window's decor
 * view as the source. Each lookup is a required one, so an id missing from the layout fails when
 * binding rather than later. unbind clears the fields, detaches the click listener and nulls
 * target, so a second unbind throws.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ErCodeActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private ErCodeActivity target;

  private View titleBackView;

  public ErCodeActivity_ViewBinding(ErCodeActivity target) {
    // Binding against the decor view covers the whole window, including the title bar views.
    this(target, target.getWindow().getDecorView());
  }

  public ErCodeActivity_ViewBinding(final ErCodeActivity target, View source) {
    // The base class binds its own views before this class binds the card views.
    super(target, source);

    this.target = target;

    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoRelativeLayout.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.iv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.ivErcode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'tvUserLevel'", TextView.class);
    target.ivBackImg = Utils.findRequiredViewAsType(source, R.id.iv_back_img, "field 'ivBackImg'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener.
    titleBackView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ErCodeActivity target = this.target;
    // A null target means unbind already ran. Calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImage = null;
    target.llParent = null;
    target.tvUserNickname = null;
    target.ivErcode = null;
    target.btnShare = null;
    target.tvUserLevel = null;
    target.ivBackImg = null;
    target.ivImg = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps it
    // alive.
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    // Base bindings are released after this class's own bindings.
    super.unbind();
  }
}

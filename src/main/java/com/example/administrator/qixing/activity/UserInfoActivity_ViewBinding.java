/*
 * Binds UserInfoActivity's views in ButterKnife's generated style: the constructor looks up each
 * id in source, assigns the typed view to the activity's field, and routes clicks on the avatar,
 * nickname, phone and back button to onViewClicked through debouncing listeners. The four
 * clickable views are kept in fields so unbind can detach their listeners and clear every bound
 * field.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private UserInfoActivity target;

  private View view2131231035;

  private View view2131231450;

  private View view2131231327;

  private View view2131231494;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nicheng, "field 'tvNicheng' and method 'onViewClicked'");
    target.tvNicheng = Utils.castView(view, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shoujihaoma, "field 'tvShoujihaoma' and method 'onViewClicked'");
    target.tvShoujihaoma = Utils.castView(view, R.id.tv_shoujihaoma, "field 'tvShoujihaoma'", TextView.class);
    view2131231494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoLinearLayout.class);
    // The back button binds no field, only the click handler, so unbind clears its listener but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvNicheng = null;
    target.tvDengji = null;
    target.tvShoujihaoma = null;
    target.rlParent = null;

    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;

    // Base-class unbinding runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}

/*
 * Binds PasswordManagerActivity: the login-password and pay-password rows become fields, and those
 * two rows, the title back icon and the password-recovery row all send their clicks to
 * onViewClicked. The four clicked views are held so that unbind can remove their listeners. Unbind
 * nulls the two activity fields, throws if called a second time and finally lets the base binding
 * clear its part.
 */
package com.example.administrator.qixing.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class PasswordManagerActivity_ViewBinding extends BaseActicvity_ViewBinding {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as spent.
   */
  private PasswordManagerActivity target;

  private View rlLoginPasswordClickView;
  private View rlPayPasswordClickView;
  private View titleBackClickView;
  /**
   * The recovery row and the back icon have no activity field, so these references are unbind's
   * only handles on them.
   */
  private View rlBackPasswordClickView;

  public PasswordManagerActivity_ViewBinding(PasswordManagerActivity target) {
    // Resolves ids from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordManagerActivity_ViewBinding(final PasswordManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description if rl_login_password is absent; the same view is cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_login_password, "field 'rlLoginPassword' and method 'onViewClicked'");
    target.rlLoginPassword = Utils.castView(view, R.id.rl_login_password, "field 'rlLoginPassword'", AutoRelativeLayout.class);
    rlLoginPasswordClickView = view;
    // Debounced forwarding to the shared handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_password, "field 'rlPayPassword' and method 'onViewClicked'");
    target.rlPayPassword = Utils.castView(view, R.id.rl_pay_password, "field 'rlPayPassword'", AutoRelativeLayout.class);
    rlPayPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding; the row must still exist in the layout or construction fails.
    view = Utils.findRequiredView(source, R.id.rl_back_password, "method 'onViewClicked'");
    rlBackPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordManagerActivity target = this.target;
    // A second unbind throws here rather than dereferencing ClickView fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoginPassword = null;
    target.rlPayPassword = null;

    // Detaching the listeners releases the activity they capture from the views.
    rlLoginPasswordClickView.setOnClickListener(null);
    rlLoginPasswordClickView = null;
    rlPayPasswordClickView.setOnClickListener(null);
    rlPayPasswordClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    rlBackPasswordClickView.setOnClickListener(null);
    rlBackPasswordClickView = null;

    // The base binding is cleared last.
    super.unbind();
  }
}

/*
 * Connects LoginActivity's inputs, button, checkbox and text fields to its layout and sends clicks
 * from nine views to its one onViewClicked, which tells them apart by id. unbind undoes this: it
 * nulls the target's fields, removes and drops each stored view's listener, and releases the base
 * binding last.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private LoginActivity target;

  /**
   * One stored reference per clickable view, each kept so unbind can detach its listener.
   */
  private View btnLoginView;

  private View tvToCodeView;

  private View tvFindPasswordView;

  private View tvCodeView;

  private View titleBackIvView;

  private View tvRegisterView;

  private View llBackView;

  private View tvAgreeAgreementView;

  private View tvYinsiView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Falls back to the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each lookup below; it holds whichever view is being wired at that moment.
    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both, and a wrong type throws naming the field.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Each listener debounces rapid clicks and forwards the clicked view, which onViewClicked
    // needs in order to switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_code, "field 'tvToCode' and method 'onViewClicked'");
    target.tvToCode = Utils.castView(view, R.id.tv_to_code, "field 'tvToCode'", TextView.class);
    tvToCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_password, "field 'tvPas' and method 'onViewClicked'");
    target.tvPas = Utils.castView(view, R.id.tv_find_password, "field 'tvPas'", TextView.class);
    tvFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox is only read, never clicked, so it gets a field and no listener.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // Views bound only for clicks (back arrow, register, back layout and the two agreement links)
    // have no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_agreement, "method 'onViewClicked'");
    tvAgreeAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws rather than repeating work on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvToCode = null;
    target.tvPas = null;
    target.tvCode = null;
    target.cbAgree = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvToCodeView.setOnClickListener(null);
    tvToCodeView = null;
    tvFindPasswordView.setOnClickListener(null);
    tvFindPasswordView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAgreeAgreementView.setOnClickListener(null);
    tvAgreeAgreementView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;

    // The base binding's shared views are released after this class's own.
    super.unbind();
  }
}

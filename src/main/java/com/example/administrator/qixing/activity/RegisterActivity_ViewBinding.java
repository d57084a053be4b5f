/*
 * Connects RegisterActivity to its layout. The constructor fills eight view fields from the source
 * view and attaches a debouncing listener to eight clickable views. Each listener forwards to the
 * activity's single onViewClicked, which sorts clicks by view id. unbind clears the same fields,
 * detaches every listener, hands off to the base binding, and works once per binding.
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

public class RegisterActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private RegisterActivity target;

  /**
   * Each click-view field keeps a view whose listener unbind must remove; for views bound only for
   * clicks, this is the only reference held here.
   */
  private View etSendMessageClickView;

  private View btnLoginClickView;

  private View tvYinsiClickView;

  private View titleBackIvClickView;

  private View titleRightTvClickView;

  private View tvAgreeAgreementClickView;

  private View tvRegisterClickView;

  private View ivScanClickView;

  /**
   * Uses the window's decor view as the source, so every id below must be in the inflated layout
   * or its required lookup throws.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.etRecommendUsername = Utils.findRequiredViewAsType(source, R.id.et_recommend_username, "field 'etRecommendUsername'", EditText.class);
    View view;
    // A view bound both as a field and for clicks is found once, cast to the field's type, then
    // given the listener; a wrong widget type fails at the cast, with the field named in the
    // message.
    view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
    target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
    etSendMessageClickView = view;
    // Every listener calls the same onViewClicked and passes the clicked view, so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is only read by the activity, so it gets no listener.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onViewClicked'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and the views after it are bound for clicks only and have no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    titleRightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_agreement, "method 'onViewClicked'");
    tvAgreeAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call fail at the check above.
    this.target = null;

    // Nulling the fields lets the views go with the destroyed screen; the activity must not use
    // them after this.
    target.etUsername = null;
    target.etPassword = null;
    target.etMessage = null;
    target.etRecommendUsername = null;
    target.etSendMessage = null;
    target.btnLogin = null;
    target.cbAgree = null;
    target.tvYinsi = null;

    // Detaching removes the anonymous listeners, each of which holds the activity.
    etSendMessageClickView.setOnClickListener(null);
    etSendMessageClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvYinsiClickView.setOnClickListener(null);
    tvYinsiClickView = null;
    titleBackIvClickView.setOnClickListener(null);
    titleBackIvClickView = null;
    titleRightTvClickView.setOnClickListener(null);
    titleRightTvClickView = null;
    tvAgreeAgreementClickView.setOnClickListener(null);
    tvAgreeAgreementClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}

/*
 * Connects ChangeLoginPasswordActivity to its layout. The three password fields and the confirm
 * button are looked up under the source view and stored in the activity. The confirm button and
 * the back icon get debouncing listeners that call the activity's onViewClicked. unbind reverses
 * this once, nulling the fields and detaching both listeners.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class ChangeLoginPasswordActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private ChangeLoginPasswordActivity target;

  private View tvConfimView;

  private View titleBackIvView;

  /**
   * Looks up views under the window's decor view, so the content view must be set first.
   */
  public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPasswordActivity_ViewBinding(final ChangeLoginPasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView; the message text names the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    tvConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLoginPasswordActivity target = this.target;
    // Because this.target is nulled before anything is cleared, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.tvConfim = null;

    tvConfimView.setOnClickListener(null);
    tvConfimView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

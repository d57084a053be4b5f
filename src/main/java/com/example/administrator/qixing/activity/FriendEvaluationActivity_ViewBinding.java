/*
 * Binds the comment input to etSend and sends back-icon clicks to the no-argument onViewClicked.
 * unbind clears both and throws if it is called a second time.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class FriendEvaluationActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private FriendEvaluationActivity target;

  /**
   * Kept only so unbind can detach the back-icon listener.
   */
  private View titleBackClickView;

  @UiThread
  public FriendEvaluationActivity_ViewBinding(FriendEvaluationActivity target) {
    // The decor view root lets the lookups find views anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendEvaluationActivity_ViewBinding(final FriendEvaluationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookup throws with a message naming etSend if the id is missing from the
    // layout.
    target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FriendEvaluationActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSend = null;

    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;

    // The parent binding is released last, after this class's own references are cleared.
    super.unbind();
  }
}

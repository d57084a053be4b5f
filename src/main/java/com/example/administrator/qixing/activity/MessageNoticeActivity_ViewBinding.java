/*
 * Butter Knife binding for MessageNoticeActivity: it finds the list view and back arrow under the
 * given root, assigns the list to the activity's lvList and sends arrow taps to onViewClicked;
 * unbind clears both and then calls the base unbind.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class MessageNoticeActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private MessageNoticeActivity target;

  private View titleBackIv;

  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeActivity_ViewBinding(final MessageNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIv = view;
    // The debouncing listener ignores taps that come in right after one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageNoticeActivity target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    titleBackIv.setOnClickListener(null);
    titleBackIv = null;

    super.unbind();
  }
}

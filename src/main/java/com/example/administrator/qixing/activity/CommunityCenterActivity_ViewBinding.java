/*
 * Connects CommunityCenterActivity to its layout. The constructor finds five views by id in the
 * source view and stores them in the activity's fields. It also sets a listener on the back button
 * that calls the activity's no-argument onViewClicked. unbind clears those fields and removes the
 * listener. The one-argument constructor takes the window's decor view as the source.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class CommunityCenterActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private CommunityCenterActivity target;

  private View titleBackIvView;

  public CommunityCenterActivity_ViewBinding(CommunityCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityCenterActivity_ViewBinding(final CommunityCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvZhishu = Utils.findRequiredViewAsType(source, R.id.tv_zhishu, "field 'tvZhishu'", TextView.class);
    target.tvZhishuDesc = Utils.findRequiredViewAsType(source, R.id.tv_zhishu_desc, "field 'tvZhishuDesc'", TextView.class);
    target.tvGuanli = Utils.findRequiredViewAsType(source, R.id.tv_guanli, "field 'tvGuanli'", TextView.class);
    target.tvGuanliDesc = Utils.findRequiredViewAsType(source, R.id.tv_guanli_desc, "field 'tvGuanliDesc'", TextView.class);
    // LinearLayout1 is bound and typed as AutoLinearLayout, so the layout must declare that type
    // for this id or the lookup fails.
    target.LinearLayout1 = Utils.findRequiredViewAsType(source, R.id.LinearLayout1, "field 'LinearLayout1'", AutoLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the target handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityCenterActivity target = this.target;
    // Throws on a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhishu = null;
    target.tvZhishuDesc = null;
    target.tvGuanli = null;
    target.tvGuanliDesc = null;
    target.LinearLayout1 = null;

    // The back button's listener is removed so that it no longer refers to the activity.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}

/*
 * Binds CollectionActivity's list, select-all box, delete label and editor bar through
 * ButterKnife. Clicks on the delete label, back icon and right title label go to onViewClicked.
 * Each clickable view is kept in a field so unbind can detach its listener; unbind clears the
 * activity's view fields and these listeners before handing off to the base binding.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class CollectionActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private CollectionActivity target;

  private View view7f08029e;

  private View view7f08025f;

  private View view7f080262;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Binding against the decor view lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    // The delete label is both a bound field and a click source, so it is looked up once, cast to
    // TextView for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f08029e = view;
    // The debouncing listener ignores repeat clicks that arrive before the re-enable step posted
    // after the previous handled click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEditor = Utils.findRequiredViewAsType(source, R.id.rl_editor, "field 'rlEditor'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view7f08025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.cbAllCheck = null;
    target.tvDelete = null;
    target.rlEditor = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that call into the activity.
    view7f08029e.setOnClickListener(null);
    view7f08029e = null;
    view7f08025f.setOnClickListener(null);
    view7f08025f = null;
    view7f080262.setOnClickListener(null);
    view7f080262 = null;

    super.unbind();
  }
}

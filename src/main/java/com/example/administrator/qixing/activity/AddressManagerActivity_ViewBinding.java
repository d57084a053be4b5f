/*
 * Binds the list and add button on AddressManagerActivity after the base class binds the shared
 * views. Clicks on the add button and the back icon both go to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners and then lets the base class clean up.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class AddressManagerActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private AddressManagerActivity target;

  private View tvAddAddressView;
  private View titleBackIvView;

  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // Without an explicit root view, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the current click has
    // been handled.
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
    AddressManagerActivity target = this.target;
    // A second unbind fails fast because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvAddAddress = null;

    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    // The base bindings are released last, after this class's own views.
    super.unbind();
  }
}

/*
 * Connects EditorAressActivity's annotated fields and its onViewClicked handler to the views of
 * its layout with ButterKnife's helpers. The constructor looks each view up by id and casts it
 * into the activity field. For the six clickable views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps the view so unbind can
 * detach it. unbind may run only once; it clears the fields and listeners and then lets the base
 * binding unbind.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class EditorAressActivity_ViewBinding extends BaseActicvity_ViewBinding {
  private EditorAressActivity target;

  private View provinceView;
  private View cityView;
  private View areaView;
  private View isDefaultView;
  private View confirmView;
  private View backView;

  public EditorAressActivity_ViewBinding(EditorAressActivity target) {
    // Given only the activity, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditorAressActivity_ViewBinding(final EditorAressActivity target, View source) {
    // The base binding runs first over the same source view.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the layout or the view has another type.
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    View view;
    // A view that both fills a field and takes clicks is found once with findRequiredView and then
    // cast, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_choise_province, "field 'tvChoiseProvince' and method 'onViewClicked'");
    target.tvChoiseProvince = Utils.castView(view, R.id.tv_choise_province, "field 'tvChoiseProvince'", TextView.class);
    provinceView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the main
    // thread runs again, then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choise_city, "field 'tvChoiseCity' and method 'onViewClicked'");
    target.tvChoiseCity = Utils.castView(view, R.id.tv_choise_city, "field 'tvChoiseCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choise_area, "field 'tvChoiseArea' and method 'onViewClicked'");
    target.tvChoiseArea = Utils.castView(view, R.id.tv_choise_area, "field 'tvChoiseArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_default, "field 'ivIsDefault' and method 'onViewClicked'");
    target.ivIsDefault = Utils.castView(view, R.id.iv_is_default, "field 'ivIsDefault'", ImageView.class);
    isDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditorAressActivity target = this.target;
    // A second unbind throws rather than working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContact = null;
    target.etPhone = null;
    target.etZipCode = null;
    target.tvChoiseProvince = null;
    target.tvChoiseCity = null;
    target.tvChoiseArea = null;
    target.etRealName = null;
    target.ivIsDefault = null;
    target.tvConfim = null;

    // Listeners are removed before the references are dropped, because each forwarding listener
    // holds the activity through target.
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    isDefaultView.setOnClickListener(null);
    isDefaultView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base binding is cleared last, after this class's fields and listeners.
    super.unbind();
  }
}

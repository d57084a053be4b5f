/*
 * Binds GetBackPasswordNotLoginActivity's widgets from the layout into its fields and sends taps
 * on the SMS label, confirm button and back icon to onViewClicked through debouncing listeners.
 * unbind detaches all of it and throws if called a second time.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class GetBackPasswordNotLoginActivity_ViewBinding extends BaseActicvity_ViewBinding {
    private GetBackPasswordNotLoginActivity target;

    private View etSendMessageView;
    private View tvConfimView;
    private View titleBackView;

    public GetBackPasswordNotLoginActivity_ViewBinding(GetBackPasswordNotLoginActivity target) {
        // The decor view is the search root, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GetBackPasswordNotLoginActivity_ViewBinding(final GetBackPasswordNotLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup fails with the quoted message when the id is missing or the view has another
        // type.
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
        target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
        // Kept so unbind can remove the listener after the activity field is cleared.
        etSendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
        target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
        tvConfimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Here et_phone is bound as an EditText, matching the field type this screen declares for
        // the typed number.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Back icon: listener only, no field.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GetBackPasswordNotLoginActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etConfirmPassword = null;
        target.etSendMessage = null;
        target.etOldPassword = null;
        target.tvConfim = null;
        target.etPhone = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        etSendMessageView.setOnClickListener(null);
        etSendMessageView = null;
        tvConfimView.setOnClickListener(null);
        tvConfimView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        // Base bindings are released after this class's own.
        super.unbind();
    }
}

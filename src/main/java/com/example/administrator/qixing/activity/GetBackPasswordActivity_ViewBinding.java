/*
 * Connects GetBackPasswordActivity to its layout. The constructor looks up each view under a root,
 * stores the widgets in the activity's fields and attaches click listeners that forward the SMS
 * label, confirm button and back icon to onViewClicked. unbind reverses this and may run only
 * once, throwing IllegalStateException on a second call.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class GetBackPasswordActivity_ViewBinding extends BaseActicvity_ViewBinding {
    private GetBackPasswordActivity target;

    private View etSendMessageView;
    private View tvConfimView;
    private View titleBackView;

    public GetBackPasswordActivity_ViewBinding(GetBackPasswordActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public GetBackPasswordActivity_ViewBinding(final GetBackPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails with the quoted description if the id is absent or the view
        // has another type, so layout and field must change together.
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
        // The view is also kept in a private field so unbind can detach its listener after the
        // activity's field has been nulled.
        target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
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
        // The et_phone view is bound as a TextView, matching the field's declared type in the
        // activity.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tvPhone'", TextView.class);
        // The back icon gets a listener but no field in this class.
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
        GetBackPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etConfirmPassword = null;
        target.etSendMessage = null;
        target.etOldPassword = null;
        target.tvConfim = null;
        target.tvPhone = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        etSendMessageView.setOnClickListener(null);
        etSendMessageView = null;
        tvConfimView.setOnClickListener(null);
        tvConfimView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}

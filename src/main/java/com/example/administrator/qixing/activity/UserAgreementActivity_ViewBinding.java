/*
 * Connects UserAgreementActivity's five view fields and routes both confirm and back-arrow clicks
 * to onViewClicked(View), which tells them apart by view id. The constructor binds every field and
 * both listeners, and unbind releases them.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class UserAgreementActivity_ViewBinding extends BaseActicvity_ViewBinding {

    private UserAgreementActivity target;
    private View brnConfirmView;
    private View titleBackIvView;

    public UserAgreementActivity_ViewBinding(UserAgreementActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
        View view;
        // Looked up once and used both for the brnConfirm field and as a click source.
        view = Utils.findRequiredView(source, R.id.brn_confirm, "field 'brnConfirm' and method 'onViewClicked'");
        // castView checks the already found view is a Button and throws with the field name if
        // not.
        target.brnConfirm = Utils.castView(view, R.id.brn_confirm, "field 'brnConfirm'", Button.class);
        brnConfirmView = view;
        // Debouncing keeps a quick double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.tvAgreeAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agree_agreement, "field 'tvAgreeAgreement'", TextView.class);
        target.llUserDeal = Utils.findRequiredViewAsType(source, R.id.ll_user_deal, "field 'llUserDeal'", AutoLinearLayout.class);
        // The back arrow has no field, only a listener, so its view is kept just to detach that
        // listener later.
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
        UserAgreementActivity target = this.target;
        // unbind is single-use; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvShopContent = null;
        target.brnConfirm = null;
        target.cbAgree = null;
        target.tvAgreeAgreement = null;
        target.llUserDeal = null;
        // Both listeners are removed before the base unbind, so neither view still points at the
        // activity.
        brnConfirmView.setOnClickListener(null);
        brnConfirmView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
        super.unbind();
    }
}

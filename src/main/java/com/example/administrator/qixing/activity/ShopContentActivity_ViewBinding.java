/*
 * Binds the web view and root layout of a ShopContentActivity to its fields and sends clicks on
 * the back view to its no-argument onViewClicked; unbind clears both fields and the listener and
 * may run only once.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShopContentActivity_ViewBinding extends BaseActicvity_ViewBinding {
    private ShopContentActivity target;

    /**
     * Kept so unbind can remove the back view's listener.
     */
    private View view7f08025f;

    public ShopContentActivity_ViewBinding(ShopContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopContentActivity_ViewBinding(final ShopContentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoRelativeLayout.class);
        // The back view is looked up only for its click; the activity stores no field for it.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        view7f08025f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShopContentActivity target = this.target;
        // A second unbind throws here instead of failing on the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.llParent = null;

        view7f08025f.setOnClickListener(null);
        view7f08025f = null;

        super.unbind();
    }
}

/*
 * Connects ShopDataListActivity's annotated fields to views in its layout and sends back-arrow
 * clicks to onViewClicked(View). The constructor fills the fields, and unbind clears them and the
 * listener, which may happen only once.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class ShopDataListActivity_ViewBinding extends BaseActicvity_ViewBinding {

    private ShopDataListActivity target;
    private View titleBackIvView;

    public ShopDataListActivity_ViewBinding(ShopDataListActivity activity) {
        // Looks the views up under the window's decor view, so the layout must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public ShopDataListActivity_ViewBinding(final ShopDataListActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws, naming the field, if the id is absent or the view is not of the given type.
        target.gvShopDataList = Utils.findRequiredViewAsType(source, R.id.gv_shop_data_list, "field 'gvShopDataList'", GridView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        // A debouncing listener ignores a click that follows closely after one it has just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopDataListActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.gvShopDataList = null;
        target.llParent = null;
        // Removing the listener drops the view's reference to the activity.
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
        super.unbind();
    }
}

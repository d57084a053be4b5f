/*
 * Connects ShopTypeListActivity's grid and layout fields to its views and sends back-arrow clicks
 * to onViewClicked(View); unbind undoes all of this.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class ShopTypeListActivity_ViewBinding extends BaseActicvity_ViewBinding {

    private ShopTypeListActivity target;
    private View titleBackIvView;

    public ShopTypeListActivity_ViewBinding(ShopTypeListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ShopTypeListActivity_ViewBinding(final ShopTypeListActivity target, View source) {
        super(target, source);
        this.target = target;
        // Fails at bind time if the layout lacks the view or holds another type.
        target.gvShopDataList = Utils.findRequiredViewAsType(source, R.id.gv_shop_data_list, "field 'gvShopDataList'", GridView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        // Debounced, so a quick second tap on back is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopTypeListActivity target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.gvShopDataList = null;
        target.llParent = null;
        // Detaches the listener so the view no longer holds the activity.
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
        super.unbind();
    }
}

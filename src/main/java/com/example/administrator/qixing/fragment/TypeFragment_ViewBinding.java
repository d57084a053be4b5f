/*
 * Binds TypeFragment's title bar, category list, banner, product grid and name label to its
 * fields. Only the back icon gets a click listener, which calls onViewClicked. unbind() nulls the
 * fields, removes that listener, and throws if it is called a second time.
 */
package com.example.administrator.qixing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.util.InnerGridView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Keeps the fragment and the one clickable view between binding and unbind().
 */
public class TypeFragment_ViewBinding implements Unbinder {
    private TypeFragment target;

    /**
     * Kept only so unbind() can remove the back icon's click listener.
     */
    private View view2131231327;

    /**
     * Each id must be present in source with a compatible type, or the lookup throws and leaves
     * the fragment partly bound.
     */
    public TypeFragment_ViewBinding(final TypeFragment target, View source) {
        this.target = target;

        View view;
        target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
        target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
        target.gvRecommendBrand = Utils.findRequiredViewAsType(source, R.id.gv_recommend_brand, "field 'gvRecommendBrand'", InnerGridView.class);
        // The back icon is both stored on the fragment and wired to onViewClicked, with a
        // debouncing listener that drops rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onViewClicked'");
        target.titleBackIv = Utils.castView(view, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
        view2131231327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title_v, "field 'titleV'", AutoRelativeLayout.class);
        target.tvTypeFragmentName = Utils.findRequiredViewAsType(source, R.id.tv_type_fragment_name, "field 'tvTypeFragmentName'", TextView.class);
    }

    /**
     * Clearing target first makes any later call throw "Bindings already cleared.".
     */
    @Override
    public void unbind() {
        TypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvType = null;
        target.ivAdvertising = null;
        target.gvRecommendBrand = null;
        target.titleBackIv = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.titleRightIv = null;
        target.titleV = null;
        target.tvTypeFragmentName = null;

        // Removing the listener drops the view's reference back to the fragment through the
        // anonymous listener.
        view2131231327.setOnClickListener(null);
        view2131231327 = null;
    }
}

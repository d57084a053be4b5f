/*
 * Binds the shop fragment's views and click handlers to the fields and the single click method of
 * a ShopFragment. The constructor looks up each view in the given root and stores it on the
 * fragment. It sends clicks from eight views to the one onViewClicked(View) method, which has to
 * tell them apart by the clicked view. Those eight views are also kept in private fields so that
 * unbind() can detach their listeners. unbind() also clears the fragment's view fields, and a
 * second call fails because the target is already null.
 */
package com.example.administrator.qixing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.util.AlwaysMarqueeTextView;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.InnerListView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Links one ShopFragment to its inflated views until unbind() is called, and keeps the views that
 * carry click listeners.
 */
public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * Is non-null only between construction and the first unbind(), and unbind() uses that to
     * reject a repeat call.
     */
    private ShopFragment target;

    /**
     * Held only so unbind() can reach these eight views again and set their click listeners back
     * to null.
     */
    private View view2131230876;
    private View view2131230856;
    private View view2131230868;
    private View view2131230858;
    private View view2131230912;
    private View view2131230913;
    private View view2131230911;
    private View view2131230910;

    /**
     * Every id looked up here must exist in source with a compatible type, otherwise the Butter
     * Knife lookup throws and binding stops partway.
     */
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view2131230876 = view;
        // The debouncing listener drops a rapid second click, so onViewClicked sees each tap once
        // rather than a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
        view2131230856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handling, so they are only found, cast and assigned, with no
        // view kept for unbind.
        target.mParent = Utils.findRequiredViewAsType(source, R.id.mParent, "field 'mParent'", AutoRelativeLayout.class);
        target.tvTypeData = Utils.findRequiredViewAsType(source, R.id.tv_type_data, "field 'tvTypeData'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
        view = Utils.findRequiredView(source, R.id.iv_to_message, "field 'ivToMessage' and method 'onViewClicked'");
        target.ivToMessage = Utils.castView(view, R.id.iv_to_message, "field 'ivToMessage'", ImageView.class);
        view2131230868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvHomeData = Utils.findRequiredViewAsType(source, R.id.lv_home_data, "field 'lvHomeData'", InnerListView.class);
        target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onViewClicked'");
        target.ivCar = Utils.castView(view, R.id.iv_car, "field 'ivCar'", ImageView.class);
        view2131230858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
        target.horList = Utils.findRequiredViewAsType(source, R.id.hor_list, "field 'horList'", InnerGridView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
        target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
        view2131230912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", AlwaysMarqueeTextView.class);
        // iv_code, rl_parent and rl_news get a listener but no field on the fragment, so they
        // exist here only through the saved view references.
        view = Utils.findRequiredView(source, R.id.iv_code, "method 'onViewClicked'");
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_parent, "method 'onViewClicked'");
        view2131230911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_news, "method 'onViewClicked'");
        view2131230910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is cleared before the fields are nulled, so if this throws midway, calling
     * unbind() again still counts as a repeat.
     */
    @Override
    public void unbind() {
        ShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these leaves the fragment holding no views after its layout is gone, so any
        // later use of them fails fast with a NullPointerException.
        target.ivMessage = null;
        target.etSearch = null;
        target.mParent = null;
        target.tvTypeData = null;
        target.banner = null;
        target.banner1 = null;
        target.ivToMessage = null;
        target.lvHomeData = null;
        target.ivAdvertising = null;
        target.ivCar = null;
        target.ivLogin = null;
        target.horList = null;
        target.refresh = null;
        target.imgPhone = null;
        target.tvNews = null;

        // The listeners hold the fragment through target, so removing them cuts the link from the
        // views back to the fragment.
        view2131230876.setOnClickListener(null);
        view2131230876 = null;
        view2131230856.setOnClickListener(null);
        view2131230856 = null;
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230858.setOnClickListener(null);
        view2131230858 = null;
        view2131230912.setOnClickListener(null);
        view2131230912 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131230911.setOnClickListener(null);
        view2131230911 = null;
        view2131230910.setOnClickListener(null);
        view2131230910 = null;
    }
}

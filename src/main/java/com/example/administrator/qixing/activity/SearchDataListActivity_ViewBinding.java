/*
 * Binds the views of a SearchDataListActivity: seventeen views are stored in activity fields.
 * Seven views forward clicks to the activity's onViewClicked(View) through debouncing listeners:
 * iv_change_xml, ll_comprehensive, ll_number, ll_price, ll_screen, the back view and the search
 * view. Because all seven share one handler, that method has to tell them apart by view id. unbind
 * clears every field, detaches each listener and then calls the base unbind; calling it twice
 * throws.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchDataListActivity_ViewBinding extends BaseActicvity_ViewBinding {
    private SearchDataListActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view7f0800f9;
    private View view7f08015e;
    private View view7f080177;
    private View view7f08017e;
    private View view7f080181;
    private View view7f08025f;
    private View view7f08012d;

    public SearchDataListActivity_ViewBinding(SearchDataListActivity target) {
        // With no explicit root, the decor view of the activity's window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SearchDataListActivity_ViewBinding(final SearchDataListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The required-view lookup throws with this description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.iv_change_xml, "field 'ivChangeXml' and method 'onViewClicked'");
        // castView checks the type, so this view must be a TextView in the layout.
        target.ivChangeXml = Utils.castView(view, R.id.iv_change_xml, "field 'ivChangeXml'", TextView.class);
        view7f0800f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType and no listener are only stored in the
        // activity's fields.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvComprehensiveText = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_text, "field 'tvComprehensiveText'", TextView.class);
        target.ivComprehensiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive_icon, "field 'ivComprehensiveIcon'", ImageView.class);
        // The same View object both fills the field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.ll_comprehensive, "field 'llComprehensive' and method 'onViewClicked'");
        target.llComprehensive = Utils.castView(view, R.id.ll_comprehensive, "field 'llComprehensive'", AutoLinearLayout.class);
        view7f08015e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text view is stored alone, while the ll_number view around it takes the clicks.
        target.tvNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number_text, "field 'tvNumberText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_number, "field 'llNumber' and method 'onViewClicked'");
        target.llNumber = Utils.castView(view, R.id.ll_number, "field 'llNumber'", AutoLinearLayout.class);
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Price text and icon are stored, while ll_price below takes the clicks.
        target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
        target.ivPriceIcon = Utils.findRequiredViewAsType(source, R.id.iv_price_icon, "field 'ivPriceIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", AutoLinearLayout.class);
        view7f08017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both a GridView and a ListView are bound, so both ids must exist in the layout or
        // binding throws.
        target.gvShopDataList = Utils.findRequiredViewAsType(source, R.id.gv_shop_data_list, "field 'gvShopDataList'", GridView.class);
        target.lvShopDataList = Utils.findRequiredViewAsType(source, R.id.lv_shop_list, "field 'lvShopDataList'", ListView.class);
        target.llOrderType = Utils.findRequiredViewAsType(source, R.id.ll_order_type, "field 'llOrderType'", AutoLinearLayout.class);
        // Screen text and icon are stored, while ll_screen below takes the clicks.
        target.tvScreenText = Utils.findRequiredViewAsType(source, R.id.tv_screen_text, "field 'tvScreenText'", TextView.class);
        target.ivScreenIcon = Utils.findRequiredViewAsType(source, R.id.iv_screen_icon, "field 'ivScreenIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
        target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", AutoLinearLayout.class);
        view7f080181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
        // The back and search views are bound only for their clicks; the activity keeps no field
        // for either.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        view7f08025f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view7f08012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchDataListActivity target = this.target;
        // A second unbind throws here instead of failing on the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.ivChangeXml = null;
        target.etSearch = null;
        target.tvComprehensiveText = null;
        target.ivComprehensiveIcon = null;
        target.llComprehensive = null;
        target.tvNumberText = null;
        target.llNumber = null;
        target.tvPriceText = null;
        target.ivPriceIcon = null;
        target.llPrice = null;
        target.gvShopDataList = null;
        target.lvShopDataList = null;
        target.llOrderType = null;
        target.tvScreenText = null;
        target.ivScreenIcon = null;
        target.llScreen = null;
        target.llParent = null;

        // The listeners are removed because the views still hold them, and each anonymous listener
        // refers to the activity.
        view7f0800f9.setOnClickListener(null);
        view7f0800f9 = null;
        view7f08015e.setOnClickListener(null);
        view7f08015e = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f08017e.setOnClickListener(null);
        view7f08017e = null;
        view7f080181.setOnClickListener(null);
        view7f080181 = null;
        view7f08025f.setOnClickListener(null);
        view7f08025f = null;
        view7f08012d.setOnClickListener(null);
        view7f08012d = null;

        // The base binding is cleared last, after this class's fields and listeners.
        super.unbind();
    }
}

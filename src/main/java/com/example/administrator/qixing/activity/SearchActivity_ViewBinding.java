/*
 * Finds the views of a SearchActivity, stores them in its fields and routes clicks on the search,
 * delete and back views to its onViewClicked through debouncing listeners. unbind reverses this:
 * it clears the fields, detaches the listeners and then lets the base binding clear its own part,
 * and it may run only once per binding.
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
import com.example.administrator.qixing.util.CSLayout;

public class SearchActivity_ViewBinding extends BaseActicvity_ViewBinding {
    private SearchActivity target;

    /**
     * Hold the three clicked views so unbind can remove their listeners after the activity fields
     * are cleared.
     */
    private View view7f08012d;
    private View view7f08010a;
    private View view7f08025f;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no explicit root, views are looked up under the decor view of the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        // castView fails unless the view is a TextView, so the layout must give iv_search a
        // compatible type.
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
        view7f08012d = view;
        // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view7f08010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.csLayout = Utils.findRequiredViewAsType(source, R.id.cs_layout, "field 'csLayout'", CSLayout.class);
        // The back view gets only a click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        view7f08025f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws here instead of failing later on the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearch = null;
        target.etSearch = null;
        target.ivDelete = null;
        target.csLayout = null;

        view7f08012d.setOnClickListener(null);
        view7f08012d = null;
        view7f08010a.setOnClickListener(null);
        view7f08010a = null;
        view7f08025f.setOnClickListener(null);
        view7f08025f = null;

        // Base bindings are cleared last, after this class's fields and listeners.
        super.unbind();
    }
}

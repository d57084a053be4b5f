/*
 * Binds AnnouncementActivity's content TextView and attaches a debouncing click listener that
 * sends back-icon clicks to onViewClicked, after the base class binds the shared views. unbind
 * reverses these bindings and then calls the base class.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class AnnouncementActivity_ViewBinding extends BaseActicvity_ViewBinding {
    private AnnouncementActivity target;

    private View titleBackIvView;

    public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
        // The single-argument form looks up views from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AnnouncementActivity_ViewBinding(final AnnouncementActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a TextView.
        target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AnnouncementActivity target = this.target;
        // The bindings can be cleared only once. A second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopContent = null;

        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;

        super.unbind();
    }
}

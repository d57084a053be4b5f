/*
 * Connects TeachEvaluationActivity's comment field to its view and routes back-arrow clicks to the
 * no-argument onViewClicked. unbind clears the field and the listener and throws if called a
 * second time.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;

public class TeachEvaluationActivity_ViewBinding extends BaseActicvity_ViewBinding {

    private TeachEvaluationActivity target;
    private View titleBackIvView;

    public TeachEvaluationActivity_ViewBinding(TeachEvaluationActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public TeachEvaluationActivity_ViewBinding(final TeachEvaluationActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws at bind time if et_send is missing or is not an EditText.
        target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target method takes no view, so the clicked view is not passed.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TeachEvaluationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etSend = null;
        // Clearing the listener releases the captured activity.
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
        super.unbind();
    }
}

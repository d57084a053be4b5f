/*
 * Shows a fixed confirmation screen once an order review is posted. The base activity drives setup
 * through the overridden hooks, and both the back icon and the my-order text simply close the
 * screen.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;

/**
 * 订单晒单sucess
 */

public class EvaluateSuccessActivity extends BaseActicvity {


    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;

    /**
     * Left empty because the screen has nothing to fill in beyond the title.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("订单晒单");
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_evaluate_success;
    }

    /**
     * Returns false; no method in this class subscribes to events.
     */
    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_my_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            // The my-order text also only finishes, so the user goes back to the screen that
            // opened this one.
            case R.id.tv_my_order:
                finish();
                break;
        }
    }
}

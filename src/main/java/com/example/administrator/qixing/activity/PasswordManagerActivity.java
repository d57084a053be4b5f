/*
 * Shows the password-management menu and opens the screen for the chosen entry: password recovery,
 * changing the login password or changing the payment password. The back icon closes the menu. All
 * clicks arrive through one handler bound to four ids, and the recovery screen is given the
 * "phone" extra this activity was started with.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.util.ClickUtil;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 密码管理
 */

public class PasswordManagerActivity extends BaseActicvity {
    /**
     * This screen asks the base class not to register it with the event bus.
     */
    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Clicks on these rows reach onViewClicked through the binding, not through these fields.
     */
    @BindView(R.id.rl_login_password)
    AutoRelativeLayout rlLoginPassword;
    @BindView(R.id.rl_pay_password)
    AutoRelativeLayout rlPayPassword;


    @Override
    protected void initTitle() {
        titleTV.setText("密码管理");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_password_manager;
    }

    @OnClick({R.id.title_back_iv, R.id.rl_login_password, R.id.rl_pay_password, R.id.rl_back_password})
    public void onViewClicked(View view) {
        // One Intent is built for each click and given its target class in the chosen case; the
        // back case finishes without using it.
        Intent mIntent = new Intent();
        // Only the four ids bound by @OnClick can reach this switch.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.rl_back_password://找回密码
                if (ClickUtil.isFastClick()) {
                    mIntent.setClass(PasswordManagerActivity.this, GetBackPasswordActivity.class);
                    // Passes on the launching Intent's "phone" extra; if that extra is missing,
                    // getStringExtra returns null and null is stored.
                    mIntent.putExtra("phone", getIntent().getStringExtra("phone"));
                    startActivity(mIntent);
                } else {
                    mIntent.setClass(PasswordManagerActivity.this, GetBackPasswordActivity.class);
                    mIntent.putExtra("phone", getIntent().getStringExtra("phone"));
                    startActivity(mIntent);
                }
                break;
            case R.id.rl_login_password://修改登录密码
                if (ClickUtil.isFastClick()) {
                    mIntent.setClass(PasswordManagerActivity.this, ChangeLoginPasswordActivity.class);
                    startActivity(mIntent);
                } else {
                    mIntent.setClass(PasswordManagerActivity.this, ChangeLoginPasswordActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.rl_pay_password://修改支付密码
                if (ClickUtil.isFastClick()) {
                    mIntent.setClass(PasswordManagerActivity.this, ChangePayPasswordActivity.class);
                    startActivity(mIntent);
                } else {
                    mIntent.setClass(PasswordManagerActivity.this, ChangePayPasswordActivity.class);
                    startActivity(mIntent);
                }
                break;
        }
    }
}

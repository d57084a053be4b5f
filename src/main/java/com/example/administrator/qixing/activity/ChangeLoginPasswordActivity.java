/*
 * Lets a logged-in user change the login password. The click handler checks the three entry fields
 * in a fixed order, and only when all checks pass does chengeLoginPassword post the old and new
 * password with the stored session header. When the server reply reaches the callback, the stored
 * session is cleared and the user is sent to LoginActivity, so the change ends the current login.
 * The back icon simply finishes the activity.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class ChangeLoginPasswordActivity extends BaseActicvity {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_confim)
    TextView tvConfim;

    @Override
    protected void initTitle() {
        titleTV.setText("修改登录密码");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_login_password;
    }


    @OnClick({R.id.title_back_iv, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_confim:
                // The checks run in order and stop at the first failure, each showing one toast:
                // empty old password, empty new password, empty confirmation, then a confirmation
                // that differs from the new password. For example, old "a", new "b" and confirm
                // "c" pass the three emptiness checks and stop on the mismatch toast; only with
                // confirm "b" is the request sent. Text is compared exactly, so a trailing space
                // counts as a difference.
                if (ClickUtil.isFastClick()){
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "请先输入旧密码！");
                    } else if (etNewPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "请先输入新密码！");
                    } else if (etConfirmPassword.getText().toString().equals("")){
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "请先输入确认密码！");
                    } else if (!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "两次密码输入不一致！");
                    }  else {
                        chengeLoginPassword();
                    }
                } else {
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "请先输入旧密码！");
                    } else if (etNewPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "请先输入新密码！");
                    } else if (etConfirmPassword.getText().toString().equals("")){
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "请先输入确认密码！");
                    } else if (!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "两次密码输入不一致！");
                    }  else {
                        chengeLoginPassword();
                    }
                }
                break;
        }
    }

    private void chengeLoginPassword() {
        // The session header is read from the "session" preferences under "headers"; if none was
        // stored, an empty string is sent.
        OkHttpUtils.post().url(URL.MEMBERSSAFE)
                .addParams("password", etOldPassword.getText().toString())
                .addParams("newpassword", etNewPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                // commit() writes synchronously, so the emptied header and the isLogin value of
                // "0" are already stored when LoginActivity starts.
                getSharedPreferences("session", MODE_PRIVATE).edit().putString("headers", "").commit();
                getSharedPreferences("session", MODE_PRIVATE).edit().putString("isLogin", "0").commit();
                showToastShort("修改成功！");
                // Calling finish() after starting LoginActivity removes this screen, so pressing
                // back does not return to it.
                Intent intent = new Intent();
                intent.setClass(ChangeLoginPasswordActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

}

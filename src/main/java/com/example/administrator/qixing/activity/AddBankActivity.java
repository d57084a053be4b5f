/*
 * Collects the cardholder, bank name and card number in a form. The confirm button passes a
 * rapid-click guard and field checks before addBank sends the request, and a successful response
 * shows a toast and closes the screen. The back arrow closes the screen without sending anything.
 */
package com.example.administrator.qixing.activity;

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

/**
 * 添加银行卡: POSTs cardholder, bank name and card number to URL.MEMBERSBANKS, then closes so the
 * calling list reloads in onResume.
 */
public class AddBankActivity extends BaseActicvity {
    @BindView(R.id.et_cardholder)
    EditText etCardholder;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.tv_confim)
    TextView tvConfim;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("添加银行卡");
    }

    @Override
    protected void initView() {

    }

    /**
     * Both ids route here; tv_confim is also guarded by ClickUtil.isFastClick, so a quick second
     * tap returns before any check or request.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_confim:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The card lists show the first six and last four digits, so shorter numbers are refused.
                if (etCardholder.getText().toString().equals("") || etBankName.getText().toString().equals("")) {
                    // Only an exactly empty string counts as missing, so a name made only of
                    // spaces passes this check.
                    ToastUtils.showLong(this, "请补全信息！");
                } else if (etBankCard.getText().toString().length() < 10) {
                    ToastUtils.showLong(this, "请输入正确的银行卡号！");
                } else {
                    addBank();
                }
                break;
        }
    }

    private void addBank() {
        // The authorization header carries the value stored under "headers" in the "session"
        // preferences, read at the moment of sending.
        OkHttpUtils.post().url(URL.MEMBERSBANKS)
                .addParams("cardholder", etCardholder.getText().toString())
                .addParams("bankName", etBankName.getText().toString())
                .addParams("bankCard", etBankCard.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(AddBankActivity.this, "添加成功！");
                finish();
            }
        });
    }
}

/*
 * Lists the signed-in user's bank cards and, when opened for a result, hands the tapped card back
 * to the caller. Each onResume fetches the cards from URL.MEMBERSBANKS with the saved session
 * token and parses the JSON with Gson into userBankBean. It then builds the adapter and the tap
 * listener from that parsed list. A tap reads the same list by position, so the adapter and the
 * reply agree on which card was chosen. The back icon closes the screen and the add link opens
 * AddBankActivity.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.ChoiseBankAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.UserBankBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class ChoiseBankActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * Set only in the fetch callback, so it is null until the first response arrives and is
     * replaced on each reload.
     */
    private UserBankBean userBankBean;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_choise_bank;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserBank();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("选择银行卡");
    }

    @OnClick({R.id.title_back_iv, R.id.tv_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_add_bank:
                // Both outcomes of isFastClick open AddBankActivity, so the add link works either
                // way.
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(ChoiseBankActivity.this, AddBankActivity.class));
                } else {
                    startActivity(new Intent(ChoiseBankActivity.this, AddBankActivity.class));
                }
                break;
        }
    }

    /**
     * 我的银行卡
     */
    private void getUserBank() {
        // The token is read from the "headers" key of the "session" preferences; when the key is
        // absent, the empty default is sent as the header.
        String token = getSharedPreferences("session", MODE_PRIVATE).getString("headers", "");
        OkHttpUtils.get().url(URL.MEMBERSBANKS)
                .addParams("limit", "-1")
                .addHeader("authorization", token)
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                Gson gson = new Gson();
                userBankBean = gson.fromJson(response, UserBankBean.class);

                // Every response sets a new adapter and item listener, replacing those from
                // earlier resumes.
                ChoiseBankAdapter choiseBankAdapter = new ChoiseBankAdapter(userBankBean.getData(), ChoiseBankActivity.this);
                lvList.setAdapter(choiseBankAdapter);
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (ClickUtil.isFastClick()) {
                            // The caller must pass an int "result" extra equal to RESULT_OK.
                            // Without it the default 0 fails this test and a tap does nothing.
                            // Both isFastClick branches run this same check.
                            if (getIntent().getIntExtra("result", 0) == RESULT_OK) {
                                Intent intent = new Intent();
                                intent.putExtra("name", userBankBean.getData().get(i).getBankName());
                                intent.putExtra("number", userBankBean.getData().get(i).getBankCard());
                                intent.putExtra("icon", userBankBean.getData().get(i).getBankLogo());
                                intent.putExtra("id", userBankBean.getData().get(i).getId());

                                // Returns the name, card number, logo and id of row i under result
                                // code 8888, then closes so the caller's onActivityResult receives
                                // them.
                                setResult(8888, intent);
                                finish();
                            }
                        } else {
                            if (getIntent().getIntExtra("result", 0) == RESULT_OK) {
                                Intent intent = new Intent();
                                intent.putExtra("name", userBankBean.getData().get(i).getBankName());
                                intent.putExtra("number", userBankBean.getData().get(i).getBankCard());
                                intent.putExtra("icon", userBankBean.getData().get(i).getBankLogo());
                                intent.putExtra("id", userBankBean.getData().get(i).getId());

                                setResult(8888, intent);
                                finish();
                            }
                        }
                    }
                });
            }
        });
    }

}

/*
 * Lists the user's bank cards and lets the user delete one, toggle its default flag, or open
 * AddBankActivity to add one. getUserBank fetches the list with the stored session token and
 * builds a fresh adapter. The delete and default callbacks look rows up by position in the stored
 * userBankBean, send their request, then call getUserBank again, so the screen always shows the
 * server's list. Loading happens in onResume, so the list appears on first show and refreshes on
 * return from the add screen.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.BankAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.UserBankBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的银行卡: lists the cards with delete and set-default, as AddressManagerActivity does for
 * addresses, and opens AddBankActivity to add one.
 */
public class BindBankActivity extends BaseActicvity {
    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * Holds the last reply of getUserBank and is replaced on every reload. The adapter callbacks
     * index into it by row position, so it must be the same list the adapter on screen was built
     * from.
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

    /**
     * Left empty because the first load happens in onResume, which always follows creation.
     */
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
        titleTV.setText("我的银行卡");
    }

    @OnClick({R.id.title_back_iv, R.id.tv_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_add_bank:
                // A fast second tap is ignored, so two add screens are not stacked.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(BindBankActivity.this, AddBankActivity.class));
                break;
        }
    }

    private void getUserBank() {
        // The token saved under "headers" in the "session" preferences goes into the authorization
        // header. If none is saved, an empty string is sent.
        OkHttpUtils.get().url(URL.MEMBERSBANKS)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                userBankBean = new Gson().fromJson(response, UserBankBean.class);
                // A new adapter is built for every reply rather than updating the old one, so its
                // listeners are attached afresh each time.
                BankAdapter adapter = new BankAdapter(userBankBean.getData(), BindBankActivity.this);
                lvList.setAdapter(adapter);
                adapter.setDeleteListener(new BankAdapter.DeleteListener() {
                    @Override
                    public void onDelete(int position) {
                        // The card id is read from the stored list and turned into a string for
                        // the URL path.
                        deleteUserBank(userBankBean.getData().get(position).getId() + "");
                    }
                });
                adapter.setChangeListener(new BankAdapter.ChangeListener() {
                    @Override
                    public void onChange(int position) {
                        setDefultUserBank(position);
                    }
                });
            }
        });
    }

    private void deleteUserBank(String id) {
        // Deletes through the per-card path shop/membersbanks/{id}. On success a toast shows and
        // the list is fetched again, so the removed row disappears.
        OkHttpUtils.delete()
                .url(URL.URLBASEURL + "shop/membersbanks/" + id)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        showToastShort("删除成功！");
                        getUserBank();
                    }
                });
    }

    /**
     * Toggles the default flag of the card at this position: 0 sends "1", anything else "0".
     */
    private void setDefultUserBank(int position) {
        String defult = userBankBean.getData().get(position).getIsDefault() == 0 ? "1" : "0";
        // The flag travels as a form field in a PUT to the same per-card path that deletion uses.
        FormBody body = new FormBody.Builder().add("isDefault", defult).build();
        Request request = new Request.Builder()
                .url(URL.URLBASEURL + "shop/membersbanks/" + userBankBean.getData().get(position).getId())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .put(body)
                .build();
        // This request uses a plain OkHttp client instead of OkHttpUtils, so its callbacks run on
        // a background thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            // If the request fails, nothing happens and the list keeps showing the old flag.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read, only closed to release the connection.
                response.close();
                // getUserBank ends up updating views, so it is started from the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getUserBank();
                    }
                });
            }
        });
    }
}

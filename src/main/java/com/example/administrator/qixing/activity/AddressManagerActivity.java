/*
 * Shows the user's saved addresses, loaded from the server each time the screen resumes, and lets
 * the user delete a row, toggle its default flag, edit it, or return it to the caller.
 * getUserAdress fetches the list using the token in the "session" preferences, builds a new
 * adapter and wires its delete, change and editor callbacks. deleteUserAdress and
 * setDefultUserAdress each reload the list once the server answers. addressManagerBean is the
 * state they share: every row callback reads it by position, so it must match the adapter on
 * screen. In picker mode a tapped row goes back to the caller with result code 8888.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.AddressManagerAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.AddressManagerBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.AddressEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the user's saved addresses. When started with an int extra "result" of RESULT_OK it also acts as
 * a picker and returns the tapped address to the caller.
 */
public class AddressManagerActivity extends BaseActicvity {


    /**
     * Last parsed list response. Each reload replaces it, and adapter positions index its data
     * list.
     */
    private AddressManagerBean addressManagerBean;

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means addresses added in AddressActivity or changed in
        // EditorAressActivity show up on return, without any result handling.
        getUserAdress();
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("地址管理");

    }

    @OnClick({R.id.title_back_iv, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_add_address:
                // Either outcome of the fast-click check opens the same new-address screen.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(AddressManagerActivity.this, AddressActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AddressManagerActivity.this, AddressActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void getUserAdress() {
        // The "limit" parameter is sent as "-1". The authorization header is the "headers" string
        // from the "session" preferences, or an empty string if none is stored.
        OkHttpUtils
                .get()
                .url(URL.MEMBERSADDRESS)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {


                    @Override
                    public void onResponse(String response) throws IOException {
                        // Every successful load builds a fresh adapter and fresh listeners, so
                        // callbacks from an old adapter are never attached to the new list.
                        addressManagerBean = new Gson().fromJson(response, AddressManagerBean.class);
                        final AddressManagerAdapter adapter = new AddressManagerAdapter(addressManagerBean.getData(), AddressManagerActivity.this);

                        lvList.setAdapter(adapter);
                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (ClickUtil.isFastClick()) {
                                    // Only a caller that passed "result" = RESULT_OK gets a result.
                                    // Otherwise tapping a row does nothing.
                                    if (getIntent().getIntExtra("result", 0) == RESULT_OK) {
                                        Intent intent = new Intent();
                                        intent.putExtra("name", addressManagerBean.getData().get(position).getReceiverName());
                                        intent.putExtra("phone", addressManagerBean.getData().get(position).getReceiverPhone());
                                        // The address is province, city, area and detail joined
                                        // with no separator, so "P" + "C" + "A" + "D" gives
                                        // "PCAD".
                                        intent.putExtra("address", addressManagerBean.getData().get(position).getAddrProvince() + addressManagerBean.getData().get(position).getAddrCity()
                                                + addressManagerBean.getData().get(position).getAddrArea() + addressManagerBean.getData().get(position).getAddrDetail());
                                        intent.putExtra("id", addressManagerBean.getData().get(position).getId());
                                        // The result code is 8888, not RESULT_OK, so the caller
                                        // has to test for 8888 to read these extras.
                                        setResult(8888, intent);
                                        finish();
                                    }
                                } else {
                                    if (getIntent().getIntExtra("result", 0) == RESULT_OK) {
                                        Intent intent = new Intent();
                                        intent.putExtra("name", addressManagerBean.getData().get(position).getReceiverName());
                                        intent.putExtra("phone", addressManagerBean.getData().get(position).getReceiverPhone());
                                        intent.putExtra("address", addressManagerBean.getData().get(position).getAddrProvince() + addressManagerBean.getData().get(position).getAddrCity()
                                                + addressManagerBean.getData().get(position).getAddrArea() + addressManagerBean.getData().get(position).getAddrDetail());
                                        intent.putExtra("id", addressManagerBean.getData().get(position).getId());
                                        setResult(8888, intent);
                                        finish();
                                    }
                                }
                            }
                        });
                        adapter.setDeleteListener(new AddressManagerAdapter.DeleteListener() {
                            @Override
                            public void onDelete(int position) {
                                // Appending "" turns the numeric id into the path segment for the
                                // DELETE URL.
                                deleteUserAdress(addressManagerBean.getData().get(position).getId() + "");
                            }
                        });
                        adapter.setChangeListener(new AddressManagerAdapter.ChangeListener() {
                            @Override
                            public void onChange(int position) {
                                // Only the position is passed. The current isDefault value is read
                                // inside setDefultUserAdress.
                                setDefultUserAdress(position);
                            }
                        });

                        adapter.setEditorListener(new AddressManagerAdapter.EditorListener() {
                            @Override
                            public void onEditor(int position) {
                                Intent intent = new Intent(AddressManagerActivity.this,EditorAressActivity.class);
                                Bundle bundle = new Bundle();
                                // The whole row object goes through a Bundle stored under
                                // "bundle", so the editor screen receives a serialized copy rather
                                // than this list's instance.
                                bundle.putSerializable("address",addressManagerBean.getData().get(position));
                                intent.putExtra("bundle",bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });

    }

    /**
     * Sends a DELETE to the base URL + "shop/membersaddress/" + id. On a response it toasts, may
     * post an AddressEvent, and then reloads the list.
     */
    private void deleteUserAdress(final String id) {
        OkHttpUtils
                .delete()
                .url(URL.URLBASEURL + "shop/membersaddress/" + id)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        showToastShort("删除成功！");
                        /**
                         * 如果删除的是传入的当前地址，需要通知更新
                         */
                        if (Integer.parseInt(id)==getIntent().getIntExtra("addressId",-1)){
                            EventBus.getDefault().post(new AddressEvent());
                        }
                        getUserAdress();
                    }
                });


    }

    /**
     * Flips the default flag for one row: a stored 0 sends "1", and any other value sends "0". The
     * change goes out as a form-encoded PUT to that address's URL.
     */
    private void setDefultUserAdress(int position) {
        String defult = "0";
        if (addressManagerBean.getData().get(position).getIsDefault() == 0) {
            defult = "1";
        }
        // This uses a new plain OkHttpClient instead of OkHttpUtils, so nothing here is shared
        // with the other requests.
        OkHttpClient client = new OkHttpClient();

        FormBody.Builder builder = new FormBody.Builder()
                .add("isDefault", defult);

        FormBody body = builder.build();
        Request request;
        request = new Request.Builder()
                .url(URL.URLBASEURL + "shop/membersaddress/" + addressManagerBean.getData().get(position).getId())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .put(body)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read. It is closed only to release the connection, and the
                // list is reloaded whatever the HTTP status was.
                response.close();
                getUserAdress();

            }
        });

    }

}

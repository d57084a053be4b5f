/*
 * Lists the non-promotion system messages (isDiscounts "0") fetched from MEMBERSMESSAGE each time
 * the screen resumes, and turns a tap on a row into navigation keyed by the message type. Unread
 * rows are first marked read by a PUT in setRead, which opens the target screen only once the
 * server answers code 200; read rows open it at once. The parsed response is kept in
 * messagePromotionBean, which the adapter, the click listener and setRead all index by list
 * position. Types 2 to 5 map to balance, bank binding and the two order tabs; any other type opens
 * nothing.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.MessageNoticeAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.MessagePromotionBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNoticeActivity extends BaseActicvity {
    @BindView(R.id.lv_list)
    ListView lvList;
    /**
     * Holds the latest fetched list; each fetch replaces it, and positions from the list view are
     * looked up in it at click time, so they match the list given to the adapter.
     */
    private MessagePromotionBean messagePromotionBean;

    /**
     * Refetching on every resume also refreshes read flags after returning from a screen opened by
     * a tap, since the local copy is never updated after setRead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMessageData();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("系统消息");
    }

    /**
     * Nothing to prepare here; the list is filled from onResume.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_message_notice;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    //消息列表
    private void getMessageData() {
        // Sends the session token saved under "headers" in the "session" preferences as the
        // authorization header, or an empty string when none is stored.
        OkHttpUtils.get()
                .url(URL.MEMBERSMESSAGE)
                .addParams("isDiscounts", "0")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        messagePromotionBean = new Gson().fromJson(s, MessagePromotionBean.class);
                        // A new adapter and listener are installed on every fetch, replacing those
                        // from the previous resume.
                        MessageNoticeAdapter messageNoticeAdapter = new MessageNoticeAdapter(messagePromotionBean.getData().getList(), MessageNoticeActivity.this);
                        lvList.setAdapter(messageNoticeAdapter);
                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Both branches carry the same steps, so a tap behaves the same
                                // whatever isFastClick returns.
                                if (ClickUtil.isFastClick()){
                                    // Read flag 0 means unread, and the server update must succeed
                                    // before navigating: an unread type 4 row leads to a PUT, then
                                    // OrderActivity with type "receive" once code 200 comes back.
                                    if (messagePromotionBean.getData().getList().get(position).getRead()==0){
                                        setRead(position);
                                    }else {
                                        Intent intent =new Intent();
                                        // Mapping: 2 balance, 3 bank binding, 4 orders with type
                                        // "receive", 5 orders with type "finish"; other types fall
                                        // through and nothing starts.
                                        if (messagePromotionBean.getData().getList().get(position).getType()==2){
                                            intent.setClass(MessageNoticeActivity.this,BalanceActivity.class);
                                            startActivity(intent);

                                        }else if (messagePromotionBean.getData().getList().get(position).getType()==3){
                                            intent.setClass(MessageNoticeActivity.this,BindBankActivity.class);
                                            startActivity(intent);

                                        }else if (messagePromotionBean.getData().getList().get(position).getType()==4){
                                            intent.setClass(MessageNoticeActivity.this,OrderActivity.class);
                                            intent.putExtra("type","receive");
                                            startActivity(intent);

                                        }else if (messagePromotionBean.getData().getList().get(position).getType()==5){
                                            intent.setClass(MessageNoticeActivity.this,OrderActivity.class);
                                            intent.putExtra("type","finish");
                                            startActivity(intent);

                                        }

                                    }
                                }else {
                                    if (messagePromotionBean.getData().getList().get(position).getRead()==0){
                                        setRead(position);
                                    }else {
                                        Intent intent =new Intent();
                                        if (messagePromotionBean.getData().getList().get(position).getType()==2){
                                            intent.setClass(MessageNoticeActivity.this,BalanceActivity.class);
                                            startActivity(intent);

                                        }else if (messagePromotionBean.getData().getList().get(position).getType()==3){
                                            intent.setClass(MessageNoticeActivity.this,BindBankActivity.class);
                                            startActivity(intent);

                                        }else if (messagePromotionBean.getData().getList().get(position).getType()==4){
                                            intent.setClass(MessageNoticeActivity.this,OrderActivity.class);
                                            intent.putExtra("type","receive");
                                            startActivity(intent);

                                        }else if (messagePromotionBean.getData().getList().get(position).getType()==5){
                                            intent.setClass(MessageNoticeActivity.this,OrderActivity.class);
                                            intent.putExtra("type","finish");
                                            startActivity(intent);

                                        }

                                    }


                                }
                            }
                        });
                    }
                });
    }


    //设置消息已读
    private void setRead(int position){
        // Marks one message read with a form PUT of read=1 to MEMBERSMESSAGE/<id>, using a new
        // OkHttpClient for this single call; the row's id comes from the current
        // messagePromotionBean, so position must index that list.
        OkHttpClient okHttpClient=new OkHttpClient();
        FormBody body=new FormBody.Builder()
                .add("read","1")
                .build();
        Request request=new Request.Builder()
                .url(URL.MEMBERSMESSAGE+"/"+messagePromotionBean.getData().getList().get(position).getId())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .put(body)
                .build();
        // enqueue runs the request asynchronously and its callbacks run on an OkHttp worker
        // thread, not the main thread. Network failures reach onFailure, which does nothing, so
        // the tap then has no visible effect.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string before parsing.
                String result=response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // Only a JSON code of 200 counts as success; a missing code reads as 0 through
                    // optInt and takes the error branch, which shows the "data" field as the
                    // message.
                    if (jsonObject.optInt("code")==200){
                        Intent intent =new Intent();
                        // Same type mapping as in the click listener, so after a successful mark
                        // the user lands where a tap on an already read row would go.
                        if (messagePromotionBean.getData().getList().get(position).getType()==2){
                            intent.setClass(MessageNoticeActivity.this,BalanceActivity.class);
                            startActivity(intent);

                        }else if (messagePromotionBean.getData().getList().get(position).getType()==3){
                            intent.setClass(MessageNoticeActivity.this,BindBankActivity.class);
                            startActivity(intent);

                        }else if (messagePromotionBean.getData().getList().get(position).getType()==4){
                            intent.setClass(MessageNoticeActivity.this,OrderActivity.class);
                            intent.putExtra("type","receive");
                            startActivity(intent);

                        }else if (messagePromotionBean.getData().getList().get(position).getType()==5){
                            intent.setClass(MessageNoticeActivity.this,OrderActivity.class);
                            intent.putExtra("type","finish");
                            startActivity(intent);

                        }

                    }else {
                        ToastUtils.showLong(MessageNoticeActivity.this,jsonObject.optString("data"));
                    }

                } catch (JSONException e) {
                    // Bodies that are not JSON are only logged; no toast or navigation follows.
                    e.printStackTrace();
                }

            }
        });
    }
}

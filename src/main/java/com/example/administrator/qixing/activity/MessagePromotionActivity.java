/*
 * Lists promotional messages (isDiscounts "1") from MEMBERSMESSAGE, refetched on every resume, and
 * opens a tapped message's HTML content in MessageDetailActivity. An unread row is first marked
 * read through a PUT in setRead, and the detail opens only after the server answers code 200; a
 * read row opens it directly. The parsed response stays in messagePromotionBean, which the
 * adapter, click listener and setRead index by the same list position.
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
import com.example.administrator.qixing.adapter.MessageAdapter;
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

public class MessagePromotionActivity extends BaseActicvity {
    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * Replaced on each fetch and never updated locally after a row is marked read, so its read
     * flags only change with the next fetch.
     */
    private MessagePromotionBean messagePromotionBean;
    /**
     * Returning from the detail screen triggers onResume, which refetches and so shows the row as
     * read.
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

    @Override
    protected void initView() {

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_message_promotion;
    }

    //消息列表
    private void getMessageData() {
        // The isDiscounts parameter set to "1" picks promotional messages; the session token saved
        // under "headers" goes in the authorization header, empty when absent.
        OkHttpUtils.get()
                .url(URL.MEMBERSMESSAGE)
                .addParams("isDiscounts", "1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        messagePromotionBean = new Gson().fromJson(s, MessagePromotionBean.class);
                        // Adapter and listener are rebuilt on each fetch, so the list always shows
                        // and indexes the latest response.
                        MessageAdapter messageAdapter = new MessageAdapter(messagePromotionBean.getData().getList(),MessagePromotionActivity.this);
                        lvList.setAdapter(messageAdapter);
                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Both branches do the same work, so the result of isFastClick
                                // does not change what a tap does.
                                if (ClickUtil.isFastClick()){
                                    // Read 0 is unread: the detail then opens from setRead's
                                    // callback, after the server confirms, not here.
                                    if (messagePromotionBean.getData().getList().get(position).getRead()==0){
                                        setRead(position);
                                    }else {
                                        Intent intent=new Intent(MessagePromotionActivity.this,MessageDetailActivity.class);
                                        // The content string passed here is the HTML that
                                        // MessageDetailActivity renders.
                                        intent.putExtra("content",messagePromotionBean.getData().getList().get(position).getContent());

                                        startActivity(intent);

                                    }
                                }else {
                                    if (messagePromotionBean.getData().getList().get(position).getRead()==0){
                                        setRead(position);
                                    }else {
                                        Intent intent=new Intent(MessagePromotionActivity.this,MessageDetailActivity.class);
                                        intent.putExtra("content",messagePromotionBean.getData().getList().get(position).getContent());

                                        startActivity(intent);

                                    }

                                }

                            }
                        });
                    }
                });
    }

    //设置消息已读
    private void setRead(int position){
        // Sends read=1 as a form PUT to MEMBERSMESSAGE/<id> on a new OkHttpClient, with the id
        // taken from the current list at position.
        OkHttpClient okHttpClient=new OkHttpClient();
        FormBody body=new FormBody.Builder()
                .add("read","1")
                .build();
        Request request=new Request.Builder()
                .url(URL.MEMBERSMESSAGE+"/"+messagePromotionBean.getData().getList().get(position).getId())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .put(body)
                .build();
        // Callbacks run on an OkHttp worker thread; onFailure is empty, so a network error leaves
        // the row unread and nothing opens.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result=response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // Code 200 opens the detail with the row's content; any other code, or a
                    // missing one read as 0, shows the "data" field instead, so a response with
                    // code 401 shows its data text.
                    if (jsonObject.optInt("code")==200){
                        Intent intent=new Intent(MessagePromotionActivity.this,MessageDetailActivity.class);
                        intent.putExtra("content",messagePromotionBean.getData().getList().get(position).getContent());
                        startActivity(intent);

                    }else {
                        ToastUtils.showLong(MessagePromotionActivity.this,jsonObject.optString("data"));

                    }

                } catch (JSONException e) {
                    // Non-JSON bodies are only logged.
                    e.printStackTrace();
                }

            }
        });
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}

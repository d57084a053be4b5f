/*
 * Lists the user's system messages and opens the orders screen for some of them. Each onResume
 * calls getMessageData, which fetches the messages with the session header and parses them with
 * Gson into messageBean. It then puts a new MessageListAdapter on the list and attaches an item
 * click handler that reads the same messageBean. A tap on a type 4 message opens OrderActivity
 * with type "receive", a type 5 message with "finish", and any other type does nothing.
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
import com.example.administrator.qixing.adapter.MessageListAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.MessageBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class MessageActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;
    /**
     * Holds the latest parsed reply, so the item click handler reads the same list the adapter
     * shows.
     */
    private MessageBean messageBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_message;
    }




    @Override
    protected void initTitle() {
        titleTV.setText("系统信息");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the list each time the screen comes back
        // to the front, such as after returning from the orders screen.
        getMessageData();
    }

    private void getMessageData() {
        // limit -1 and orderStr "createDate.desc" are sent as query parameters; the server decides
        // the page size and order from them.
        OkHttpUtils.get().url(URL.MEMBERSMESSAGE).addParams("limit", "-1").addParams("orderStr", "createDate.desc").
                addHeader("authorization", this.getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Each reply replaces messageBean, and the adapter and click listener are rebuilt
                // with it.
                messageBean = new Gson().fromJson(response, MessageBean.class);
                MessageListAdapter messageListAdapter = new MessageListAdapter(messageBean.getData().getList(), MessageActivity.this);
                lvList.setAdapter(messageListAdapter);
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (ClickUtil.isFastClick()){
                            // position indexes the list the adapter was built from, so the tapped
                            // row and the message looked up here match.
                            if (messageBean.getData().getList().get(position).getType() == 4) {
                                Intent intent = new Intent();
                                // The intent is aimed with the application context from
                                // MyApplication, but startActivity is still called on this
                                // activity.
                                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                                intent.putExtra("type", "receive");
                                startActivity(intent);
                            } else if (messageBean.getData().getList().get(position).getType() == 5) {
                                Intent intent = new Intent();
                                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                                intent.putExtra("type", "finish");
                                startActivity(intent);
                            }
                        }else {
                            if (messageBean.getData().getList().get(position).getType() == 4) {
                                Intent intent = new Intent();
                                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                                intent.putExtra("type", "receive");
                                startActivity(intent);
                            } else if (messageBean.getData().getList().get(position).getType() == 5) {
                                Intent intent = new Intent();
                                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                                intent.putExtra("type", "finish");
                                startActivity(intent);
                            }
                        }
                    }
                });


            }
        });

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }
}

/*
 * Lets the user type a comment and post it. The publish text in the title bar sends the typed text
 * and the intent's pid to the comments endpoint as a POST with the session header. When the reply
 * reaches onResponse, a toast is shown and the screen closes.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 朋友圈评价
 */

public class FriendEvaluationActivity extends BaseActicvity {

    @BindView(R.id.et_send)
    EditText etSend;

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("评价内容");
        // The title bar's right text is shown and wired here in code rather than through a
        // binding.
        rightTV.setText("发表");
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time and sent as it is; this method does not check for
                // empty input.
                sendComment(etSend.getText().toString(),getIntent().getStringExtra("pid"));
            }
        });
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_friend_evaluation;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void sendComment(String content,String pid) {
        OkHttpUtils.post().url(URL.COMMENTS)
                .addParams("type", "1")
                .addParams("content", content)
                .addParams("pid", pid)
                .addParams("objectId",pid)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // The response body is not read; reaching onResponse is enough to report success.
                ToastUtils.showLong(FriendEvaluationActivity.this,"评论成功！");
               finish();
            }
        });
    }

}

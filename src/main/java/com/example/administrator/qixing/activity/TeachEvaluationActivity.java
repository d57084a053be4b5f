/*
 * Lets the user post a comment. The right-hand title button sends the text field's content, with
 * the "pid" extra as objectId, to the comments endpoint; a response shows a toast and closes the
 * screen. The screen does not use the event bus.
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

public class TeachEvaluationActivity extends BaseActicvity {

    @BindView(R.id.et_send)
    EditText etSend;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_friend_evaluation;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * No view setup is needed here; the send action is wired in initTitle because it uses the
     * title bar's right button.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("评价内容");
        rightTV.setText("发表");
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text and the extra at tap time, so each tap sends whatever is
                // currently typed.
                sendComment(etSend.getText().toString(), getIntent().getStringExtra("pid"));
            }
        });
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts form fields "type", "content" and "objectId", with the session's saved "headers" value
     * as authorization.
     */
    private void sendComment(String content, String id) {
        OkHttpUtils.post().url(URL.COMMENTS)
                .addParams("type", "2")
                .addParams("content", content)
                .addParams("objectId", id)
                .addHeader("authorization", (getSharedPreferences("session", MODE_PRIVATE)).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(TeachEvaluationActivity.this, "评论成功！");
                // The screen closes only when a response arrives, so the typed text stays while a
                // request is pending.
                finish();
            }
        });
    }
}

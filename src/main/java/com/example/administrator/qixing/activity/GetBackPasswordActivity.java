/*
 * Lets a user reset the login password for the phone number passed in the "phone" intent extra,
 * which is shown on screen and sent with every request. Tapping the SMS label posts that number to
 * the SMS endpoint. Each reply starts a Timer whose one-second ticks go to a main-thread Handler,
 * which counts the label down from 59s and restores its original text at zero. The click handler
 * only sends while that original text is showing. Confirming posts phone, code and new password,
 * then clears the stored session so the user logs in again.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class GetBackPasswordActivity extends BaseActicvity {
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    @BindView(R.id.et_phone)
    TextView tvPhone;
    /**
     * Replaced on each SMS reply; it stays null until the first reply, so onDestroy and the reply
     * callback check for null before cancelling.
     */
    private Timer timer;
    /**
     * Seconds left before another code can be requested; the handler decrements before displaying,
     * so the first tick shows 59s, and it is set back to 60 at zero.
     */
    private int time = 60;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_get_back_password;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Display only; both requests read the same extra again rather than this view's text.
        tvPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("找回登录密码");
    }


    /**
     * Each ClickUtil.isFastClick branch does the same work, so its result does not change what a
     * tap does.
     */
    @OnClick({R.id.et_send_message, R.id.title_back_iv, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.et_send_message:
                if (ClickUtil.isFastClick()) {
                    // The label reads 短信验证码 only when no countdown is running, so taps during the
                    // countdown send nothing.
                    if (etSendMessage.getText().equals("短信验证码")) {
                        sendMessage(getIntent().getStringExtra("phone"));
                    }
                    return;
                } else {
                    if (etSendMessage.getText().equals("短信验证码")) {
                        sendMessage(getIntent().getStringExtra("phone"));
                    }
                }
                break;
            case R.id.tv_confim:
                if (ClickUtil.isFastClick()) {
                    if (etOldPassword.getText().toString().equals("") || etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请补全信息！");
                        return;
                    }
                    findPassword();
                    return;
                } else {
                    if (etOldPassword.getText().toString().equals("") || etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请补全信息！");
                        return;
                    }
                    findPassword();
                }
                break;
        }
    }

    /**
     * The code parameter is read from etConfirmPassword and the new password from etOldPassword,
     * so swapping those views changes what the server receives; the authorization header falls
     * back to an empty string when none is stored.
     */
    private void findPassword() {
        OkHttpUtils.post().url(URL.URLBASEURL + "shop/modifypassword")
                .addParams("phone", getIntent().getStringExtra("phone"))
                .addParams("code", etConfirmPassword.getText().toString())
                .addParams("password", etOldPassword.getText().toString())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Emptying the stored header and setting isLogin to 0 ends the local session, so
                // LoginActivity opens logged out; commit writes both values before it starts.
                getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("headers", "").commit();
                getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("isLogin", "0").commit();
                ToastUtils.showLong(GetBackPasswordActivity.this, "找回成功！");
                Intent intent = new Intent();
                intent.setClass(GetBackPasswordActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 发送短信
     */
    private void sendMessage(String phone) {
        OkHttpUtils.post().addParams("phone", phone).addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).url(URL.MEMBERSSMS).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(GetBackPasswordActivity.this, "短信验证码已发送！");
                // A send made before the last reply came back would otherwise leave a second
                // timer ticking.
                if (timer != null) {
                    timer.cancel();
                }
                // A new Timer is created for each successful send and stopped by the handler when
                // the count reaches zero, by the next send or when the screen is destroyed.
                timer = new Timer();
                // run executes on the Timer's own thread, so it only posts a message and leaves
                // the view change to the handler.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                    }
                };
                // Zero delay: the first tick comes at once and shows 59s, then one follows every
                // 1000 ms.
                timer.schedule(timerTask, 0, 1000);
            }
        });
    }

    /**
     * Created with the activity on the main thread and bound to its looper, so handleMessage may
     * update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    time--;
                    etSendMessage.setText(time + "s");
                    // Example: 60 ticks bring time from 60 to 0, about 59 s after the reply since
                    // the first tick is immediate; restoring the label here is what lets the next
                    // tap send again.
                    if (time == 0) {
                        time = 60;
                        etSendMessage.setText("短信验证码");
                        timer.cancel();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}

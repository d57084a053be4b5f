/*
 * Resets the login password without a session: the user types a phone number, requests an SMS code
 * for it, then submits phone, code and new password. The SMS label also acts as a lock, since a
 * send only happens while it shows 短信验证码. Each reply to the send starts a Timer whose one-second
 * ticks go to a main-thread Handler, which counts the label down and restores the text at zero. On
 * the reset reply the screen closes without touching the stored session values.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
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

public class GetBackPasswordNotLoginActivity extends BaseActicvity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    private Timer timer;
    /**
     * Seconds remaining; the handler decrements before display and puts 60 back when it reaches 0.
     */
    private int time = 60;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_get_back_password_not_login;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Nothing to prepare: the phone number is typed on this screen rather than passed in an intent
     * extra.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {
        titleTV.setText("找回登录密码");
    }


    @OnClick({R.id.et_send_message, R.id.title_back_iv, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.et_send_message:
                // Both outcomes of ClickUtil.isFastClick run the same checks and the same send, so
                // that test does not change the result.
                if (ClickUtil.isFastClick()) {
                    if (etSendMessage.getText().equals("短信验证码")) {
                        // Only an empty field is rejected; the number is sent exactly as typed.
                        if (etPhone.getText().toString().equals("")) {
                            ToastUtils.showLong(this, "请先输入手机号码！");
                            return;
                        }
                        sendMessage(etPhone.getText().toString());
                    }
                    return;
                } else {
                    if (etSendMessage.getText().equals("短信验证码")) {
                        if (etPhone.getText().toString().equals("")) {
                            ToastUtils.showLong(this, "请先输入手机号码！");
                            return;
                        }

                        sendMessage(etPhone.getText().toString());
                    }
                }
                break;
            case R.id.tv_confim:
                if (ClickUtil.isFastClick()) {
                    // Checks run in order, code first and then password, so only the first missing
                    // value is reported.
                    if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入验证码！");
                        return;
                    }
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入新的登录密码！");
                        return;
                    }
                    findPassword();
                    return;
                } else {
                    if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入验证码！");
                        return;
                    }
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入新的登录密码！");
                        return;
                    }
                    findPassword();
                }
                break;
        }
    }

    /**
     * The phone is read from the field at submit time, so editing it after requesting the code
     * sends the new text. The code parameter comes from etConfirmPassword and the password from
     * etOldPassword; the authorization header is the stored session value or an empty string.
     */
    private void findPassword() {
        OkHttpUtils.post().url(URL.URLBASEURL + "shop/modifypassword")
                .addParams("phone", etPhone.getText().toString())
                .addParams("code", etConfirmPassword.getText().toString())
                .addParams("password", etOldPassword.getText().toString())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Only closes the screen, returning to whatever started it; session preferences
                // are left as they were.
                ToastUtils.showLong(GetBackPasswordNotLoginActivity.this, "找回成功！");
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
                ToastUtils.showLong(GetBackPasswordNotLoginActivity.this, "短信验证码已发送！");
                // A send made before the last reply came back would otherwise leave a second
                // timer ticking.
                if (timer != null) {
                    timer.cancel();
                }
                // One Timer per reply; it is stopped when the count reaches zero, by the next
                // reply's cancel or in onDestroy.
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread, so it only posts; the view change happens in
                        // the handler.
                        handler.sendEmptyMessage(0);
                    }
                };
                // Zero delay and then every 1000 ms, so the label shows 59s at once.
                timer.schedule(timerTask, 0, 1000);
            }
        });
    }

    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    time--;
                    etSendMessage.setText(time + "s");
                    // Example: after 60 ticks, about 59 s since the first is immediate, time is 0;
                    // the label returns to 短信验证码, which re-enables sending, and the count is ready
                    // at 60.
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
        // Null if no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
    }
}

/*
 * Runs sign-up by phone. The user enters a phone, password, SMS code and an optional referrer
 * phone; the referrer can be prefilled from the launching intent or from a QR scan. Sending the
 * code posts the phone to MEMBERSSMS and, once the reply arrives, starts a 60-second countdown
 * shown on the send button. Registering posts all four fields to MEMBERS and moves to login on
 * success. A Timer thread posts a message each second to the main-thread handler, which owns the
 * seconds counter and restores the label; onDestroy cancels the timer.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActicvity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.et_recommend_username)
    EditText etRecommendUsername;
    /**
     * Acts as the send button. Its text is either the idle label or the seconds left, and
     * onViewClicked sends a code only while it shows the idle label.
     */
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    private Timer timer;
    /**
     * Seconds left in the countdown; changed only on the handler's thread.
     */
    private int time = 60;
    /**
     * Created while the activity is constructed on the main thread, so the countdown updates views
     * there; what 0 is the one-second tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 0) {
                // Worked case: starting from 60, the first tick shows 59s. On the 60th tick time
                // reaches 0, is reset to 60, the idle label returns and the timer stops, so the
                // next send counts from 60 again.
                time--;
                etSendMessage.setText(time + "s");
                if (time == 0) {
                    time = 60;
                    etSendMessage.setText("短信验证码");
                    timer.cancel();
                }
            }
        }
    };

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // The 'phone' extra from the launching intent, when present, prefills the referrer field.
        etRecommendUsername.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("注册");
        // The right title text is shown here as a second way to reach the login screen.
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("登录");
    }

    @OnClick({R.id.title_back_iv, R.id.tv_register, R.id.iv_scan, R.id.tv_agree_agreement, R.id.et_send_message, R.id.btn_login, R.id.tv_yinsi, R.id.title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_scan:
                if (ClickUtil.isFastClick()) {
                    Intent scanIntent = new Intent(RegisterActivity.this, CaptureActivity.class);
                    // onActivityResult matches request code 456 and uses the scan result to fill
                    // the referrer field.
                    startActivityForResult(scanIntent, 456);
                } else {
                    Intent scanIntent = new Intent(RegisterActivity.this, CaptureActivity.class);
                    startActivityForResult(scanIntent, 456);
                }
                break;
            case R.id.tv_agree_agreement:
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), UserAgreementActivity.class);
                    // The agreement screen receives the box's current state and returns it under
                    // the same 'check' key for request code 7890.
                    intent.putExtra("check", cbAgree.isChecked());
                    startActivityForResult(intent, 7890);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), UserAgreementActivity.class);
                    intent.putExtra("check", cbAgree.isChecked());
                    startActivityForResult(intent, 7890);
                }
                break;
            case R.id.title_right_tv:
            // The title's right text and the register link both open login and finish this screen.
            case R.id.tv_register:
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.et_send_message:
                if (ClickUtil.isFastClick()) {
                    if (etUsername.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入手机号！");
                        return;
                    }
                    // A code is sent only while the idle label shows; during the countdown the
                    // text is a seconds value and the tap does nothing.
                    if (etSendMessage.getText().equals("短信验证码")) {
                        sendMessage();
                    }
                } else {
                    if (etUsername.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入手机号！");
                        return;
                    }
                    if (etSendMessage.getText().equals("短信验证码")) {
                        sendMessage();
                    }
                }

                break;
            case R.id.btn_login:
                if (ClickUtil.isFastClick()) {
                    // Checks run in order: agreement, phone, password, code. The first failure
                    // shows its toast and stops; the referrer is not checked, so it may be empty.
                    if (!cbAgree.isChecked()) {
                        ToastUtils.showLong(RegisterActivity.this, "请先同意【用户协议】！");
                        return;
                    }

                    if (etUsername.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入手机号！");
                        return;
                    }
                    if (etPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入密码！");
                        return;
                    }
                    if (etMessage.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入验证码！");
                        return;
                    }

                    register();
                } else {
                    if (!cbAgree.isChecked()) {
                        ToastUtils.showLong(RegisterActivity.this, "请先同意【用户协议】！");
                        return;
                    }

                    if (etUsername.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入手机号！");
                        return;
                    }
                    if (etPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入密码！");
                        return;
                    }
                    if (etMessage.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入验证码！");
                        return;
                    }

                    register();
                }

                break;
            case R.id.tv_yinsi:
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), YinsiActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), YinsiActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7890) {
            if (data != null) {
                // If the extra is missing, the box becomes checked.
                cbAgree.setChecked(data.getBooleanExtra("check", true));
            }
        } else if (requestCode == 456) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                // A scanned link containing '?phone=' yields the text after 'phone=': for
                // 'x?phone=123', split gives ['x?', '123'] and the field gets '123'. Any other
                // scan is used whole.
                if (codedContent.contains("?phone=")) {
                    String[] split = codedContent.split("phone=");
                    etRecommendUsername.setText(split[1]);
                } else {
                    etRecommendUsername.setText(codedContent);
                }
            }
        }
    }

    /**
     * The countdown starts only in onResponse, after the server replies, not when the button is
     * tapped.
     */
    private void sendMessage() {
        OkHttpUtils.post().addParams("phone", etUsername.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                ToastUtils.showLong(RegisterActivity.this, "短信验证码已发送！");
                // A send made before the last reply came back would otherwise leave a second
                // timer ticking.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    public void run() {
                        // A TimerTask runs on the timer's own thread, so it only posts a message
                        // and leaves the view work to the handler.
                        handler.sendEmptyMessage(0);
                    }
                };
                // A delay of 0 makes the first tick fire at once, then one every 1000 ms.
                timer.schedule(timerTask, 0, 1000);
            }
        });
    }

    /**
     * Fields are sent as typed, with no trimming; the referrer may be an empty string.
     */
    private void register() {
        OkHttpUtils.post()
                .addParams("phone", etUsername.getText().toString())
                .addParams("password", etPassword.getText().toString())
                .addParams("code", etMessage.getText().toString())
                .addParams("referPhone", etRecommendUsername.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERS).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                ToastUtils.showLong(RegisterActivity.this, "注册成功！");
                // On success the login screen replaces this one.
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise reach the handler after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}

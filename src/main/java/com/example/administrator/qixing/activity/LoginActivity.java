/*
 * Signs a user in by phone number with either a password or an SMS code. The isCode flag picks the
 * mode: refreshView swaps the hint and the toggle links, and login posts to LOGIN or LOGIN_PHONE
 * to match. getCode asks the server to send a code and, on success, starts a Timer whose ticks go
 * to a main-thread Handler that counts down on the code button. A successful login stores user
 * data in the "session" preferences, posts a SetEvent and closes the screen; the agreement box
 * must be ticked first.
 */
package com.example.administrator.qixing.activity;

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

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.LoginBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.SetEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActicvity {


    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_to_code)
    TextView tvToCode;
    @BindView(R.id.tv_find_password)
    TextView tvPas;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Created for each successful code request and cancelled when the countdown ends, on a new
     * request, or in onDestroy.
     */
    private Timer timer;
    /**
     * True while the screen is in SMS-code mode; the password field then holds the code.
     */
    private boolean isCode;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_login;
    }


    @Override
    protected void initTitle() {
        titleTV.setText("登录");
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("注册");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The box is unticked on every resume, so it must be ticked again each time the screen
        // returns to the front, including after viewing the agreement pages.
        cbAgree.setChecked(false);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @OnClick({R.id.title_back_iv, R.id.btn_login, R.id.ll_back, R.id.tv_find_password, R.id.tv_code,
            R.id.tv_register, R.id.tv_to_code, R.id.tv_yinsi, R.id.tv_agree_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.btn_login:
                // When ClickUtil.isFastClick reports true the tap is ignored, so one quick double
                // press sends one login request.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (cbAgree.isChecked()) {
                    login();
                } else {
                    ToastUtils.showShort(this, "请先同意【用户协议】与【隐私协议】");

                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_agree_agreement:
                startActivity(new Intent(LoginActivity.this, UserAgreementActivity.class));
                break;
            case R.id.tv_find_password:
                // In password mode this link opens password recovery; in code mode the same link
                // switches back to password login instead.
                if (!isCode) {
                    if (ClickUtil.isFastClick()) {
                        startActivity(new Intent(LoginActivity.this, GetBackPasswordNotLoginActivity.class));
                    } else {
                        startActivity(new Intent(LoginActivity.this, GetBackPasswordNotLoginActivity.class));
                    }
                } else {
                    isCode = false;
                    refreshView(false);

                }

                break;
            case R.id.tv_register:
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                    finish();
                }
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_to_code:
                // The field is set before refreshView, which takes the mode as an argument and
                // does not change isCode itself.
                isCode = true;
                refreshView(true);
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(LoginActivity.this, YinsiActivity.class));
                break;
        }
    }

    private void refreshView(boolean isCode) {
        // Clearing on each switch keeps a value typed for one mode from being sent in the other.
        etPassword.setText("");
        if (isCode) {
            tvPas.setText("密码登录");
            tvToCode.setVisibility(View.GONE);
            etPassword.setHint("请输入验证码");
            tvCode.setVisibility(View.VISIBLE);
        } else {
            tvPas.setText("找回密码");
            tvCode.setVisibility(View.GONE);
            etPassword.setHint("请输入密码");
            tvToCode.setVisibility(View.VISIBLE);

        }
    }

    private void login() {
        // The check compares exact text, so input made only of spaces passes on to the server.
        if (etUsername.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入手机号！");
            return;
        }
        if (etPassword.getText().toString().equals("")) {
            ToastUtils.showLong(this, isCode ? "请输入验证码！" : "请输入密码！");
            return;
        }
        // Between modes only the secret's parameter name and the endpoint differ; phone and header
        // are added to the same builder below.
        PostFormBuilder builder = OkHttpUtils.post();
        if (!isCode) {
            builder.addParams("password", etPassword.getText().toString()).url(URL.LOGIN);

        } else {
            builder.addParams("code", etPassword.getText().toString()).url(URL.LOGIN_PHONE);
        }
        builder.addParams("phone", etUsername.getText().toString())
                .addHeader("authorization", this.getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {

                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                // Values from the parsed data are copied into the "session" preferences:
                // referUserId, isLogin set to "1", userId as a string, and the trade-password flag
                // as an int.
                LoginActivity.this.getSharedPreferences("session", MODE_PRIVATE).edit().putString("referUserId",
                        loginBean.getData().getReferUserId()).commit();
                LoginActivity.this.getSharedPreferences("session", MODE_PRIVATE).edit().putString("isLogin",
                        "1").commit();
                LoginActivity.this.getSharedPreferences("session", MODE_PRIVATE).edit().putString("userId",
                        loginBean.getData().getUserId() + "").commit();
                LoginActivity.this.getSharedPreferences("session", MODE_PRIVATE).edit().putInt("isSetPassword",
                        loginBean.getData().getTradePasswordSet()).commit();
                ToastUtils.showLong(LoginActivity.this, "登录成功！");
                // Posted on the default EventBus so any subscriber to SetEvent learns of the login
                // before this screen finishes.
                EventBus.getDefault().post(new SetEvent());
                LoginActivity.this.finish();

            }
        });

    }

    /**
     * Needs only the phone number; the countdown starts when the server answers, not on the tap.
     */
    private void getCode() {
        if (etUsername.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入手机号！");
            return;
        }

        OkHttpUtils.post().addParams("phone", etUsername.getText().toString())
                .addHeader("authorization", this.getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS)
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(LoginActivity.this, "短信验证码已发送！");
                // A send made before the last reply came back would otherwise leave a second
                // timer ticking.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread, so it only sends a message
                        // and leaves view changes to the Handler.
                        handler.sendEmptyMessage(0);

                    }
                };
                // With no initial delay the first tick comes at once, so the button shows "59s"
                // right after the reply.
                timer.schedule(task, 0, 1000);

            }
        });
    }

    /**
     * Seconds left in the countdown, shared across ticks and reset to 60 when it reaches 0.
     */
    private int time = 60;
    /**
     * Created on the main thread with that thread's looper, so handleMessage may change views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Example: from 60 the first tick shows "59s"; the sixtieth tick brings time to 0,
                // which resets it to 60, restores the label, enables the button and stops the
                // timer.
                time--;
                tvCode.setText(time + "s");
                // The button stays disabled on every tick, so no new code can be requested
                // mid-countdown.
                tvCode.setEnabled(false);
                if (time == 0) {
                    time = 60;
                    tvCode.setEnabled(true);
                    tvCode.setText("短信验证码");
                    timer.cancel();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks once the screen is gone; timer is still null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }
}

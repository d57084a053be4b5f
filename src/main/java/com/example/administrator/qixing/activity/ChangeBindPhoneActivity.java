/*
 * Changes the phone number bound to the account in two steps. First the user requests an SMS code
 * for the new number, then submits the number and the code. The send-code label doubles as a
 * countdown: a Timer ticks every second on its own thread, and the handler on the main thread
 * decrements time and shows it until it reaches zero. While the countdown runs, the label no
 * longer reads 短信验证码, and that is what blocks another send. The old number is shown masked, taken
 * from the "phone" extra.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.PasswordEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.example.administrator.qixing.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Changes the bound phone: an SMS code goes to the new number, and confirm sends phone + code to
 * URL.MEMBERSSAFE. Then the session ends as after a password change.
 */
public class ChangeBindPhoneActivity extends BaseActicvity {
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.tv_new_phone)
    EditText tvNewPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    /**
     * Created only once a code has been sent. sendMessage, the handler and onDestroy all share it.
     */
    private Timer timer;
    /**
     * Seconds left in the countdown, reset to 60 when it ends.
     */
    private int time = 60;

    /**
     * Built on the main thread, so its messages are handled there and can update tvSendCode, which
     * the timer thread could not do directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The timer's first tick comes at once, so the label goes from 60 straight to 59s.
                // After 60 ticks, time reaches 0.
                time--;
                tvSendCode.setText(time + "s");
                // At zero, the start value and the label are restored and the timer stops, which
                // makes sending possible again.
                if (time == 0) {
                    time = 60;
                    tvSendCode.setText("短信验证码");
                    timer.cancel();
                }
            }
        }
    };

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("更换手机号");
    }

    @Override
    protected void initView() {
        tvOldPhone.setText(Utils.replacePhoneWithStars(getIntent().getStringExtra("phone")));
    }

    @OnClick({R.id.tv_send_code, R.id.tv_confim, R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_send_code:
                // An empty new number is rejected first. Otherwise a code is requested only while
                // the label reads 短信验证码, so taps during the countdown do nothing.
                if (tvNewPhone.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入新手机号！");
                } else if (tvSendCode.getText().toString().equals("短信验证码")) {
                    sendMessage(tvNewPhone.getText().toString());
                }
                break;
            case R.id.tv_confim:
                // A fast second tap is dropped so the change is not submitted twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (tvNewPhone.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入新手机号！");
                } else if (etCheckCode.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入验证码！");
                } else {
                    changePhone();
                }
                break;
        }
    }

    private void sendMessage(String phone) {
        // The code goes to the newly entered number, not the old one shown above.
        OkHttpUtils.post().addParams("phone", phone)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                ToastUtils.showLong(ChangeBindPhoneActivity.this, "短信验证码已发送！");
                // A send made before the last reply came back would otherwise leave a second
                // timer ticking.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // Zero delay with a 1000 ms period gives one tick per second, starting
                // immediately.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread only posts message 0; all counting happens in the
                        // handler.
                        handler.sendEmptyMessage(0);
                    }
                }, 0, 1000);
            }
        });
    }

    private void changePhone() {
        OkHttpUtils.post().url(URL.MEMBERSSAFE)
                .addParams("phone", tvNewPhone.getText().toString())
                .addParams("code", etCheckCode.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                // The phone is the login name, so the session ends and the profile screen closes.
                getSharedPreferences("session", MODE_PRIVATE).edit().putString("headers", "").commit();
                // Setting isLogin to 0, together with emptying the token above, marks the session
                // as logged out before LoginActivity opens.
                getSharedPreferences("session", MODE_PRIVATE).edit().putString("isLogin", "0").commit();
                showToastShort("修改成功！");
                // This activity does not subscribe to EventBus (needEventBus is false); it only
                // posts PasswordEvent for whichever screens listen.
                EventBus.getDefault().post(new PasswordEvent());
                startActivity(new Intent(ChangeBindPhoneActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer exists only after a code has been requested, which is why this checks for null.
        if (timer != null) {
            timer.cancel();
        }
    }
}

/*
 * Changes the payment password, using an SMS code as proof. Tapping the send-code label first
 * fetches the member profile, takes its phone number and posts it to the SMS endpoint. When that
 * reply arrives, a Timer ticks once a second and the handler counts the label down from 60 on the
 * main thread. The confirm button checks that the first two fields are filled and equal, then
 * posts them together with the third field as the code. The timer field is shared by sendMessage,
 * the handler and onDestroy, which cancels it.
 */
package com.example.administrator.qixing.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.UserInfoBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ChangePayPasswordActivity extends BaseActicvity {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    /**
     * time holds the seconds left in the countdown; the handler resets it to 60 when it reaches
     * zero, so the next send starts fresh.
     */
    private Timer timer;
    private int time = 60;

    /**
     * The handler is created while the activity is constructed on the main thread, so messages
     * sent from the timer thread are handled on the main thread, where changing the label is
     * allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                time--;
                etSendMessage.setText(time + "s");
                // Worked example: the first tick runs at once and shows "59s"; the sixtieth tick,
                // about 59 seconds later, brings time to 0, restores the idle label and cancels
                // the timer.
                if (time == 0) {
                    time = 60;
                    etSendMessage.setText("短信验证码");
                    timer.cancel();
                }
            }
        }
    };

    @Override
    protected void initTitle() {
        titleTV.setText("修改支付密码");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_pay_password;
    }


    @OnClick({R.id.title_back_iv, R.id.et_send_message, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.et_send_message:
                if (ClickUtil.isFastClick()){
                    // A code is requested only while the label equals the idle prompt; during the
                    // countdown the label shows seconds instead, so taps do nothing until the
                    // reset.
                    if (etSendMessage.getText().equals("短信验证码")) {
                        getUserInfo();
                    }
                } else {
                    if (etSendMessage.getText().equals("短信验证码")) {
                        getUserInfo();
                    }
                }
                break;
            case R.id.tv_confim:
                if (ClickUtil.isFastClick()){
                    // In the toasts the first field is called the payment password and the second
                    // its confirmation. Both must be non-empty and equal, so "1234" and "1243"
                    // stop on the mismatch toast. The third field is not checked here and is sent
                    // as the SMS code.
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "请输入支付密码！");
                    } else if (etNewPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "请输入确认密码！");
                    } else if (!etOldPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "两次密码输入不一致！");
                    } else {
                        chengePayPassword();
                    }
                } else {
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "请输入支付密码！");
                    } else if (etNewPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "请输入确认密码！");
                    } else if (!etOldPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "两次密码输入不一致！");
                    } else {
                        chengePayPassword();
                    }
                }
                break;
        }
    }

    private void sendMessage(String phone) {
        // The request carries the stored session header, which is an empty string if none was
        // saved.
        OkHttpUtils.post().addParams("phone", phone)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                ToastUtils.showLong(ChangePayPasswordActivity.this, "短信验证码已发送！");
                // A send made before the last reply came back would otherwise leave a second
                // timer ticking.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();//设置定时器
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                    }
                };
                //立即执行，之后每隔1000ms执行一次。 time--
                timer.schedule(timerTask, 0, 1000);
            }
        });
    }

    private void getUserInfo() {
        // The user does not type the phone number. It comes from the profile returned for the
        // current session, which Gson parses into UserInfoBean, and it is passed straight to
        // sendMessage.
        OkHttpUtils.get()
                .url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                UserInfoBean userInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                sendMessage(userInfoBean.getData().getPhone());
            }
        });
    }

    private void chengePayPassword() {
        OkHttpUtils.post().url(URL.MEMBERSSAFE)
                .addParams("TradePassword", etOldPassword.getText().toString())
                .addParams("newTradePassword", etNewPassword.getText().toString())
                .addParams("code", etConfirmPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                ToastUtils.showLong(ChangePayPasswordActivity.this, "修改成功！");
                // The flag is written with commit(), so it is stored before finish(); the log line
                // reads it back right after.
                getSharedPreferences("session", MODE_PRIVATE).edit().putInt("isSetPassword", 1).commit();
                Log.e("---","changePay == " + getSharedPreferences("session", MODE_PRIVATE).getInt("isSetPassword", 0));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps it from posting ticks for a destroyed screen; timer is
        // null if no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
    }
}

/*
 * Robolectric tests that walk the account screens the way a user does. setUp opens MainActivity on
 * its mine tab; each test then taps views, types into fields found by their labels, and lets
 * Screens.idleUntil wait for the asynchronous replies. Results are checked three ways: the latest
 * toast, the session SharedPreferences the app writes, and direct OkHttp calls to the server with
 * the stored token. ShopServer hands out SMS codes and ships orders, so no real phone is needed.
 */
package com.example.administrator.qixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.qixing.activity.ChangeBindPhoneActivity;
import com.example.administrator.qixing.activity.ChangeLoginPasswordActivity;
import com.example.administrator.qixing.activity.ChangePayPasswordActivity;
import com.example.administrator.qixing.activity.ClipImageActivity;
import com.example.administrator.qixing.activity.GetBackPasswordActivity;
import com.example.administrator.qixing.activity.GetBackPasswordNotLoginActivity;
import com.example.administrator.qixing.activity.LoginActivity;
import com.example.administrator.qixing.activity.PasswordManagerActivity;
import com.example.administrator.qixing.activity.RegisterActivity;
import com.example.administrator.qixing.activity.UserInfoActivity;
import com.example.administrator.qixing.common.URL;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

/**
 * Account screens, each from the mine tab of the main screen against the stand-in shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Member that exists before any test and logs in with password 123456; many assertions rest on
     * it.
     */
    private static final String ME = "13800000001";
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Screens.serve runs before MainActivity is built, and every test starts on the mine tab.
        Screens.serve();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.ll_mine);
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    // ---------------------------------------------------------------- flows

    @Test
    public void logInWithPasswordFromTheMineTab() {
        // Logged out, the mine tab shows the level icon instead of a user name.
        assertTrue(shown(R.id.iv_user_level) && !shown(R.id.tv_user_name));
        LoginActivity login = loginScreen();
        type(login, "手机号码", ME);
        type(login, "密码", "123456");
        agree(login);
        tap(login, R.id.btn_login);
        assertTrue(Screens.idleUntil(login::isFinishing));
        assertEquals("登录成功！", toast());
        // Login writes its state to the session preferences: the login flag, the ids, whether a
        // pay password is set, and the token under headers.
        SharedPreferences s = session();
        assertEquals("1", s.getString("isLogin", "0"));
        assertEquals("1", s.getString("referUserId", "0"));
        assertEquals("2", s.getString("userId", ""));
        assertEquals(1, s.getInt("isSetPassword", 0));
        assertFalse(s.getString("headers", "").isEmpty());
        // The mine tab shows the new member only after a pause and resume, with idleUntil waiting
        // for the text; ME, 13800000001, appears masked as 138****0001.
        main.pause().resume();
        assertTrue(Screens.idleUntil(() -> mine().contains("138****0001")));
        // These checks look for neighbouring texts joined by a newline in what Screens.texts
        // returns.
        assertTrue(mine().contains("示例会员\n"));
        assertTrue(mine().contains("消费会员\n50.00元"));
        assertTrue(mine().contains("20.00元"));
        assertFalse(shown(R.id.iv_user_level));
    }

    @Test
    public void logInWithAnSmsCode() {
        LoginActivity login = loginScreen();
        // tv_to_code switches the password field to code entry, as the changed hint confirms, so
        // the field labelled 密码 then takes the SMS code.
        tap(login, R.id.tv_to_code);
        assertEquals("请输入验证码", ((EditText) login.findViewById(R.id.et_password)).getHint().toString());
        type(login, "手机号码", "13800000002");
        type(login, "密码", smsCode(login, R.id.tv_code, "13800000002"));
        agree(login);
        tap(login, R.id.btn_login);
        assertTrue(Screens.idleUntil(login::isFinishing));
        assertEquals("0", session().getString("referUserId", ""));
        assertEquals("1", session().getString("isLogin", "0"));
        main.pause().resume();
        assertTrue(Screens.idleUntil(() -> mine().contains("示例代理\n138****0002")));
        assertTrue(mine().contains("销售主任"));
    }

    @Test
    public void registerANewPhoneAndLogInWithIt() {
        RegisterActivity reg = open(loginScreen(), R.id.tv_register);
        type(reg, "手机号码", "13900000009");
        type(reg, "验证码", smsCode(reg, R.id.et_send_message, "13900000009"));
        type(reg, "登录密码", "abc123");
        type(reg, "推荐人", ME);
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        tap(reg, R.id.btn_login);
        assertTrue(Screens.idleUntil(reg::isFinishing));
        assertEquals("注册成功！", toast());
        // Registration finishes back on a login screen, which Screens.next hands over.
        logIn(Screens.next(reg), "13900000009", "abc123");
        // ME was the referrer, and 2 is the userId that the first test asserts for ME.
        assertEquals("2", api("GET", "shop/Members").getAsJsonObject("data").get("referUserId").getAsString());
        main.pause().resume();
        assertTrue(Screens.idleUntil(() -> mine().contains("未设置昵称\n139****0009")));
        assertTrue(mine().contains("普通会员"));
    }

    @Test
    public void resetAForgottenPasswordWhileLoggedOut() {
        LoginActivity login = loginScreen();
        GetBackPasswordNotLoginActivity reset = open(login, R.id.tv_find_password);
        type(reset, "手机号码", ME);
        type(reset, "验证码", smsCode(reset, R.id.et_send_message, ME));
        type(reset, "新密码", "newpass1");
        tap(reset, R.id.tv_confim);
        assertTrue(Screens.idleUntil(reset::isFinishing));
        assertEquals("找回成功！", toast());
        // The old password must now fail and the new one work, on the same login screen the reset
        // returned to.
        refusedLogin(login, ME, "123456", "手机号或密码错误");
        logIn(login, ME, "newpass1");
    }

    @Test
    public void resetAForgottenPasswordFromThePasswordManager() {
        Screens.login(ME, "123456");
        PasswordManagerActivity manager = passwordManager();
        GetBackPasswordActivity reset = open(manager, R.id.rl_back_password);
        // Logged in, the reset screen fills in the session's phone, so only the code and the
        // password are typed.
        assertEquals(ME, text(reset, R.id.et_phone));
        type(reset, "验证码", smsCode(reset, R.id.et_send_message, ME));
        type(reset, "新密码", "newpass2");
        tap(reset, R.id.tv_confim);
        assertTrue(Screens.idleUntil(reset::isFinishing));
        // Resetting the password while logged in ends the session.
        assertLoggedOut();
        logIn(Screens.next(reset), ME, "newpass2");
    }

    @Test
    public void changeTheLoginPasswordLogsOut() {
        Screens.login(ME, "123456");
        // The token is kept from before the change, to show below that the server rejects it with
        // 403 and the app has not merely forgotten it.
        String token = session().getString("headers", "");
        ChangeLoginPasswordActivity change = open(passwordManager(), R.id.rl_login_password);
        type(change, "原密码", "123456");
        type(change, "新密码", "654321a");
        type(change, "确认密码", "654321a");
        tap(change, R.id.tv_confim);
        assertTrue(Screens.idleUntil(change::isFinishing));
        assertEquals("修改成功！", toast());
        assertLoggedOut();
        assertEquals(403, api("GET", "shop/Members", token).get("code").getAsInt());
        LoginActivity login = Screens.next(change);
        refusedLogin(login, ME, "123456", "手机号或密码错误");
        logIn(login, ME, "654321a");
    }

    @Test
    public void setThePayPasswordWithAnSmsCodeAndPayWithIt() {
        String phone = "13900000008";
        // A member registered through the API has no pay password yet, which isSetPassword 0
        // confirms.
        register(phone);
        Screens.login(phone, "123456");
        assertEquals(0, session().getInt("isSetPassword", -1));
        String order = order();
        ChangePayPasswordActivity pay = open(passwordManager(), R.id.rl_pay_password);
        type(pay, "验证码", smsCode(pay, R.id.et_send_message, phone));
        type(pay, "支付密码", "112233");
        type(pay, "确认密码", "112233");
        tap(pay, R.id.tv_confim);
        assertTrue(Screens.idleUntil(pay::isFinishing));
        assertEquals("修改成功！", toast());
        assertEquals(1, session().getInt("isSetPassword", 0));
        // A wrong pay password is refused; the right one gets past the password check and fails
        // only on the balance.
        assertEquals("支付密码错误", payByBalance(order, "123456").getAsJsonObject("data").get("msg").getAsString());
        assertEquals("余额不足", payByBalance(order, "112233").getAsJsonObject("data").get("msg").getAsString());
    }

    @Test
    public void changeNicknameAndAvatar() throws IOException {
        Screens.login(ME, "123456");
        main.pause().resume();
        UserInfoActivity info = userInfo();
        tap(info, R.id.tv_nicheng);
        // The nickname popup starts with the current nickname.
        View pop = popup().getContentView();
        assertEquals("示例会员", ((EditText) pop.findViewById(R.id.et_check_code)).getText().toString());
        ((EditText) pop.findViewById(R.id.et_check_code)).setText("小七");
        tap(pop.findViewById(R.id.tv_sure));
        assertTrue(Screens.idleUntil(() -> text(info, R.id.tv_nicheng).equals("小七")));
        assertEquals("小七", me().get("nickname").getAsString());

        // Storage and camera permissions are granted first, so both avatar buttons go straight to
        // picking or shooting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String picked = avatar(info, R.id.btn_photo);
        String shot = avatar(info, R.id.btn_camera);
        // Each upload gives a new avatar URL, and the server serves the last one.
        assertNotEquals(picked, shot);
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(shot).build()).execute().code());
        main.pause().resume();
        assertTrue(Screens.idleUntil(() -> mine().contains("小七\n")));
    }

    @Test
    public void profileTapsWaitForTheProfileAndAvatarAsksForPermissions() {
        // Built directly and without login, so the profile never loads: taps on nickname and phone
        // must not crash, and each avatar button asks for permissions instead, with 104 for the
        // camera and 103 for the gallery.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(info, R.id.tv_nicheng);
        tap(info, R.id.tv_shoujihaoma);
        for (int button : new int[]{R.id.btn_camera, R.id.btn_photo}) {
            tap(info, R.id.iv_user_icon);
            tap(popup().getContentView().findViewById(button));
            assertEquals(button == R.id.btn_camera ? 104 : 103, shadowOf(info).getLastRequestedPermission().requestCode);
        }
    }

    @Test
    public void changeTheBoundPhoneWithAnSmsCode() {
        Screens.login(ME, "123456");
        main.pause().resume();
        UserInfoActivity info = userInfo();
        // The phone is shown masked on both screens.
        assertEquals("138****0001", text(info, R.id.tv_shoujihaoma));
        ChangeBindPhoneActivity change = open(info, R.id.tv_shoujihaoma);
        assertEquals("138****0001", text(change, R.id.tv_old_phone));
        type(change, "新手机号", "13700000007");
        type(change, "验证码", smsCode(change, R.id.tv_send_code, "13700000007"));
        tap(change, R.id.tv_confim);
        assertTrue(Screens.idleUntil(change::isFinishing));
        // A successful change also finishes the profile screen and logs out; afterwards the old
        // number is unregistered and the new one logs in with the old password.
        assertTrue(info.isFinishing());
        assertLoggedOut();
        LoginActivity login = Screens.next(change);
        refusedLogin(login, ME, "123456", "该手机号未注册");
        logIn(login, "13700000007", "123456");
    }

    @Test
    public void minePageShowsOrderCountsAndLogsOut() {
        Screens.login(ME, "123456");
        // Three orders: the first stays unpaid, the second is paid, and the third is paid and
        // shipped, so the to-pay, to-send and to-receive counts are each 1 and the finished count
        // stays hidden.
        order();
        String paid = order(), shipped = order();
        assertEquals(200, payByBalance(paid, "123456").get("code").getAsInt());
        assertEquals(200, payByBalance(shipped, "123456").get("code").getAsInt());
        assertTrue(ShopServer.ship(shipped));
        main.pause().resume();
        assertTrue(Screens.idleUntil(() -> shown(R.id.tv_need_receive_number)));
        assertEquals("1", text(main.get(), R.id.tv_need_pay_number));
        assertEquals("1", text(main.get(), R.id.tv_need_send_number));
        assertEquals("1", text(main.get(), R.id.tv_need_receive_number));
        assertFalse(shown(R.id.tv_alerdy_finish_number));
        // ll_shequn starts a screen with a money extra, checked against the server's data for ME
        // after these payments.
        tap(main.get(), R.id.ll_shequn);
        assertEquals("4920.20", shadowOf(main.get()).getNextStartedActivity().getStringExtra("money"));

        // Logout goes through a confirm dialog; confirming shows a toast, clears the session and
        // starts LoginActivity.
        tap(main.get(), R.id.ll_tuichu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出？", text(dialog.findViewById(R.id.txt_msg)));
        tap(dialog.findViewById(R.id.btn_pos));
        assertEquals("退出成功！", toast());
        assertLoggedOut();
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // After resuming, the mine tab is back in its logged-out state with no order badges.
        main.pause().resume();
        tap(main.get(), R.id.ll_mine);
        assertTrue(shown(R.id.iv_user_level) && !shown(R.id.tv_user_name) && !shown(R.id.tv_need_pay_number));
    }

    @Test
    public void mineEntriesThatNeedTheMembersDataDoNothingWhenTheSessionHasExpired() {
        // The session claims a login but holds a token the server will not accept.
        session().edit().putString("isLogin", "1").putString("headers", "expired").commit();
        main.pause().resume();
        while (shadowOf(main.get()).getNextStartedActivity() != null) ;
        // Without members data, these four entries must start nothing.
        for (int id : new int[]{R.id.ll_shequn, R.id.ll_mma, R.id.ll_my_zhanghu, R.id.ll_integral}) tap(main.get(), id);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void mineTabClearsCacheAndDialsTheServicePhone() throws IOException {
        // 2048 bytes in the cache make the dialog report a size in KB.
        File junk = new File(main.get().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        tap(main.get(), R.id.ll_huancu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.findViewById(R.id.txt_msg)).matches("可释放[0-9.]+KB缓存，是否清除？"));
        tap(dialog.findViewById(R.id.btn_pos));
        assertFalse(junk.exists());
        assertEquals("已清除", toast());
        assertFalse(dialog.isShowing());
        // The service phone reaches the session asynchronously, so the dial tap waits for it; the
        // dialer opens through ACTION_DIAL with a tel: URI.
        assertTrue(Screens.idleUntil(() -> !session().getString("service_tel", "").isEmpty()));
        tap(main.get(), R.id.img_phone);
        Intent dial = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    // ---------------------------------------------------------------- the checks the flows rest on

    @Test
    public void loginRefusesMissingAgreementEmptyFieldsAndWrongCredentials() {
        LoginActivity login = loginScreen();
        type(login, "手机号码", ME);
        type(login, "密码", "123456");
        tap(login, R.id.btn_login);
        assertEquals("请先同意【用户协议】与【隐私协议】", toast());
        agree(login);
        type(login, "密码", "");
        tap(login, R.id.btn_login);
        assertEquals("请输入密码！", toast());
        // Both fields are now empty and the phone message comes, so the phone is checked before
        // the password.
        type(login, "手机号码", "");
        tap(login, R.id.btn_login);
        assertEquals("请输入手机号！", toast());
        refusedLogin(login, "13911112222", "123456", "该手机号未注册");
        refusedLogin(login, ME, "12345", "手机号或密码错误");
        // After the switch to code mode, the login asks for a code although 12345 was typed in
        // password mode.
        tap(login, R.id.tv_to_code);
        tap(login, R.id.btn_login);
        assertEquals("请输入验证码！", toast());
        refusedLogin(login, ME, "000000", "验证码错误");
        // In code mode, tv_find_password switches back to password entry instead of opening the
        // reset screen.
        tap(login, R.id.tv_find_password);
        assertEquals("请输入密码", ((EditText) login.findViewById(R.id.et_password)).getHint().toString());
        assertEquals("找回密码", text(login, R.id.tv_find_password));
        // No refused attempt leaves a token behind.
        assertEquals("", session().getString("headers", ""));
    }

    @Test
    public void smsCountdownBlocksResendingUntilItEnds() throws Exception {
        LoginActivity login = loginScreen();
        // tv_code is both the send button and the countdown display.
        TextView code = login.findViewById(R.id.tv_code);
        tap(login, R.id.tv_to_code);
        tap(login, R.id.tv_code);
        assertEquals("请输入手机号！", toast());
        type(login, "手机号码", ME);
        tap(login, R.id.tv_code);
        // The first tick shows 59s and disables the button.
        assertTrue(Screens.idleUntil(() -> code.getText().toString().equals("59s")));
        assertFalse(code.isEnabled());
        // The remaining ticks at once rather than a minute of waiting.
        Field time = LoginActivity.class.getDeclaredField("time");
        Field handler = LoginActivity.class.getDeclaredField("handler");
        time.setAccessible(true);
        handler.setAccessible(true);
        for (int left = time.getInt(login); left > 0; left--) {
            ((Handler) handler.get(login)).sendEmptyMessage(0);
        }
        // A single idleUntil with an always-true condition lets the queued ticks run before the
        // checks.
        Screens.idleUntil(() -> true);
        assertEquals("短信验证码", code.getText().toString());
        assertTrue(code.isEnabled());
        // At the end the counter is back at 60, ready for the next send.
        assertEquals(60, time.getInt(login));
    }

    @Test
    public void smsCountdownsRunOnceAndEndWithTheirScreens() {
        // Each screen that has a send-code button is checked. phone is null where the screen
        // already has a number from the session or an intent extra, and the bind screen gets its
        // new number typed first.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(login.get(), R.id.tv_to_code);
        sendTwiceThenLeave(login, R.id.tv_code, ME);
        sendTwiceThenLeave(Robolectric.buildActivity(RegisterActivity.class).setup(), R.id.et_send_message, "13900000005");
        sendTwiceThenLeave(Robolectric.buildActivity(GetBackPasswordNotLoginActivity.class).setup(), R.id.et_send_message, ME);
        Screens.login(ME, "123456");
        Intent reset = new Intent(RuntimeEnvironment.getApplication(), GetBackPasswordActivity.class).putExtra("phone", ME);
        sendTwiceThenLeave(Robolectric.buildActivity(GetBackPasswordActivity.class, reset).setup(), R.id.et_send_message, null);
        sendTwiceThenLeave(Robolectric.buildActivity(ChangePayPasswordActivity.class).setup(), R.id.et_send_message, null);
        Intent phone = new Intent(RuntimeEnvironment.getApplication(), ChangeBindPhoneActivity.class).putExtra("phone", ME);
        ActivityController<ChangeBindPhoneActivity> bind = Robolectric.buildActivity(ChangeBindPhoneActivity.class, phone).setup();
        type(bind.get(), "新手机号", "13900000006");
        sendTwiceThenLeave(bind, R.id.tv_send_code, null);
    }

    @Test
    public void registerRefusesEmptyFieldsWrongCodeAndATakenPhone() {
        RegisterActivity reg = open(loginScreen(), R.id.tv_register);
        tap(reg, R.id.et_send_message);
        assertEquals("请先输入手机号！", toast());
        tap(reg, R.id.btn_login);
        assertEquals("请先同意【用户协议】！", toast());
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        type(reg, "手机号码", "13900000007");
        type(reg, "登录密码", "123456");
        tap(reg, R.id.btn_login);
        assertEquals("请先输入验证码！", toast());
        // With agreement, phone and password given, the code is the only missing field; once a
        // code is sent, a wrong one is refused by the server.
        tap(reg, R.id.et_send_message);
        assertTrue(Screens.idleUntil(() -> text(reg, R.id.et_send_message).equals("59s")));
        type(reg, "验证码", "000000");
        tap(reg, R.id.btn_login);
        assertTrue(Screens.idleUntil(() -> "验证码错误".equals(toast())));
        // The taken phone is reported although the code is still wrong, so that check comes first.
        type(reg, "手机号码", ME);
        tap(reg, R.id.btn_login);
        assertTrue(Screens.idleUntil(() -> "该手机号已注册".equals(toast())));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void passwordScreensRefuseMismatchesAndWrongCodes() {
        Screens.login(ME, "123456");
        PasswordManagerActivity manager = passwordManager();
        ChangeLoginPasswordActivity login = open(manager, R.id.rl_login_password);
        // The local checks, an empty old password and a mismatch, answer at once; a wrong old
        // password needs the server, and the session survives it.
        tap(login, R.id.tv_confim);
        assertEquals("请先输入旧密码！", toast());
        type(login, "原密码", "123456");
        type(login, "新密码", "abcdef");
        type(login, "确认密码", "abcdeg");
        tap(login, R.id.tv_confim);
        assertEquals("两次密码输入不一致！", toast());
        type(login, "原密码", "000000");
        type(login, "确认密码", "abcdef");
        tap(login, R.id.tv_confim);
        assertTrue(Screens.idleUntil(() -> "原密码错误".equals(toast())));
        assertEquals("1", session().getString("isLogin", "0"));

        ChangePayPasswordActivity pay = open(manager, R.id.rl_pay_password);
        type(pay, "支付密码", "111111");
        type(pay, "确认密码", "111112");
        tap(pay, R.id.tv_confim);
        assertEquals("两次密码输入不一致！", toast());
        type(pay, "确认密码", "111111");
        type(pay, "验证码", "000000");
        tap(pay, R.id.tv_confim);
        assertTrue(Screens.idleUntil(() -> "验证码错误".equals(toast())));
        assertFalse(pay.isFinishing());
        // The refused change left the pay password as it was, so paying with 111111 is still
        // refused.
        assertEquals("支付密码错误", payByBalance(order(), "111111").getAsJsonObject("data").get("msg").getAsString());

        GetBackPasswordActivity reset = open(manager, R.id.rl_back_password);
        type(reset, "验证码", "123456");
        tap(reset, R.id.tv_confim);
        // With a code but no new password, the screen asks for the missing fields.
        assertEquals("请补全信息！", toast());
        type(reset, "新密码", "abcdef");
        tap(reset, R.id.tv_confim);
        assertTrue(Screens.idleUntil(() -> "验证码错误".equals(toast())));
        assertEquals("1", session().getString("isLogin", "0"));

        ChangeBindPhoneActivity phone = open(userInfo(), R.id.tv_shoujihaoma);
        tap(phone, R.id.tv_send_code);
        assertEquals("请输入新手机号！", toast());
        // 13800000002 is the member from the code-login test, so binding to it is refused.
        type(phone, "新手机号", "13800000002");
        type(phone, "验证码", "123456");
        tap(phone, R.id.tv_confim);
        assertTrue(Screens.idleUntil(() -> "该手机号已注册".equals(toast())));
        assertEquals("1", session().getString("isLogin", "0"));
    }

    @Test
    public void forgottenPasswordLoggedOutChecksCodeBeforePassword() {
        GetBackPasswordNotLoginActivity reset = open(loginScreen(), R.id.tv_find_password);
        // Without a phone the send button refuses; after that, the code is demanded before the
        // password, and an unregistered phone is refused by the server.
        tap(reset, R.id.et_send_message);
        assertEquals("请先输入手机号码！", toast());
        type(reset, "新密码", "abcdef");
        tap(reset, R.id.tv_confim);
        assertEquals("请输入验证码！", toast());
        type(reset, "新密码", "");
        type(reset, "验证码", "123456");
        tap(reset, R.id.tv_confim);
        assertEquals("请输入新的登录密码！", toast());
        type(reset, "手机号码", "13911112222");
        type(reset, "新密码", "abcdef");
        tap(reset, R.id.tv_confim);
        assertTrue(Screens.idleUntil(() -> "该手机号未注册".equals(toast())));
        assertFalse(reset.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private LoginActivity loginScreen() {
        // Login is reached through the level icon that only the logged-out mine tab shows.
        return open(main.get(), R.id.iv_user_level);
    }

    private PasswordManagerActivity passwordManager() {
        // Waits for the masked phone so the members data is loaded, since without it the entry
        // does nothing, as the expired-session test shows.
        main.pause().resume();
        Screens.idleUntil(() -> mine().contains("****"));
        return open(main.get(), R.id.ll_mma);
    }

    private UserInfoActivity userInfo() {
        UserInfoActivity info = open(main.get(), R.id.rl_user);
        // The masked phone marks the profile as loaded.
        assertTrue(Screens.idleUntil(() -> text(info, R.id.tv_shoujihaoma).contains("****")));
        return info;
    }

    /** Taps the screen's send-code button and returns the code once the screen says it was sent. */
    private static String smsCode(Activity a, int button, String phone) {
        // Clears old toasts so an earlier sent message cannot satisfy the wait; the code comes
        // from ShopServer, not from the screen.
        ShadowToast.reset();
        tap(a, button);
        assertTrue(Screens.idleUntil(() -> "短信验证码已发送！".equals(toast())));
        return ShopServer.smsCode(phone);
    }

    /** Taps send twice before the first reply: one countdown runs, and it ends when the screen is left. */
    private static void sendTwiceThenLeave(ActivityController<?> screen, int button, String phone) {
        if (phone != null) {
            type(screen.get(), "手机号码", phone);
        }
        ShadowToast.reset();
        // Counts live java.util.Timer threads, which are named Timer-N by default. Two clicks
        // before any reply must add exactly one thread plus a toast per click, and destroying the
        // screen must bring the count back.
        long before = timers();
        for (int i = 0; i < 2; i++) {
            Screens.calm();
            screen.get().findViewById(button).performClick();
        }
        assertTrue(Screens.idleUntil(() -> ShadowToast.shownToastCount() == 2 && timers() == before + 1));
        screen.pause().stop().destroy();
        assertTrue(Screens.idleUntil(() -> timers() == before));
    }

    private static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static void agree(LoginActivity login) {
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
    }

    /**
     * Also confirms through the server that the session belongs to the given phone.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, "手机号码", phone);
        type(login, "密码", password);
        agree(login);
        tap(login, R.id.btn_login);
        assertTrue(Screens.idleUntil(login::isFinishing));
        assertEquals("1", session().getString("isLogin", "0"));
        assertEquals(phone, me().get("phone").getAsString());
    }

    /**
     * Clears toasts first so only this attempt's message counts; the screen must stay open.
     */
    private static void refusedLogin(LoginActivity login, String phone, String password, String message) {
        ShadowToast.reset();
        type(login, "手机号码", phone);
        type(login, "密码", password);
        agree(login);
        tap(login, R.id.btn_login);
        assertTrue(Screens.idleUntil(() -> message.equals(toast())));
        assertFalse(login.isFinishing());
    }

    /**
     * Logged out means flag 0 and an empty token; the default x makes a missing token key fail the
     * check.
     */
    private static void assertLoggedOut() {
        assertEquals("0", session().getString("isLogin", ""));
        assertEquals("", session().getString("headers", "x"));
    }

    private static void register(String phone) {
        // Registers straight through the API with an empty token and no referrer, after asking for
        // the code that ShopServer then hands back.
        api("POST", "shop/MembersSms", "", "phone", phone);
        assertEquals(200, api("POST", "shop/Members", "", "phone", phone, "password", "123456", "code", ShopServer.smsCode(phone),
                "referPhone", "").get("code").getAsInt());
    }

    /** An unpaid order of one item, placed as the logged-in member. */
    private static String order() {
        api("POST", "shop/MembersAddress", token(), "receiverName", "张三", "receiverPhone", ME, "addrProvince", "广东省",
                "addrCity", "深圳市", "addrArea", "南山区", "addrDetail", "科技园1号");
        // Each call adds an address and then uses the first one listed.
        String address = api("GET", "shop/MembersAddress").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Orders one unit of sku 101; data holds the new order id.
        return api("POST", "shop/orders", token(), "addressId", address, "skuAndNum", "[[101,1]]").get("data").getAsString();
    }

    private static JsonObject payByBalance(String order, String password) {
        // A balance payment with the trade password; on refusal, data.msg holds the message.
        return api("POST", "shop/OrdersStatusPay", token(), "payType", "1", "orderId", order, "tradePassword", password);
    }

    private static JsonObject me() {
        return api("GET", "shop/Members").getAsJsonObject("data");
    }

    private static String token() {
        return session().getString("headers", "");
    }

    private static JsonObject api(String method, String path) {
        return api(method, path, token());
    }

    /** A call to the stand-in server as the app makes it, with the given session token. */
    private static JsonObject api(String method, String path, String token, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        // params come as name, value pairs: ("phone", p) adds phone=p to the form.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // GET is sent without a body, as OkHttp allows none for GET; the token goes in the
        // authorization header, empty when registering.
        Request request = new Request.Builder().url(URL.URLBASEURL + path).header("authorization", token)
                .method(method, method.equals("GET") ? null : form.build()).build();
        try {
            return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        } catch (IOException e) {
            // IOException becomes AssertionError so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the avatar through the menu button: the gallery hands back a picture, or the camera writes one where it was
     * asked to; ClipImageActivity crops it and the screen uploads it. Returns the avatar the server then holds.
     */
    private static String avatar(UserInfoActivity info, int button) throws IOException {
        tap(info, R.id.iv_user_icon);
        tap(popup().getContentView().findViewById(button));
        Intent asked = shadowOf(info).getNextStartedActivityForResult().intent;
        Intent answer = null;
        // The gallery request carries no output URI, so the file goes back as result data; the
        // camera request names an output URI, so the file is written there and the result carries
        // no data.
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File picture = new File(info.getFilesDir(), "pick.png");
        if (output == null) {
            answer = new Intent().setData(Uri.fromFile(picture));
        } else {
            // The camera writes where the file provider's "external" path points.
            picture = new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", ""));
        }
        try (OutputStream out = new FileOutputStream(picture)) {
            // Writes the decoded Base64 constant to the picture file.
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAIAAADwyuo0AAAAEUlEQVR4nGP4z8AARwxI7P8AZ7IH+SY4448AAAAASUVORK5CYII="));
        }
        ShadowToast.reset();
        // The picture goes back to the profile, which opens ClipImageActivity. Its confirm button
        // finishes it, and its result is handed back by hand under the intent that started it.
        shadowOf(info).receiveResult(asked, Activity.RESULT_OK, answer);
        ClipImageActivity clip = Screens.next(info);
        tap(clip, R.id.title_right_tv);
        assertTrue(clip.isFinishing());
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, shadowOf(clip).getResultCode(),
                shadowOf(clip).getResultIntent());
        assertTrue(Screens.idleUntil(() -> "修改成功！".equals(toast())));
        // The server now holds an upload URL for the avatar.
        String url = me().get("headImg").getAsString();
        assertTrue(url.contains("/upload/"));
        return url;
    }

    private String mine() {
        return Screens.texts(main.get().findViewById(R.id.rl_main_content));
    }

    private boolean shown(int id) {
        return main.get().findViewById(id).isShown();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Types into the field of the row labelled with the given text, as a person reads the screen. */
    private static void type(Activity a, String label, String value) {
        EditText field = field(a.getWindow().getDecorView(), label);
        if (field == null) {
            throw new AssertionError("no field labelled " + label);
        }
        field.setText(value);
    }

    /**
     * Depth-first search: in each group, a TextView that is not an EditText and reads the label
     * yields the first EditText after it among its siblings; otherwise each child is searched in
     * turn, and the first match in tree order wins. A label with no EditText after it is passed
     * over.
     */
    private static EditText field(View v, String label) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (!(c instanceof EditText) && c instanceof TextView && text(c).equals(label)) {
                    for (int j = i + 1; j < g.getChildCount(); j++) {
                        if (g.getChildAt(j) instanceof EditText) {
                            return (EditText) g.getChildAt(j);
                        }
                    }
                }
                EditText found = field(c, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void tap(View v) {
        Screens.tap(v);
    }

    private static <T extends Activity> T open(Activity from, int id) {
        tap(from, id);
        // Returns the screen the tap started, as Screens.next gives it.
        return Screens.next(from);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

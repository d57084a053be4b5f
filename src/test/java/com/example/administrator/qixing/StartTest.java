/*
 * Robolectric tests that drive the app from its launcher intent: the splash screen with its
 * consent dialog and countdown, the main screen's five tabs and cart badge, the referrer-binding
 * popup and the double back that exits. Every test starts on a reset server through Screens.serve
 * and ends with Screens.settle, so no countdown or HTTP callback outlives it. The five tab arrays
 * are parallel by tab position, and assertTab checks from them that exactly one tab is lit.
 * Logged-in states come from Screens.login, whose session preferences session() reads back and
 * addToCart sends as its header.
 */
package com.example.administrator.qixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.administrator.qixing.activity.GuideActivity;
import com.example.administrator.qixing.activity.LoginActivity;
import com.example.administrator.qixing.common.URL;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Splash and consent, the five tabs with the cart badge, binding a referrer, double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Index t names the same tab in all six arrays, so their order must match: 0 home, 1 member, 2
     * type, 3 cart, 4 mine.
     */
    private static final int[] TABS = {R.id.ll_lecture, R.id.ll_vip, R.id.ll_copy, R.id.ll_teach, R.id.ll_mine};
    private static final int[] ICONS = {R.id.iv_lecture, R.id.iv_vip, R.id.iv_copy, R.id.iv_teach, R.id.iv_mine};
    private static final int[] LABELS = {R.id.tv_lecture, R.id.tv_vip, R.id.tv_copy, R.id.tv_teach, R.id.tv_mine};
    private static final int[] LIT = {R.mipmap.shouye_liang, R.mipmap.huiyuan_liang, R.mipmap.fenlei_liang, R.mipmap.gouwuche_liang, R.mipmap.wode_liang};
    private static final int[] GREY = {R.mipmap.shouye_hui, R.mipmap.huiyuan_hui, R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_hui};
    /**
     * Fragment tags in the main screen's fragment manager, by tab position.
     */
    private static final String[] TAGS = {"shop", "vip", "type", "car", "set"};

    @Before
    public void setUp() {
        Screens.serve();
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    @Test
    public void consentOnFirstLaunchThenCountdown() {
        GuideActivity guide = launch();
        // The consent dialog shows on the first launch, with no earlier agreement stored.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(Screens.texts(consent.getWindow().getDecorView()).contains("《用户协议》和《隐私协议》"));
        consent.findViewById(R.id.yesyesyes).performClick();
        assertFalse(consent.isShowing());
        assertTrue(guide.isFinishing());
        // Agreeing finishes the splash and starts the main screen straight away.
        assertTrue(Screens.next(guide) instanceof MainActivity);

        GuideActivity again = launch();
        // A second launch shows no new dialog, so the agreement was remembered.
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
        TextView skip = again.findViewById(R.id.tv_tiaoguo);
        // Each distinct countdown label is kept in the order seen; polling about every 20 ms
        // catches every one-second step, and counting 3 down to 0 takes about four seconds, inside
        // idleUntil's ten.
        List<String> seen = new ArrayList<>();
        assertTrue(Screens.idleUntil(() -> {
            String s = skip.getText().toString();
            if (s.endsWith("s 跳过") && !seen.contains(s)) {
                seen.add(s);
            }
            return again.isFinishing();
        }));
        assertEquals(Arrays.asList("3s 跳过", "2s 跳过", "1s 跳过", "0s 跳过"), seen);
        assertTrue(Screens.next(again) instanceof MainActivity);

        ActivityController<GuideActivity> left = Robolectric.buildActivity(GuideActivity.class).setup();
        left.pause().stop().destroy();
        // Starts made during set-up are cleared, so only a start after destroy would show.
        shadowOf(left.get()).clearNextStartedActivities();
        long end = System.currentTimeMillis() + 3500;
        // 3.5 s of real time is longer than the countdown's run from 3s to 0s, so a countdown
        // still alive would have opened the main screen by then.
        Screens.idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void declineClosesAndAsksAgainWhileSkipOpensMainAtOnce() {
        GuideActivity guide = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Declining finishes the splash without starting anything.
        consent.findViewById(R.id.nonono).performClick();
        assertFalse(consent.isShowing());
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());

        GuideActivity again = launch();
        Dialog asked = ShadowDialog.getLatestDialog();
        // A new dialog, since a declined consent is asked for again.
        assertNotSame(consent, asked);
        asked.findViewById(R.id.yesyesyes).performClick();

        GuideActivity later = launch();
        // Tapping the skip label opens the main screen with no looper idling and no wait.
        later.findViewById(R.id.tv_tiaoguo).performClick();
        assertTrue(later.isFinishing());
        assertTrue(Screens.next(later) instanceof MainActivity);
    }

    @Test
    public void tabsLightTheirIconAndLabelAndBadgeCountsCart() throws Exception {
        // The login stores the header that addToCart sends.
        Screens.login("13800000001", "123456");
        addToCart("101");
        addToCart("201");
        // Sku 101 is added twice, yet the badge shows 2: it counts distinct items, not the
        // quantity of 3.
        addToCart("101");
        MainActivity main = start();
        TextView badge = main.findViewById(R.id.tv_number);
        // The badge fills in only after the cart request returns.
        assertTrue(Screens.idleUntil(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("2", badge.getText().toString());
        assertTab(main, 0);
        // Each tab is visited once and the last tap returns home, with all five tabs checked after
        // every tap.
        for (int t : new int[]{2, 3, 4, 1, 0}) {
            tap(main.findViewById(TABS[t]));
            assertTab(main, t);
        }
    }

    @Test
    public void recreatedMainShowsOnlyTheHomeTab() {
        // Logged out; the type tab needs no login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.ll_copy));
        // Recreating restores saved fragments, yet only the home tab may be shown.
        main.recreate();
        Screens.idleUntil(() -> true);
        assertTab(main.get(), 0);
    }

    @Test
    public void loggedOutCartOpensLoginAndMemberAsksForLogin() {
        MainActivity main = start();
        assertEquals(View.GONE, main.findViewById(R.id.tv_number).getVisibility());
        // Logged out, the cart tab opens the login screen instead of switching.
        tap(main.findViewById(R.id.ll_teach));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        tap(main.findViewById(R.id.ll_vip));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
        // Neither refused tab changed the tab or created its fragment.
        assertTab(main, 0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("car"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("vip"));
    }

    @Test
    public void bindReferrerByPhoneOpensMemberTab() {
        Screens.login("13700000003", "123456");
        MainActivity main = start();
        // A member without a referrer gets the bind popup instead of the member tab.
        tap(main.findViewById(R.id.ll_vip));
        PopupWindow bind = popup();
        assertTrue(bind.isShowing());
        ((EditText) bind.getContentView().findViewById(R.id.et_recommend_username)).setText("13800000001");
        bind.getContentView().findViewById(R.id.btn_sure).performClick();
        // The server's answer arrives on a background thread, so the test waits for its toast.
        assertTrue(Screens.idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(bind.isShowing());
        // Once bound, the member tab opens directly.
        tap(main.findViewById(R.id.ll_vip));
        assertTab(main, 1);
        // Logging in again reloads the session keys, so referUserId shows the new binding.
        Screens.login("13700000003", "123456");
        assertEquals("2", session().getString("referUserId", ""));
    }

    @Test
    public void bindReferrerByScannedLink() {
        Screens.login("13700000003", "123456");
        MainActivity main = start();
        tap(main.findViewById(R.id.ll_vip));
        PopupWindow bind = popup();
        // The scan icon starts the scanner for a result.
        bind.getContentView().findViewById(R.id.iv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's result is fed in by hand; the link's phone parameter names the referrer.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "http://127.0.0.1/register?phone=13800000001"));
        assertTrue(Screens.idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(bind.isShowing());
        // No new login here, so the bind itself wrote referUserId into the session.
        assertEquals("2", session().getString("referUserId", ""));
    }

    @Test
    public void refusedBindKeepsPopupAndBoundMemberGoesStraightToTab() {
        Screens.login("13800000002", "123456");
        MainActivity main = start();
        tap(main.findViewById(R.id.ll_vip));
        PopupWindow bind = popup();
        ((EditText) bind.getContentView().findViewById(R.id.et_recommend_username)).setText("13800000001");
        bind.getContentView().findViewById(R.id.btn_sure).performClick();
        // The server refuses this binding and its message is toasted.
        assertTrue(Screens.idleUntil(() -> "不能绑定自己的下级".equals(ShadowToast.getTextOfLatestToast())));
        // On refusal the popup stays open and referUserId stays "0".
        assertTrue(bind.isShowing());
        assertEquals("0", session().getString("referUserId", ""));
        bind.getContentView().findViewById(R.id.btn_cancel).performClick();
        assertFalse(bind.isShowing());
        assertTab(main, 0);

        // This account already has a referrer; the main screen reads the new session on the next
        // tap.
        Screens.login("13800000001", "123456");
        tap(main.findViewById(R.id.ll_vip));
        // The same popup is still the latest, so no new popup was shown.
        assertSame(bind, popup());
        assertTab(main, 1);
    }

    @Test
    public void doubleBackWithinTwoSecondsExits() {
        MainActivity main = start();
        back(main);
        assertEquals("再按一退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Moves the looper's clock 2.1 s, past the two-second window, so the next back counts as a
        // first one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // A security manager turns System.exit into an exception that records the status;
        // checkPermission allows everything so the old manager can be put back.
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            // A back within two seconds of the last one calls System.exit.
            back(main);
        } catch (SecurityException e) {
            // System.exit was called
        } finally {
            System.setSecurityManager(before);
        }
        // Runs work the exit path posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(0, status[0]);
        assertTrue(main.isFinishing());
    }

    private static GuideActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Launching through the package's launcher intent also checks that the manifest makes the
        // splash the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    /** The app's start on to the main screen: through the consent dialog's agree button. */
    private static MainActivity start() {
        GuideActivity guide = launch();
        // Expects the consent dialog, which each test shows on its first launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesyesyes).performClick();
        MainActivity main = Screens.next(guide);
        Screens.idleUntil(() -> true);
        return main;
    }

    /**
     * For lit = 1 the member tab must have huiyuan_liang and the main color and the only visible
     * fragment, "vip"; the others show grey icons and the normal text color, and a fragment never
     * added counts as not visible. The tag in each message names the failing tab.
     */
    private static void assertTab(MainActivity main, int lit) {
        int mainColor = main.getResources().getColor(R.color.main), grey = main.getResources().getColor(R.color.textnormal);
        for (int t = 0; t < TABS.length; t++) {
            ImageView icon = main.findViewById(ICONS[t]);
            assertEquals(TAGS[t], t == lit ? LIT[t] : GREY[t], shadowOf(icon.getBackground()).getCreatedFromResId());
            assertEquals(TAGS[t], t == lit ? mainColor : grey, ((TextView) main.findViewById(LABELS[t])).getCurrentTextColor());
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(TAGS[t]);
            assertEquals(TAGS[t], t == lit, f != null && f.isVisible());
        }
    }

    private static void tap(View view) {
        Screens.tap(view);
    }

    private static PopupWindow popup() {
        // The latest popup shown in the app, or null if none was.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static android.content.SharedPreferences session() {
        // The preferences where login keeps the session keys, such as headers and referUserId.
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    private static void back(Activity activity) {
        // Both key down and key up are sent, as a real press would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void addToCart(String skuId) throws Exception {
        // Posts straight to the server with the session's authorization header, without going
        // through the UI, so a login must come first.
        Request add = new Request.Builder().url(URL.MEMBERSCART).header("authorization", session().getString("headers", ""))
                .post(new FormBody.Builder().add("skuId", skuId).add("quantity", "1").build()).build();
        // Success is judged only by a code of 200 in the response body.
        assertTrue(new OkHttpClient().newCall(add).execute().body().string().contains("\"code\":200"));
    }
}

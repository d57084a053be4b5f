/*
 * Helpers shared by the Robolectric tests: serve() readies the shop server and the tap guards
 * before a test, settle() drains the app's background work after it, and in between tests drive
 * screens with tap, login, next and texts. idleUntil is the one pump every helper uses: it idles
 * the main looper again and again with short real-time sleeps, so that results posted by OkHttp,
 * Glide or Timer threads get run. calm() resets process-wide static tap guards, so tap and login
 * call it right before each click, or an earlier click would swallow the next one.
 */
package com.example.administrator.qixing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.qixing.activity.LoginActivity;
import com.example.administrator.qixing.util.ActivityCollector;
import com.example.administrator.qixing.util.ClickUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Test helpers: the stand-in shop server, the main looper and the screens that the app starts.
 */
public class Screens {
    public static void serve() {
        ShopServer.start();
        ShopServer.reset();
        // Guards left set by an earlier test would otherwise swallow this test's first tap.
        calm();
    }

    /**
     * Clears the app's global tap guards, as the time between a person's taps does: ButterKnife's one click a frame
     * (re-enabled by a runnable that a test's end may drop) and ClickUtil's 500 ms since the last tap.
     */
    public static void calm() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Half of Long.MIN_VALUE so that a current time minus it stays positive instead of
        // overflowing: 1.7e12 − (−4.6e18) ≈ 4.6e18, still below Long.MAX_VALUE ≈ 9.2e18 and far
        // more than 500 ms.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** A tap as a person makes it, then the main looper runs. */
    public static void tap(View view) {
        calm();
        view.performClick();
        // The condition is true at once, so this idles the main looper a single time.
        idleUntil(() -> true);
    }

    /**
     * Lets the app's work in flight end before the test does: its HTTP calls, Glide loads and screen countdowns (Timers
     * ticking in real time), and what they post to the main looper. Left running, they post after Robolectric's reset
     * and lay out stale screens in the next test's set-up. App callbacks that call Looper.prepare() and Looper.loop()
     * on an OkHttp thread (to toast) would keep it forever: those loops are ended, as are the countdowns.
     */
    public static void settle() {
        // Only activities still held in ActivityCollector are searched, and only fields declared
        // on their own class of exactly type Timer; a Timer left running keeps working() true and
        // makes the wait run its full ten seconds.
        List<Activity> screens = ReflectionHelpers.getStaticField(ActivityCollector.class, "activities");
        for (Activity screen : screens) {
            for (Field f : screen.getClass().getDeclaredFields()) {
                Timer timer = f.getType() == Timer.class ? ReflectionHelpers.getField(screen, f.getName()) : null;
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
        // One-element array so the lambda can update the count.
        int[] quiet = {0};
        idleUntil(() -> {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().getName().startsWith("OkHttp")) {
                    // quitSafely lets messages already queued run, then ends the loop, which frees
                    // the OkHttp thread.
                    looper.quitSafely();
                }
            }
            // Any running worker or pending main-looper message resets the count to zero.
            quiet[0] = working() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet[0] + 1;
            // Two quiet polls in a row, about 20 ms apart, are needed, because a thread can post
            // just after one check; after ten seconds idleUntil gives up even if never quiet.
            return quiet[0] > 1;
        });
    }

    /** True while an OkHttp, Glide or Timer thread of the app runs or awaits a task (Timers end when cancelled). */
    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey().getName().matches("OkHttp http.*|glide-.*-thread-\\d+|Timer-\\d+")
                    && !Arrays.toString(t.getValue()).contains("getTask")) {
                return true;
            }
        }
        return false;
    }

    /** Logs in through the login screen with phone and password; the session keys are then set. */
    public static void login(String phone, String password) {
        // A fresh login screen each call; the activity's own finish is the only sign of success.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        calm();
        login.findViewById(R.id.btn_login).performClick();
        if (!idleUntil(login::isFinishing)) {
            throw new AssertionError("login failed for " + phone);
        }
    }

    /** Runs the main looper until the condition holds or ten seconds pass; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition) {
        // Wall-clock deadline, because the background threads being waited on run in real time,
        // not on the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                // Evaluated again so that on timeout the result is false unless the condition has
                // just become true.
                return condition.getAsBoolean();
            }
            try {
                // Gives background threads time to finish and post to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return condition.getAsBoolean();
            }
        }
    }

    /** Creates, starts and resumes the next activity that the given one started (permission requests skipped). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents without a component, such as permission requests, are skipped; a component
        // intent is expected to follow.
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Built with the started intent so its extras reach the new screen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown text views below the given view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view is skipped with its whole subtree, so a visible child under a gone parent
        // is left out too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first, parent before children; buttons and edit texts count as text views, and
        // empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

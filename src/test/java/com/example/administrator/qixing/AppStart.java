/*
 * Launches the app from its manifest and prints what its first two screens show. It starts the
 * activity named by the package's launch intent and prints the texts of the latest dialog. It then
 * taps that dialog's yesyesyes button, follows the activity the guide started next, and prints
 * that activity's texts.
 */
package com.example.administrator.qixing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (not a test; run with -Dtest=AppStart): the stand-in shop server, then the manifest's
 * launcher activity through MyApplication, on to the main screen, whose texts it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Screens.serve();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the package manager, so the run follows whichever activity
        // the manifest marks as launcher. A package with no launch intent would fail at
        // getComponent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(launcher, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("== " + launcher.getSimpleName() + "\n" + Screens.texts(consent.getWindow().getDecorView()));
        // Clicking the consent button is what moves on from the guide; Screens.next then takes the
        // activity that the guide started.
        consent.findViewById(R.id.yesyesyes).performClick();
        Activity main = Screens.next(guide);
        Screens.idleUntil(() -> false);
        System.out.println("== " + main.getClass().getSimpleName() + "\n" + Screens.texts(main.getWindow().getDecorView()));
    }
}

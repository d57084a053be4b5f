/*
 * Keeps a static list of activities that callers add and remove, so one call can finish every open
 * instance of a class.
 */
package com.example.administrator.qixing.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {
    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of this class. Works on a copy, as each finish later calls
     * removeActivity.
     */
    public static void removeActivity1(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class, not subclasses, and skips activities already finishing so
            // finish is not asked twice.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

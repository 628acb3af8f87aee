/*
 * Tracks the living activities through lifecycle callbacks, so code that holds no activity can
 * find the front one or close them all. A created activity is added, a resumed one is moved to the
 * end and a destroyed one is removed. The other callbacks do nothing.
 */
package com.dradera.meetfriendsuser.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's living activities, newest last (fed by the application's lifecycle callbacks).
 */
public class MFActivityManager implements Application.ActivityLifecycleCallbacks {

    private static MFActivityManager instance;
    /**
     * Ordered by last resume, so the last element is the most recently resumed activity still
     * alive.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MFActivityManager getInstance() {
        if (instance == null) {
            instance = new MFActivityManager();
        }
        return instance;
    }

    public Activity getTopActivity() {
        // Null when no activity is alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void exitApp() {
        // Loops over a copy, so removals made by onActivityDestroyed cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Removing and then adding moves an existing entry to the end without duplicating it.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

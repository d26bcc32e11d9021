/*
 * A single static instance holds the activity list, and every method that reads or changes it is
 * synchronized on that instance, so calls from any thread see one consistent order. The list holds
 * strong references, so an activity stays reachable until removeActivity, finishActivity or
 * finishAllActivity drops it.
 */
package com.telrovex.app.uitls;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in start order, so screens can be closed by instance, by class or all
 * at once. The base activities add themselves in onCreate and remove themselves on teardown.
 */
public class FinishActivityManager {

    private static final FinishActivityManager manager = new FinishActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getManager() {
        return manager;
    }

    public synchronized void addActivity(Activity activity) {
        // Duplicates are ignored, so adding the same activity twice keeps one entry at its first
        // position.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently added activity, or null when none is tracked.
     */
    public synchronized Activity currentActivity() {
        // May return an activity that is already finishing, since finishing it elsewhere does not
        // take it off the list.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized int size() {
        return activities.size();
    }

    /**
     * Finishes the activity whether or not it is tracked, and stops tracking it.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every tracked activity of exactly this class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes entries while the loop runs. Subclasses
        // do not match, since getClass is compared exactly.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                finishActivity(activity);
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared without waiting for the activities' own removal calls, so those
        // later calls find nothing to remove.
        activities.clear();
    }

    /**
     * Closes every screen; the process itself is left to the system.
     */
    public void exitApp() {
        finishAllActivity();
    }

    /**
     * True when an activity of this class is one of the last two live screens. The screen on top
     * is often the one that posted the event being handled (e.g. an import screen that finishes
     * right after posting), so the screen beneath it counts as well.
     */
    public synchronized boolean inLastSection(Class<?> cls) {
        int seen = 0;
        // Walks from the top and skips finishing activities, so they neither match nor use up one
        // of the two slots. With [Main, Edit, Import (finishing)] and cls Main, Import is skipped,
        // Edit is counted, and Main matches. With [Main, A, B] all live, A and B use up both slots
        // and the result is false.
        for (int i = activities.size() - 1; i >= 0 && seen < 2; i--) {
            Activity activity = activities.get(i);
            if (activity.isFinishing()) {
                continue;
            }
            if (activity.getClass() == cls) {
                return true;
            }
            seen++;
        }
        return false;
    }
}

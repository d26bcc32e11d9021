/*
 * Debounces clicks per view by remembering each view's last accepted click time in a weak map, so
 * views that are gone drop out on their own.
 */
package com.telrovex.app.uitls;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ClickUtils {

    private static final long MIN_INTERVAL_MS = 800;
    private static final Map<View, Long> lastClicks = new WeakHashMap<>();

    /**
     * True when this view was already clicked less than 800 ms ago; the caller then ignores the
     * click. Each view keeps its own time.
     */
    public static synchronized boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(view);
        // A rejected click keeps the old time: taps at 0, 500 and 900 ms pass, fail and pass.
        if (last != null && now - last < MIN_INTERVAL_MS) {
            return true;
        }
        lastClicks.put(view, now);
        return false;
    }
}

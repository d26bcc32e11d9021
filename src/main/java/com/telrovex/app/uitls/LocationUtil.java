/*
 * Reports a location without waiting for a new fix. After a permission check it asks every enabled
 * provider for its cached fix, keeps the one with the newest timestamp, and calls back before
 * returning.
 */
package com.telrovex.app.uitls;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * One-shot location for print records: the newest last-known fix of any provider. Nothing is
 * requested from the system, so no location updates run in the background.
 */
public class LocationUtil {

    /**
     * Exactly one of the two methods is called, synchronously, on the caller's thread.
     */
    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String msg);
    }

    public static void getCurrentLocation(Context context, LocationCallBack callBack) {
        // Either fine or coarse permission is enough. The call fails at once only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callBack.onFail("no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            // getProviders(true) lists only enabled providers. A provider whose read throws
            // SecurityException is skipped, and the search goes on.
            for (String provider : manager.getProviders(true)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    // The newest fix wins by getTime(), not by accuracy. A coarse fix from a
                    // minute ago beats a precise one from an hour ago.
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException ignored) {
                }
            }
        }
        if (best != null) {
            callBack.onSuccess(best);
        } else {
            callBack.onFail("no location available");
        }
    }
}

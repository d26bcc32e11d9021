/*
 * Reports whether the system location switch is on. It uses the application context, so it can be
 * called without an Activity.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.telrovex.app.base.PrintApplication;

public class LocationUtils {

    /**
     * Whether the device's location service is on. Bluetooth scanning needs it up to Android 11.
     */
    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) PrintApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // From API 28 the manager reports the master switch directly. Before that, the switch
        // counts as on if either the GPS or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}

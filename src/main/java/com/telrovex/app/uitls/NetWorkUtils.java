/*
 * Reports whether the device has a usable network, checking network capabilities on API 23 and
 * later and the older NetworkInfo before that.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetWorkUtils {
    /**
     * A null context throws NullPointerException. On API 23 and later the active network counts
     * only if it has both the INTERNET and VALIDATED capabilities; on older releases the active
     * NetworkInfo must be both connected and available. connect starts true, and each failing
     * check clears it.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            throw new NullPointerException("context is not null");
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connect = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivity.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivity.getNetworkCapabilities(activeNetwork);
                connect = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } else {
                connect = false;
            }
        } else {
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
            if (netInfo == null) {
                connect = false;
            } else if (!netInfo.isConnected() || !netInfo.isAvailable()) {
                connect = false;
            }
        }
        return connect;
    }
}

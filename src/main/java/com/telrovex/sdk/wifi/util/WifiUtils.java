/*
 * Static checks of Wi-Fi state through Android system services: whether Wi-Fi is on, whether it is
 * the active network, whether location is on, and the name of the current network. Each check
 * gives false or an empty string when a service or value is missing; none of them throws for that.
 */
package com.telrovex.sdk.wifi.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

/**
 * WIFI 状态工具
 */
public class WifiUtils {

    /**
     * The placeholder Android reports as the SSID when the real name is not available, for example
     * without location access.
     */
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    public static boolean isWifiEnabled(Context context) {
        // The application context is used for the Wi-Fi service so that no Activity context is
        // held by it.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetwork needs API 23 or later. Without an active network, or when the active
        // network is mobile data, the result is false even if Wi-Fi is switched on.
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * 获取 WiFi 名称需要开启位置服务
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // LocationManager.isLocationEnabled exists from API 28; older versions count location as
        // on if either the GPS or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return lm.isLocationEnabled();
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 当前连接的 WiFi 名称，去掉引号；未知时返回空字符串
     */
    public static String getConnectedSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // Null info, a null SSID and the placeholder all give "", so callers test for empty rather
        // than null.
        if (ssid == null || UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // Android puts a UTF-8 SSID in double quotes, so "\"Office\"" becomes Office. The length
        // check keeps a single quote character, which both starts and ends the string, from making
        // substring throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}

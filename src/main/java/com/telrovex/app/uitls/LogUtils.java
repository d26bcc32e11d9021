/*
 * Each method passes its arguments unchanged to the same-named method of the SDK class. The fully
 * qualified name is needed because both classes share the simple name LogUtils.
 */
package com.telrovex.app.uitls;

/**
 * Short names for the SDK logger, for code in this package.
 */
public class LogUtils {

    public static void e(String msg) {
        com.telrovex.sdk.utils.LogUtils.e(msg);
    }

    public static void e(String tag, String msg) {
        com.telrovex.sdk.utils.LogUtils.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        com.telrovex.sdk.utils.LogUtils.i(tag, msg);
    }
}

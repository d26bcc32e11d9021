/*
 * Joins the manufacturer and the brand and lower-cases them, so a match in either field, in any
 * letter case, is enough.
 */
package com.telrovex.app.uitls;

import android.os.Build;

public class RomUtil {

    /**
     * True on Huawei and Honor devices, whose EMUI keyboard needs extra handling.
     */
    public static boolean isEmui() {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        return maker.contains("huawei") || maker.contains("honor");
    }
}

/*
 * Accepts content only when it is non-empty and every character is a 7-bit ASCII code.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class BarCodeRegexUtils {

    /**
     * CODE 128 encodes the 128 ASCII characters only.
     */
    private static final Pattern CODE_128 = Pattern.compile("^[\\x00-\\x7F]+$");

    public static boolean isBarCode128(String content) {
        // Null or empty content fails before the pattern runs.
        return !TextUtils.isEmpty(content) && CODE_128.matcher(content).matches();
    }
}

/*
 * Regex checks on text that users type as numbers. Each method first rejects null and then
 * requires the pattern to match the whole string, not just part of it.
 */
package com.telrovex.app.uitls;

import java.util.regex.Pattern;

public class FormatUtil {

    private static final Pattern DIGITS = Pattern.compile("[0-9]+");
    /**
     * The decimal part is optional, but it needs digits on both sides of the dot, so "12." and
     * ".5" fail. A sign or an exponent never matches.
     */
    private static final Pattern NUMBER = Pattern.compile("[0-9]+(\\.[0-9]+)?");

    /**
     * Digits only, at least one (e.g. a serial number "00127"). No sign, no decimal point.
     */
    public static boolean isNumeric(String str) {
        return str != null && DIGITS.matcher(str).matches();
    }

    /**
     * A non-negative number with an optional decimal part, e.g. "12" or "12.5".
     */
    public static boolean isNum(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * True when the whole of str matches regex; false for null text.
     */
    public static boolean isRegular(String str, String regex) {
        return str != null && Pattern.matches(regex, str);
    }
}

/*
 * Tests whether a whole string consists only of ASCII digits, letters, lower-case letters or
 * upper-case letters.
 */
package com.telrovex.app.module.tubeprinter.utils;

/**
 * Whole-string checks; an empty or null string matches none of them.
 */
public class CommonRegexUtils {

    public static boolean isNumber(String text) {
        // Signs, decimal points and full-width digits fail, so "-1" and "1.5" are false.
        return text != null && text.matches("[0-9]+");
    }

    public static boolean isEnglish(String text) {
        return text != null && text.matches("[a-zA-Z]+");
    }

    public static boolean isLowerLetter(String text) {
        return text != null && text.matches("[a-z]+");
    }

    public static boolean isUpperLetter(String text) {
        return text != null && text.matches("[A-Z]+");
    }
}

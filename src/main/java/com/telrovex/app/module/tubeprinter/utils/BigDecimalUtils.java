/*
 * Turns each float into a BigDecimal through its decimal string, does the arithmetic exactly and
 * converts back to float only once at the end.
 */
package com.telrovex.app.module.tubeprinter.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Float arithmetic through BigDecimal, so that sums and products of millimetre and pixel values do
 * not pick up binary float noise (0.1f + 0.2f gives 0.3f).
 */
public class BigDecimalUtils {

    /**
     * Digits kept by div when the caller gives no scale.
     */
    private static final int DEFAULT_DIV_SCALE = 10;

    private static BigDecimal of(float value) {
        // Float.toString gives the shortest decimal that reads back as the same float, so 0.1f
        // becomes exactly 0.1 instead of the long binary expansion that new BigDecimal(float)
        // keeps. NaN and infinities throw NumberFormatException here.
        return new BigDecimal(Float.toString(value));
    }

    public static float add(float... values) {
        // With no values the sum is 0, and in mul the product is 1.
        BigDecimal result = BigDecimal.ZERO;
        for (float value : values) {
            result = result.add(of(value));
        }
        return result.floatValue();
    }

    public static float sub(float v1, float v2) {
        return of(v1).subtract(of(v2)).floatValue();
    }

    public static float mul(float... values) {
        BigDecimal result = BigDecimal.ONE;
        for (float value : values) {
            result = result.multiply(of(value));
        }
        return result.floatValue();
    }

    /**
     * Division by zero gives 0 instead of throwing.
     */
    public static float div(float v1, float v2) {
        return div(v1, v2, DEFAULT_DIV_SCALE);
    }

    /**
     * Rounds half up to scale decimal places. Division by zero gives 0.
     */
    public static float div(float v1, float v2, int scale) {
        // -0f also counts as zero here.
        if (v2 == 0) {
            return 0;
        }
        // Example: div(1, 3) gives 0.3333333333 at the default scale of 10, which is then rounded
        // again to the nearest float.
        return of(v1).divide(of(v2), scale, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Rounds half up to scale decimal places.
     */
    public static double round(double value, int scale) {
        // Going through Double.toString keeps 1.005 as written, so round(1.005, 2) gives 1.01; the
        // exact binary value lies just below 1.005 and would round down to 1.00.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Negative, zero or positive as v1 is below, equal to or above v2.
     */
    public static int compare(float v1, float v2) {
        return of(v1).compareTo(of(v2));
    }

    public static boolean equalFloat(float v1, float v2) {
        // Equal exactly when the two decimal forms are equal in value, so 0f and -0f count as
        // equal; there is no tolerance.
        return compare(v1, v2) == 0;
    }
}

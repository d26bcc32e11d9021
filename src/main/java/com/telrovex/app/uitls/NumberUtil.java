/*
 * Converts strings to numbers, treating null or empty as zero, and formats doubles with a capped
 * count of fraction digits.
 */
package com.telrovex.app.uitls;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtil {

    /**
     * Null or empty gives 0. Other non-numeric text throws NumberFormatException, and convertInt
     * does the same.
     */
    public static float convertFloat(String price){
        if(TextUtils.isEmpty(price)){
            return 0f;
        }
        return Float.parseFloat(price);
    }

    public static int convertInt(String price){
        if(TextUtils.isEmpty(price)){
            return 0;
        }
        return Integer.parseInt(price);
    }

    public static String format(double value, int maxFractionDigits) {
        return format(value, maxFractionDigits, true);
    }


    /**
     * DecimalFormat uses the default locale, so grouping appears: in an English locale
     * format(1234.5678, 2) gives 1,234.57 with HALF_UP and 1,234.56 when roundingMode is false
     * (DOWN).
     */
    public static String format(double value, int maxFractionDigits, boolean roundingMode) {
        NumberFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(maxFractionDigits);
        format.setRoundingMode(roundingMode ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        return format.format(value);
    }

}

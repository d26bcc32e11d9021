/*
 * Builds the display names of the shared font size table once, when the class loads: the static
 * block walks fontRealArr and fills fontTipUs with plain point values and fontTip with Chinese
 * names. fontRealArr and fontSize refer to the same arrays as FontSizeManager, not copies.
 */
package com.telrovex.app.module.tubeprinter.utils;

import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;

/**
 * Font size table shared by the text, time and table attributes. All four arrays use the same
 * index: fontRealArr holds the size in points (ascending), fontSize the same size in millimetres,
 * and fontTip / fontTipUs the names shown for Chinese and for other languages.
 */
public class GlobalYY {

    public static final float[] fontRealArr = FontSizeManager.PRINT_FONT_SIZE;

    public static final float[] fontSize = FontSizeManager.FONT_SIZE;

    public static final String[] fontTipUs = new String[fontRealArr.length];

    /**
     * The traditional Chinese size names where a point size has one, otherwise the points.
     */
    public static final String[] fontTip = new String[fontRealArr.length];

    static {
        for (int i = 0; i < fontRealArr.length; i++) {
            fontTipUs[i] = formatPoints(fontRealArr[i]);
            fontTip[i] = chineseName(fontRealArr[i]);
        }
    }

    private static String formatPoints(float points) {
        // Whole numbers lose the decimal point, so 12.0 shows as "12" and 10.5 as "10.5".
        return points == (int) points ? String.valueOf((int) points) : String.valueOf(points);
    }

    private static String chineseName(float points) {
        // Exact float comparison is reliable here because every listed size is a whole or half
        // number, which a float holds exactly; any other size falls back to its points.
        if (points == 5f) return "八号";
        if (points == 5.5f) return "七号";
        if (points == 6.5f) return "小六";
        if (points == 7.5f) return "六号";
        if (points == 9f) return "小五";
        if (points == 10.5f) return "五号";
        if (points == 12f) return "小四";
        if (points == 14f) return "四号";
        if (points == 16f) return "三号";
        if (points == 18f) return "小二";
        if (points == 22f) return "二号";
        if (points == 24f) return "小一";
        if (points == 26f) return "一号";
        if (points == 36f) return "小初";
        return formatPoints(points);
    }
}

/*
 * Builds the display strings for the shared font size table once, at class load, and picks the
 * largest size that fits a label. The static block runs after the arrays are assigned, so fontTip
 * already has the length of fontRealArr when it is filled.
 */
package com.telrovex.app.view.stv.tool;

import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;

/**
 * Font size table of the industry editor. All arrays share one index: fontRealArr holds the size
 * in points, fontSize the same size in millimetres, and the fontTip arrays the point value as the
 * text shown for each language (callers parse it back with Float.parseFloat).
 */
public class Global {

    public static final float[] fontRealArr = FontSizeManager.PRINT_FONT_SIZE;

    public static final float[] fontSize = FontSizeManager.FONT_SIZE;

    public static final String[] fontTip = new String[fontRealArr.length];

    /**
     * fontTipTw and fontTipUs are the same array object as fontTip, so every language shows the
     * same strings.
     */
    public static final String[] fontTipTw = fontTip;

    public static final String[] fontTipUs = fontTip;

    static {
        for (int i = 0; i < fontRealArr.length; i++) {
            float points = fontRealArr[i];
            // Whole sizes drop the decimal: 10.0 becomes "10", while 10.5 stays "10.5".
            fontTip[i] = points == (int) points ? String.valueOf((int) points) : String.valueOf(points);
        }
    }

    /**
     * The largest index whose size in millimetres still fits the longer side of a label of the
     * given width and height in millimetres; at least 0.
     */
    public static int getMaxFontSizeIndex(float width, float height) {
        float side = Math.max(width, height);
        int index = 0;
        // For example, width 30 and height 12 give side 30, and the last index whose size is at
        // most 30 mm wins; 0 is returned when none fits.
        for (int i = 0; i < fontSize.length; i++) {
            if (fontSize[i] <= side) {
                index = i;
            }
        }
        return index;
    }
}

package com.telrovex.app.view.stv2.tool2;

import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;

/**
 * Font size table of the family editor. All arrays share one index: the *REAL_ARR / fontRealArr
 * arrays hold the size in points, fontSize / FONT_FAMILY_SIZE the same size in millimetres.
 */
public class GlobalYY {

    public static final float[] fontRealArr = FontSizeManager.PRINT_FONT_SIZE;

    public static final float[] fontSize = FontSizeManager.FONT_SIZE;

    public static final float[] FONT_FAMILY_SIZE_REAL_ARR = fontRealArr;

    public static final float[] FONT_FAMILY_SIZE = fontSize;
}

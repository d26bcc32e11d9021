/*
 * Converts between stored millimetres and editor pixels: getPx and getMM multiply or divide by
 * PRINT_DIP times the zoom, and the Left and Top variants add or remove OUTER_MARGIN around that.
 * getDefaultScale gives the starting zoom.
 */
package com.telrovex.app.module.tubeprinter.utils;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;

/**
 * Conversions between label millimetres and editor pixels. One millimetre is PRINT_DIP dots at
 * scale 1, and scale is the editor zoom. Left and top positions in the editor also carry the
 * drag view's OUTER_MARGIN, which the stored millimetre values do not.
 */
public class LabelViewConfig {

    /**
     * Print dots per millimetre (203 dpi heads).
     */
    private static final int PRINT_DIP = 8;

    /**
     * Height in dp that a label's height fills at zoom 1 in the editor.
     */
    private static final int DEFAULT_LABEL_HEIGHT_DP = 66;

    public static int getPrintDip() {
        return PRINT_DIP;
    }

    public static float getPx(float mm, float scale) {
        // Example: 10 mm at scale 1.5 gives 10 x 8 x 1.5 = 120 px.
        return BigDecimalUtils.mul(mm, PRINT_DIP, scale);
    }

    public static float getMM(float px, float scale) {
        // This is the inverse of getPx: 120 px at scale 1.5 gives 10 mm.
        return BigDecimalUtils.div(px, BigDecimalUtils.mul(PRINT_DIP, scale));
    }

    public static float getLeftPx(float mm, float scale) {
        return getPx(mm, scale) + BaseDragYY.OUTER_MARGIN;
    }

    public static float getTopPx(float mm, float scale) {
        return getPx(mm, scale) + BaseDragYY.OUTER_MARGIN;
    }

    public static float getLeftMM(float px, float scale) {
        // The margin comes off before dividing, so it is never scaled.
        return getMM(px - BaseDragYY.OUTER_MARGIN, scale);
    }

    public static float getTopMM(float px, float scale) {
        return getMM(px - BaseDragYY.OUTER_MARGIN, scale);
    }

    /**
     * The scale at which a label of the given height in millimetres is DEFAULT_LABEL_HEIGHT_DP
     * high on screen. A height of 0 or less gives 1.
     */
    public static float getDefaultScale(float labelHeightMM) {
        if (labelHeightMM <= 0) {
            return 1;
        }
        // dp2px depends on screen density. Example: a 10 mm label is 80 dots; at 3 pixels per dp
        // the target is 198 px, giving scale 2.475.
        return BigDecimalUtils.div(ConvertUtils.dp2px(DEFAULT_LABEL_HEIGHT_DP), labelHeightMM * PRINT_DIP);
    }
}

/*
 * Holds the fixed ladder of print font sizes and a parallel table of those sizes scaled by 0.35,
 * and converts between a size and its index in the ladder, clamping or snapping values that fall
 * outside it or between steps.
 */
package com.telrovex.app.module.tubeprinter.constant;

import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;

public class FontSizeManager {
    /**
     * Must stay ascending: fontIndex clamps against the first and last entries and brackets a
     * value between neighbours.
     */
    public static final float[] PRINT_FONT_SIZE = new float[]{5,5.5f,6.5f,7.5f,8,9,10,10.5f,11,12,14,16,18,20,22,24,26,28,36,48,56,64};

    public static final float[] FONT_SIZE = new float[PRINT_FONT_SIZE.length];
    static {
        for (int i=0;i<FONT_SIZE.length;i++){
            // Same index in both arrays, so FONT_SIZE[6] is 10 × 0.35 = 3.5.
            FONT_SIZE[i] = getFontSizeMM(PRINT_FONT_SIZE[i]);
        }
    }

    public static float getFontSizeMM(float printFontSize){
        return BigDecimalUtils.mul(printFontSize,0.35f);
    }

    /**
     * 获取字体尺寸
     * @param fontIndex 索引
     */
    public static float printFontSize(int fontIndex){
        // An index out of range, including a negative one, falls back to the first size, 5.
        if(fontIndex >= 0 && fontIndex <= PRINT_FONT_SIZE.length-1){
            return PRINT_FONT_SIZE[fontIndex];
        }else{
            return PRINT_FONT_SIZE[0];
        }
    }

    /**
     * 获取索引
     * @param printFontSize 字体尺寸
     */
    public static int fontIndex(float printFontSize){
        if (printFontSize < PRINT_FONT_SIZE[0]) {
            return 0;
        }
        if (printFontSize > PRINT_FONT_SIZE[PRINT_FONT_SIZE.length - 1]) {
            return PRINT_FONT_SIZE.length - 1;
        }

        for (int i = 0; i < PRINT_FONT_SIZE.length - 1; i++) {
            float before = PRINT_FONT_SIZE[i];
            float after = PRINT_FONT_SIZE[i + 1];
            if (printFontSize >= before && printFontSize <= after) {
                float preDiff = Math.abs(BigDecimalUtils.sub(printFontSize, before));
                float nextDiff = Math.abs(BigDecimalUtils.sub(printFontSize, PRINT_FONT_SIZE[i + 1]));
                // Ties go to the upper index: 6 lies between 5.5 and 6.5, both differences are
                // 0.5, so index 2 (6.5) is returned.
                return preDiff < nextDiff ? i : i + 1;
            }
        }
        // Reached for NaN, since every comparison above is false for it.
        return 0;
    }
}

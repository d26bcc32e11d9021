/*
 * Static lookup tables that map a length or height value to a blank offset and to a font size.
 */
package com.telrovex.app.module.tf980s.bean;

public class ParameterManager {
    public static final int MIN_BLANK = 2; //最小空
    public static final int MAX_BLANK = 18; //最大空
    /**
     * Uses exact float comparison. For example, 12 returns 1.5, while 18 returns 3 only for
     * "TC860B" and 1.5 otherwise. Any unlisted value, such as 24, returns 1.5.
     */
    public static float getupLowBlank(String machineName, float lengthV){
       if (lengthV == 6) return 1;
       else if (lengthV == 9) return 1;
       else if (lengthV == 12) return 1.5f;
       else if (lengthV == 18) {
           // machineName is read only when lengthV is 18, so a null name fails only in this
           // branch.
           if (machineName.equals("TC860B")) return 3f;
           else return 1.5f;
       } else return 1.5f;
    }

    /**
     * For example, 6 returns 8 and 24 returns 36, while any unlisted value returns 20, the same as
     * 12.
     */
    public static float getFontSize(float heightVison){
        if (heightVison == 6) return 8f;
        else if (heightVison == 9) return 14f;
        else if (heightVison == 12) return 20f;
        else if (heightVison == 18) return 28f;
        else if (heightVison == 24) return 36f;
        else  return 20f;
    }
}

/*
 * Converts design units to pixels with the display's density factors, rounding by adding 0.5
 * before truncating.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.content.res.Resources;

public class DpUtil {

    /**
     * dp to px, rounded to the nearest pixel. Adapters call this from their constructors, before
     * they have a context; a null context uses the system display metrics.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 is 27.5 + 0.5, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp to px, rounded to the nearest pixel; follows the user's font scale.
     */
    public static int sp2px(Context context, float spValue) {
        // Unlike dip2px, this method needs a non-null context.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}

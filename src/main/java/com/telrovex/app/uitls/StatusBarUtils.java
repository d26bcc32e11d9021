/*
 * Styles the status bar. setStatusBar resolves the colour resource, makes the window draw its own
 * bar background, and sets the colour. From API 23 it also picks dark or light icons from the
 * colour's brightness.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtils {

    /**
     * Paints the status bar with the colour resource colorRes. On a light colour the icons are
     * switched to dark so they stay readable.
     */
    public static void setStatusBar(Activity activity, int colorRes) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        int color = ContextCompat.getColor(activity, colorRes);
        // A translucent status bar overrides setStatusBarColor, so that flag is cleared and the
        // background-drawing flag is set before the colour is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // The light-status-bar flag exists only from API 23, so earlier versions get just the
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isLight(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Height of the system status bar in px, or 0 when the system does not report one.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name, so the value follows the device.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static boolean isLight(int color) {
        // Weighted brightness in the range 0..1. For example, pure yellow gives 0.299 + 0.587 =
        // 0.886 and gets dark icons, while pure blue gives 0.114 and keeps light ones.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}

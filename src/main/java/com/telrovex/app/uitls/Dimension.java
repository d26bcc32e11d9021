/*
 * Converts between millimetres and pixels for two targets. The phone screen's DPI is read from the
 * running application's display metrics when the class loads. The print device is fixed at 203
 * DPI, or 8 dots per millimetre. The static block finds the Application by reflection on
 * ActivityThread, then AppGlobals, and keeps the 203 default if neither works or the density is 0.
 * getWindowsSize reports the default display size.
 */
package com.telrovex.app.uitls;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 此类定义常用屏幕分辨率，尺寸单位转换
 */
public class Dimension {

    //实际获取或者默认的DPI
    public static int DPI_PHONE = 203;

    /**
     * 203 dots per inch is about 7.99 dots per millimetre, close to the flat 8 that mm2px_DEV
     * uses.
     */
    public static int DPI_DEV = 203;

    /**
     * Rounds up to hundredths of a millimetre as an integer, e.g. 1.234 mm gives ceil(123.4) =
     * 124.
     */
    public static int onePercentmm(float mm) {
        return Math.round((float) Math.ceil(mm * 100));
    }

    static {
        Application application = null;
        try {
            // Reflection lets the DPI be read without a Context being passed in; failures are only
            // logged.
            Class c = Class.forName("android.app.ActivityThread");
            application = (Application) c.getMethod("currentApplication").invoke(null, (Object[]) null);
            if (application == null) {
                application = null;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        if (application == null) {
            try {
                Class c = Class.forName("android.app.AppGlobals");
                application = (Application) c.getMethod("getInitialApplication").invoke(null, (Object[]) null);
                if (application == null) {
                    application = null;
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        if (application != null) {
            DisplayMetrics currentDM = application.getResources().getDisplayMetrics();
            //取实际的屏幕dpi
            DPI_PHONE = currentDM.densityDpi;
            if (DPI_PHONE == 0) {
                //未取到，就取默认值
                DPI_PHONE = DPI_DEV;
            }
        }
    }

    /**
     * Truncates toward zero, e.g. 10 mm at 203 DPI is 0.3937 in × 203 = 79.9, returned as 79.
     */
    public static int mm2px_PHONE(float mm) {
        float inch = mm / 25.4f;
        return (int) (inch * DPI_PHONE);
    }

    // 设备固定按每毫米8点换算
    public static int mm2px_DEV(float mm) {
        // 10 mm gives 80, one more than mm2px_PHONE gives at 203 DPI, because that path truncates.
        return (int) (mm * 8.0f);
    }

    public static float px2mm_PHONE(int px) {
        return (float) ((px / (double) DPI_PHONE) * 25.4);
    }

    /**
     * The inverse uses 203 DPI rather than 8 per mm, so 80 px gives about 10.01 mm, not exactly
     * 10.
     */
    public static float px2mm_DEV(int px) {
        return (float) ((px / (double) DPI_DEV) * 25.4);
    }

    /**
     * 获取屏幕宽高
     *
     * @return [宽, 高]
     */
    public static List<Integer> getWindowsSize() {
        // Returns a two-element list: index 0 is width and index 1 is height, in pixels.
        List<Integer> wh = new ArrayList<>();
        WindowManager wm = (WindowManager) PrintApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        wh.add(width);
        wh.add(height);
        return wh;
    }
}

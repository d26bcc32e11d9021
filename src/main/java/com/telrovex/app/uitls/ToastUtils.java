/*
 * Throttles toasts: each overload shows a short toast on the application instance, then ignores
 * further calls until a timer resets its own flag 3.5 seconds later. The two overloads keep
 * separate flags, so a call to one never blocks the other.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.widget.Toast;

import com.telrovex.app.base.PrintApplication;

import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class ToastUtils {
    private static String oldMsg;
    private static long oneTime=0;
    private static long twoTime=0;
    private static boolean isTrue1 = true;
    private static boolean isTrue2 = true;
    private static Toast toast = null;
    /**
     * 3.5秒内只弹出一次，期间的其它提示不再弹出
     */
    public static void show(final Context context, final String message) {
        if(isTrue1){
            isTrue1 = false;
            Toast.makeText(PrintApplication.getInstance(),message,Toast.LENGTH_SHORT).show();
            TimerTask task= new TimerTask() {
                @Override
                public void run() {
                    isTrue1 = true;
                }
            };
            Timer timer = new Timer("Timer");
            // After 3500 ms the task sets isTrue1 back to true; for example, calls at 0 s and 2 s
            // show one toast, and a call at 4 s shows another.
            timer.schedule(task, 3500);
        }
    }

    public static void show(final String message) {
        if(isTrue2){
            isTrue2 = false;
            Toast.makeText(PrintApplication.getInstance(),message,Toast.LENGTH_SHORT).show();
            TimerTask task= new TimerTask() {
                @Override
                public void run() {
                    isTrue2 = true;
                }
            };
            Timer timer = new Timer("Timer");
            timer.schedule(task, 3500);
        }
    }
}

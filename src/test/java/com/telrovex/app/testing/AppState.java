package com.telrovex.app.testing;

import android.content.Context;

import com.telrovex.app.R;
import com.telrovex.printer.BasePrinter;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.PrinterInstance;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new Application but keeps the app's static fields: points the
 * app's static preferences at the new Application, clears the series and theme they cache, and binds
 * the printer singletons to the new Application, so one test's state doesn't leak into the next.
 */
public final class AppState {
    private AppState() {
    }

    public static void reset() {
        try {
            Field name = SharePreUtil.class.getDeclaredField("FILE_NAME");
            name.setAccessible(true);
            SharePreUtil.sp = RuntimeEnvironment.getApplication()
                    .getSharedPreferences((String) name.get(null), Context.MODE_PRIVATE);
            SharePreUtil.setSeries(0);
            SharePreUtil.setTheme(R.style.AppTheme);
            Field printer = PrinterInstance.class.getDeclaredField("mPrinter");
            printer.setAccessible(true);
            printer.set(null, null);
            PrinterInstance.init(RuntimeEnvironment.getApplication());
            Field current = BasePrinter.class.getDeclaredField("currentPrinter");
            current.setAccessible(true);
            current.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

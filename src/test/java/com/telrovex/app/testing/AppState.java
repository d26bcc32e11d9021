/*
 * Resets, before a Robolectric test, the static state that the app and its libraries keep across
 * per-test Applications. reset points SharePreUtil's preferences and TemplateCache's folder at the
 * current Application, blanks the cached values, reopens ButterKnife's click gate, and drops the
 * default EventBus and the editor's label view. It then calls rebindPrinters. Every field is
 * reached by reflection, so a renamed or removed field ends as an AssertionError, not a silent
 * skip.
 */
package com.telrovex.app.testing;

import android.content.Context;

import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrinterInstance;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new Application but keeps the app's static fields: points them at
 * the new Application and clears what they cache, so one test's state doesn't leak into the next.
 */
public final class AppState {
    private AppState() {
    }

    public static void reset() {
        try {
            // FILE_NAME is read by reflection so that the preferences file opened here is the same
            // one SharePreUtil names.
            Field name = SharePreUtil.class.getDeclaredField("FILE_NAME");
            name.setAccessible(true);
            SharePreUtil.sp = RuntimeEnvironment.getApplication()
                    .getSharedPreferences((String) name.get(null), Context.MODE_PRIVATE);
            // the local template cache resolves its folder once per JVM
            Field path = TemplateCache.class.getDeclaredField("path");
            path.setAccessible(true);
            path.set(null, RuntimeEnvironment.getApplication().getFilesDir());
            // the values SharePreUtil caches in static fields
            for (String cached : new String[]{"series", "theme", "machineName", "machineId", "NetBTName"}) {
                Field f = SharePreUtil.class.getDeclaredField(cached);
                f.setAccessible(true);
                // Each field's declared type picks the value: int fields go back to 0 and the rest
                // to the empty string.
                f.set(null, f.getType() == int.class ? (Object) 0 : "");
            }
            // ButterKnife re-enables clicks from a message on the main looper, which a test's end drops
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            // screens of earlier tests stay registered on the default EventBus
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With defaultInstance null, the next EventBus.getDefault() builds a new bus that has
            // no subscribers.
            bus.set(null, null);
            // the editor's label view, which the editor's onDestroy clears and a test's end leaves
            DrawArea.labelView = null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the calling test fails at once.
            throw new AssertionError(e);
        }
        // Runs after all the fields above, in its own try block; PrinterLink.fresh also calls it
        // on its own.
        rebindPrinters();
    }

    /** Binds the printer singletons to the current Application, as a real process binds them once. */
    public static void rebindPrinters() {
        try {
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

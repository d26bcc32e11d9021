package com.telrovex.app.testing;

import android.content.Context;

import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new Application but keeps the app's static fields: points the
 * app's static preferences at the new Application, so one test's stored values don't leak into the next.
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
            // the local template cache resolves its folder once per JVM
            Field path = TemplateCache.class.getDeclaredField("path");
            path.setAccessible(true);
            path.set(null, RuntimeEnvironment.getApplication().getFilesDir());
            // the values SharePreUtil caches in static fields
            for (String cached : new String[]{"series", "theme", "machineName", "machineId", "NetBTName"}) {
                Field f = SharePreUtil.class.getDeclaredField(cached);
                f.setAccessible(true);
                f.set(null, f.getType() == int.class ? (Object) 0 : "");
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

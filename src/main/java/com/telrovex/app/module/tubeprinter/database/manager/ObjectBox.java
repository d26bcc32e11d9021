/*
 * get builds the store with MyObjectBox on the first call and hands back the same instance until
 * it is closed.
 */
package com.telrovex.app.module.tubeprinter.database.manager;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.database.bean.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * Holds the app's single ObjectBox store. It is opened on first use under the application's files
 * directory ("objectbox"), so no explicit set-up call is needed.
 */
public class ObjectBox {

    private static BoxStore boxStore;

    /**
     * Synchronized so two threads cannot both see null and build two stores on the same directory.
     */
    public static synchronized BoxStore get() {
        if (boxStore == null || boxStore.isClosed()) {
            boxStore = MyObjectBox.builder()
                    .androidContext(PrintApplication.getContext())
                    .build();
        }
        return boxStore;
    }
}

/*
 * Registers a refresh listener on a SwipeRefreshLayout that runs the given Runnable on each pull
 * and ignores a null one.
 */
package com.telrovex.app.module.history.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BindingAdapters {

    public static void setOnRefreshListener(SwipeRefreshLayout swipeRefreshLayout, Runnable onRefresh) {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (onRefresh != null) {
                onRefresh.run();
            }
        });
    }
}

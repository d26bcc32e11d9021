/*
 * Executor that queues each Runnable on the main Looper. execute returns at once, and the task
 * runs later, even when execute is called from the main thread.
 */
package com.telrovex.app.uitls;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each task on the main thread, in order.
 */
public class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}

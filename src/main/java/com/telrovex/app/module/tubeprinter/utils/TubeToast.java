/*
 * Shows custom-layout toasts from any thread by sending every request through runOnMain, which
 * runs it at once on the main thread or posts it to a Handler on the main looper. The static toast
 * field holds the toast last shown. showToast and cancel only read and replace it inside those
 * main-thread blocks, so no locking is needed. Every show overload ends in showToast, which drops
 * empty text before anything is posted.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.telrovex.app.BuildConfig;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.databinding.ToastBinding;

/**
 * App-wide toast in the R.layout.toast style. Callable from any thread; a new message replaces the
 * one on screen.
 */
public class TubeToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside runOnMain blocks. Null after cancel, and stays set after a
     * toast times out on its own.
     */
    private static Toast toast;

    public static void show(int resId) {
        show(PrintApplication.getContext().getString(resId));
    }

    public static void show(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void showShort(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Shown in debug builds only.
     */
    public static void debugShow(String message) {
        if (BuildConfig.DEBUG) {
            show(message);
        }
    }

    public static void cancel() {
        runOnMain(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        });
    }

    private static void showToast(String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        runOnMain(() -> {
            if (toast != null) {
                // Cancelling first makes a new message replace the visible one at once instead of
                // waiting behind it.
                toast.cancel();
            }
            ToastBinding binding = ToastBinding.inflate(LayoutInflater.from(PrintApplication.getContext()));
            binding.message.setText(message);
            toast = new Toast(PrintApplication.getContext());
            toast.setView(binding.getRoot());
            toast.setDuration(duration);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the block runs synchronously, so a show followed by cancel in the
        // same call chain happens in that order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}

/*
 * run() calls _internalCallbackRun on a fixed Listener with a fixed source id, so one binding
 * method can serve many runnables. The class name hides java.lang.Runnable inside this package,
 * which is why implements uses the full name.
 */
package com.telrovex.app.generated.callback;

/**
 * Data-binding Runnable callback: forwards each run to the binding with the source id it was
 * created for.
 */
public final class Runnable implements java.lang.Runnable {
    final Listener mListener;
    final int mSourceId;

    public Runnable(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        mListener._internalCallbackRun(mSourceId);
    }

    public interface Listener {
        void _internalCallbackRun(int sourceId);
    }
}

/*
 * Gives tests one shared stub HTTP server and a way to wait on asynchronous replies. fresh starts
 * the server on first use, then routes and resets it for each test. await pumps the main looper
 * until a condition holds.
 */
package com.telrovex.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the replacement backend once per JVM and waits for answers delivered on the main looper. */
public final class Backend {
    /**
     * Read and set only inside fresh, which holds the class lock, so two callers never start the
     * server twice.
     */
    private static boolean started;

    private Backend() {
    }

    /** Starts the server (once), points this JVM's HTTP clients at it, and empties its state. */
    public static synchronized void fresh() {
        try {
            if (!started) {
                StubServer.start(0);
                started = true;
            }
            StubServer.route();
            StubServer.reset();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (its clock advancing, so animations and delays run) until the condition holds; fails after 60 s (slow machines). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // idleFor advances the looper clock 50 ms and runs whatever falls due, so even a
            // condition that is already true is checked only after one step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                // This real-time pause lets other threads make progress between looper steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

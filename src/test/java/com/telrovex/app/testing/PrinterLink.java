/*
 * Prepares the printer side of a UI test and drives the app to its main screen. fresh closes open
 * links, rebinds the printer singletons and resets and names StandInPrinter. pickSeries walks the
 * splash and series selection to the intent for MainActivity, waiting through Backend.await for
 * the list to fill. follow, await and row let tests step between activities, wait on the main
 * looper and reach RecyclerView rows.
 */
package com.telrovex.app.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feasycom.spp.controler.FscSppCentralApi;
import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.wifi.WifiPrintUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import printerstandin.StandInPrinter;

/**
 * The printer side of a test: Bluetooth on and granted, the stand-in printer emptied and named, and
 * the app's printer singletons (kept across Robolectric's per-test Applications) bound to this test's one.
 */
public final class PrinterLink {
    private PrinterLink() {
    }

    /**
     * Open Bluetooth and Wi-Fi links are closed before the printer singletons are rebound.
     * StandInPrinter is reset before it is given printerName.
     */
    public static void fresh(String printerName) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the app's Bluetooth scanning and connecting code finds its runtime
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FscSppCentralApi.getInstance(app).disconnect();
        WifiPrintUtil.getInstance().closeConnection();
        AppState.rebindPrinters();
        forgetCachedSeries();
        AppUtil.setDisconnectFromUser(false);
        StandInPrinter.reset();
        StandInPrinter.setName(printerName);
    }

    /** SharePreUtil caches the chosen series and theme in statics that outlive a test: call after a test that picked a series. */
    public static void forgetCachedSeries() {
        try {
            for (String cached : new String[]{"series", "theme"}) {
                Field f = SharePreUtil.class.getDeclaredField(cached);
                f.setAccessible(true);
                // setInt requires both fields to be int; AppState.reset also sets these two to 0,
                // chosen by their type.
                f.setInt(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Splash (consent given) → series selection → taps the series named; returns the intent for MainActivity. */
    public static Intent pickSeries(String seriesName) {
        // Records consent as given, so the splash moves on instead of stopping for agreement.
        SharePreUtil.setUserAgree(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock 1100 ms, so work the splash posted with a delay runs
        // before follow looks for the activity it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SelectMachineSeriesActivity series = follow(splash, SelectMachineSeriesActivity.class);
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        // Uses Backend.await, which allows 60 s, until the adapter exists and holds at least two
        // items.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row lays the list out again for each position, so rows beyond the first screen also
            // get a holder.
            View row = row(list, i);
            TextView name = row.findViewById(R.id.tvSerialName);
            // contentEquals compares the text as a CharSequence, so styled text matches too. Rows
            // without tvSerialName are skipped.
            if (name != null && seriesName.contentEquals(name.getText())) {
                row.findViewById(R.id.layoutSerialMachine).performClick();
                // getNextStartedActivity returns the intent the click started and removes it from
                // the shadow's queue.
                Intent main = shadowOf(series).getNextStartedActivity();
                assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
                return main;
            }
        }
        throw new AssertionError("no series " + seriesName);
    }

    /** The next activity the given one started, checked and brought up. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the oldest started intent. If nothing was started it is null, and the
        // assertNotNull below fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, with
        // next as its getIntent.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the main looper until the condition holds; fails after the given seconds. */
    public static void await(BooleanSupplier condition, int seconds) {
        // Multiplying by 1000L keeps the deadline in long arithmetic; for 30 seconds it lies 30000
        // ms ahead.
        long end = System.currentTimeMillis() + seconds * 1000L;
        // Unlike Backend.await, this tests the condition before running the looper, so a condition
        // that is already true returns without advancing the clock.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + seconds + " s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The row view at position, after laying the list out tall enough to hold it. */
    public static View row(RecyclerView list, int position) {
        // Exact specs of 1080 by 20000 pixels make the list lay out as many rows as fit in that
        // height, not just a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position beyond the 20000-pixel height, or outside the adapter, has no holder and
        // fails here.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}

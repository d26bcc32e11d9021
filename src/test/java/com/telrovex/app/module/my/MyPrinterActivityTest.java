/*
 * Covers the saved-printer list and automatic reconnection. @Before writes a BlueTooch row plus
 * the stored name and address, just as an earlier connect would leave them, so MainActivity has a
 * printer to reconnect to without any connect call in the test. Some tests then disconnect through
 * the user's button, through AppUtil, or by deleting the printer. They send a Bluetooth STATE_ON
 * broadcast to show that only a disconnect not made by the user leads to a reconnect.
 */
package com.telrovex.app.module.my;

import static com.telrovex.app.testing.PrinterLink.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.BluetoothUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import printerstandin.StandInPrinter;

/** Saved printers: reconnect at start and when Bluetooth comes on, disconnect, forget. */
@RunWith(RobolectricTestRunner.class)
public class MyPrinterActivityTest {

    private Intent mainIntent;

    @After
    public void forgetSeries() {
        PrinterLink.forgetCachedSeries();
    }

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("PT-50DC");
        mainIntent = PrinterLink.pickSeries("PT-50 series");
        // What an earlier session's connect left behind (PrinterConnectionActivity and AppUtil.connectBluetooth).
        new BlueTooch("PT-50DC", StandInPrinter.address(), "", -50, 1, SharePreUtil.getSeriesId(), HttpUtil.getLanguage()).save();
        SharePreUtil.setBluetoothName("PT-50DC");
        SharePreUtil.setBluetoothAdress(StandInPrinter.address());
    }

    private void startApp() {
        Robolectric.buildActivity(MainActivity.class, mainIntent).create();
        // Nothing here connects directly, so reaching a connected state proves the saved printer
        // was reconnected.
        Backend.await(() -> BluetoothUtil.getInstance().isConnected());
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due. This gives a
        // delayed reconnect the chance to happen before the test checks that it did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void startReconnectsTheSavedPrinter() {
        startApp();

        assertEquals(StandInPrinter.address(), SharePreUtil.getBluetoothAdress());
    }

    @Test
    public void disconnectKeepsThePrinterAndStopsReconnecting() {
        startApp();
        MyPrinterActivity screen = Robolectric.buildActivity(MyPrinterActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_recycler_view);
        // Two rows: the saved printer is row 1, and row 0 is the add-printer entry (see
        // PrinterConnectionJourneyTest, where an empty list has a single row).
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        View printer = row(list, 1);
        assertEquals(View.VISIBLE, printer.findViewById(R.id.btn_break).getVisibility());

        printer.findViewById(R.id.btn_break).performClick();
        Backend.await(() -> !BluetoothUtil.getInstance().isConnected());
        // Bluetooth turning on would normally reconnect (see bluetoothSwitchedOnReconnects). After
        // a user disconnect it must not, even after 1.5 s.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle(1500);

        assertFalse(BluetoothUtil.getInstance().isConnected());
        // Disconnecting keeps the saved printer row and records the disconnect as the user's.
        assertEquals(1, LitePal.findAll(BlueTooch.class).size());
        assertTrue(AppUtil.isDisconnectFromUser());
    }

    @Test
    public void bluetoothSwitchedOnReconnects() {
        startApp();
        // A disconnect made through AppUtil is not a user disconnect, so the STATE_ON broadcast
        // below must reconnect.
        AppUtil.closeBluetoothConnect();
        Backend.await(() -> !BluetoothUtil.getInstance().isConnected());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        Backend.await(() -> BluetoothUtil.getInstance().isConnected());
    }

    @Test
    public void forgettingThePrinterDeletesItAndItsAddress() {
        startApp();
        MyPrinterActivity screen = Robolectric.buildActivity(MyPrinterActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);

        row(list, 1).findViewById(R.id.iv_delete_device).performClick();
        // Deleting needs the confirm button of the dialog the delete icon opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Backend.await(() -> !BluetoothUtil.getInstance().isConnected());

        assertEquals(0, LitePal.findAll(BlueTooch.class).size());
        // Forgetting also clears the stored address, and the list drops back to the add-printer
        // row alone.
        assertEquals("", SharePreUtil.getBluetoothAdress());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

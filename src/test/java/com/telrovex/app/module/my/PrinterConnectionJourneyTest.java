/*
 * Walks a first-time connection through the screens a user sees: the Home printer icon, the
 * saved-printer list, and the discovery screen. The test follows each started activity in turn,
 * advances the main looper past the search period twice (once for the first search, once after
 * "search again"), connects the printer it found, and then checks that it was saved both as a
 * BlueTooch row and as the stored address. Nothing is saved beforehand, so any saved data must
 * come from this connect.
 */
package com.telrovex.app.module.my;

import static com.telrovex.app.testing.PrinterLink.follow;
import static com.telrovex.app.testing.PrinterLink.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.my.activity.PrinterConnectionActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.BluetoothUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import printerstandin.StandInPrinter;

/** Connecting a printer the real way: the Home printer icon, discovery over Bluetooth (and "search again"), connect, and the printer saved. */
@RunWith(RobolectricTestRunner.class)
public class PrinterConnectionJourneyTest {

    @After
    public void forgetSeries() {
        PrinterLink.forgetCachedSeries();
    }

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("PT-50DC");
    }

    @Test
    public void homePrinterIconDiscoversConnectsAndSavesThePrinter() {
        // setup() runs the full lifecycle, so MainActivity is resumed and its icon can be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, PrinterLink.pickSeries("PT-50 series")).setup().get();
        main.findViewById(R.id.iv_device_list).performClick();
        MyPrinterActivity myPrinter = follow(main, MyPrinterActivity.class);
        RecyclerView saved = myPrinter.findViewById(R.id.rv_recycler_view);
        // With no saved printer the list holds only the add-printer row.
        Backend.await(() -> saved.getAdapter().getItemCount() == 1);
        row(saved, 0).findViewById(R.id.ll_add_printer).performClick();
        PrinterConnectionActivity connection = follow(myPrinter, PrinterConnectionActivity.class);

        // The search runs its 15 s on the app's clock, however fast that clock runs, and lists the
        // printer; "search again" empties the list and finds it again.
        RecyclerView found = connection.findViewById(R.id.rv_recycler_view);
        // 16 s of looper time takes the clock past the 15 s search, so the search has finished
        // before the list is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(1, found.getAdapter().getItemCount());
        connection.findViewById(R.id.btn_search_again).performClick();
        // The list is emptied as part of the click itself, before any new search time passes.
        assertEquals(0, found.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, 0).performClick();
        // A successful connect also finishes the discovery screen.
        Backend.await(() -> BluetoothUtil.getInstance().isConnected() && connection.isFinishing());

        // Exactly one row shows the connect saved the printer once, under the name the printer
        // advertised.
        List<BlueTooch> rows = LitePal.findAll(BlueTooch.class);
        assertEquals(1, rows.size());
        assertEquals("PT-50DC", rows.get(0).getName());
        assertEquals(StandInPrinter.address(), SharePreUtil.getBluetoothAdress());
    }
}

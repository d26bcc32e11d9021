/*
 * Verifies the settings screen of a connected U6: the name, firmware version, battery and auto
 * power-off time it reads from the printer, and a new power-off time chosen on
 * PrinterShutActivity. @Before saves the printer, connects it from its row on MyPrinterActivity,
 * and checks that the current printer object is a PrinterU6. The test then opens settings from the
 * same row and follows each activity it starts.
 */
package com.telrovex.app.module.my;

import static com.telrovex.app.testing.PrinterLink.follow;
import static com.telrovex.app.testing.PrinterLink.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.my.activity.PrinterSetActivity;
import com.telrovex.app.module.my.activity.PrinterShutActivity;
import com.telrovex.app.printer.PrinterU6;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import printerstandin.StandInPrinter;

/** The connected printer's name, firmware version, battery and auto power-off, read from and set on the printer. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsTest {

    private MyPrinterActivity myPrinter;

    @After
    public void forgetSeries() {
        PrinterLink.forgetCachedSeries();
    }

    @Before
    public void connectedU6() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("U6");
        Robolectric.buildActivity(MainActivity.class, PrinterLink.pickSeries("A4 series")).create();
        // Saving the row before MyPrinterActivity is built gives the list its printer row at index
        // 1.
        new BlueTooch("U6", StandInPrinter.address(), "", -50, 53, SharePreUtil.getSeriesId(), HttpUtil.getLanguage()).save();
        myPrinter = Robolectric.buildActivity(MyPrinterActivity.class).setup().get();
        RecyclerView list = myPrinter.findViewById(R.id.rv_recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(R.id.btn_connect).performClick();
        Backend.await(() -> BluetoothUtil.getInstance().isConnected());
        // The settings values below come through this printer class, so a different class would
        // make them fail for unrelated reasons.
        assertTrue(BasePrinter.getCurrentPrinter() instanceof PrinterU6);
    }

    private static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent from the activity.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowThePrinterAndSetItsPowerOffTime() {
        RecyclerView list = myPrinter.findViewById(R.id.rv_recycler_view);
        row(list, 1).findViewById(R.id.btn_setting).performClick();
        PrinterSetActivity settings = follow(myPrinter, PrinterSetActivity.class);
        // shut_time is taken as the last field to fill, so the test waits on it before it checks
        // all four values.
        Backend.await(() -> text(settings, R.id.shut_time).length() > 0);

        assertEquals("U6", text(settings, R.id.tv_device_name));
        assertEquals("V1.0.0", text(settings, R.id.tv_device_version));
        assertEquals("100%", text(settings, R.id.quantity_of_electricity));
        String minutes = settings.getString(R.string.shut_minutes);
        // The value is the number followed by the localized shut_minutes suffix, for example "30"
        // plus the suffix.
        assertEquals("30" + minutes, text(settings, R.id.shut_time));

        settings.findViewById(R.id.auto_shut).performClick();
        PrinterShutActivity shut = follow(settings, PrinterShutActivity.class);
        RecyclerView times = shut.findViewById(R.id.auto_shut_time);
        // Row 1 of the power-off list is the 10-minute choice.
        assertEquals("10" + minutes, ((TextView) row(times, 1).findViewById(R.id.shut_text)).getText().toString());
        row(times, 1).performClick();

        // The choice is made on PrinterShutActivity, but the settings screen must show the new
        // time afterwards.
        Backend.await(() -> text(settings, R.id.shut_time).equals("10" + minutes));
    }
}

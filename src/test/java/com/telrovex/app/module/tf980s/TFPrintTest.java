/*
 * Follows one TF980S print from the editor to the print screen with a connected printer. The
 * printer reports no consumable width, so the print must end with consumables_not_detected and
 * nothing printed. The label comes from TFLabelEditTest's openEditor and design. The test
 * connects, checks that the current printer object is TF980SBasePrinterImpl, follows the editor's
 * print button to TFPrintActivity, prints, and waits for the message.
 */
package com.telrovex.app.module.tf980s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.tf980s.activity.TFPrintActivity;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.TubeFlow;
import com.telrovex.app.printer.TF980SBasePrinterImpl;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import printerstandin.StandInPrinter;

/**
 * Printing a TF980S label over Bluetooth. The printer class's width query is an empty command in the
 * first commit (a hidden constant), so the printer reports no consumable width.
 */
@RunWith(RobolectricTestRunner.class)
public class TFPrintTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("TF980S-01");
        TubeFlow.freshStore();
    }

    @After
    public void forgetSeries() {
        PrinterLink.forgetCachedSeries();
    }

    @Test
    public void withoutAConsumableWidthThePrintStopsWithItsMessageAndSendsNoPage() {
        TFPrinterLabelEditActivity editor = TFLabelEditTest.openEditor();
        TFLabelEditTest.design(editor);
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        // Reset after the connect call, so the printer class is resolved for this connection.
        BasePrinter.resetCurrentPrinter();
        PrinterLink.await(() -> BluetoothUtil.getInstance().isConnected(), 20);
        assertEquals(TF980SBasePrinterImpl.class, BasePrinter.getCurrentPrinter().getClass());

        TubeFlow.tap(editor.findViewById(R.id.btnPrint));
        // The editor starts the print screen asynchronously, so the test waits until an activity
        // start is queued.
        Backend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(TFPrintActivity.class.getName(), next.getComponent().getClassName());
        TFPrintActivity print = Robolectric.buildActivity(TFPrintActivity.class, next).setup().get();
        // Two seconds of looper time let the print screen finish its start-up work before
        // StandInPrinter is reset and printing begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandInPrinter.reset();
        TubeFlow.tap(print.findViewById(R.id.btnPrint));

        String noConsumable = print.getString(R.string.consumables_not_detected);
        PrinterLink.await(() -> {
            // While no tvContent view exists yet, TubeFlow.last fails with AssertionError; that is
            // treated as "not yet" instead of failing the test.
            try {
                return noConsumable.equals(((TextView) TubeFlow.last(print, R.id.tvContent)).getText().toString());
            } catch (AssertionError notYet) {
                return false;
            }
        }, 30);
        // Three more seconds let any late page transfer arrive before the check that nothing was
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(StandInPrinter.printed().isEmpty());
    }
}

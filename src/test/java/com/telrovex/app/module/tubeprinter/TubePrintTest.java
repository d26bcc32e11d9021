package com.telrovex.app.module.tubeprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.activity.TubePrintActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.printer.TubeBasePrinterImpl;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import printerstandin.StandInPrinter;

/**
 * Printing a tube label on a connected P900. The printer class's consumable commands are empty in the
 * first commit (hidden constants), so the printer gives no answer to the consumable query.
 */
@RunWith(RobolectricTestRunner.class)
public class TubePrintTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("P900-01");
        TubeFlow.freshStore();
    }

    @After
    public void forgetSeries() {
        PrinterLink.forgetCachedSeries();
    }

    @Test
    public void withoutAConsumableAnswerThePrintStopsWithItsMessageAndSendsNoPage() {
        TubePrinterLabelEditActivity editor = TubeLabelEditTest.openEditor();
        TubeLabelEditTest.design(editor);
        // The connection is made after the label is designed. The current printer is cleared, and
        // the wait lets the connection complete; the following assert then needs the current
        // printer to be TubeBasePrinterImpl.
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        BasePrinter.resetCurrentPrinter();
        PrinterLink.await(() -> BluetoothUtil.getInstance().isConnected(), 20);
        assertEquals(TubeBasePrinterImpl.class, BasePrinter.getCurrentPrinter().getClass());

        TubeFlow.tap(editor.findViewById(R.id.btnPrint));
        Backend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        TubePrintActivity print = Robolectric.buildActivity(TubePrintActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandInPrinter.reset();
        TubeFlow.tap(print.findViewById(R.id.btnPrint));

        String noConsumable = print.getString(R.string.no_find_consumables);
        // Polls until the latest toast reads no_find_consumables. Three more seconds of looper
        // time give any page sent late a chance to arrive before the check that nothing was
        // printed.
        PrinterLink.await(() -> ShadowToast.getLatestToast() != null && noConsumable.equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()), 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(StandInPrinter.printed().isEmpty());
    }
}

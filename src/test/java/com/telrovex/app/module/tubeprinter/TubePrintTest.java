/*
 * Prints tube labels through TubeBasePrinterImpl. One test goes the whole way from the editor
 * through TubePrintActivity to a connected P900 that gives no consumable answer. The other calls
 * createPrintBitmap directly to see how printLengthCalibration scales the bitmap. Both use
 * TubeLabelEditTest.openEditor and design, so the label has a text paragraph and a barcode
 * paragraph. The After hook clears the series PrinterLink cached, so the next test's printer class
 * is resolved afresh.
 */
package com.telrovex.app.module.tubeprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.activity.TubePrintActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.printer.TubeBasePrinter;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import printerstandin.StandInPrinter;

/**
 * Printing a tube label on a connected P900. The printer class's consumable commands are empty in the
 * first commit (hidden constants), so the printer gives no answer to the consumable query.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TubePrintTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        // Makes a P900 the device that answers the Bluetooth connect in these tests.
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
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        // Clears the current printer after connecting, so getCurrentPrinter resolves it again for
        // the P900. The test then asserts that the class it picks is TubeBasePrinterImpl.
        BasePrinter.resetCurrentPrinter();
        PrinterLink.await(() -> BluetoothUtil.getInstance().isConnected(), 20);
        assertEquals(TubeBasePrinterImpl.class, BasePrinter.getCurrentPrinter().getClass());

        TubeFlow.tap(editor.findViewById(R.id.btnPrint));
        Backend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        TubePrintActivity print = Robolectric.buildActivity(TubePrintActivity.class, next).setup().get();
        // Lets the print screen's delayed startup run first. The reset that follows then leaves
        // printed() holding only what the print tap sends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandInPrinter.reset();
        TubeFlow.tap(print.findViewById(R.id.btnPrint));

        String noConsumable = print.getString(R.string.no_find_consumables);
        PrinterLink.await(() -> ShadowToast.getLatestToast() != null && noConsumable.equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()), 30);
        // Idles three more seconds after the message, so a page sent late would still be recorded
        // before the empty check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(StandInPrinter.printed().isEmpty());
    }

    /**
     * The printer's length calibration is in hundredths of a dot per millimetre (1298: 12.98 dots/mm, 1.1 times the
     * nominal 11.8); 0 marks a consumable type it has not calibrated. The label's length runs down the printed bitmap.
     */
    @Test
    public void theLengthCalibrationStretchesTheLabelOnceAndNoCalibrationLeavesItAsIs() throws Exception {
        TubePrinterLabelEditActivity editor = TubeLabelEditTest.openEditor();
        TubeLabelEditTest.design(editor);
        TubeLabel label = DrawAreaYY.dragView.lb;
        // Moves the first element along the label so its first inked row lies well past row 0.
        // This makes the 1.1 stretch of its position measurable apart from the stretch of the
        // height.
        label.elements.get(0).left += label.scale * 8 * 10; // 10 mm further along
        TubeBasePrinterImpl printer = new TubeBasePrinterImpl();
        Bitmap plain = printer.createPrintBitmap(label);
        // The field is private to TubeBasePrinter, so reflection sets it on this printer object
        // before each createPrintBitmap call.
        Field calibration = TubeBasePrinter.class.getDeclaredField("printLengthCalibration");
        calibration.setAccessible(true);

        calibration.set(printer, new byte[26]);
        assertEquals(plain.getHeight(), printer.createPrintBitmap(label).getHeight());

        byte[] values = new byte[26];
        // The first two bytes hold 1298 high byte first: 1298 >> 8 gives 5 and the low byte gives
        // 18, and 5 * 256 + 18 = 1298. Height and first ink row must grow by 1.1 within one and
        // two pixels; a second stretch would give about 1.21.
        values[0] = (byte) (1298 >> 8);
        values[1] = (byte) 1298;
        calibration.set(printer, values);
        Bitmap stretched = printer.createPrintBitmap(label);
        assertEquals(plain.getHeight() * 1.1, stretched.getHeight(), 1);
        assertEquals(firstInkRow(plain) * 1.1, firstInkRow(stretched), 2);
    }

    /**
     * Returns the first row that has any pixel with a red value below 128, or -1 for a blank
     * bitmap. The red channel alone is enough for black marks on white.
     */
    private static int firstInkRow(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 128) return y;
            }
        }
        return -1;
    }
}

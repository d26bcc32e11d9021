/*
 * Follows labels from the industry Label model through BasePrinter subclasses to the bytes
 * StandInPrinter records, and tests several model encoders directly. Before each test, the PT-50DC
 * is the device that answers, the PT-50 series is picked and PutyPrinterFactory is installed, so
 * connect() resolves the printer class for that model. decode turns a 1A 5B raster job back into a
 * grid of dots, which the raster tests compare with the bitmap the printer class drew or with
 * small hand-made pages. The other tests reach private encoders by reflection and check the exact
 * bytes or text they produce.
 */
package com.telrovex.app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import printerstandin.StandInPrinter;

/** The print path every industry editor ends in: a label through the connected model's printer class to the printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndustryPrintPathTest {

    @After
    public void forgetSeries() {
        PrinterLink.forgetCachedSeries();
    }

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("PT-50DC");
        PrinterLink.pickSeries("PT-50 series");
        BasePrinter.setPrinterFactory(new PutyPrinterFactory());
    }

    /**
     * Clears the current printer after the Bluetooth link is up, so getCurrentPrinter resolves the
     * class again for the device just connected.
     */
    private static BasePrinter connect() {
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        BasePrinter.resetCurrentPrinter();
        Backend.await(() -> BluetoothUtil.getInstance().isConnected());
        return BasePrinter.getCurrentPrinter();
    }

    /**
     * A 40 by 30 label holding one filled 120 by 80 rectangle at (40, 60), which gives the page a
     * solid block of ink to compare dot by dot.
     */
    private static Label label() {
        Label label = new Label("print test", 40, 30);
        RectIndustryElement rect = new RectIndustryElement(RuntimeEnvironment.getApplication(), 120, 80, label);
        rect.left = 40;
        rect.top = 60;
        rect.lineType = 0;
        rect.fillRect = 1;
        label.elements.add(rect);
        return label;
    }

    /** Decodes a raster page (header 1A 5B + 14 bytes, rows 16 n data / 15 n blank rows, end 1A 5D 00) to its black dots. */
    private static boolean[][] decode(byte[] job, int width, int height) {
        assertEquals(0x1A, job[0]);
        assertEquals(0x5B, job[1]);
        // Header bytes 2-3 are a low-byte-first count, and bytes 4-5 are the starting row.
        int printed = (job[2] & 0xFF) | (job[3] & 0xFF) << 8;
        int y = (job[4] & 0xFF) | (job[5] & 0xFF) << 8;
        int widthBytes = job[6] & 0xFF;
        assertEquals(width / 8, widthBytes);
        boolean[][] dots = new boolean[height][width];
        // Commands start right after the 16-byte header. A 15 n command skips n blank rows. A 16 n
        // command carries n bytes for one row, read high bit first: dot x is bit 0x80 >> (x % 8)
        // of byte x / 8, so x = 9 reads byte 1 with mask 0x40.
        int i = 16;
        while (!(job[i] == 0x1A && job[i + 1] == 0x5D)) {
            if (job[i] == 0x15) {
                y += job[i + 1] & 0xFF;
                i += 2;
            } else {
                assertEquals(0x16, job[i]);
                int n = job[i + 1] & 0xFF;
                for (int x = 0; x < n * 8; x++) {
                    dots[y][x] = (job[i + 2 + x / 8] & (0x80 >> (x % 8))) != 0;
                }
                y++;
                i += 2 + n;
            }
        }
        // The job must end exactly three bytes after the 1A 5D it stopped at, so nothing may
        // follow the end command.
        assertEquals(job.length, i + 3);
        assertTrue(printed > 0 && y <= height);
        return dots;
    }

    /** Prints the label in that many copies; the list gets the result once the printer class reports it done. */
    static List<Boolean> print(BasePrinter printer, Label label, int copies) {
        // The list is synchronized because onPrintCompleted may be called from a thread other than
        // the test's. Callers poll it until it holds the success flag.
        List<Boolean> done = Collections.synchronizedList(new ArrayList<>());
        printer.PintLabel(RuntimeEnvironment.getApplication(), 0, label, new HashMap<>(), Collections.singletonList(0), copies,
                8, 3, false, null, SharePreUtil.getBluetoothName(), new OnPrintStatusListener() {
                    @Override
                    public void onPrintStatusChanged(PrintStatus printStatus) {
                    }

                    @Override
                    public void onPrintCompleted(boolean isSuccess) {
                        done.add(isSuccess);
                    }
                });
        return done;
    }

    @Test
    public void labelReachesThePrinterAsItsRaster() {
        BasePrinter printer = connect();
        assertEquals(Printer50DC.class, printer.getClass());
        Label label = label();
        Bitmap expected = printer.createPrintBitmap(label);
        // Prints one copy and waits up to 45 for the completion flag. Exactly one job must reach
        // the printer.
        List<Boolean> done = print(printer, label, 1);
        // The printer class spends seconds on its connect-time and per-job queries before the page goes out.
        PrinterLink.await(() -> !done.isEmpty(), 45);

        assertEquals(1, StandInPrinter.printed().size());
        byte[] job = StandInPrinter.printed().get(0);
        // The dot grid's width is the bitmap width rounded up to whole bytes; for example, 241
        // becomes (241 + 7) / 8 * 8 = 248.
        int width = (expected.getWidth() + 7) / 8 * 8;
        boolean[][] dots = decode(job, width, expected.getHeight());
        int black = 0;
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                int c = expected.getPixel(x, y);
                // A pixel counts as dark when its 30/59/11 weighted grey is below 128. For
                // example, pure red gives 255 * 30 / 100 = 76 and must print as a dot.
                boolean dark = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100 < 128;
                assertEquals("dot " + x + "," + y, dark, dots[y][x]);
                black += dark ? 1 : 0;
            }
        }
        assertTrue("the label has ink", black > 1000);
    }

    @Test
    public void an80DcPageSendsTwoDifferentInkedRowsAsTwoRows() throws Exception {
        connect();
        // An 8 by 2 page: the top row has dot 0 (byte 80) and the bottom row has dots 0 and 1
        // (byte C0), so the rows differ and both must be sent.
        Bitmap page = Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        page.setPixel(0, 0, Color.BLACK);
        page.setPixel(0, 1, Color.BLACK);
        page.setPixel(1, 1, Color.BLACK);
        Method raster = Printer80DC.class.getDeclaredMethod("printLabelPT80", Bitmap.class, int.class, int.class, int.class, int.class, int.class);
        raster.setAccessible(true);
        raster.invoke(new Printer80DC(), page, 1, 0, 6, 3, 0);
        PrinterLink.await(() -> !StandInPrinter.printed().isEmpty(), 10);

        // Joins every recorded write as hex, so the check does not depend on how the bytes were
        // split into writes.
        StringBuilder sent = new StringBuilder();
        for (byte[] job : StandInPrinter.printed()) {
            sent.append(PrintUtils.bytes2HexString(job));
        }
        // first row 80 once (1F 21 len count row checksum), then the last row C0
        assertEquals("1F2103001680451601C0", sent.toString());
    }

    @Test
    public void wideT32AndT6000PagesKeepTheirInkedBottomRows() throws Exception {
        // Only the bottom row has ink. Both T320plus and T6000ac encoders return their bytes
        // directly, so no connection is needed to check that the last row is not lost.
        Bitmap page = Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        page.setPixel(0, 1, Color.BLACK);
        Method t32 = PrinterT320plus.class.getDeclaredMethod("imageToPrintT320Content", Bitmap.class, int.class, int.class, int.class);
        Method t6000 = PrinterT6000ac.class.getDeclaredMethod("imageToPrintContent", Bitmap.class, int.class, int.class, int.class);
        t32.setAccessible(true);
        t6000.setAccessible(true);
        // one blank row fed (1B 4A 01), then the inked row 80
        assertTrue(PrintUtils.bytes2HexString((byte[]) t32.invoke(new PrinterT320plus(), page, 5, 5, 1)).endsWith("1B4A0180"));
        assertTrue(PrintUtils.bytes2HexString((byte[]) t6000.invoke(new PrinterT6000ac(), page, 5, 5, 1)).endsWith("1B4A0180"));
    }

    @Test
    public void a300DpiPageKeepsItsLastRowWhenItDiffersFromTheRowAbove() {
        // A 16 by 3 page: row 0 is blank, row 1 has its left eight dots, and row 2 has all
        // sixteen. Row 2 differs from row 1, so both must decode as drawn.
        Bitmap page = Bitmap.createBitmap(16, 3, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        for (int x = 0; x < 16; x++) {
            if (x < 8) page.setPixel(x, 1, Color.BLACK);
            page.setPixel(x, 2, Color.BLACK);
        }
        byte[] job = new Printer66DC_300dpi().generateLabelInstructions(page, 1, 1, 1);

        boolean[][] dots = decode(job, 16, 3);
        for (int x = 0; x < 16; x++) {
            assertEquals("dot " + x + ",1", x < 8, dots[1][x]);
            assertTrue("dot " + x + ",2", dots[2][x]);
        }
    }

    @Test
    public void rfidTagWritesEachHoldAWholeFrameForTheirBlock() throws Exception {
        Method content = Printer60DC.class.getDeclaredMethod("getRFIDContent60DC", String.class, String.class);
        content.setAccessible(true);
        // Both tag types go through the same method. Each checked frame starts with 1D, its byte 3
        // equals the frame length minus five, and its byte 6 is 3A.
        byte[][] ntag = (byte[][]) content.invoke(new Printer60DC(), "4400", "label 1");
        byte[][] s50 = (byte[][]) content.invoke(new Printer60DC(), "0400", "label 1");
        assertEquals(4, ntag.length);
        for (byte[] frame : new byte[][]{ntag[0], ntag[3], s50[3]}) {
            assertEquals(0x1D, frame[0]);
            assertEquals(frame.length, 5 + frame[3]);
            assertEquals(0x3A, frame[6]);
        }
        // Byte 14 is the block each frame writes: ntag frames 0 and 3 take blocks 4 and 7, and
        // frame 3 of the s50 content takes block 4 with 03 in the next byte.
        assertEquals(4, ntag[0][14]);
        assertEquals(7, ntag[3][14]);
        assertEquals(4, s50[3][14]);
        assertEquals(0x03, s50[3][15]);
    }

    private static String printedText() {
        // Joins every recorded job as ASCII, because the 86DC sends text commands that the test
        // splits on CRLF.
        StringBuilder text = new StringBuilder();
        for (byte[] job : StandInPrinter.printed()) {
            text.append(new String(job, StandardCharsets.US_ASCII));
        }
        return text.toString();
    }

    @Test
    public void a86DcCopyGoesOutAsOnePageWhosePartsGiveTheRowsTheyHold() throws Exception {
        connect();
        List<Boolean> done = print(new Printer86DC(), label(), 2);
        // Two PRINT lines split into three pieces with limit -1, so the wait ends only when both
        // copies are out.
        PrinterLink.await(() -> !done.isEmpty() && printedText().split("PRINT\r\n", -1).length == 3, 45);

        String[] lines = printedText().split("\r\n");
        assertEquals("copies the first of two pages asks for", "1", lines[0].split(" ")[1]);
        int rows = 0;
        int parts = 0;
        // Lines with five fields before the first PRINT are image parts. Field 3 is the part's
        // start row and must equal the rows of the parts before it. Field 4 is hex of length 2 *
        // field 0 * field 1; for example, fields 6 and 100 need 1200 hex characters.
        for (String line : lines) {
            if (line.equals("PRINT")) {
                break;
            }
            String[] f = line.split(" ");
            if (f.length == 5) {
                assertEquals("start row of part " + parts, rows, Integer.parseInt(f[3]));
                assertEquals("hex of part " + parts, f[4].length(), 2 * Integer.parseInt(f[0]) * Integer.parseInt(f[1]));
                rows += Integer.parseInt(f[1]);
                parts++;
            }
        }
        assertTrue(parts > 1);
        // More than one part must be sent, and their rows must add up to the first line's first
        // field.
        assertEquals(lines[0].split(" ")[0], String.valueOf(rows));

        // A 12-dot row with one dot at x = 8, just past the first whole byte. The trailing four
        // dots still form a second byte, so the expected hex is 00 then 80.
        Bitmap edge = Bitmap.createBitmap(12, 1, Bitmap.Config.ARGB_8888);
        edge.eraseColor(Color.WHITE);
        edge.setPixel(8, 0, Color.BLACK);
        Method hex = Printer86DC.class.getDeclaredMethod("bitmap2String", Bitmap.class);
        hex.setAccessible(true);
        assertEquals("a dot right after the last whole byte", "0080", hex.invoke(new Printer86DC(), edge));
    }

    @Test
    public void a68DcReadingPassesOverTheTagItJustWroteAndFiltersOnTheOneItFound() throws Exception {
        String epc = "E28011700000020D3B5C11AA";
        Printer68DC printer = new Printer68DC();
        printer.lastWriteRfidData = "3000" + epc;
        Method reading = Printer68DC.class.getDeclaredMethod("analyticalReading", byte[].class);
        reading.setAccessible(true);
        // Two tag records: the first holds the EPC just written and the second holds the same EPC
        // with A changed to B. Reading must skip the first record and return the second.
        byte[] tags = PrintUtils.hexStringToBytes("0030" + epc + "C5" + "0030" + epc.replace('A', 'B') + "C0");
        byte[][] found = (byte[][]) reading.invoke(printer, tags);
        assertEquals("0030" + epc.replace('A', 'B') + "C0", PrintUtils.bytes2HexString(found[0]));

        // setFilter sends to the printer, so connect first. The slice passed is the 12 EPC bytes
        // that follow the record's two-byte 0030 prefix.
        connect();
        Method filter = Printer68DC.class.getDeclaredMethod("setFilter", byte[].class);
        filter.setAccessible(true);
        assertTrue("the printer takes the filter on the tag read", (Boolean) filter.invoke(new Printer68DC(), PrintUtils.subByte(found[0], 2, 12)));
    }

    @Test
    public void aTall60Or68DcLabelsHeaderGivesTheLengthOfAllItsRows() throws Exception {
        // An all-black page 16 dots wide and 300 rows tall, more rows than one byte can count,
        // built for the 60DC and then the 68DC.
        Bitmap page = Bitmap.createBitmap(16, 300, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.BLACK);
        for (Class<?> model : new Class<?>[]{Printer60DC.class, Printer68DC.class}) {
            Method build = model.getDeclaredMethod("generateLabelInstructions6068", Bitmap.class, int.class, int.class, int.class, byte[].class);
            build.setAccessible(true);
            byte[] job = new byte[0];
            for (byte[] part : (byte[][]) build.invoke(model.getDeclaredConstructor().newInstance(), page, 1, 1, 1, new byte[0])) {
                // Null parts are skipped and the rest are merged into one job, so decode can check
                // the whole raster.
                job = part == null ? job : PrintUtils.byteMerger(job, part);
            }
            decode(job, 16, 300);
            // Bytes 12-15 form a low-byte-first 32-bit size, which must equal the job length minus
            // the 16-byte header and the end command.
            int size = (job[12] & 0xFF) | (job[13] & 0xFF) << 8 | (job[14] & 0xFF) << 16 | (job[15] & 0xFF) << 24;
            assertEquals(model.getSimpleName(), job.length - 16 - PrintUtils.ORDER_END_CMD.length, size);
        }
    }

    @Test
    public void a60DcTagWithLongTextGetsTheLongNdefHeader() throws Exception {
        Method content = Printer60DC.class.getDeclaredMethod("getRFIDContent60DC", String.class, String.class);
        content.setAccessible(true);
        // A 300-character text, long enough that the test expects the long header form in frame 3
        // of the s50 content. The 16 bytes from offset 15 must match the expected hex.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            text.append('a');
        }
        byte[][] s50 = (byte[][]) content.invoke(new Printer60DC(), "0400", text.toString());
        assertEquals("03FF0136C1010000012F5402656E6161", PrintUtils.bytes2HexString(PrintUtils.subByte(s50[3], 15, 16)));
    }
}

/*
 * Checks printing from the industry editor and the list of TID spreadsheet files. The print tests
 * add a text in the editor, tap print, build PrintActivity from the intent the editor started, and
 * tap its print button. StandInPrinter then records the bytes it got and StubServer the statistics
 * posted. The printer name is shared static state, so @Before saves it and @After restores it
 * because connectPt50 renames it. The TID test writes two spreadsheets with ExcelUtil, gives them
 * distinct modification times, and checks the list order, the view intent and deletion.
 */
package com.telrovex.app.module.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.telrovex.app.module.edit.activity.TidExcelListActivity;
import com.telrovex.app.module.edit.bean.RfidTidBean;
import com.telrovex.app.uitls.ExcelUtil;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import jxl.Workbook;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.PrintActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import printerstandin.StandInPrinter;
import stubserver.StubServer;

/** Printing an industry label on the printer stand-in, with print statistics sent to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndustryPrintTest {
    /**
     * The name StandInPrinter held before the test, kept so that leave can put it back after
     * connectPt50 renames it.
     */
    private String standInName;

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        standInName = StandInPrinter.name();
    }

    @After
    public void leave() {
        StandInPrinter.setName(standInName);
    }

    /** Connects the app to the stand-in, advertised as a PT-50DC, as picking it in the printer list does. */
    static void connectPt50() {
        StandInPrinter.reset();
        StandInPrinter.setName("PT-50DC");
        // The name is set after the reset and then passed to AppUtil.connectBluetooth with the
        // address StandInPrinter reports, so the app sees the model this method chose.
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        // Connecting finishes later, and both the Bluetooth link and PrinterInstance must report
        // connected before the caller goes on.
        Backend.await(() -> BluetoothUtil.getInstance().isBluetoothConnected() && PrinterInstance.getInstance().isConnected());
    }

    @Test
    public void printSendsTheLabelToThePrinterAndRecordsStatistics() {
        IndustrySaveTest.logIn("13800000018");
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, IndustryEditorTest.newLabelIntent()).setup().get();
        // connectPt50 runs before openEditor, so the editor and the PrintActivity built from it
        // start with a printer already connected.
        connectPt50();
        NewActivity editor = IndustryEditorTest.openEditor(attr);
        // The added text gives the label something to print, and idling lets the element be placed
        // before print is tapped.
        editor.findViewById(R.id.btnText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.topiv_print).performClick();
        Intent toPrint = IndustryEditorTest.next(editor);
        assertEquals(PrintActivity.class.getName(), toPrint.getComponent().getClassName());
        // The history size is read before printing so the test can require exactly one new entry
        // afterwards, whatever the cache already held.
        int historyBefore = TemplateCache.getHistoryTemplateDataList().size();

        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, toPrint).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print.findViewById(R.id.printLabel).performClick();

        // The print job and the statistics post both complete later, so the test waits for the
        // first printed job and the first user action together.
        Backend.await(() -> !StandInPrinter.printed().isEmpty() && !StubServer.userActions().isEmpty());
        assertTrue(StandInPrinter.printed().get(0).length > 100);
        Map<String, Object> action = StubServer.userActions().get(0);
        // The statistics carry the model name set in connectPt50, and printingNumber is sent as
        // the string 1 for a single print.
        assertEquals("PT-50DC", action.get("model"));
        assertEquals("1", action.get("printingNumber"));
        // The history entry may be written after the print finishes, so it is awaited rather than
        // checked at once.
        Backend.await(() -> TemplateCache.getHistoryTemplateDataList().size() == historyBefore + 1);
    }

    @Test
    public void printingWithNoPrinterConnectedAsksForOneAndSendsNothing() {
        // connectPt50 is not called here, so the print button finds no connected printer.
        StandInPrinter.reset();
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, IndustryEditorTest.newLabelIntent()).setup().get();
        NewActivity editor = IndustryEditorTest.openEditor(attr);
        editor.findViewById(R.id.btnText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.topiv_print).performClick();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, IndustryEditorTest.next(editor)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print.findViewById(R.id.printLabel).performClick();
        // Idling lets the toast posted by the click be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView tip = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(print.getString(R.string.main_printer), tip.getText().toString());
        // Besides the toast naming the main_printer string, nothing may have reached the printer
        // or the server.
        assertTrue(StandInPrinter.received().isEmpty());
        assertTrue(StubServer.userActions().isEmpty());
    }

    /**
     * Writes a one-row spreadsheet with ExcelUtil holding a tag with the given serial. It then
     * finds that file among the files ExcelUtil lists and sets its modification time to modified,
     * so the test controls the list order without waiting between writes.
     */
    private static File tidFile(String name, String serial, long modified) {
        RfidTidBean tag = new RfidTidBean();
        tag.setSerialNumber(serial);
        ExcelUtil.initExcel(name, RfidTidBean.excelColumnNames);
        ExcelUtil.writeObjListToExcel(List.of(tag), name, RuntimeEnvironment.getApplication());
        // get() throws if ExcelUtil did not list the file under that name, which fails the test at
        // once.
        File file = ExcelUtil.getTemplateDataList().stream().filter(f -> f.getName().equals(name)).findFirst().get();
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void tidFilesAreListedNewestFirstOpenedAndDeleted() throws Exception {
        // The first file gets time 1,000,000 ms and the second 2,000,000 ms, so the first is the
        // older one and must be listed second.
        File older = tidFile("2026-01-01 10:00:00.xls", "04A1B2", 1_000_000L);
        tidFile("2026-01-02 10:00:00.xls", "04C3D4", 2_000_000L);
        TidExcelListActivity tid = Robolectric.buildActivity(TidExcelListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TidExcelListActivity.class)).setup().get();
        RecyclerView list = tid.findViewById(R.id.rv_recycler_view);
        // The list is measured and laid out by hand at 720 by 1280 px so that its rows are bound
        // and findViewHolderForAdapterPosition returns holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2026-01-02 10:00:00.xls", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_file_name)).getText().toString());

        // Clicking the newest row starts a view intent of the Excel type, and its data Uri can be
        // read back through the content resolver.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(tid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.ms-excel", open.getType());
        try (InputStream in = tid.getContentResolver().openInputStream(open.getData())) {
            // In jxl, getCell takes column then row, so (1, 1) is column 1 of the first row below
            // the header that initExcel wrote, and it must hold the newer file's serial.
            assertEquals("04C3D4", Workbook.getWorkbook(in).getSheet(0).getCell(1, 1).getContents());
        }

        // Row 1 is the older file, and its delete button must remove both the file on disk and its
        // row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete).performClick();
        assertFalse(older.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

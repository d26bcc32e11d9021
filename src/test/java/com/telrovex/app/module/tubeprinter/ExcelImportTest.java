/*
 * Tests Excel input for a tube-label text element. A sheet is written to a file, picked through
 * ExcelListActivityYY as a local file, and its result is fed back into the editor. A valid sheet
 * fills the text element from its first data row, sets the print range over all data rows, lets
 * the user step through rows, and is listed on the backend. A sheet with only a header row is
 * refused with a toast, and the list screen stays open.
 */
package com.telrovex.app.module.tubeprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.LocalExcelFileActivity;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** A text element of a tube label takes its content from an Excel sheet uploaded to the backend. */
@RunWith(RobolectricTestRunner.class)
public class ExcelImportTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        TubeFlow.freshStore();
    }

    /**
     * Writes one row per argument, splitting it on commas into columns: "Wire,Colour" puts Wire in
     * column 0 and Colour in column 1 of row 0. split drops trailing empty cells, so "a,b," gives
     * two cells. The file name is always wires.xls in the cache directory, so each call overwrites
     * the last file.
     */
    private static File sheet(String... rows) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wires.xls");
        WritableWorkbook book = Workbook.createWorkbook(file);
        WritableSheet sheet = book.createSheet("Wires", 0);
        for (int r = 0; r < rows.length; r++) {
            String[] cells = rows[r].split(",");
            for (int c = 0; c < cells.length; c++) sheet.addCell(new Label(c, r, cells[c]));
        }
        // jxl writes the cells only when write() is called, and close() must follow before the
        // file is read.
        book.write();
        book.close();
        return file;
    }

    /** The text element switched to Excel input opens the Excel list, as its "file" field does. */
    private static ExcelListActivityYY openExcelList(TubePrinterLabelEditActivity editor) {
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnText));
        ExcelOption<?> option = editor.textAttribute.excelOption;
        // The radio button switches the text element to Excel input; only then does tapping the
        // file name open the Excel list.
        option.binding.rdbExcelInput.performClick();
        TubeFlow.tap(option.binding.tvFileName);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ExcelListActivityYY.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ExcelListActivityYY.class, next).setup().get();
    }

    /** "Choose a file" → "Local Excel file" → the file picked in the local file list. */
    private static void pickLocalFile(ExcelListActivityYY list, File file) {
        TubeFlow.tap(list.findViewById(R.id.btn_search_local_files));
        TubeFlow.tap(TubeFlow.last(list, R.id.local_excel_file));
        Intent local = shadowOf(list).getNextStartedActivity();
        assertEquals(LocalExcelFileActivity.class.getName(), local.getComponent().getClassName());
        // Stands in for LocalExcelFileActivity returning the chosen file's name and path, which
        // the list uses to read the sheet.
        shadowOf(list).receiveResult(local, Activity.RESULT_OK, new Intent().putExtra("name", file.getName()).putExtra("path", file.getPath()));
    }

    @Test
    public void importedSheetFillsTheTextElementAndItsRowsAreStepped() throws Exception {
        String session = TubeFlow.signIn("13800000025");
        TubePrinterLabelEditActivity editor = TubeLabelEditTest.openEditor();
        ExcelListActivityYY list = openExcelList(editor);
        pickLocalFile(list, sheet("Wire,Colour", "W-001,red", "W-002,blue", "W-003,green"));
        // The list finishes itself once it has accepted the file.
        Backend.await(list::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent back = shadowOf(list).getResultIntent();
        assertEquals("wires.xls", back.getStringExtra("name"));
        // The list's result intent is passed to the editor as the result of the request it made.
        shadowOf(editor).receiveResult(new Intent(editor, ExcelListActivityYY.class), Activity.RESULT_OK, back);
        Backend.await(() -> true);

        com.telrovex.app.module.tubeprinter.label.TubeLabel label = DrawAreaYY.dragView.lb;
        assertEquals(1, label.excelState);
        // The range counts data rows only, 1 to 3: the header row is not part of it.
        assertEquals(1, label.excelPrintRangeStart);
        assertEquals(3, label.excelPrintRangeEnd);
        // The first data row's first column fills the element.
        assertEquals("W-001", label.elements.get(0)._content);
        assertEquals("wires.xls", editor.textAttribute.excelOption.binding.tvFileName.getText().toString());

        TubeFlow.tap(editor.textAttribute.excelOption.binding.btnNextData);
        assertEquals("W-002", label.elements.get(0)._content);
        // One step forward gives the second data row, shown as index 2 of 3.
        assertEquals("2/3", editor.textAttribute.excelOption.binding.tvDataIndex.getText().toString());

        // The accepted file was also uploaded, so the backend lists it for this user.
        JSONArray files = TubeFlow.call(Map.of("method", "excel.get", "type", "2", "session", session)).getJSONArray("data");
        assertEquals("wires.xls", files.getJSONObject(0).getString("excel_name"));
    }

    @Test
    public void aSheetWithOnlyItsHeaderIsRefused() throws Exception {
        TubeFlow.signIn("13800000026");
        TubePrinterLabelEditActivity editor = TubeLabelEditTest.openEditor();
        ExcelListActivityYY list = openExcelList(editor);
        // A header with no data rows.
        pickLocalFile(list, sheet("Wire,Colour"));
        String refused = list.getString(R.string.excel_import_fail_tip);
        Backend.await(() -> refused.equals(((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString()));

        // A refused sheet leaves the list open, adds no data rows, and keeps the element out of
        // Excel state.
        assertTrue(!list.isFinishing());
        assertEquals(0, com.telrovex.app.module.TubeTFBaseActivity.getExcelDataSource().size());
        assertEquals(0, DrawAreaYY.dragView.lb.excelState);
    }
}

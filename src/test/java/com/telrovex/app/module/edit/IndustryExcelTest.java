/*
 * Robolectric tests that drive the industry editor's Excel import, where a jxl-written .xls
 * reaches the label by four routes: the in-app list with its local browser, a VIEW intent from
 * another app to ImportExcelActivity, a VIEW intent delivered to a running MainActivity, and the
 * cloud list after uploads. Each test moves between screens by reading the next intent an activity
 * started and building the target from it. Results go back through receiveResult. The outcome is
 * read from static state such as DrawArea.labelView and SharePreUtil, so each test starts from the
 * reset done in fresh().
 */
package com.telrovex.app.module.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit.activity.ExcelListActivity;
import com.telrovex.app.module.edit.activity.ImportExcelActivity;
import com.telrovex.app.module.edit.activity.LocalExcelFileActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit.adapter.ExcelListAdapter;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.edit.newlabel.TextAttributes;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** An Excel sheet fills the label's text element, one page per row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndustryExcelTest {

    @Before
    public void fresh() {
        // The later checks on exact list sizes, such as exactly one stored sheet after one import,
        // rely on starting from this reset app state and backend.
        AppState.reset();
        Backend.fresh();
    }

    /**
     * Each argument becomes one sheet row, split on commas into cells by column. For example, the
     * second argument "A-01,hall" writes Label(0,1,"A-01") and Label(1,1,"hall"). The path is
     * always shelves.xls in the cache dir, so a later call overwrites the earlier file.
     */
    private static File sheet(String... rows) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelves.xls");
        WritableWorkbook book = Workbook.createWorkbook(file);
        WritableSheet sheet = book.createSheet("Shelves", 0);
        for (int r = 0; r < rows.length; r++) {
            String[] cells = rows[r].split(",");
            for (int c = 0; c < cells.length; c++) sheet.addCell(new Label(c, r, cells[c]));
        }
        // The workbook reaches the file only on write(), and close() must come after it.
        book.write();
        book.close();
        return file;
    }

    private static void tap(View view) {
        // Idling the main looper runs whatever the click posted, such as activity starts and
        // adapter updates, before the caller reads the result.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text element's input switched to Excel; its file field opens the Excel list. */
    private static ExcelListActivity openExcelList(NewActivity editor) {
        // Selecting radio3_btn3 must come before tapping the file name, because the expected
        // ExcelListActivity start is asserted right after.
        TextAttributes text = editor._viewAttributes.textAttributes;
        tap(text.contentView.findViewById(R.id.radio3_btn3));
        tap(text.tvFileName);
        Intent next = IndustryEditorTest.next(editor);
        assertEquals(ExcelListActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the list through create, start and resume, so its views and data loading
        // are live.
        return Robolectric.buildActivity(ExcelListActivity.class, next).setup().get();
    }

    /** "Choose a file" → "Local Excel file" → the file picked in the in-app browser. */
    private static void pickLocalFile(ExcelListActivity list, File file) {
        tap(list.findViewById(R.id.btn_search_local_files));
        // The chooser is found as the last child of the content view, so the newest overlay is the
        // one searched for local_excel_file.
        ViewGroup content = list.findViewById(android.R.id.content);
        tap(content.getChildAt(content.getChildCount() - 1).findViewById(R.id.local_excel_file));
        // The local browser is never run. The test only checks that it was requested and then
        // answers for it.
        Intent local = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(LocalExcelFileActivity.class.getName(), local.getComponent().getClassName());
        // The name and path extras are what the list reads back to import the picked file.
        shadowOf(list).receiveResult(local, Activity.RESULT_OK, new Intent().putExtra("name", file.getName()).putExtra("path", file.getPath()));
    }

    @Test
    public void importedSheetFillsTheTextAndTheEditorPagesOverItsRows() throws Exception {
        // A login comes first because the end of the test expects the imported sheet to show in
        // the reopened list.
        IndustrySaveTest.logIn("13800000016");
        NewActivity editor = IndustrySaveTest.editorWithText();
        ExcelListActivity list = openExcelList(editor);
        pickLocalFile(list, sheet("Shelf,Place", "A-01,hall", "A-02,store", "A-03,yard"));
        // The import finishes asynchronously, and the list finishes itself when it is done.
        Backend.await(list::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent back = shadowOf(list).getResultIntent();
        assertEquals("shelves.xls", back.getStringExtra("name"));
        // The list's result intent is handed to the editor as the answer to a request naming
        // ExcelListActivity.
        shadowOf(editor).receiveResult(new Intent(editor, ExcelListActivity.class), Activity.RESULT_OK, back);
        shadowOf(Looper.getMainLooper()).idle();

        Element text = DrawArea.labelView.getLabel().elements.get(0);
        // The sheet has 4 rows including the header, and the page counter reads "1/3". So the 3
        // data rows are the pages, and the first one shows "A-01".
        assertEquals(4, DrawArea.labelView.getLabel().excelDataSource.size());
        assertEquals("A-01", text._content);
        assertEquals("1/3", editor.getBinding().tvDatapages.getText().toString());
        // The next button and iv_shadowe each move one row forward. After the two taps the counter
        // is at "3/3" and the text is "A-03".
        tap(editor.findViewById(R.id.next));
        assertEquals("A-02", text._content);
        tap(editor.findViewById(R.id.iv_shadowe));
        assertEquals("A-03", text._content);
        assertEquals("3/3", editor.getBinding().tvDatapages.getText().toString());

        ExcelListActivity again = openExcelList(editor);
        ExcelListAdapter files = (ExcelListAdapter) ((RecyclerView) again.findViewById(R.id.rv_recycler_view)).getAdapter();
        // The reopened list loads its files asynchronously, and it must hold exactly the one
        // imported sheet.
        Backend.await(() -> files.getDataList().size() == 1);
        assertEquals("shelves.xls", files.getDataList().get(0).getExcel_name());
    }

    /** The label attributes' import from another app: that app hands the file over with a VIEW intent for its content. */
    @Test
    public void aSheetHandedOverByAnotherAppFillsTheLabel() throws Exception {
        // A header plus two data rows gives an excelDataSource of size 3. Index 2 is the last data
        // row, whose first cell is "A-02".
        File file = sheet("Shelf,Place", "A-01,hall", "A-02,store");
        // The attribute screen is built first because the importer hands the file name to it,
        // which the wait on attr.excelFileName checks.
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, IndustryEditorTest.newLabelIntent()).setup().get();
        Uri shared = Uri.parse("content://com.example.files/shared/shelves.xls");
        // The shadow content resolver serves the sheet's bytes for this content URI, so the
        // importer can open it without any real provider.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(shared, new FileInputStream(file));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(shared, "application/vnd.ms-excel").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Resolving through the package manager checks that the manifest gives this VIEW of the
        // Excel MIME type to an exported ImportExcelActivity.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("no activity takes a VIEW of an .xls", handler);
        assertEquals(ImportExcelActivity.class.getName(), handler.activityInfo.name);
        assertTrue(handler.activityInfo.exported);
        // The intent is made explicit with the resolved package and class, the same way the system
        // would deliver it.
        Activity importer = Robolectric.buildActivity(ImportExcelActivity.class, view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name)).setup().get();
        Backend.await(() -> "shelves.xls".equals(attr.excelFileName));
        assertTrue(importer.isFinishing());

        IndustryEditorTest.openEditor(attr);
        assertEquals(3, DrawArea.labelView.getLabel().excelDataSource.size());
        assertEquals("A-02", DrawArea.labelView.getLabel().excelDataSource.get(2).get(0));
    }

    /** A sheet opened from another app while the main screen runs goes on to the label attributes. */
    @Test
    public void aSheetViewedWhileTheMainScreenRunsOpensTheLabelAttributes() throws Exception {
        // Building with setup() makes MainActivity the running screen. The VIEW then arrives
        // through newIntent, not as the launch intent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, IndustryEditorTest.pickIndustrySeries()).setup();
        File file = sheet("Shelf,Place", "A-01,hall");
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));

        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("the viewed sheet was ignored", next);
        assertEquals(TemplateAttributeActivity.class.getName(), next.getComponent().getClassName());
        // The viewed file's path is stored in preferences for the attribute screen to pick up.
        assertEquals(file.getPath(), SharePreUtil.getExcelpath());
    }

    private static View row(RecyclerView list, int position) {
        // The RecyclerView binds holders only after layout. 720x1280 px is the configured 360x640
        // dp at xhdpi's 2x density, and without this call findViewHolderForAdapterPosition can
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void upload(File file, String name) {
        // Each upload waits for its answer. So the two uploads finish in order, and the second
        // sheet() call cannot overwrite shelves.xls before the first upload has read it.
        IndustrySaveTest.Answer<Object> answer = new IndustrySaveTest.Answer<Object>() {};
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(RuntimeEnvironment.getApplication(), params, "/excel", name, file, answer);
        Backend.await(() -> answer.value.get() != null);
    }

    @Test
    public void cloudListNeedsLoginThenDeletesAndPicksStoredSheets() throws Exception {
        // No login has happened yet, so the first row offers a login button in place of stored
        // files.
        NewActivity editor = IndustrySaveTest.editorWithText();
        ExcelListActivity list = openExcelList(editor);
        RecyclerView rv = list.findViewById(R.id.rv_recycler_view);
        tap(row(rv, 0).findViewById(R.id.btn_login));
        ShadowActivity.IntentForResult login = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        IndustrySaveTest.logIn("13800000116");
        upload(sheet("Shelf", "B-01"), "old.xls");
        upload(sheet("Shelf", "C-01", "C-02"), "new.xls");
        // The uploads run under the new session before the login result is delivered, so the
        // reload that follows sees both files.
        shadowOf(list).receiveResult(login.intent, Activity.RESULT_OK, null);
        ExcelListAdapter files = (ExcelListAdapter) rv.getAdapter();
        Backend.await(() -> files.getDataList().size() == 2);
        // The most recently uploaded file is listed first.
        assertEquals("new.xls", files.getDataList().get(0).getExcel_name());

        // tv_break_settings switches rows to edit mode, in which row 1, old.xls, shows a delete
        // button.
        tap(list.findViewById(R.id.tv_break_settings));
        tap(row(rv, 1).findViewById(R.id.btn_delete));
        Backend.await(() -> files.getDataList().size() == 1);
        // The backend is queried directly to confirm that the deletion reached storage, not only
        // the adapter.
        JSONArray stored = IndustrySaveTest.post(new IndustrySaveTest.Answer<JSONArray>() {}, "method", "excel.get", "type", "2",
                "session", SharePreUtil.getSessionId());
        assertEquals(1, stored.size());
        assertEquals("new.xls", stored.getJSONObject(0).getString("excel_name"));

        // Tapping tv_break_settings again leaves edit mode, so tapping a row picks the file
        // instead of offering delete.
        tap(list.findViewById(R.id.tv_break_settings));
        tap(row(rv, 0));
        Backend.await(list::isFinishing);
        assertEquals("new.xls", shadowOf(list).getResultIntent().getStringExtra("name"));
        // new.xls holds header "Shelf", "C-01" and "C-02", so index 2 is "C-02".
        assertEquals("C-02", DrawArea.labelView.getLabel().excelDataSource.get(2).get(0));
    }
}

package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.activity.DocumentPrintActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.module.tubeprinter.database.bean.FileInfo;
import com.telrovex.app.module.tubeprinter.database.manager.FileInfoDbManager;
import com.telrovex.app.module.tubeprinter.database.manager.ObjectBox;
import com.telrovex.app.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableWorkbook;
import printerstandin.StandInPrinter;

/**
 * A document picked through the system's file picker goes to router/fileToImage, its page images are kept
 * with the file in the local store, and a tap on the file prints its pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentPrintTest {

    @Before
    public void fresh() {
        A4Start.fresh();
        // Checked before the FileInfo box is touched, so a missing native library skips the test
        // instead of failing it.
        A4Start.assumeObjectBox();
        ObjectBox.get().boxFor(FileInfo.class).removeAll();
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void anImportedSheetIsTurnedIntoPagesAndPrinted() throws Exception {
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        A4Start.fragment(main, HomeA4Fragment.class).requireView().findViewById(R.id.llDocumentsPrinting).performClick();
        Intent toDocuments = shadowOf(main).getNextStartedActivity();
        DocumentPrintActivity documents = Robolectric.buildActivity(DocumentPrintActivity.class, toDocuments).setup().get();

        pick(documents, sheets("stock.xls", 2));
        // The import completes asynchronously, so the test waits for the stored record before
        // reading it.
        Backend.await(() -> FileInfoDbManager.queryAllFileInfo().size() == 1);
        FileInfo stored = FileInfoDbManager.queryAllFileInfo().get(0);
        assertEquals("stock.xls", stored.getFileName());
        // The two sheets come back as two page images.
        assertEquals(2, stored.getCachedImagePaths().size());

        RecyclerView files = documents.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        Backend.await(() -> files.findViewHolderForAdapterPosition(0) != null);
        // Tapping the stored file opens printing with its cached page images.
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toPrint = shadowOf(documents).getNextStartedActivity();
        assertEquals(PrintA4Activity.class.getName(), toPrint.getComponent().getClassName());
        ArrayList<String> pages = toPrint.getStringArrayListExtra("image_paths");
        Bitmap page = BitmapFactory.decodeFile(pages.get(0));
        // The first page image is expected to be 595 pixels wide.
        assertEquals(595, page.getWidth());

        // The printer is connected before the print screen is set up, and the tap must send both
        // pages.
        A4Start.connectPrinter();
        PrintA4Activity print = Robolectric.buildActivity(PrintA4Activity.class, toPrint).setup().get();
        print.findViewById(R.id.printLabel).performClick();
        Backend.await(() -> StandInPrinter.printed().size() == 2);
    }

    @Test
    public void theStoreHoldsFiftyFilesAndAnyOtherFileBecomesOnePageWithItsName() throws Exception {
        DocumentPrintActivity documents = Robolectric.buildActivity(DocumentPrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentPrintActivity.class)).setup().get();
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.docx");
        // A small file of arbitrary bytes, stored as a .docx, that the import turns into one page.
        Files.write(notes.toPath(), new byte[]{1, 2, 3});
        pick(documents, notes);
        Backend.await(() -> FileInfoDbManager.queryAllFileInfo().size() == 1);
        assertEquals(1, FileInfoDbManager.queryAllFileInfo().get(0).getCachedImagePaths().size());

        List<FileInfo> more = new ArrayList<>();
        // Adds 49 records directly, one per i from 1 to 49, so with the imported file the store
        // holds 50.
        for (int i = 1; i < 50; i++) more.add(new FileInfo("f" + i + ".pdf", "pdf", "/x", "1KB", "2026-01-01 00:00", List.of()));
        ObjectBox.get().boxFor(FileInfo.class).put(more);
        pick(documents, notes);
        // At 50 files, another pick shows the limit toast and adds nothing.
        assertEquals(documents.getString(R.string.import_document_limit), A4Start.lastToast());
        assertEquals(50, FileInfoDbManager.queryAllFileInfo().size());
    }

    @Test
    public void theStoreKeepsTheServersPageOrderOfALongDocument() throws Exception {
        DocumentPrintActivity documents = Robolectric.buildActivity(DocumentPrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentPrintActivity.class)).setup().get();
        pick(documents, sheets("ledger.xls", 11));
        Backend.await(() -> FileInfoDbManager.queryAllFileInfo().size() == 1);
        List<String> pages = FileInfoDbManager.queryAllFileInfo().get(0).getCachedImagePaths();
        assertEquals(11, pages.size());
        // Checks numeric order of the page names: index 9 must be "10.png", which sorting the
        // names as text would instead place right after "1.png".
        for (int i = 0; i < pages.size(); i++) assertEquals((i + 1) + ".png", new File(pages.get(i)).getName());
    }

    private static void pick(DocumentPrintActivity documents, File file) {
        // The local button must start ACTION_OPEN_DOCUMENT; the test answers it with a file Uri,
        // as the system picker would.
        documents.findViewById(R.id.btLocal).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(documents).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        shadowOf(documents).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File sheets(String name, int count) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        WritableWorkbook book = Workbook.createWorkbook(file);
        // Each sheet has its index as position and one label at cell (0, 0), e.g. count 2 gives
        // Sheet1 with "row 0" and Sheet2 with "row 1".
        for (int i = 0; i < count; i++) book.createSheet("Sheet" + (i + 1), i).addCell(new Label(0, 0, "row " + i));
        // The workbook is written before closing, so the file on disk holds every sheet when it is
        // picked.
        book.write();
        book.close();
        return file;
    }
}

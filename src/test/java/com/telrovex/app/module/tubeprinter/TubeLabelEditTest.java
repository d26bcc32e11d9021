/*
 * Drives the tube-label editor. It creates a label from the attribute screen, adds paragraphs and
 * elements, and checks what LabelDbManager stores for each paragraph. It also checks what a
 * signed-in save uploads through the templateTube API and what an offline save writes to
 * TemplateCache. openEditor and design are package-visible helpers that TubePrintTest also calls,
 * so a change to their steps changes both classes. The later tests call ElementsToContentJson and
 * contentJsonToElements directly to test element storage, and redraw an image element at other
 * sizes.
 */
package com.telrovex.app.module.tubeprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.stv.core.Element;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Designing a multi-paragraph tube label, and saving it to the cloud as JSON or locally. */
@RunWith(RobolectricTestRunner.class)
public class TubeLabelEditTest {

    /**
     * Clears the app, the backend and the tube label store, so the paragraph counts start from
     * this test's label alone.
     */
    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        TubeFlow.freshStore();
    }

    /** New label with the default spec (3.0 mm, 30 mm auto length), as the attribute screen opens the editor. */
    static TubePrinterLabelEditActivity openEditor() {
        // The editor is built from the intent the attribute screen started, so it receives that
        // screen's default spec.
        TubePrinterTemplateAttributeActivity attributes = TubeTemplateAttributeTest.open();
        TubeFlow.tap(attributes.findViewById(R.id.btnNewBuilt));
        ActivityController<TubePrinterLabelEditActivity> editor = Robolectric.buildActivity(TubePrinterLabelEditActivity.class,
                shadowOf(attributes).getNextStartedActivity()).setup();
        // Gives the editor window focus, as a shown activity has. The helper then waits until the
        // store holds the first paragraph, so callers never see an editor without one.
        editor.windowFocusChanged(true);
        Backend.await(() -> LabelDbManager.queryParagraphCount() == 1);
        return editor.get();
    }

    /** Adds a text element and a second paragraph with a barcode. */
    static void design(TubePrinterLabelEditActivity editor) {
        // The text element goes into paragraph 1. The wait then requires paragraph 2 to be both
        // stored and shown (orderNum 2) before the barcode is added, so the barcode lands in
        // paragraph 2 and not paragraph 1.
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnText));
        TubeFlow.tap(editor.findViewById(R.id.btnNewIncreaseParagraph));
        Backend.await(() -> LabelDbManager.queryParagraphCount() == 2 && DrawAreaYY.dragView.lb.orderNum == 2);
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnBarcode));
    }

    /**
     * Joins the "type" of each element object in a content array with spaces. For example, a text
     * element followed by a barcode would give "1 2"; after design, each paragraph holds a single
     * type.
     */
    private static String elementTypes(String content) {
        StringBuilder types = new StringBuilder();
        for (Object o : JSON.parseArray(content)) types.append(((JSONObject) o).getString("type")).append(' ');
        return types.toString().trim();
    }

    /**
     * After stepping back to paragraph 1, the store must still hold both paragraphs. The second
     * one's width must be the default 30 mm length, and the drawing area must show only paragraph
     * 1's text element (type 1).
     */
    @Test
    public void paragraphsAndTheirElementsAreKeptInTheLocalStore() {
        TubePrinterLabelEditActivity editor = openEditor();
        design(editor);
        TubeFlow.tap(editor.findViewById(R.id.imgParagraphPrevious));
        Backend.await(() -> DrawAreaYY.dragView.lb.orderNum == 1);

        List<LabelDb> paragraphs = LabelDbManager.queryLabelDbs();
        assertEquals(2, paragraphs.size());
        assertEquals("1", elementTypes(paragraphs.get(0).getContent()));
        assertEquals("2", elementTypes(paragraphs.get(1).getContent()));
        assertEquals(30f, paragraphs.get(1).getWidth(), 0.01f);
        assertEquals(1, DrawAreaYY.dragView.lb.elements.size());
        assertEquals(1, DrawAreaYY.dragView.lb.elements.get(0).type);
    }

    /**
     * Deleting when only one paragraph exists must leave the count at 1.
     */
    @Test
    public void lastParagraphCannotBeDeleted() {
        TubePrinterLabelEditActivity editor = openEditor();
        TubeFlow.tap(editor.findViewById(R.id.btnDeleteParagraph));
        Backend.await(() -> true);
        assertEquals(1, LabelDbManager.queryParagraphCount());
    }

    @Test
    public void signedInSaveUploadsTheTemplateWithItsParagraphsAsJson() {
        // Signs in first, so the save below goes to the server instead of the local cache.
        String session = TubeFlow.signIn("13800000023");
        TubePrinterLabelEditActivity editor = openEditor();
        design(editor);
        TubeFlow.tap(editor.findViewById(R.id.tbnSave));
        ((EditText) TubeFlow.last(editor, R.id.height_et_yy)).setText("Cable set A");
        TubeFlow.tap(TubeFlow.last(editor, R.id.sure));

        // A one-slot array is used because the lambda cannot assign a local variable. It also
        // carries the found template out of the polling loop.
        JSONObject[] saved = new JSONObject[1];
        Backend.await(() -> {
            JSONArray mine = TubeFlow.call(Map.of("method", "templateTube.get", "session", session, "is_public", "0")).getJSONArray("data");
            // Missing or empty data means the upload is not visible yet. Returning false keeps
            // Backend.await polling.
            saved[0] = mine == null || mine.isEmpty() ? null : mine.getJSONObject(0);
            return saved[0] != null;
        });
        JSONObject t = saved[0];
        assertEquals("Cable set A", t.getString("template_name"));
        // The stored spec 11, length 30, blank area 2 and series 15 come from the default spec and
        // the tube series, not from anything this test typed.
        assertEquals("11", t.getString("consumablesSpecId"));
        assertEquals("30", t.getString("fullParagraphLength"));
        assertEquals("2", t.getString("fullParagraphBlankArea"));
        assertEquals("15", t.getString("series"));
        assertTrue(t.getString("preview_image").endsWith(".png"));
        // templateTubeParagraph is a JSON string inside the template, so it is parsed a second
        // time. It must list the two paragraphs in order.
        JSONArray paragraphs = JSON.parseArray(t.getString("templateTubeParagraph"));
        assertEquals(2, paragraphs.size());
        assertEquals("1", elementTypes(paragraphs.getJSONObject(0).getString("content")));
        assertEquals("2", elementTypes(paragraphs.getJSONObject(1).getString("content")));
    }

    @Test
    public void withoutSessionTheTemplateIsSavedLocally() {
        TubePrinterLabelEditActivity editor = openEditor();
        design(editor);
        // The template id is read before saving because the offline copy is stored in
        // TemplateCache under that id.
        String id = editor.getLabelTemplateInfoBean().getTemplateId();
        TubeFlow.tap(editor.findViewById(R.id.tbnSave));
        android.app.Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.height_et_yy)).setText("Offline set");
        TubeFlow.tap(named.findViewById(R.id.sure));

        // An empty cache entry means nothing is saved yet, so the test polls until the entry is
        // non-empty.
        Backend.await(() -> !TemplateCache.getTemplateData(id).isEmpty());
        JSONObject local = JSON.parseObject(TemplateCache.getTemplateData(id));
        assertEquals("Offline set", local.getString("template_name"));
        assertEquals("11", local.getString("consumablesSpecId"));
        assertEquals(2, JSON.parseArray(local.getString("templateTubeParagraph")).size());
    }

    @Test
    public void printWithoutAConnectedPrinterAsksToConnectAndSendsNothing() {
        TubePrinterLabelEditActivity editor = openEditor();
        design(editor);
        TubeFlow.tap(editor.findViewById(R.id.btnPrint));
        // Print only starts TubePrintActivity, so the print screen is built by hand from the
        // intent the editor started.
        Backend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        android.content.Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(com.telrovex.app.module.tubeprinter.activity.TubePrintActivity.class.getName(), next.getComponent().getClassName());
        com.telrovex.app.module.tubeprinter.activity.TubePrintActivity print =
                Robolectric.buildActivity(com.telrovex.app.module.tubeprinter.activity.TubePrintActivity.class, next).setup().get();
        // Clears what StandInPrinter received before the tap, and lets the print screen's delayed
        // work run. Then the empty check covers only what the tap itself sent.
        printerstandin.StandInPrinter.reset();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        TubeFlow.tap(print.findViewById(R.id.btnPrint));
        android.widget.TextView toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(editor.getString(R.string.main_printer), toast.getText().toString());
        assertTrue(printerstandin.StandInPrinter.received().isEmpty());
    }

    @Test
    public void aTurnedPdf417KeepsItsShapeWhenItsParagraphIsLoadedAgain() {
        TubePrinterLabelEditActivity editor = openEditor();
        TubeLabel lb = DrawAreaYY.dragView.lb;
        QrCodeTubeElement code = new QrCodeTubeElement(editor, "W1-0042", 0, 0, 200, 50, lb);
        code.encoding = 5;
        // Sets encoding 5 and a 90-degree turn. The element is stored and loaded back at the
        // label's scale, and its width and height must come back within one unit of 200 by 50.
        code.rate(90);

        String stored = LabelDbManager.ElementsToContentJson(Collections.<Element>singletonList(code), lb.scale);
        Element loaded = LabelDbManager.contentJsonToElements(lb, stored).get(0);
        assertEquals(code.width, loaded.width, 1f);
        assertEquals(code.height, loaded.height, 1f);
    }

    @Test
    public void aStoredElementOfUnknownTypeIsSkippedAndTheOnesAfterItStillLoad() {
        TubePrinterLabelEditActivity editor = openEditor();
        TubeLabel lb = DrawAreaYY.dragView.lb;
        String stored = LabelDbManager.ElementsToContentJson(Collections.<Element>singletonList(
                new QrCodeTubeElement(editor, "W1-0042", 0, 0, 200, 200, lb)), lb.scale);
        // substring(1) drops the array's opening bracket, so "[{qr}]" becomes
        // "[{"type":99},{qr}]". The unknown first object must be dropped while the QR element
        // after it still loads.
        List<Element> loaded = LabelDbManager.contentJsonToElements(lb, "[{\"type\":99}," + stored.substring(1));
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0) instanceof QrCodeTubeElement);
    }

    @Test
    public void shrinkingAndEnlargingAnImageKeepsItsSourceBitmap() {
        TubePrinterLabelEditActivity editor = openEditor();
        com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement image =
                new com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement(editor,
                        android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888), 200, 100, DrawAreaYY.dragView.lb);
        android.graphics.Bitmap source = image.img;
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 200, android.graphics.Bitmap.Config.ARGB_8888));
        // Draws once at a tenth of the size and once at full size. img must still equal the bitmap
        // the element was built with, so the full-size draw does not work from a shrunken copy.
        image.width = 20;
        image.height = 10;
        image.draw(canvas, false);
        image.width = 200;
        image.height = 100;
        image.draw(canvas, false);
        assertEquals(source, image.img);
    }
}

/*
 * Exercises the TF980S label editor. openEditor and design are public static so that TFPrintTest
 * and TFTemplateAttributeTest start from the same label. openEditor creates a new label from the
 * attribute screen and waits for its first paragraph. design adds an element, moves to a second
 * paragraph and adds another element there. The tests then read the paragraphs from
 * LabelDbManager's local store, or sign in, save, and poll the backend until the uploaded template
 * comes back as JSON.
 */
package com.telrovex.app.module.tf980s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.R;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tf980s.activity.TFPrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.TubeFlow;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** Designing a TF980S label over several paragraphs, and saving it to the cloud as JSON. */
@RunWith(RobolectricTestRunner.class)
public class TFLabelEditTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        // Clears the local label store, so paragraph counts start from the editor's own first
        // paragraph.
        TubeFlow.freshStore();
    }

    /** A new 40 × 30 mm label named "TF one", as the attribute screen opens the editor. */
    public static TFPrinterLabelEditActivity openEditor() {
        TubeFlow.pickSeries("16");
        TubeFlow.mainStarted();
        // The bean is static and another test sets it (TFTemplateAttributeTest); clearing it makes
        // the screen create a new label instead of editing an old one.
        TFPrinterTemplateAttributeActivity.setLableTempalteBean(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TFPrinterTemplateAttributeActivity.class);
        intent.putExtra("TemplateAttributeStatus", 0);
        intent.putExtra("Action", 1);
        TFPrinterTemplateAttributeActivity screen = Robolectric.buildActivity(TFPrinterTemplateAttributeActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_template_name)).setText("TF one");
        TubeFlow.tap(screen.findViewById(R.id.btnNewBuilt));
        ActivityController<TFPrinterLabelEditActivity> editor = Robolectric.buildActivity(TFPrinterLabelEditActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        // Window focus is delivered explicitly before the wait for the first paragraph.
        editor.windowFocusChanged(true);
        // A new label starts with one stored paragraph.
        Backend.await(() -> LabelDbManager.queryParagraphCount() == 1);
        return editor.get();
    }

    /** A text element, then a second paragraph with a QR code. */
    public static void design(TFPrinterLabelEditActivity editor) {
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnText));
        TubeFlow.tap(editor.findViewById(R.id.btnNewIncreaseParagraph));
        // Two conditions are needed: the paragraph is stored, and the editor has switched to it
        // (orderNum 2), so the QR code lands in the second paragraph.
        Backend.await(() -> LabelDbManager.queryParagraphCount() == 2 && DrawAreaYY.dragView.lb.orderNum == 2);
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnQrcode));
    }

    private static String elementTypes(String content) {
        StringBuilder types = new StringBuilder();
        // Each item must be a JSON object, otherwise a ClassCastException is thrown. For example,
        // [{"type":1},{"type":3}] gives "1 3", and an empty array gives "".
        for (Object o : JSON.parseArray(content)) types.append(((JSONObject) o).getString("type")).append(' ');
        return types.toString().trim();
    }

    @Test
    public void paragraphsAndTheirElementsAreKeptInTheLocalStore() {
        TFPrinterLabelEditActivity editor = openEditor();
        design(editor);
        // Moving back to paragraph 1 also makes the editor write out paragraph 2 before the store
        // is read.
        TubeFlow.tap(editor.findViewById(R.id.imgParagraphPrevious));
        Backend.await(() -> DrawAreaYY.dragView.lb.orderNum == 1);

        List<LabelDb> paragraphs = LabelDbManager.queryLabelDbs();
        assertEquals(2, paragraphs.size());
        // Each paragraph keeps only its own element, in order: one type in the first, a different
        // one in the second.
        assertEquals("1", elementTypes(paragraphs.get(0).getContent()));
        assertEquals("3", elementTypes(paragraphs.get(1).getContent()));
        // The paragraph width matches the 40 mm label from openEditor.
        assertEquals(40f, paragraphs.get(1).getWidth(), 0.01f);
        // The element shown after moving back is the one stored for paragraph 1.
        assertEquals(1, DrawAreaYY.dragView.lb.elements.get(0).type);
    }

    @Test
    public void signedInSaveUploadsTheTemplateWithItsParagraphsAsJson() {
        String session = TubeFlow.signIn("13800000030");
        TFPrinterLabelEditActivity editor = openEditor();
        design(editor);
        TubeFlow.tap(editor.findViewById(R.id.tbnSave));
        ((EditText) TubeFlow.last(editor, R.id.height_et_yy)).setText("TF cable set");
        TubeFlow.tap(TubeFlow.last(editor, R.id.sure));

        // A one-slot array, because the polling lambda can only assign through an effectively
        // final reference.
        JSONObject[] saved = new JSONObject[1];
        Backend.await(() -> {
            // Lists the signed-in user's non-public templates, and is polled until the upload
            // shows up.
            JSONArray mine = TubeFlow.call(Map.of("method", "templateTube.get", "session", session, "is_public", "0")).getJSONArray("data");
            saved[0] = mine == null || mine.isEmpty() ? null : mine.getJSONObject(0);
            return saved[0] != null;
        });
        JSONObject t = saved[0];
        assertEquals("TF cable set", t.getString("template_name"));
        // The series is the one openEditor picked, and the length and blank area match the 40 mm
        // width and the blank area of 2 checked in TFTemplateAttributeTest.
        assertEquals("16", t.getString("series"));
        assertEquals("40", t.getString("fullParagraphLength"));
        assertEquals("2", t.getString("fullParagraphBlankArea"));
        // arrayModel holds the machine id 52 that TFTemplateAttributeTest expects for this series.
        assertEquals("[52]", t.getString("arrayModel"));
        assertTrue(t.getString("preview_image").endsWith(".png"));
        // The paragraphs arrive as a JSON string inside the template, so they are parsed a second
        // time.
        JSONArray paragraphs = JSON.parseArray(t.getString("templateTubeParagraph"));
        assertEquals(2, paragraphs.size());
        assertEquals("1", elementTypes(paragraphs.getJSONObject(0).getString("content")));
        assertEquals("3", elementTypes(paragraphs.getJSONObject(1).getString("content")));
    }
}

/*
 * Paragraph-tool rules of the tube editor. Each test opens an editor through
 * TubeLabelEditTest.openEditor and types into the repeat-count or serial-number dialog. Refusals
 * are checked by the toast text and by the current paragraph in DrawAreaYY.dragView staying
 * unchanged. Graphics run in Robolectric's native mode.
 */
package com.telrovex.app.module.tubeprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The rules the tube editor's paragraph tools rest on: the repeat count's range, serial numbers' range and their exclusion of Excel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TubeParagraphRulesTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        TubeFlow.freshStore();
    }

    /**
     * Some toasts carry a custom view and others only text. The message TextView is read when a
     * view exists, and ShadowToast's text otherwise.
     */
    private static String toast() {
        android.view.View view = ShadowToast.getLatestToast().getView();
        return view != null ? ((TextView) view.findViewById(android.R.id.message)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Counts the current paragraph's elements of type 15. The serial-number test expects 0 before
     * a valid range is accepted and 1 after.
     */
    private static long numbers() {
        return DrawAreaYY.dragView.lb.elements.stream().filter(e -> e.type == 15).count();
    }

    @Test
    public void repeatCountAbove250IsRefusedAndAValidOneIsKeptWithTheParagraph() {
        TubePrinterLabelEditActivity editor = TubeLabelEditTest.openEditor();
        // 251 is refused with repeat_count_hint, and the paragraph's repeatCount stays at its
        // starting 1.
        TubeFlow.tap(editor.findViewById(R.id.tvRepeatCount));
        EditText count = TubeFlow.last(editor, R.id.editRepeatCount);
        count.setText("251");
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnOk));
        assertEquals(editor.getString(R.string.repeat_count_hint), toast());
        assertEquals(1, DrawAreaYY.dragView.lb.printInfo.repeatCount);

        // At 250 the add button leaves the field at 250, so the same upper bound holds for the +
        // button.
        count.setText("250");
        TubeFlow.tap(TubeFlow.last(editor, R.id.imgAdd));
        assertEquals("250", count.getText().toString());
        // 3 is accepted, and the paragraph's label becomes the repeat string followed by "*3".
        count.setText("3");
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnOk));
        assertEquals(editor.getString(R.string.repeat) + "*3", ((TextView) editor.findViewById(R.id.tvRepeatCount)).getText().toString());

        // Adding a paragraph writes the first paragraph to the store with its repeat count of 3.
        TubeFlow.tap(editor.findViewById(R.id.btnNewIncreaseParagraph));
        Backend.await(() -> LabelDbManager.queryParagraphCount() == 2);
        assertEquals(3, LabelDbManager.queryLabelDbs().get(0).getRepeatCount());
    }

    @Test
    public void serialNumbersNeedARisingRangeWithinTheIntervalAndExcludeASecondNumberAndExcel() {
        TubePrinterLabelEditActivity editor = TubeLabelEditTest.openEditor();
        TubeFlow.tap(editor.findViewById(R.id.btnOrderNumber));
        EditText start = TubeFlow.last(editor, R.id.editStart);
        EditText end = TubeFlow.last(editor, R.id.editEnd);
        EditText interval = TubeFlow.last(editor, R.id.editInterval);
        // Start 5 and end 3 is refused because end must pass start. Then 5 to 10 has a difference
        // of 5, so interval 6 is refused while 5 is accepted: an interval equal to the difference
        // is allowed.
        start.setText("5");
        end.setText("3");
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnOk));
        assertEquals(editor.getString(R.string.number_end_pass_start), toast());
        end.setText("10");
        interval.setText("6");
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnOk));
        assertEquals(editor.getString(R.string.interval_less_than_difference), toast());
        assertEquals(0, numbers());

        interval.setText("5");
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnOk));
        assertEquals(1, numbers());
        assertEquals(1, DrawAreaYY.dragView.lb.serialNumber);

        // A second tap on the number tool is refused while one number exists, and the count stays
        // 1.
        TubeFlow.tap(editor.findViewById(R.id.btnOrderNumber));
        assertEquals(editor.getString(R.string.exist_number_no_add_number_hint), toast());
        assertEquals(1, numbers());

        // With a serial number present, picking Excel input and tapping the file name gives the
        // refusal toast. No activity is started for choosing a file.
        TubeFlow.tap(TubeFlow.last(editor, R.id.btnText));
        editor.textAttribute.excelOption.binding.rdbExcelInput.performClick();
        TubeFlow.tap(editor.textAttribute.excelOption.binding.tvFileName);
        assertEquals(editor.getString(R.string.unable_select_excel_because_serial_number_hint), toast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}

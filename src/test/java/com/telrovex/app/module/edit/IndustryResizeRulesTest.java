/*
 * Checks how the industry editor's scale handle behaves on elements turned to 180 degrees. Each
 * test adds an element and taps the rotate button twice, which the asserts confirm as a rate of
 * 180. It then records the bounds and sends a down, move and up through drag at the point where
 * the handle sits for that rotation. A widening drag on a text at the label edge leaves both its
 * width and its left unchanged. A line dragged shorter than its minimum keeps its right end in
 * place.
 */
package com.telrovex.app.module.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.view.stv.core.Element;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Resizing a selected element of the industry label by its scale handle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndustryResizeRulesTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /**
     * Idling after the click lets the work the click posted to the main looper finish before the
     * test reads element state.
     */
    private static void tap(NewActivity editor, int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses at (x, y) on the label, moves by dx in one step and lifts. */
    private static void drag(float x, float y, float dx) {
        // Event times of 0, 10 and 20 ms keep the gesture in order, and the move jumps straight to
        // x + dx with no steps between.
        DrawArea.labelView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        DrawArea.labelView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        DrawArea.labelView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wideningATurnedTextAtTheRightEdgeIsRefusedWholly() {
        NewActivity editor = IndustrySaveTest.editorWithText();
        Element text = DrawArea.labelView.getLabel().elements.get(0);
        tap(editor, R.id.tv_rotate);
        tap(editor, R.id.tv_rotate);
        // The position is set through the text_x_text dialog before left and width are read, so
        // the assertions compare against the moved bounds and not the ones the text was created
        // with.
        editor._viewAttributes.textAttributes.contentView.findViewById(R.id.text_x_text).performClick();
        Dialog position = ShadowDialog.getLatestDialog();
        ((EditText) position.findViewById(R.id.height_et_yy)).setText("999");
        position.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // These bounds are recorded after the move, and the refused drag must leave them exactly
        // as they are.
        float left = text.left, width = text.width;

        // At 180 degrees the handle sits in the middle of the left edge; dragging it left widens.
        drag(text.left, text.top + text.height / 2, -40);

        assertEquals(180, text.rate);
        assertEquals(width, text.width, 0.01f);
        assertEquals(left, text.left, 0.01f);
    }

    @Test
    public void shorteningATurnedLinePastItsMinimumKeepsItsFarEnd() {
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, IndustryEditorTest.newLabelIntent()).setup().get();
        NewActivity editor = IndustryEditorTest.openEditor(attr);
        tap(editor, R.id.btnLine);
        Element line = DrawArea.labelView.getLabel().elements.get(0);
        tap(editor, R.id.tv_rotate);
        tap(editor, R.id.tv_rotate);
        // right is the far end, left plus width, and it must not move while the line is shortened.
        float right = line.left + line.width;

        // At 180 degrees the handle sits on the top-left corner; dragging it right past the far
        // end shortens the line to its minimum.
        drag(line.left, line.top, line.width + 40);

        assertEquals(180, line.rate);
        // Only the sum is checked, so left and width may both change as long as the right end
        // holds within 0.01.
        assertEquals(right, line.left + line.width, 0.01f);
    }
}

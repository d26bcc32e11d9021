/*
 * Checks rules of the family editor through helpers from FamilyLabelFlowTest and
 * FamilyPicturesTest. It covers the size limits on the attribute screen, refusals during picture
 * and barcode recognition, and the drag limit on the canvas. @Before resets app and backend state,
 * links a printer through PrinterLink, and grants the media read permissions so that gallery picks
 * are not held up by a request. Checks read the latest toast through toast(), which gives null
 * until one is shown.
 */
package com.telrovex.app.module.edit2;

import static com.telrovex.app.module.edit2.FamilyLabelFlowTest.next;
import static com.telrovex.app.module.edit2.FamilyLabelFlowTest.open;
import static com.telrovex.app.module.edit2.FamilyLabelFlowTest.newLabel;
import static com.telrovex.app.module.edit2.FamilyLabelFlowTest.tapElementBar;
import static com.telrovex.app.module.edit2.FamilyLabelFlowTest.toMain;
import static com.telrovex.app.module.edit2.FamilyPicturesTest.elementTypes;
import static com.telrovex.app.module.edit2.FamilyPicturesTest.pickFromGallery;
import static com.telrovex.app.module.edit2.FamilyPicturesTest.picture;
import static com.telrovex.app.module.edit2.FamilyPicturesTest.qrCode;
import static com.telrovex.app.module.edit2.FamilyPicturesTest.recognise;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.DragViewYY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Rules the family editor rests on: the machine's size range, what text recognition refuses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyEditorRulesTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("PT-210E");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    /**
     * Reads the text of the latest toast from its message view, or returns null when none exists,
     * so an await can poll it before any toast appears.
     */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void sizesOutsideTheMachineRangeAreRefused() {
        // The printer is linked again before toMain, so the attribute screen applies this model's
        // range instead of the one set in @Before.
        PrinterLink.fresh("Q1");
        MainActivity main = toMain("Q1 series");
        main.findViewById(R.id.linearLayout_new_label).performClick();
        TemplateAttributeActivityYY attributes = open(TemplateAttributeActivityYY.class, next(main));
        EditText width = attributes.findViewById(R.id.et_template_width);
        EditText height = attributes.findViewById(R.id.et_template_height);

        width.setText("40");
        height.setText("20");
        // 40 lies inside the width range named later, while 20 is above the 10 to 16 mm height
        // range, so the height refusal is the one shown.
        attributes.findViewById(R.id.btn_sure).performClick();
        assertEquals("Height must be 10 to 16 mm", toast());
        shadowOf(Looper.getMainLooper()).idle();

        ((RadioButton) attributes.findViewById(R.id.rb_set_template_width_fixed)).setChecked(true);
        width.setText("12");
        height.setText("12");
        attributes.findViewById(R.id.btn_sure).performClick();
        assertEquals("Width must be 24.0 to 100 mm", toast());
        assertNull(shadowOf(attributes).getNextStartedActivity());
    }

    @Test
    public void unreadablePictureAndLettersAsABarcodeAreRefused() throws Exception {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        tapElementBar(editor, 12);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu2).performClick();
        // A plain white 100 by 100 bitmap has nothing to recognise, so picking it must end in the
        // could-not-recognize toast, which is awaited because recognition finishes later.
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pickFromGallery(editor, picture(blank));
        Backend.await(() -> "The image could not be recognized".equals(toast()));

        // Choosing tv_one for the recognised QR content SHELF-12 must be refused with the barcode
        // toast and must add no element, so the list of element types stays empty.
        recognise(editor, qrCode("SHELF-12"), R.id.tv_one);
        assertEquals("This content cannot be made into a barcode", toast());
        assertEquals(Arrays.asList(), elementTypes());
    }

    @Test
    public void draggingATextPastTheRightEdgeHoldsItAtTheLimit() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        tapElementBar(editor, 1);
        DragViewYY canvas = DrawAreaYY.dragView;
        Element text = canvas.lb.elements.get(0);
        // The press starts at the text's centre so that the touch lands on the element itself.
        float x = text.left + text.width / 2, y = text.top + text.height / 2;
        long time = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Forty moves of 30 px each carry the finger 1,200 px to the right, far past the canvas,
        // so the final bounds show where the limit holds.
        for (int i = 1; i <= 40; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_MOVE, x + 30 * i, y, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 41, MotionEvent.ACTION_UP, x + 30 * 40, y, 0));
        // The right edge (plus the 8 px margin) stops at the view width plus 40 dp.
        assertEquals(canvas.getWidth() + DpUtil.dip2px(editor, 40), text.left + text.width + 8, 1);
    }
}

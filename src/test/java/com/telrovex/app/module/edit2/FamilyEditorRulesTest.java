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
import android.widget.EditText;
import android.widget.RadioButton;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;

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

    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void sizesOutsideTheMachineRangeAreRefused() {
        PrinterLink.fresh("Q1");
        MainActivity main = toMain("Q1 series");
        main.findViewById(R.id.linearLayout_new_label).performClick();
        TemplateAttributeActivityYY attributes = open(TemplateAttributeActivityYY.class, next(main));
        EditText width = attributes.findViewById(R.id.et_template_width);
        EditText height = attributes.findViewById(R.id.et_template_height);

        width.setText("40");
        height.setText("20");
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
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pickFromGallery(editor, picture(blank));
        Backend.await(() -> "The image could not be recognized".equals(toast()));

        recognise(editor, qrCode("SHELF-12"), R.id.tv_one);
        assertEquals("This content cannot be made into a barcode", toast());
        assertEquals(Arrays.asList(), elementTypes());
    }
}

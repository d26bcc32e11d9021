/*
 * Walks the industry label editor through its screens under Robolectric. The splash and series
 * selection lead to the main screen, whose new-label button opens the attribute screen, which then
 * starts NewActivity. The static helpers next, pickIndustrySeries, newLabelIntent and openEditor
 * chain these steps, and the Excel tests in this package reuse them. Each test then works on the
 * label held in the static DrawArea.labelView. It changes elements through attribute panels,
 * dialogs, touch events or activity results and checks their fields. State and the backend are
 * reset before every test because that static label outlives any single activity.
 */
package com.telrovex.app.module.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.view.View;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.module.edit.activity.PictureRecognitionActivity;
import com.telrovex.app.permission.PermissionUtils;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.LabelView;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.LineIndustryElement;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.app.view.stv.core.SerialIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The industry label editor (AppTheme): label attributes, the design screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndustryEditorTest {

    @Before
    public void fresh() {
        // Both resets run before every test so that state left by an earlier test does not carry
        // over.
        AppState.reset();
        Backend.fresh();
    }

    static Intent next(Activity from) {
        // Takes the intent the activity started. Failing with the activity's name makes a broken
        // step in a chain easy to spot.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        return i;
    }

    /** Splash → series selection, picking the served PT-50 series (industry, AppTheme); returns the MainActivity intent. */
    static Intent pickIndustrySeries() {
        // Agreement is stored before the splash is built. The main looper is then advanced 1100 ms
        // so the splash's delayed work runs before its started intent is read.
        SharePreUtil.setUserAgree(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent seriesIntent = next(splash);
        Activity series = Robolectric.buildActivity(com.telrovex.app.module.home.activity.SelectMachineSeriesActivity.class, seriesIntent).setup().get();
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        // The wait requires more than one series and a laid-out first row, because the first row
        // is the one clicked.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                && list.findViewHolderForAdapterPosition(0) != null);
        // Choosing the first series stores AppTheme as the theme, and this is checked before the
        // main screen intent is taken.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutSerialMachine).performClick();
        assertEquals(R.style.AppTheme, SharePreUtil.getTheme());
        Intent main = next(series);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** From the start to the main screen, whose "New label" gives the attribute screen's intent. */
    static Intent newLabelIntent() {
        Activity home = Robolectric.buildActivity(MainActivity.class, pickIndustrySeries()).setup().get();
        // Idling runs the work posted during creation before the new-label button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.linearLayout_new_label).performClick();
        Intent attrIntent = next(home);
        assertEquals(TemplateAttributeActivity.class.getName(), attrIntent.getComponent().getClassName());
        return attrIntent;
    }

    /** Opens the editor from the attribute screen's defaults and lets it lay out and create its label. */
    static NewActivity openEditor(TemplateAttributeActivity attr) {
        attr.findViewById(R.id.btn_sure).performClick();
        // Idling both before and after window focus lets the work posted on creation and on focus
        // run, so the label exists when the activity is returned.
        ActivityController<NewActivity> c = Robolectric.buildActivity(NewActivity.class, next(attr)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    @Test
    public void newLabelAttributesOpenTheEditor() {
        // Only name, size and the 90° direction are set here. printDirectInt 1 is the value
        // expected for the 90° button, while pageTypeInt 2 and arrayModel {1} come from the
        // screen's defaults.
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, newLabelIntent()).setup().get();
        ((EditText) attr.findViewById(R.id.et_template_name)).setText("Shelf");
        ((EditText) attr.findViewById(R.id.et_template_width)).setText("50");
        ((EditText) attr.findViewById(R.id.et_template_height)).setText("30");
        attr.findViewById(R.id.rb_printing_direction90).performClick();
        attr.findViewById(R.id.btn_sure).performClick();

        Intent editor = next(attr);
        assertEquals(NewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Shelf", editor.getStringExtra("templateNameString"));
        assertEquals(50f, editor.getFloatExtra("templateWidthInt", 0), 0.01);
        assertEquals(30f, editor.getFloatExtra("templateHeightInt", 0), 0.01);
        assertEquals(1, editor.getIntExtra("printDirectInt", -1));
        assertEquals(2, editor.getIntExtra("pageTypeInt", -1));
        assertArrayEquals(new int[]{1}, editor.getIntArrayExtra("arrayModel"));
    }

    /** A template whose print density has a decimal part opens in the editor with the default density. */
    @Test
    public void editingATemplateWithADecimalDensityOpensTheEditor() {
        pickIndustrySeries();
        // The template is placed in the static field before the details screen is built. The
        // assertions expect print_concentration "6.5" to become density 6 and print_speed "3" to
        // become speed 3.
        TemplateDetailsActivity.templateData = "{\"template_id\":\"9002\",\"template_name\":\"Shelf label 50x30\",\"width\":\"50\",\"height\":\"30\",\"content\":\"[]\",\"print_concentration\":\"6.5\",\"print_speed\":\"3\",\"client_type\":\"1\"}";
        TemplateDetailsActivity details = Robolectric.buildActivity(TemplateDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateDetailsActivity.class).putExtra("actionType", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.iv_update_template).performClick();
        // Follows the same create, idle, focus, idle order as openEditor, but starts from the
        // details screen's edit intent.
        ActivityController<NewActivity> c = Robolectric.buildActivity(NewActivity.class, next(details)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, DrawArea.labelView.getLabel().printInfo.PrintDestiny);
        assertEquals(3, DrawArea.labelView.getLabel().printInfo.PrintSpeed);
    }

    /** "Previous" steps a typed counter down, also one longer than a long holds, as "next" steps it up. */
    @Test
    public void previousStepsDownALongTypedCounter() {
        // Twenty digits exceed Long.MAX_VALUE, which has 19 digits. The expected
        // 12345678901234567889, one below the start with ddStep 1, can only come out if the value
        // is not parsed into a long.
        NewActivity editor = IndustrySaveTest.editorWithText();
        Element text = DrawArea.labelView.getLabel().elements.get(0);
        text._content = "12345678901234567890";
        text.ddStep = 1;
        editor._viewAttributes.textAttributes.contentView.findViewById(R.id.previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12345678901234567889", text._content);
    }

    /** A position typed for the text element is applied on a device whose locale writes a decimal comma. */
    @Test
    public void aTypedPositionIsAppliedUnderACommaLocale() {
        NewActivity editor = IndustrySaveTest.editorWithText();
        Element text = DrawArea.labelView.getLabel().elements.get(0);
        // The default locale is switched to GERMANY, whose decimal separator is a comma. It is
        // restored in finally so later tests keep the original locale even if a click throws.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            editor._viewAttributes.textAttributes.contentView.findViewById(R.id.text_x_text).performClick();
            Dialog position = ShadowDialog.getLatestDialog();
            ((EditText) position.findViewById(R.id.height_et_yy)).setText("2.5");
            position.findViewById(R.id.sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Locale.setDefault(before);
        }
        // The expected left is the typed 2.5 × 8 × the element scale, for example 20 when scale is
        // 1. Losing the decimal part under the comma locale would give a different value.
        assertEquals(2.5f * 8 * text.scale, text.left, 0.01f);
    }

    @Test
    public void designAddsEachElementThroughTheMenu() {
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, newLabelIntent()).setup().get();
        NewActivity editor = openEditor(attr);
        // Buttons are clicked in this order, and the label must hold one element per click in the
        // same order, so the expected classes pair with the buttons index by index.
        int[] buttons = {R.id.btnText, R.id.btnBarcode, R.id.btnQrcode, R.id.btnTime, R.id.btnTable, R.id.btnLine, R.id.btnShape, R.id.btnSerialNumber};
        for (int id : buttons) {
            editor.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Class<?>> kinds = new ArrayList<>();
        for (Element e : DrawArea.labelView.getLabel().elements) {
            kinds.add(e.getClass());
        }
        assertEquals(List.of(TextIndustryElement.class, Barcode1DIndustryElement.class, Barcode2DIndustryElement.class,
                TimeIndustryElement.class, TableIndustryElement.class, LineIndustryElement.class, RectIndustryElement.class,
                SerialIndustryElement.class), kinds);
    }

    /** Dragging a multi-selection wider than the design area moves every element by the drag, keeping their layout. */
    @Test
    public void dragOfAWideMultiSelectionKeepsTheLayout() {
        // editorWithText already holds one text element and the click adds a second. Multi-select
        // mode then lets both be selected at once.
        NewActivity editor = IndustrySaveTest.editorWithText();
        editor.findViewById(R.id.btnText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.topiv_multselect).performClick();
        LabelView view = DrawArea.labelView;
        Element wide = view.getLabel().elements.get(0);
        Element small = view.getLabel().elements.get(1);
        // The first element is made 40 px wider than the view, and the second is placed 20 px
        // below it, so the touch at the second one's centre hits only that element.
        wide.left = 0;
        wide.width = view.getWidth() + 40;
        small.left = 30;
        small.top = wide.top + wide.height + 20;
        small.width = 120;
        small.height = 80;
        wide.isselected = true;
        small.isselected = true;

        float x = small.left + small.width / 2;
        float y = small.top + small.height / 2;
        // The assertions expect a shift of 10 px, which is the distance between the two moves (x −
        // 5 to x − 15), not the 15 px measured from the down point.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x - 15, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x - 15, y, 0));

        // Both elements move by −10: the wide one from 0 to −10, past the left edge, and the small
        // one from 30 to 20, so the gap between them is kept.
        assertEquals(-10f, wide.left, 0.01f);
        assertEquals(20f, small.left, 0.01f);
    }

    /** A barcode turned a full turn with the rotate button keeps its size: its text is measured along the bars. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBarcodeTurnedAFullTurnKeepsItsSize() {
        NewActivity editor = openEditor(Robolectric.buildActivity(TemplateAttributeActivity.class, newLabelIntent()).setup().get());
        editor.findViewById(R.id.btnBarcode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_now in the barcode panel opens the content dialog, where a 16-digit value is typed
        // and confirmed.
        editor._viewAttributes.b1DAttr.contentView.findViewById(R.id.tv_now).performClick();
        Dialog content = ShadowDialog.getLatestDialog();
        ((EditText) content.findViewById(R.id.height_et_yy)).setText("6901234567890123");
        content.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Element barcode = DrawArea.labelView.getLabel().elements.get(0);
        assertEquals("6901234567890123", barcode._content);
        float width = barcode.width;
        float height = barcode.height;
        // Four rotate clicks make a full turn, so rate returns to 0 and width and height must
        // match the values measured before turning.
        for (int turn = 0; turn < 4; turn++) {
            editor.findViewById(R.id.tv_rotate).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, barcode.rate);
        assertEquals(width, barcode.width, 0.01f);
        assertEquals(height, barcode.height, 0.01f);
    }

    @Test
    public void ocrReadsAPictureIntoTheTextElement() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.CAMERA_PERMISSION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.READ_MEDIA_PERMISSION);
        NewActivity editor = IndustrySaveTest.editorWithText();
        editor._viewAttributes.textAttributes.contentView.findViewById(R.id.iv_scan_get_content).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler_view);
        // The dialog's list is measured and laid out by hand at 720×1280 so that its view holders
        // exist. The choice at position 2 starts the gallery for a result.
        choices.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        choices.layout(0, 0, 720, 1280);
        choices.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The gallery start is dropped so the wait below sees only the recognition screen, which a
        // slow machine starts after the picture has been read.
        shadowOf(editor).clearNextStartedActivities();

        // The picture gets a companion file named with .txt appended. The recognition screen is
        // expected to show exactly that file's text.
        File picture = new File(editor.getCacheDir(), "sign.jpg");
        Files.write(picture.toPath(), new byte[]{1});
        Files.write(new File(picture.getPath() + ".txt").toPath(), "Aisle 3\nShelf B\n".getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The chosen media reaches the editor as the gallery's result, in the intent format
        // PictureSelector builds.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // Waiting for any started activity is enough here because the gallery start was cleared
        // above.
        Backend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent recognized = next(editor);
        assertEquals(PictureRecognitionActivity.class.getName(), recognized.getComponent().getClassName());

        PictureRecognitionActivity check = Robolectric.buildActivity(PictureRecognitionActivity.class, recognized).setup().get();
        EditText words = check.findViewById(R.id.et_image_content);
        assertEquals("Aisle 3\nShelf B\n", words.getText().toString());
        words.setText("Aisle 3 Shelf B");
        check.findViewById(R.id.tv_save).performClick();
        // The recognition screen's result code and intent are fed back to the editor, which must
        // put the edited words into the text element.
        shadowOf(editor).receiveResult(recognized, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals("Aisle 3 Shelf B", DrawArea.labelView.getLabel().elements.get(0)._content);
    }
}

/*
 * Tests editor features that leave the editor for another screen: gallery pick with cropping, the
 * doodle screen and the recognition screen, plus vertical text. Each test builds a label through
 * FamilyLabelFlowTest.newLabel, waits until the editor starts a screen for a result, builds or
 * answers that screen, and hands its result back through receiveResult. The test then checks the
 * element types in the static DrawAreaYY label. Pictures are written as PNG files in the cache
 * directory and passed as file URIs.
 */
package com.telrovex.app.module.edit2;

import static com.telrovex.app.module.edit2.FamilyLabelFlowTest.newLabel;
import static com.telrovex.app.module.edit2.FamilyLabelFlowTest.tapElementBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telrovex.app.R;
import com.telrovex.app.module.edit2.activity.GraffitiActivityYY;
import com.telrovex.app.module.edit2.activity.IdentificationResultActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.view.stv.core.Element;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pictures in the family editor: gallery image, doodle, text recognition; and vertical text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyPicturesTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("PT-210E");
        // Storage, media and camera permissions are granted before each test, so permission checks
        // in the editor and pickers pass in Robolectric's application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.CAMERA);
    }

    /**
     * Returns a copy, so later changes to the label don't alter a list a test is holding.
     */
    static List<Element> elements() {
        return new ArrayList<>(DrawAreaYY.dragView.lb.elements);
    }

    static List<Integer> elementTypes() {
        List<Integer> types = new ArrayList<>();
        for (Element element : elements()) types.add(element.type);
        return types;
    }

    static Uri picture(Bitmap bitmap) throws IOException {
        // System.nanoTime in the file name keeps pictures apart when one test writes several.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static Bitmap qrCode(String text) throws Exception {
        // Encodes a 300 by 300 matrix and copies it pixel by pixel: set bits become opaque black
        // and all others opaque white, giving recognition a plain black-on-white code.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        return bitmap;
    }

    /** The newest start for a result from the activity once it is the one named (a class or an action). */
    private static ShadowActivity.IntentForResult awaitStarted(Activity from, String classOrAction) {
        // Peeks without consuming, so the wait holds until the next recorded start matches. It
        // matches on the action, or on the component class when there is one; action-only intents
        // have no component, hence the null check. A different start at the head keeps the wait
        // going.
        Backend.await(() -> {
            ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
            return started != null && (classOrAction.equals(started.intent.getAction())
                    || started.intent.getComponent() != null && classOrAction.equals(started.intent.getComponent().getClassName()));
        });
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Answers the gallery pick the editor started with this picture and lets the crop screen hand it back. */
    static void pickFromGallery(NewActivityYY editor, Uri picture) {
        // Order matters. The crop start exists only after the pick result has been handed back
        // with RESULT_OK and the picture URI.
        ShadowActivity.IntentForResult pick = awaitStarted(editor, Intent.ACTION_PICK);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = awaitStarted(editor, CropImageActivity.class.getName());
        // The crop screen runs through setup, and whatever result code and intent it has set are
        // passed back to the editor unchanged.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void galleryPictureBecomesAnImageElement() throws IOException {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        // Position 5 opens a dialog, and its album button starts the gallery pick.
        tapElementBar(editor, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        Bitmap photo = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        pickFromGallery(editor, picture(photo));
        assertEquals(Arrays.asList(4), elementTypes());
    }

    /**
     * Takes points as x, y pairs: the first pair sends DOWN, the last UP and any between MOVE.
     * Event times step by i ms. For (20,20) (60,50) (120,30), i = 0 is DOWN, 2 is MOVE and 4 is
     * UP. A single pair sends only DOWN, because the i == 0 test comes first.
     */
    private static void drag(View view, float... points) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, points[i], points[i + 1], 0));
        }
    }

    @Test
    public void doodleBecomesAPictureElement() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        // Position 8 starts the doodle screen for a result.
        tapElementBar(editor, 8);
        ShadowActivity.IntentForResult doodle = awaitStarted(editor, GraffitiActivityYY.class.getName());
        // The doodle screen is made visible so its drawing view is laid out with a size before
        // touch events reach its first child.
        GraffitiActivityYY graffiti = Robolectric.buildActivity(GraffitiActivityYY.class, doodle.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        drag(((FrameLayout) graffiti.findViewById(R.id.fl_graffiti)).getChildAt(0), 20, 20, 60, 50, 120, 30);
        // Finishing the doodle sets RESULT_OK and a file path under "key_image_path". The file is
        // checked to exist before the result goes back to the editor.
        graffiti.findViewById(R.id.btn_carry_out).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(graffiti).getResultCode());
        assertTrue(new File(shadowOf(graffiti).getResultIntent().getStringExtra("key_image_path")).isFile());

        shadowOf(editor).receiveResult(doodle.intent, shadowOf(graffiti).getResultCode(), shadowOf(graffiti).getResultIntent());
        assertEquals(Arrays.asList(8), elementTypes());
    }

    /** Scan-to-text on a gallery picture: the editor's own recognition, then this type (a tab of the code choice) on its result screen. */
    static void recognise(NewActivityYY editor, Bitmap picture, int typeTab) throws IOException {
        // Position 12 opens a menu, and tv_menu2 takes the gallery route, so the picture goes
        // through the same pick and crop as above.
        tapElementBar(editor, 12);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu2).performClick();
        pickFromGallery(editor, picture(picture));

        ShadowActivity.IntentForResult result = awaitStarted(editor, IdentificationResultActivity.class.getName());
        IdentificationResultActivity screen = Robolectric.buildActivity(IdentificationResultActivity.class, result.intent).setup().get();
        screen.findViewById(R.id.tv_break_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The code-type dialog is found by its tag through the platform fragment manager. The tab
        // is chosen and confirmed before the screen's result is handed back.
        View dialog = screen.getFragmentManager().findFragmentByTag("ZxingHintDialog").getView();
        dialog.findViewById(typeTab).performClick();
        dialog.findViewById(R.id.sure).performClick();
        shadowOf(editor).receiveResult(result.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void recognisedQrCodeBecomesAQrElement() throws Exception {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        // The recognised code must become one element whose content equals the text encoded into
        // the picture.
        recognise(editor, qrCode("SHELF-12"), R.id.tv_qr);
        assertEquals(Arrays.asList(3), elementTypes());
        assertEquals("SHELF-12", elements().get(0)._content);
    }

    @Test
    public void verticalTextStandsInAColumn() {
        NewActivityYY editor = newLabel("Q20 series", "50", "30");
        // Position 1 adds a text element. The vertical button sets textDirection to 2 and reshapes
        // the box; the failure message shows the width and height found.
        tapElementBar(editor, 1);
        Element text = elements().get(0);
        editor.findViewById(R.id.iv_text_direction_ver).performClick();
        assertEquals(2, text.textDirection);
        assertTrue(text.width + " x " + text.height, text.height > text.width);
    }
}

/*
 * Covers picture printing. pick fakes the gallery result and picture writes image files; both
 * helpers are used by other tests in this package. The first test goes from MainActivity's picture
 * tile into ImagePrintActivity, feeds one picture, follows the started intent to
 * A4PrintLabelEditActivity, then edits, saves and prints. The second test bypasses the home: it
 * hands A4PrintBatchEditActivity a LabelA4Db through the static setLabelA4 before the build and
 * clears it right after, then deletes one of two pages.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.activity.A4PrintBatchEditActivity;
import com.telrovex.app.module.a4print.activity.A4PrintLabelEditActivity;
import com.telrovex.app.module.a4print.activity.ImagePrintActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.bean.A4ImageEditInfo;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.module.a4print.label.DrawAreaA4;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.database.manager.LabelA4DbManager;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** A picture picked in the gallery opens in the A4 editor, is saved to "my saved" and goes to printing. */
@RunWith(RobolectricTestRunner.class)
public class PicturePrintTest {

    @Before
    public void fresh() {
        A4Start.fresh();
        // Media, storage and camera permissions are granted up front so the picker and editor
        // paths do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    /** Hands files to the activity as the gallery picker's result. */
    static void pick(Activity activity, String... paths) {
        // Takes the request the activity started for a result. pick must therefore be called after
        // the tap that opens the picker, and it fails with "no picker opened" otherwise.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", request);
        ArrayList<LocalMedia> media = new ArrayList<>();
        // Each path becomes one LocalMedia with path and real path both set and a PNG mime type,
        // matching the files picture writes. Passing no paths delivers an empty list.
        for (String path : paths) {
            LocalMedia m = LocalMedia.create();
            m.setPath(path);
            m.setRealPath(path);
            m.setMimeType("image/png");
            media.add(m);
        }
        // The result is delivered against the original request intent with RESULT_OK, wrapped by
        // PictureSelector.putIntentResult, so the activity handles it as a successful pick.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    /**
     * Writes a 400 by 300 solid blue PNG into the app files directory and returns its absolute
     * path. Reusing a name overwrites the earlier file.
     */
    static String picture(String name) throws IOException {
        // Other tests depend on these sizes: ScanPrintTest expects a printed width of 400, and
        // RestorePaperTest reads pixel (200, 150), the centre.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void pickedPictureIsEditedSavedAndSentToPrinting() throws IOException {
        // The save and the queries below go through LabelA4DbManager, so this test begins with
        // A4Start.assumeObjectBox.
        A4Start.assumeObjectBox();
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        A4Start.fragment(main, HomeA4Fragment.class).requireView().findViewById(R.id.llPicturePrinting).performClick();
        // The intent the picture tile started is used as it is to build ImagePrintActivity.
        Intent toPictures = shadowOf(main).getNextStartedActivity();
        ImagePrintActivity pictures = Robolectric.buildActivity(ImagePrintActivity.class, toPictures).setup().get();
        pictures.findViewById(R.id.rlImageEdit).performClick();
        pick(pictures, picture("photo.png"));

        Intent toEditor = shadowOf(pictures).getNextStartedActivity();
        assertEquals(A4PrintLabelEditActivity.class.getName(), toEditor.getComponent().getClassName());
        // Window focus is delivered after setup. The test then waits until the draw area's label
        // holds exactly one element, the picked picture.
        A4PrintLabelEditActivity editor = Robolectric.buildActivity(A4PrintLabelEditActivity.class, toEditor).setup()
                .windowFocusChanged(true).get();
        Backend.await(() -> DrawAreaA4.labelView.getLabel().elements.size() == 1);

        // Rotate and left-right mirror are applied before saving, so the saved content must record
        // horizontalMirror as 1.
        editor.findViewById(R.id.btRotate).performClick();
        editor.findViewById(R.id.ivLeftRightMirror).performClick();

        editor.findViewById(R.id.tv_image_save).performClick();
        // The saved label is looked up with the module type stored in preferences, or 0 when none
        // was stored, and with the current language.
        int module = SharePreUtil.getInt("currentModuleType", 0);
        Backend.await(() -> LabelA4DbManager.queryAllLabelA4(module, HttpUtil.getLanguage()).size() == 1);
        assertTrue(LabelA4DbManager.queryAllLabelA4(module, HttpUtil.getLanguage()).get(0).getContent().contains("\"horizontalMirror\":1"));

        editor.findViewById(R.id.topiv_print).performClick();
        Intent toPrint = shadowOf(editor).getNextStartedActivity();
        assertEquals(PrintA4Activity.class.getName(), toPrint.getComponent().getClassName());
        // The print screen receives the rendered page through the image_paths extra, and its first
        // file must not be empty.
        assertTrue(new File(toPrint.getStringArrayListExtra("image_paths").get(0)).length() > 0);
    }

    @Test
    public void aPageOfASavedBatchIsDeleted() throws IOException {
        ArrayList<A4ImageEditInfo> pages = new ArrayList<>();
        for (String path : new String[]{picture("one.png"), picture("two.png")}) {
            A4ImageEditInfo info = new A4ImageEditInfo();
            info.setImagePath(path);
            pages.add(info);
        }
        LabelA4Db saved = new LabelA4Db();
        saved.setContent(new com.google.gson.Gson().toJson(pages));
        // The content is the JSON of two A4ImageEditInfo pages. It is set before the build and
        // cleared straight after, so only this build sees it.
        A4PrintBatchEditActivity.setLabelA4(saved);
        A4PrintBatchEditActivity batch = Robolectric.buildActivity(A4PrintBatchEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), A4PrintBatchEditActivity.class)).setup().get();
        A4PrintBatchEditActivity.setLabelA4(null);
        // The counter reads current/total. Two pages show 1/2, and after the deletion is confirmed
        // in the latest dialog it reads 1/1.
        assertEquals("1/2", ((android.widget.TextView) batch.findViewById(R.id.tvPage)).getText().toString());

        batch.findViewById(R.id.btDeleteImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("1/1", ((android.widget.TextView) batch.findViewById(R.id.tvPage)).getText().toString());
    }
}

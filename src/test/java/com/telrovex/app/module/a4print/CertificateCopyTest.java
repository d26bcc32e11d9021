/*
 * Drives the A4 certificate screens under Robolectric with native graphics, so the page bitmaps
 * they write can be decoded and measured. Each test clears the picture selector's static tap time
 * and grants the media-read permissions before use. pickAndCrop taps a picture slot, answers the
 * selector's result with a file, then runs the crop screen and returns its result, the same way
 * for every slot. The tests check the combined ID card page's shape, the invoice route to the
 * documents' PDF tab, and the rule that a certificate prints only once a picture is set.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.activity.CertificateActivity;
import com.telrovex.app.module.a4print.activity.DocumentPrintActivity;
import com.telrovex.app.module.a4print.activity.DocumentScanningActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.testing.Backend;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An ID card copied side by side from two picked and cropped pictures onto one A4 page; the invoice tile
 * leads to the documents' PDF tab; a certificate prints only with a picture, and one side alone goes as it is.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificateCopyTest {

    @Before
    public void fresh() throws ReflectiveOperationException {
        A4Start.fresh();
        // the picture selector ignores a tap within 600 ms of the last one, kept across tests
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, 0L);
        // Granting both media-read permissions lets a slot tap open the selector instead of asking
        // for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void bothSidesOfAnIdCardGoOntoOneA4Page() throws IOException {
        // The card screen stores pictures through ObjectBox, so the test is skipped where that
        // cannot load.
        A4Start.assumeObjectBox();
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        A4Start.fragment(main, HomeA4Fragment.class).requireView().findViewById(R.id.DocumentScanning).performClick();
        DocumentScanningActivity scanning = Robolectric.buildActivity(DocumentScanningActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        scanning.findViewById(R.id.llIdCard).performClick();
        CertificateActivity card = Robolectric.buildActivity(CertificateActivity.class,
                shadowOf(scanning).getNextStartedActivity()).setup().get();

        pickAndCrop(card, R.id.idFrontIdImg, PicturePrintTest.picture("front.png"));
        pickAndCrop(card, R.id.idVersoIdImg, PicturePrintTest.picture("back.png"));
        card.findViewById(R.id.topiv_print).performClick();

        Intent toPrint = shadowOf(card).getNextStartedActivity();
        assertEquals(PrintA4Activity.class.getName(), toPrint.getComponent().getClassName());
        ArrayList<String> pages = toPrint.getStringArrayListExtra("image_paths");
        // Both cropped sides must end up on a single page image.
        assertEquals(1, pages.size());
        Bitmap page = BitmapFactory.decodeFile(pages.get(0));
        // A portrait A4 sheet is 297 by 210 mm, a ratio of about 1.414; for example a 2480 by 3508
        // page gives 1.4145, within the 0.01 allowed.
        assertEquals(297.0 / 210.0, (double) page.getHeight() / page.getWidth(), 0.01);
    }

    @Test
    public void invoiceOpensThePdfTabAndACertificatePrintsOnlyWithAPicture() throws IOException {
        DocumentScanningActivity invoice = Robolectric.buildActivity(DocumentScanningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentScanningActivity.class).putExtra("print_type", 1)).setup().get();
        invoice.findViewById(R.id.llPDF).performClick();
        Intent toDocuments = shadowOf(invoice).getNextStartedActivity();
        assertEquals(DocumentPrintActivity.class.getName(), toDocuments.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing tab index also fails against the expected 2.
        assertEquals(2, toDocuments.getIntExtra("default_tab_index", 0));

        CertificateActivity bank = Robolectric.buildActivity(CertificateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificateActivity.class).putExtra("type", 1)).setup().get();
        // Printing with no picture set must show the upload prompt and start no screen.
        bank.findViewById(R.id.topiv_print).performClick();
        assertEquals(bank.getString(R.string.upload_an_image_to_printing), A4Start.lastToast());
        assertNull(shadowOf(bank).getNextStartedActivity());

        pickAndCrop(bank, R.id.BankCardFront, PicturePrintTest.picture("bank.png"));
        bank.findViewById(R.id.topiv_print).performClick();
        ArrayList<String> pages = shadowOf(bank).getNextStartedActivity().getStringArrayListExtra("image_paths");
        // The single page sent to print must be the path the screen stored as the front image's
        // view tag.
        assertEquals(List.of(bank.findViewById(R.id.BankCardFrontImg).getTag()), pages);
    }

    /** Taps the slot, answers the picture selector with the file, runs the crop screen and hands back its result. */
    private static void pickAndCrop(Activity activity, int slot, String path) {
        // Drains every result-started intent already queued, so the next one read comes from this
        // slot's tap.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // screens started earlier
        }
        // Moves the clock 700 ms, past the 600 ms window in which the selector ignores repeated
        // taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        activity.findViewById(slot).performClick();
        AtomicReference<ShadowActivity.IntentForResult> started = new AtomicReference<>();
        // updateAndGet keeps the first intent found, since each poll of the shadow removes the
        // intent it returns.
        Backend.await(() -> started.updateAndGet(s -> s != null ? s : shadowOf(activity).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult gallery = started.get();
        // Each slot is expected to open the selector with request code 188.
        assertEquals(188, gallery.requestCode);
        LocalMedia media = new LocalMedia();
        // Both the path and the real path are set, so the picked entry points at the file
        // whichever field the screen reads.
        media.setPath(path);
        media.setRealPath(path);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(media))));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is only created; its result code and intent are passed back to the card
        // screen as it set them.
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
    }
}

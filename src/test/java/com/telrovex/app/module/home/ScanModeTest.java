/*
 * Drives the scan screen reached from the home tab by feeding camera frames straight to its
 * ZBarView. frame draws a barcode with ZXing into a bitmap. The screen then either opens
 * TemplateDetailsActivity for template 9004 and finishes, or shows a toast, starts nothing and
 * keeps taking frames. Camera permission is granted before each test so the screen can start.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/** The scan mode of the home tab reads a code from the camera and opens the template it identifies. */
@RunWith(RobolectricTestRunner.class)
public class ScanModeTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        // Granted before every test so the scan screen's camera permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** A camera frame showing the code, drawn with ZXing. */
    static Bitmap frame(BarcodeFormat format, String text) throws WriterException {
        // 320x160 is only the size requested from ZXing, so the loops below read the width and
        // height back from the matrix rather than assume them.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 320, 160);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            // Fills the pixels row by row: pixel (x, y) goes to index y*width + x, so x=5, y=2 at
            // width 320 lands at 645. Set modules are black and the rest white.
            for (int x = 0; x < m.getWidth(); x++) pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    private static ScanCodeModelingActivity scanMode() {
        return scanMode("PT-50 series");
    }

    private static ScanCodeModelingActivity scanMode(String series) {
        MainActivity main = AppStart.toMain(series);
        main.findViewById(R.id.linearLayout_scan_mode).performClick();
        return AppStart.open(ScanCodeModelingActivity.class, AppStart.next(main));
    }

    @Test
    public void aScannedBarcodeOpensTheTemplateItIdentifies() throws Exception {
        ScanCodeModelingActivity scan = scanMode();
        ZBarView camera = scan.findViewById(R.id.zx_zxing_view);

        // Passing the bitmap to onPreviewFrame gives the decoder a frame directly, with no camera
        // involved.
        camera.onPreviewFrame(frame(BarcodeFormat.EAN_13, "6901234567892"));

        Backend.await(() -> AppStart.peek(scan) != null);
        Intent details = AppStart.next(scan);
        assertEquals(TemplateDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("actionType", 0));
        // The backend maps this EAN-13 text to template 9004. The scan screen must also finish
        // itself after handing off.
        assertTrue(TemplateDetailsActivity.templateData.contains("\"template_id\":\"9004\""));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aCodeWithoutATemplateIsSaidSoAndScanningGoesOn() throws Exception {
        ScanCodeModelingActivity scan = scanMode();
        ZBarView camera = scan.findViewById(R.id.zx_zxing_view);

        camera.onPreviewFrame(frame(BarcodeFormat.QR_CODE, "not-a-template"));
        // The code waits for the no_related_template toast. A null peek then shows that nothing
        // started, and the next frame proves the screen still decodes.
        Backend.await(() -> scan.getString(R.string.no_related_template).equals(AppStart.toast()));
        assertNull(AppStart.peek(scan));

        // The same digits encoded as a QR code also lead to 9004, so the lookup follows the text,
        // not the barcode format.
        camera.onPreviewFrame(frame(BarcodeFormat.QR_CODE, "6901234567892"));
        Backend.await(() -> AppStart.peek(scan) != null);
        assertTrue(TemplateDetailsActivity.templateData.contains("\"template_id\":\"9004\""));
    }

    @Test
    public void aTemplateOfAnotherSeriesIsSaidSoAndScanningGoesOn() throws Exception {
        // Under "Q1 series", the code that opens 9004 for PT-50 instead gives the
        // place_user_puty_paper toast. The scan result is therefore checked against the chosen
        // series.
        ScanCodeModelingActivity scan = scanMode("Q1 series");
        ZBarView camera = scan.findViewById(R.id.zx_zxing_view);

        camera.onPreviewFrame(frame(BarcodeFormat.EAN_13, "6901234567892"));
        Backend.await(() -> scan.getString(R.string.place_user_puty_paper).equals(AppStart.toast()));
        assertNull(AppStart.peek(scan));

        camera.onPreviewFrame(frame(BarcodeFormat.QR_CODE, "not-a-template"));
        Backend.await(() -> scan.getString(R.string.no_related_template).equals(AppStart.toast()));
    }
}

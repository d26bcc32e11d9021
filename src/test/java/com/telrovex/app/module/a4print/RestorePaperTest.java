/*
 * Follows the exam-paper restoration tile for a logged-in user. A4Start.pickAndCrop feeds a
 * generated blue picture through the picker and crop and returns the intent for FilterActivity
 * with photo_type 0. The filter screen is built, and the test waits until its preview list gets an
 * adapter. It then presses print and decodes the first image handed to PrintA4Activity, whose
 * centre pixel must now be white instead of the original solid blue.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.activity.FilterActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** A logged-in user restores an exam paper; the server's erase service removes the coloured handwriting. */
@RunWith(RobolectricTestRunner.class)
public class RestorePaperTest {

    @Before
    public void fresh() {
        A4Start.fresh();
        SharePreUtil.setInt("SP_MultiLanguage", 1);
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void paperPhotoComesBackErasedAndGoesToPrinting() throws IOException {
        A4Start.logIn("13800000036");
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        A4Start.fragment(main, HomeA4Fragment.class).requireView().findViewById(R.id.testPaperRestoration).performClick();
        Intent toFilter = A4Start.pickAndCrop(main, PicturePrintTest.picture("paper.png"));
        assertEquals(FilterActivity.class.getName(), toFilter.getComponent().getClassName());
        // Restoration sends photo_type 0, while scan printing sends 2, as StudyRulesTest and
        // ScanPrintTest show. The -1 default would only show if the extra were missing.
        assertEquals(0, toFilter.getIntExtra("photo_type", -1));

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        RecyclerView filters = filter.findViewById(R.id.rvFilterPreview);
        // The adapter appears only once the processed image is ready. StudyRulesTest shows that it
        // stays null when the quota is used up.
        Backend.await(() -> filters.getAdapter() != null);

        filter.findViewById(R.id.ivFilterPrint).performClick();
        Intent toPrint = shadowOf(filter).getNextStartedActivity();
        assertEquals(PrintA4Activity.class.getName(), toPrint.getComponent().getClassName());
        Bitmap printed = BitmapFactory.decodeFile(toPrint.getStringArrayListExtra("image_paths").get(0));
        // Pixel (200, 150) is the centre of the 400 by 300 picture, which started solid blue.
        assertEquals(Color.WHITE, printed.getPixel(200, 150));
    }
}

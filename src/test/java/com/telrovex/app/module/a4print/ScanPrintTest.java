/*
 * Builds FilterActivity straight from an intent made by hand with image_uri, photo_type 2 and the
 * study module. It taps the fourth filter in the preview list, checks the preview, then presses
 * print and checks the image passed to PrintA4Activity. Both checks compare the blue and red
 * channels of pixel (10, 10). The source is solid blue, with red 0 and blue 255, so matching
 * channels show the chosen filter changed the image.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.a4print.activity.FilterActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * A cropped photo gets a filter and goes to printing. It starts at the filter screen with the intent the home
 * screen builds after the crop (the tile, album and crop path is the one RestorePaperTest takes): the filter screen shows
 * the photo through ImageView.setImageURI, which needs the native graphics mode, and the home screen's ObjectBox can
 * only load in one Robolectric sandbox per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanPrintTest {

    @Before
    public void fresh() {
        A4Start.fresh();
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void croppedPhotoGetsFiltersAndGoesToPrinting() throws IOException {
        File photo = new File(PicturePrintTest.picture("scan.png"));
        Intent toFilter = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("image_uri", Uri.fromFile(photo).toString()).putExtra("photo_type", 2).putExtra("module_type", HomeA4Fragment.STUDY);

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        RecyclerView filters = filter.findViewById(R.id.rvFilterPreview);
        // Waits until position 3 is bound so the tap lands on a real item; that item is the fourth
        // filter.
        Backend.await(() -> filters.findViewHolderForAdapterPosition(3) != null);
        ImageView preview = filter.findViewById(R.id.ivFilterPreview);
        filters.findViewHolderForAdapterPosition(3).itemView.performClick();
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // The mask & 0xFF extracts blue and >> 16 & 0xFF extracts red. For the untouched source
        // these are 255 and 0, so equality means the filter reached the preview.
        assertEquals(shown.getPixel(10, 10) & 0xFF, (shown.getPixel(10, 10) >> 16) & 0xFF);

        filter.findViewById(R.id.ivFilterPrint).performClick();
        Intent toPrint = shadowOf(filter).getNextStartedActivity();
        assertEquals(PrintA4Activity.class.getName(), toPrint.getComponent().getClassName());
        Bitmap printed = BitmapFactory.decodeFile(toPrint.getStringArrayListExtra("image_paths").get(0));
        // The printed file keeps the source's 400 pixel width. Its colour check accepts a red/blue
        // difference under 8, instead of the exact match required on the preview.
        assertEquals(400, printed.getWidth());
        int pixel = printed.getPixel(10, 10);
        assertTrue(Math.abs((pixel & 0xFF) - ((pixel >> 16) & 0xFF)) < 8);
    }
}

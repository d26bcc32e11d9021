package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/** Job 35: a photo from the album is cropped, filtered and sent to printing. */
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
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        A4Start.fragment(main, HomeA4Fragment.class).requireView().findViewById(R.id.llScanPrinting).performClick();
        Intent toFilter = A4Start.pickAndCrop(main, PicturePrintTest.picture("scan.png"));
        assertEquals(FilterActivity.class.getName(), toFilter.getComponent().getClassName());
        assertEquals(2, toFilter.getIntExtra("photo_type", -1));

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        RecyclerView filters = filter.findViewById(R.id.rvFilterPreview);
        Backend.await(() -> filters.findViewHolderForAdapterPosition(3) != null);
        ImageView preview = filter.findViewById(R.id.ivFilterPreview);
        filters.findViewHolderForAdapterPosition(3).itemView.performClick();
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(shown.getPixel(10, 10) & 0xFF, (shown.getPixel(10, 10) >> 16) & 0xFF);

        filter.findViewById(R.id.ivFilterPrint).performClick();
        Intent toPrint = shadowOf(filter).getNextStartedActivity();
        assertEquals(PrintA4Activity.class.getName(), toPrint.getComponent().getClassName());
        Bitmap printed = BitmapFactory.decodeFile(toPrint.getStringArrayListExtra("image_paths").get(0));
        assertEquals(400, printed.getWidth());
    }
}

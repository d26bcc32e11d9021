/*
 * A Robolectric test of the first launch, using native graphics and a fixed 360 by 640 dp xhdpi
 * screen. Each test first resets app state and the test backend, then drives the splash screen's
 * privacy dialog, follows the started intent by hand to series selection, and waits for backend
 * data. Screens are drawn to PNG files at 720 by 1280 pixels.
 */
package com.telrovex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command: the launcher with the real Application and the replacement backend.
 * A first launch shows the privacy dialog; accepting opens series selection, which lists the
 * series the backend serves. Screenshots go to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Before
    public void fresh() {
        // Both resets run before every test so that the launch is treated as a first launch, which
        // is what makes the privacy dialog appear.
        AppState.reset();
        Backend.fresh();
    }

    @Test
    public void startsAtPrivacyDialogThenSeriesSelection() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The newest dialog is taken to be the privacy dialog; if no dialog was shown this is null
        // and the next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        save(dialog.getWindow().getDecorView(), "start.png");

        dialog.findViewById(R.id.btn_confirm).performClick();
        // The confirm handler schedules navigation later on the main thread, so the paused main
        // looper's clock is moved on 1.1 s to run those posted tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Robolectric records the started intent but does not launch the activity; the next
        // activity is built from this intent below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectMachineSeriesActivity.class.getName(), next.getComponent().getClassName());

        Activity series = Robolectric.buildActivity(SelectMachineSeriesActivity.class, next).setup().get();
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        // Returns once the list's adapter exists and holds more than one item, that is, after the
        // backend's series have loaded.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        save(series.getWindow().getDecorView(), "series_selection.png");
    }

    private static void save(View view, String name) throws IOException {
        // 720 by 1280 pixels is the configured 360 by 640 dp screen at xhdpi, which scales by 2.
        // Measuring and laying out by hand gives the decor view that size before it is drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The result of mkdirs is ignored; if the folder already exists, the file is written into
        // it.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless and ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Checks that a template saved to the local cache before anyone logs in reaches that user's cloud
 * list for series "1" after login. The test registers a user, picks the series, saves the
 * template, then opens MainActivity with the intent the series screen started. It logs in and
 * waits for the local cache to empty before it reads the cloud. Every test begins from a reset app
 * state and a fresh backend.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.TemplateCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Templates saved offline go to the user's cloud once the user logs in. */
@RunWith(RobolectricTestRunner.class)
public class OfflineUploadTest {

    /**
     * Runs before each test, so no cached template, login or server record carries over from an
     * earlier test.
     */
    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @Test
    public void loggingInUploadsTheTemplatesSavedOffline() {
        CloudUser user = CloudUser.register("13800000001");
        SelectMachineSeriesActivity series = AppStart.pickSeries("PT-50 series");
        LabelTemplateModel saved = new LabelTemplateModel();
        saved.lid = "new_puty42";
        saved.template_name = "Offline label";
        saved.width = 40;
        saved.height = 30;
        saved.content = "[]";
        saved.series = "1";
        // A blank 40x30 bitmap, the template's own width and height, gives the saved template a
        // base64 preview. The last assertion expects the uploaded preview path to end in the lid
        // followed by ".png".
        saved.base64 = BitmapUtils.bitmapToBase64(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // The save is keyed by lid, and its result is asserted, so a failed save cannot later pass
        // for a failed upload.
        assertTrue(TemplateCache.saveTemplate(new Gson().toJson(saved), saved.lid));
        AppStart.open(MainActivity.class, AppStart.next(series));

        user.logIn();

        // An empty local cache marks the end of the upload; reading the cloud before that could
        // find nothing.
        Backend.await(() -> TemplateCache.getTemplateDataListAll().isEmpty());
        List<JSONObject> mine = user.templates("1");
        assertEquals(1, mine.size());
        assertEquals("Offline label", mine.get(0).getString("template_name"));
        assertTrue(mine.get(0).getString("preview_image").endsWith("new_puty42.png"));
    }
}

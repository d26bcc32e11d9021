/*
 * Checks two gates on the A4 home's study tools. Without a session, restoration, homework
 * correction and the wrong-question book each start LoginActivity and never a picker. Scan
 * printing still reaches the crop and FilterActivity with photo_type 2. With a session whose
 * restoration quota was spent by five direct server calls, FilterActivity shows the server's toast
 * and never sets a filter adapter.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.activity.FilterActivity;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The rules the study tools rest on: a login before any AI tool, and the server's usage quota. */
@RunWith(RobolectricTestRunner.class)
public class StudyRulesTest {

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
    public void withoutASessionTheStudyToolsSendTheUserToLoginButScanPrintingCrops() throws IOException {
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        View home = A4Start.fragment(main, HomeA4Fragment.class).requireView();
        // Each tap is checked at once with getNextStartedActivity, which consumes the intent, so
        // the loop sees exactly one login intent per tile.
        for (int id : new int[]{R.id.testPaperRestoration, R.id.homeworkCorrection, R.id.wrongQuestionBook}) {
            home.findViewById(id).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // With the three login intents consumed, nothing else was started, so none of the gated
        // tiles opened the picker.
        assertNull("no picker opens before login", shadowOf(main).getNextStartedActivity());

        // Scan printing is not gated. pickAndCrop finds its picker request and returns the filter
        // intent.
        home.findViewById(R.id.llScanPrinting).performClick();
        Intent toFilter = A4Start.pickAndCrop(main, PicturePrintTest.picture("scan.png"));
        assertEquals(FilterActivity.class.getName(), toFilter.getComponent().getClassName());
        assertEquals(2, toFilter.getIntExtra("photo_type", -1));
    }

    @Test
    public void aUsedUpQuotaShowsTheServersMessageAndSendsNoPicture() throws IOException {
        A4Start.logIn("13800000040");
        // Five AIAndRestore.limit calls of type 1, carrying the session and user id, are made
        // before the home starts. The test expects them to use up this account's free uses.
        for (int i = 0; i < 5; i++) {
            A4Start.call(A4Start.params("method", "AIAndRestore.limit", "session", SharePreUtil.getSessionId(),
                    "userId", SharePreUtil.getUserId(), "type", "1"));
        }
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        A4Start.fragment(main, HomeA4Fragment.class).requireView().findViewById(R.id.testPaperRestoration).performClick();
        // The pick and crop still succeed; the refusal only shows once FilterActivity is built.
        Intent toFilter = A4Start.pickAndCrop(main, PicturePrintTest.picture("paper.png"));

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("the free uses are used up", A4Start.lastToast());
        RecyclerView filters = filter.findViewById(R.id.rvFilterPreview);
        // A null adapter shows that no filtered preview was produced, which is the state
        // RestorePaperTest waits to leave.
        assertNull(filters.getAdapter());
    }
}

/*
 * Checks the splash screen's routing under Robolectric, starting each test from preferences
 * cleared by AppState.reset. With no stored consent, the splash shows a dialog. Confirming it
 * stores the consent value 1 and, once the main looper is advanced, starts
 * SelectMachineSeriesActivity and finishes the splash. Cancelling it finishes the splash with
 * consent still 0. With consent already stored, no dialog appears and the same routing happens.
 */
package com.telrovex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.telrovex.app.R;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: privacy consent on the first launch, then series selection. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshApp() {
        AppState.reset();
    }

    /**
     * Advances the main looper's clock 1100 ms so the splash's delayed routing runs, then returns
     * the next activity the splash started, or null when it started none.
     */
    private static Intent routeAfterSplash(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksConsentAndAcceptingOpensSeriesSelection() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Confirming is expected to store consent as 1 at once, before any looper time passes.
        dialog.findViewById(R.id.btn_confirm).performClick();

        assertEquals(1, SharePreUtil.getUserAgree());
        Intent next = routeAfterSplash(controller.get());
        assertEquals(SelectMachineSeriesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // Stored consent makes setup skip the dialog, so getLatestDialog stays null after the
        // reset.
        SharePreUtil.setUserAgree(1);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SelectMachineSeriesActivity.class.getName(),
                routeAfterSplash(controller.get()).getComponent().getClassName());
    }

    @Test
    public void cancellingClosesTheAppWithoutConsent() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        assertTrue(controller.get().isFinishing());
        // Cancelling leaves consent at the 0 that the reset preferences hold.
        assertEquals(0, SharePreUtil.getUserAgree());
    }
}

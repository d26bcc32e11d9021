/*
 * Checks the update flow that MainActivity starts at launch against StubServer, whose
 * setAppVersion sets the release the server reports. Each test reaches MainActivity through
 * AppStart.toMain and waits for UpdateDialog in the window via offered. It then taps renew, close
 * or refuse, and restarts MainActivity with restart to see whether the dialog comes back. fresh
 * resets app state and the backend and grants notification permission before every test.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.UpdateDialog;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.ApkDownloader;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** At start MainActivity asks app.v; a newer release is offered and its package downloaded. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }


    private static UpdateDialog offered(MainActivity main) {
        // Polls until an UpdateDialog is in the window and returns it. The lookup is repeated
        // because the await keeps only a boolean.
        Backend.await(() -> AppStart.shown(main, UpdateDialog.class) != null);
        return AppStart.shown(main, UpdateDialog.class);
    }

    @Test
    public void aNewerReleaseIsOfferedAndItsPackageDownloaded() throws Exception {
        StubServer.setAppVersion(270, "2.7.0", 0);
        MainActivity main = AppStart.toMain("PT-50 series");
        UpdateDialog update = offered(main);
        // The version line is the new_version string followed by the server's version name, here
        // "2.7.0".
        assertEquals(main.getString(R.string.new_version) + "2.7.0", ((TextView) update.findViewById(R.id.version_name)).getText().toString());

        update.findViewById(R.id.renew).performClick();

        // The download lands in the external files directory under apk, named after the version
        // name: 2.7.0.apk. The wait needs the file to exist and ApkDownloader.isUpdating to be
        // clear, so the file is read only after the downloader reports it has finished.
        File apk = new File(main.getExternalFilesDir("apk"), "2.7.0.apk");
        Backend.await(() -> !ApkDownloader.isUpdating && apk.exists());
        assertEquals("stand-in package 2.7.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // Once written, the package is handed on as a VIEW intent with the APK MIME type, started
        // from the application context rather than from main.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** Starts MainActivity again and lets its app.v call come back. */
    private static MainActivity restart(MainActivity main) {
        MainActivity again = AppStart.open(MainActivity.class, new Intent(main, MainActivity.class));
        // The counter makes the predicate true only on its 31st poll, so the wait lasts a fixed
        // number of polls. A fixed wait is needed because the expected outcome may be that no
        // dialog appears, and no condition could signal that.
        int[] ticks = {0};
        Backend.await(() -> ++ticks[0] > 30);
        return again;
    }

    @Test
    public void closingPostponesThatReleaseForADay() {
        StubServer.setAppVersion(270, "2.7.0", 0);
        MainActivity main = AppStart.toMain("PT-50 series");
        offered(main).findViewById(R.id.close).performClick();

        assertNull(AppStart.shown(restart(main), UpdateDialog.class));

        // Rewrites the postponement as version 2.7.0 closed 25 hours ago (25 × 3600 × 1000 =
        // 90,000,000 ms), one hour past a day, so the next start offers 2.7.0 again. The close on
        // that offer postpones 2.7.0 anew. The 2.8.0 restart below is still offered, showing that
        // a postponement holds only for the version it names.
        SharePreUtil.setString("cancel_version_update", "2.7.0," + (System.currentTimeMillis() - 25 * 3600 * 1000L));
        offered(restart(main)).findViewById(R.id.close).performClick();

        StubServer.setAppVersion(280, "2.8.0", 0);
        offered(restart(main));
    }

    @Test
    public void aSkippedReleaseIsNotOfferedAgainUnlessItDisablesThisOne() {
        StubServer.setAppVersion(270, "2.7.0", 0);
        MainActivity main = AppStart.toMain("PT-50 series");
        offered(main).findViewById(R.id.refuse).performClick();

        assertNull(AppStart.shown(restart(main), UpdateDialog.class));

        // With the last argument 1, the server reports the same 2.7.0 as disabling the installed
        // version. It is then offered despite the earlier refusal, and closing it shows
        // current_version_disable and finishes the activity.
        StubServer.setAppVersion(270, "2.7.0", 1);
        MainActivity forced = AppStart.open(MainActivity.class, new Intent(main, MainActivity.class));
        offered(forced).findViewById(R.id.close).performClick();
        assertEquals(forced.getString(R.string.current_version_disable), AppStart.toast());
        Backend.await(forced::isFinishing);
    }
}

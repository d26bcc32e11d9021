/*
 * Covers the firmware upgrade prompt on a U6 and the firmware version comparison. The static block
 * sets the printerstandin.firmware property before any test runs, so the connected U6 reports
 * V1.00A_230406, older than the version in the seed data. After connecting, MainActivity shows a
 * FirmwareUpdateDialog. Its renew button starts FirmwareUpgradeActivity with the server's package
 * path. The After hook clears the series PrinterLink cached, so the next test class does not
 * inherit it.
 */
package com.telrovex.app.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.my.activity.FirmwareUpgradeActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import printerstandin.StandInPrinter;

/** The firmware upgrade prompt: a U6 that reports a firmware older than the server's gets the upgrade offered after connecting. */
@RunWith(RobolectricTestRunner.class)
public class FirmwarePromptTest {

    static {
        // the server offers V1.01A_230406 for the U6 (seed.json)
        System.setProperty("printerstandin.firmware", "V1.00A_230406");
    }

    @After
    public void forgetSeries() {
        PrinterLink.forgetCachedSeries();
    }

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("U6");
    }

    @Test
    public void olderFirmwareIsOfferedAfterConnecting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, PrinterLink.pickSeries("A4 series")).setup().get();

        AppUtil.connectBluetooth("U6", StandInPrinter.address());
        // The prompt appears asynchronously after the connection, so the test polls until the
        // fragment is added under its tag and only then reads it.
        Backend.await(() -> main.getSupportFragmentManager().findFragmentByTag("FirmwareUpdateDialog") != null);

        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FirmwareUpdateDialog");
        assertEquals("Stand-in U6 firmware image.", ((TextView) prompt.getDialog().findViewById(R.id.update)).getText().toString());
        prompt.getDialog().findViewById(R.id.renew).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FirmwareUpgradeActivity.class.getName(), next.getComponent().getClassName());
        // installationPackageName carries the server path of the newer U6 image that the upgrade
        // screen should fetch.
        assertEquals("/seed/firmware/u6-1.01A.bin", next.getStringExtra("installationPackageName"));
    }

    @Test
    public void firmwareBuiltInALaterYearIsNewer() {
        // The two versions share "PT-66_V1.0026" and differ only in the trailing number, 221215
        // against 230110. The call must report the second one as newer.
        assertTrue(StaticVariable.compareFirmwareVersion("PT-66_V1.0026.221215", "PT-66_V1.0026.230110"));
    }
}

/*
 * Checks two parts of firmware upgrade on a connected U6: a manual upgrade must deliver the image
 * named by PACKAGE to the printer, and the post-connect prompt must either open the upgrade screen
 * or stay quiet for the version the user refused. The @Before connects the printer, and
 * upgradeFrames rebuilds the image from the raw writes StandInPrinter recorded. The first test
 * compares that image with the expected bytes. The second drives FirmwareUpdateManager's dialog
 * twice on one MyPrinterActivity host.
 */
package com.telrovex.app.module.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telrovex.app.R;
import com.telrovex.app.base.FirmwareUpdateManager;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.my.activity.FirmwareUpgradeActivity;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.BluetoothUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import printerstandin.StandInPrinter;

/** The firmware image from the server goes to the printer; the prompt after connecting and its "don't remind". */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {

    /**
     * Server path of the firmware image; both tests hand it to the upgrade screen through the
     * "installationPackageName" extra.
     */
    private static final String PACKAGE = "/seed/firmware/p900-1.0.5.bin";

    @After
    public void forgetSeries() {
        // Runs after every test so the series picked in @Before is cleared for the next test class
        // that uses PrinterLink.
        PrinterLink.forgetCachedSeries();
    }

    @Before
    public void connectedU6() {
        // Order matters: app state and backend are cleared before the printer and series are
        // prepared, and MainActivity only gets onCreate (create(), not setup()) before the connect
        // call.
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("U6");
        Robolectric.buildActivity(MainActivity.class, PrinterLink.pickSeries("A4 series")).create();
        AppUtil.connectBluetooth("U6", StandInPrinter.address());
        // Every test starts with a live Bluetooth link, so neither test connects by itself.
        Backend.await(() -> BluetoothUtil.getInstance().isConnected());
    }

    /** The payloads of the U6 upgrade data frames (02 2C lenH lenL data c c 03) the printer received, in order. */
    private static byte[] upgradeFrames() {
        // Concatenates only the data bytes, so the result can be compared byte for byte with the
        // expected image.
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        for (byte[] w : StandInPrinter.received()) {
            // A frame longer than 7 bytes (4 header bytes, 2 check bytes, 1 end byte) holds at
            // least one data byte, and 02 2C marks an upgrade data frame; all other writes are
            // ignored.
            if (w.length > 7 && w[0] == 0x02 && w[1] == 0x2C) {
                // The length is big-endian in bytes 2 and 3; masking with 0xFF stops sign
                // extension, so lenH 0x01 and lenL 0x80 give 256 + 128 = 384 rather than a
                // negative value. Data starts at offset 4. A length longer than the frame makes
                // write throw IndexOutOfBoundsException.
                image.write(w, 4, ((w[2] & 0xFF) << 8) | (w[3] & 0xFF));
            }
        }
        return image.toByteArray();
    }

    @Test
    public void upgradeByHandSendsTheServersImageToThePrinter() {
        FirmwareUpgradeActivity upgrade = Robolectric.buildActivity(FirmwareUpgradeActivity.class,
                new Intent().putExtra("installationPackageName", PACKAGE)).setup().get();

        upgrade.findViewById(R.id.btn_download_update).performClick();
        // Succeeds only once the latest dialog is showing and its back_message reads
        // update_successed; a failure message keeps this wait going.
        Backend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.back_message) != null
                    && upgrade.getString(R.string.update_successed).contentEquals(((TextView) d.findViewById(R.id.back_message)).getText());
        });

        // An exact match means every data frame reached the printer in order, with nothing dropped
        // or repeated.
        assertArrayEquals("stand-in firmware P900 V1.0.5".getBytes(StandardCharsets.UTF_8), upgradeFrames());
        assertFalse(SharePreUtil.getBoolean("firmware_update_failed", false));
    }

    @Test
    public void promptOpensTheUpgradeOrIsSilencedForThatVersion() {
        MyPrinterActivity host = Robolectric.buildActivity(MyPrinterActivity.class).setup().get();
        String mac = StandInPrinter.address();

        // The dialog needs the printer's MAC and the offered version, because the refusal recorded
        // below is keyed on them.
        FirmwareUpdateManager.showUpdateDialog(host, "Fixes", PACKAGE, mac, "V1.0.5");
        Backend.await(() -> host.getSupportFragmentManager().findFragmentByTag("FirmwareUpdateDialog") != null);
        DialogFragment prompt = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("FirmwareUpdateDialog");
        assertEquals("Fixes", ((TextView) prompt.getDialog().findViewById(R.id.update)).getText().toString());
        // Refusing must silence only this version: V1.0.5 is no longer prompted, but V1.0.6 still
        // is.
        prompt.getDialog().findViewById(R.id.refuse).performClick();

        assertFalse(FirmwareUpdateManager.shouldPromptUpdate("U6", mac, "V1.0.5"));
        assertTrue(FirmwareUpdateManager.shouldPromptUpdate("U6", mac, "V1.0.6"));

        FirmwareUpdateManager.showUpdateDialog(host, "Fixes", PACKAGE, mac, "V1.0.6");
        Backend.await(() -> host.getSupportFragmentManager().findFragmentByTag("FirmwareUpdateDialog") != null);
        prompt = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("FirmwareUpdateDialog");
        // Accepting the V1.0.6 prompt must start FirmwareUpgradeActivity with the same package
        // path it was given.
        prompt.getDialog().findViewById(R.id.renew).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FirmwareUpgradeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PACKAGE, next.getStringExtra("installationPackageName"));
    }
}

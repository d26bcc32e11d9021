package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.printer.PrinterU20Pro;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.BytesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import printerstandin.StandInPrinter;

/**
 * Consumable recognition without the printer's answer: the consumable query command of these printers is not in the
 * code (queryLableInfo sends an empty command), so the stand-in never names a consumable. Connecting
 * a U20 shows the "genuine consumable" placeholder, and "new label" opens the blank editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumableLabelTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("U20_0001");
        ConsumablesTemplate.clearDateBean();
    }

    @After
    public void forgetSeries() {
        PrinterLink.forgetCachedSeries();
    }

    @Test
    public void anRfidPrinterThatNamesNoConsumableLeavesNewLabelBlank() {
        MainActivity main = AppStart.toMain("Q1 series");
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        BasePrinter.resetCurrentPrinter();
        Backend.await(() -> PrinterInstance.getInstance().isConnected());
        assertTrue(BasePrinter.getCurrentPrinter() instanceof PrinterU20Pro);

        TextView placeholder = main.findViewById(R.id.tv_no_identify);
        Backend.await(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.puty_genuine), placeholder.getText().toString());
        assertFalse(ConsumablesTemplate.isLoadSuccess());

        main.findViewById(R.id.iv_current_template_preview).performClick();
        assertNull(AppStart.peek(main));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.linearLayout_new_label).performClick();
        Intent blank = AppStart.next(main);
        assertEquals(TemplateAttributeActivityYY.class.getName(), blank.getComponent().getClassName());
        assertNull(blank.getStringExtra("consumableIdentification"));
    }

    /**
     * The printer pushes the consumable's RFID data as a packet 0A lenL lenH 0B data (len counts the bytes after 0A).
     * Two pushes arrive in one read: an 8-byte reading, then one of 125 bytes, whose length is 128.
     */
    @Test
    public void anRfidPacketWithALengthOf128NamesTheConsumable() {
        AppStart.toMain("Q1 series");
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        BasePrinter.resetCurrentPrinter();
        Backend.await(() -> PrinterInstance.getInstance().isConnected());
        IConsumablesIdentificationSupport printer = (IConsumablesIdentificationSupport) BasePrinter.getCurrentPrinter();

        byte[] rfid = new byte[125];
        Arrays.fill(rfid, (byte) 0x5A);
        byte[] read = new byte[12 + 4 + rfid.length];
        read[0] = 0x0A;
        read[1] = 11;
        read[3] = 0x0B;
        Arrays.fill(read, 4, 12, (byte) 0x11);
        read[12] = 0x0A;
        read[13] = (byte) 128;
        read[15] = 0x0B;
        System.arraycopy(rfid, 0, read, 16, rfid.length);
        PrinterInstance.getInstance().onDataReceive(read);
        assertEquals(BytesUtils.byHexString(rfid), printer.getConsumablesId());
    }
}

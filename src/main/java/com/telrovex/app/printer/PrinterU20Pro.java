/*
 * Adds consumable identification and timed shutdown support to the default family printer, holds
 * the consumable id, maps battery voltage to a percentage, and selects data protocol 1. Rows are
 * limited to width 12 and the buffer to 2400 rows.
 */
package com.telrovex.app.printer;

import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;

import org.greenrobot.eventbus.EventBus;

public class PrinterU20Pro extends FastPrinterFamilyDefault implements IConsumablesIdentificationSupport, ITimeShutdownSupport {

    private String consumablesId;

    @Override
    public void setConsumablesId(String consumablesId) {
        this.consumablesId = consumablesId;
    }

    @Override
    public void notificationUiUpdate() {
        EventBus.getDefault().post(new EventMessage(3));
    }


    @Override
    protected int getMaxRowDataWidth() {
        return 12;
    }

    @Override
    protected int getMaxBufferRowCount() {
        return 2400;
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        // The label query runs after the parent's connect queries.
        queryLableInfo();
    }


    @Override
    public String getConsumablesId() {
        return consumablesId;
    }

    @Override
    public void sppDisconnected(String macAddress) {
        super.sppDisconnected(macAddress);
        // Clears the consumable id so a later connection starts without the old one.
        consumablesId = null;
    }

    @Override
    public float getBatteryLevel() {
        // Voltage below 3.6 yields -1; values above 4.2 are clamped and stored back into
        // batteryVoltage.
        if (batteryVoltage < 3.6f) {
            return -1;
        }
        batteryVoltage = Math.min(4.2f, batteryVoltage);
        // Maps 3.6 to 4.2 onto 0 to 100 in the same tenths-then-times-10 way; for 3.9, 0.3 / 0.6 *
        // 100 / 10 = 5, giving 50.
        return Float.parseFloat(NumberUtil.format((batteryVoltage - 3.6f) / 0.5999999f * 100 / 10, 0)) * 10;
    }

    @Override
    public int getDataProtocol() {
        return 1;
    }

}

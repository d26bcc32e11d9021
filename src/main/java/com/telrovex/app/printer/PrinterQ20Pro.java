/*
 * Configures the industry-printer base for a model without consumable tracking: battery voltage
 * becomes a percentage, connect and disconnect simply defer to the base, and protocol 1 with
 * 800-row, 48-byte-wide buffers is fixed.
 */
package com.telrovex.app.printer;

import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;

public class PrinterQ20Pro extends FastPrinterIndustryDefault
        implements  ITimeShutdownSupport {

    @Override
    public float getBatteryLevel() {
        // Zero or less gives -1 and up to 7.0 V gives 0; above that, 7.0–8.2 V maps onto 0–100
        // with one decimal.
        if (batteryVoltage <= 0) {
            return -1.0F;
        }
        if (batteryVoltage <= 7.0F) {
            return 0f;
        }
        batteryVoltage = Math.min(8.2F, batteryVoltage);
        return Math.round(((batteryVoltage - 7.0F) / ((8.2F - 7.0F))*100) * 10) / 10f;
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
    }


    @Override
    public void sppDisconnected(String macAddress) {
        super.sppDisconnected(macAddress);
    }

    @Override
    public int getDataProtocol() {
        return 1;
    }

    @Override
    protected int getMaxBufferRowCount() {
        return 800;
    }

    @Override
    protected int getMaxRowDataWidth() {
        return 48;
    }
}

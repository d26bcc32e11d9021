/*
 * Configures one fast-print model with data protocol 1, rows of up to 48 bytes and an 800-row
 * buffer, and derives battery level from the reported voltage.
 */
package com.telrovex.app.printer;

import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;

public class PrinterC51DCPro extends FastPrinterIndustryDefault implements ITimeShutdownSupport {

    @Override
    public int getDataProtocol() {
        return 1;
    }

    @Override
    protected int getMaxRowDataWidth() {
        return 48;
    }

    @Override
    protected int getMaxBufferRowCount() {
        return 800;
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
    public float getBatteryLevel() {
        if (batteryVoltage <= 0) return -1;
        if (batteryVoltage <= 7) return 0;
        batteryVoltage = Math.min(8.2f, batteryVoltage);
        // Maps 7 to 8.2 linearly onto 0 to 100 with one decimal, so 7.6 gives 50.0; the clamp is
        // stored back into batteryVoltage.
        return Math.round((batteryVoltage - 7) / 1.1999998f * 100 * 10) / 10f;
    }
}

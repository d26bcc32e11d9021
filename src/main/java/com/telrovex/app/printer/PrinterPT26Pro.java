/*
 * Extends the industry printer with a stored consumables id, an extra label-info query after
 * connecting and a voltage-based battery percentage. It also posts an EventMessage with code 3
 * when the UI should update.
 */
package com.telrovex.app.printer;

import com.telrovex.app.uitls.EventMessage;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;

import org.greenrobot.eventbus.EventBus;

public class PrinterPT26Pro extends FastPrinterIndustryDefault implements IConsumablesIdentificationSupport, ITimeShutdownSupport {

    private String consumablesId;

    @Override
    protected int getMaxRowDataWidth() {
        return 48;
    }

    @Override
    protected int getMaxBufferRowCount() {
        return 800;
    }

    @Override
    public int getDataProtocol() {
        return 1;
    }

    @Override
    public void setConsumablesId(String consumablesId) {
        this.consumablesId = consumablesId;
    }

    @Override
    public void notificationUiUpdate() {
        EventBus.getDefault().post(new EventMessage(3));
    }

    @Override
    public float getBatteryLevel() {
        if (batteryVoltage <= 0) return -1;
        if (batteryVoltage <= 7.0f) return 0;
        batteryVoltage = Math.min(8.2f, batteryVoltage);
        // Voltages from 7.0 to 8.2 map linearly to 0–100 with one decimal, so 7.6 gives 50.0. A
        // non-positive voltage yields -1, and values above 8.2 are clamped, which also overwrites
        // the field.
        return Math.round((batteryVoltage - 7.0f) / (8.2f - 7.0f) * 100f * 10f) / 10f;
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        queryLableInfo();
    }

    @Override
    public String getConsumablesId() {
        return consumablesId;
    }

    @Override
    public void sppDisconnected(String address) {
        super.sppDisconnected(address);
        // Clearing the id on disconnect makes getConsumablesId return null until it is set again.
        consumablesId=null;
    }
}

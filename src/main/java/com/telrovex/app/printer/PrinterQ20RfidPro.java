/*
 * Gives a consumable-identifying model of the industry-printer base its behaviour. The ID in
 * consumablesId comes in through setConsumablesId, goes out through getConsumablesId, and is reset
 * to null once the base has processed an SPP disconnect. After the base's connect queries, label
 * information is requested, and notificationUiUpdate posts EventMessage(3) on the default
 * EventBus.
 */
package com.telrovex.app.printer;

import com.telrovex.app.uitls.EventMessage;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;

import org.greenrobot.eventbus.EventBus;

public class PrinterQ20RfidPro extends FastPrinterIndustryDefault
        implements IConsumablesIdentificationSupport, ITimeShutdownSupport {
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
    public float getBatteryLevel() {
        if (batteryVoltage <= 0) {
            return -1.0F;
        }
        if (batteryVoltage <= 7.0F) {
            return 0f;
        }
        // The field keeps the clamped value; for example, 9.0 V becomes 8.2, giving 1.2 / 1.2 *
        // 100 = 100.0.
        batteryVoltage = Math.min(8.2F, batteryVoltage);
        return Math.round(((batteryVoltage - 7.0F) / ((8.2F - 7.0F))*100) * 10) / 10f;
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
    public void sppDisconnected(String macAddress) {
        super.sppDisconnected(macAddress);
        consumablesId = null;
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

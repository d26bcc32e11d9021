/*
 * Adds consumable identification and timed shutdown support to PrinterU10, holds the consumable id
 * reported by the printer, and maps battery voltage to a percentage. It sends 1024-byte packages
 * with an interval of 60.
 */
package com.telrovex.app.printer;

import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;

import org.greenrobot.eventbus.EventBus;

public class PrinterU20 extends PrinterU10 implements IConsumablesIdentificationSupport, ITimeShutdownSupport {

    private String consumablesId;
    private boolean rfidLable;

    @Override
    public void setConsumablesId(String consumablesId) {
        this.consumablesId = consumablesId;
    }

    @Override
    public void notificationUiUpdate() {
        // Posts EventMessage 3 on the default EventBus so UI subscribers can refresh.
        EventBus.getDefault().post(new EventMessage(3));
    }

    public void setRfidLable(boolean rfidLable) {
        this.rfidLable = rfidLable;
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        // Runs after the parent's connect queries, adding label and battery queries.
        queryLableInfo();
        getBatteryInfo();
    }


    @Override
    public String getConsumablesId() {
        return consumablesId;
    }

    @Override
    public void sppDisconnected(String macAddress) {
        super.sppDisconnected(macAddress);
        // Clears per-connection state so a later connection does not show the old consumable or
        // shutdown time.
        consumablesId = null;
        shutdownTime = -1;
    }

    @Override
    public float getBatteryLevel() {
        // Voltage below 3.4 yields -1; values above 3.9 are clamped and stored back into
        // batteryVoltage.
        if (batteryVoltage < 3.4f) {
            return -1;
        }
        batteryVoltage = Math.min(3.9f, batteryVoltage);
        // Maps 3.4 to 3.9 onto 0 to 100: the tenths figure is formatted with zero decimals, then
        // scaled by 10; for 3.65, 0.25 / 0.5 * 100 / 10 = 5, giving 50.
        return Float.parseFloat(NumberUtil.format((batteryVoltage - 3.4f) / 0.5f * 100 / 10, 0)) * 10;
    }

    @Override
    protected int getPackageSize() {
        return 1024;
    }

    @Override
    protected int getTimeInterval() {
        return 60;
    }

    /**
     * Holds -1 until set, and returns to -1 on disconnect.
     */
    protected int shutdownTime = -1;


}

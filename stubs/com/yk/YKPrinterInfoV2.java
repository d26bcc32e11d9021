// Stand-in for the YK printer SDK (proprietary, not served): a status report from the printer.
package com.yk;

public class YKPrinterInfoV2 {
    private final boolean uncap;
    private final boolean lowBattery;
    private final boolean overHeating;
    private final boolean paperOut;
    private final int batteryPercentage;

    public YKPrinterInfoV2(boolean uncap, boolean lowBattery, boolean overHeating, boolean paperOut,
                           int batteryPercentage) {
        this.uncap = uncap;
        this.lowBattery = lowBattery;
        this.overHeating = overHeating;
        this.paperOut = paperOut;
        this.batteryPercentage = batteryPercentage;
    }

    public boolean isUncap() {
        return uncap;
    }

    public boolean isLowBattery() {
        return lowBattery;
    }

    public boolean isOverHeating() {
        return overHeating;
    }

    public boolean isPaperOut() {
        return paperOut;
    }

    public int getBatteryPercentage() {
        return batteryPercentage;
    }
}

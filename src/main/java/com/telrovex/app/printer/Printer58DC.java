/*
 * Inherited industry flow with package size 500 and time interval 60.
 */
package com.telrovex.app.printer;

public class Printer58DC extends PrinterIndustryDefault {

    @Override
    protected int getPackageSize() {
        return 500;
    }

    @Override
    protected int getTimeInterval() {
        return 60;
    }
}

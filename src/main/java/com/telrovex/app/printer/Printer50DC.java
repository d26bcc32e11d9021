/*
 * Uses the inherited industry print flow unchanged and returns zero for both package size and time
 * interval.
 */
package com.telrovex.app.printer;

public class Printer50DC extends PrinterIndustryDefault {

    private static final String VERSION_BJ0319 = "";
    private static final String VERSION_CD0427 = "";
    private static final String VERSION_CA0526 = "";
    private static final String VERSION_CA0925 = "";

    @Override
    protected int getPackageSize() {
        return 0;
    }

    @Override
    protected int getTimeInterval() {
        return 0;
    }
}

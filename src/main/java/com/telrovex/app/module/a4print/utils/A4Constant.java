/*
 * Holds the template's pixel size, shared as constants.
 */
package com.telrovex.app.module.a4print.utils;

public class A4Constant {

    /**
     * 1680:2376 reduces to 210:297, the same millimetre ratio getMaxSizes uses.
     */
    public static final int TEMPLATE_WIDTH = 1680;
    public static final int TEMPLATE_HEIGHT = 2376;

}

/*
 * Holds static, mutable flags and font indexes that screens and label elements read and write
 * directly, without synchronisation. The values last as long as the process and start again from
 * these defaults on each launch.
 */
package com.telrovex.app.system;

/**
 * Process-wide state shared by the start screens and the label elements.
 */
public class AppConst {

    /**
     * True when series and machine data can come from the server; set by the splash screen from
     * the network state and cleared when no machine data is stored.
     */
    public static boolean isNetworkData = true;

    /**
     * Toggled by the text elements while they fit their font size.
     */
    public static boolean lastFlag = false;

    /**
     * Largest font index that fitted the last element sized at create level 1.
     */
    public static int maxIndex;

    /**
     * Font indexes of the last text and time elements, reused for the next element of that kind.
     */
    public static int textFontIndex;
    public static int timeFontIndex;
}

/*
 * Public mutable fields filled once by a nine-argument constructor. There are no accessors, so
 * readers take the fields directly.
 */
package com.telrovex.app.module.tubeprinter.bean;

/**
 * Settings of one tube print job, read by TubeBasePrinterImpl.
 */
public class TubePrintParameterBean {
    public int halfCutMethod;
    public int printCount;
    public int printDensity;
    public int halfCutDepth;
    public int consumablesTypeSpec;
    /**
     * Floats, unlike the other numeric settings, so offsets can be fractional.
     */
    public float upLowPrintPosition;
    public float leftRightPrintPosition;
    /**
     * PrintRepeatMethod.REPEAT_PRIORITY or ORDER_PRIORITY.
     */
    public int printRepeatMethod;
    /**
     * Whether the 690 line is used.
     */
    public boolean isSixNineLine;

    /**
     * Nine positional arguments, seven of them int or float next to each other. A swap compiles,
     * so match the order of the field list.
     */
    public TubePrintParameterBean(int halfCutMethod, int printCount, int printDensity, int halfCutDepth, int consumablesTypeSpec,
                                  float upLowPrintPosition, float leftRightPrintPosition, int printRepeatMethod, boolean isSixNineLine) {
        this.halfCutMethod = halfCutMethod;
        this.printCount = printCount;
        this.printDensity = printDensity;
        this.halfCutDepth = halfCutDepth;
        this.consumablesTypeSpec = consumablesTypeSpec;
        this.upLowPrintPosition = upLowPrintPosition;
        this.leftRightPrintPosition = leftRightPrintPosition;
        this.printRepeatMethod = printRepeatMethod;
        this.isSixNineLine = isSixNineLine;
    }
}

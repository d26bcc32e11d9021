/*
 * A plain holder of print settings with public mutable fields. The no-argument constructor leaves
 * every value at zero, and the full constructor assigns the arguments in their declared order.
 */
package com.telrovex.app.module.tf980s.bean;

public class TF980SPrintParameterBean {
    public int halfCutMethod;
    public int printCount;
    public int printDensity;
    public int consumablesTypeSpec;
    public float upLowPrintPosition;
    public float leftRightPrintPosition;
    public int printRepeatMethod;
    public int isMirroring;

    public TF980SPrintParameterBean(){}
    /**
     * Several arguments share a type, so arguments passed in the wrong order still compile but
     * fill the wrong fields.
     */
    public TF980SPrintParameterBean(int halfCutMethod,int printCount,int printDensity,int consumablesTypeSpec, float upLowPrintPosition,float leftRightPrintPosition,int printRepeatMethod,int isMirroring){
        this.halfCutMethod = halfCutMethod;
        this.printCount = printCount;
        this.printDensity = printDensity;
        this.consumablesTypeSpec = consumablesTypeSpec;
        this.upLowPrintPosition = upLowPrintPosition;
        this.leftRightPrintPosition = leftRightPrintPosition;
        this.printRepeatMethod = printRepeatMethod;
        this.isMirroring = isMirroring;
    }
}

/*
 * Holds one label's print settings as public mutable fields, with defaults set in the constructor.
 */
package com.telrovex.app.module.tubeprinter.printer;

public class PrintInfo implements Cloneable {

    //打印张数
    public int repeatCount;

    public int PageType;

    //打印间隔
    public int PrintInterval;

    public int PrintDirect;

    public int blankArea;

    public int cutPaper;

    //上下留白区
    public float upLowBlankArea;

    //浓度
    public int PrintDestiny;
    //打印速度
    public int PrintSpeed;
    //打印X轴偏移
    public float moveX;
    //打印Y轴偏移
    public float moveY;

    public int blankAreaMax;
    public int blankAreaMin;



    /**
     * Defaults are one copy, page type 1, and density and speed of 3; the other fields start at
     * zero.
     */
    public PrintInfo(){
        repeatCount = 1;
        PageType = 1;
        PrintInterval = 0;
        PrintDirect = 0;
        blankArea = 0;
        upLowBlankArea = 0;
        PrintDestiny = 3;
        PrintSpeed = 3;
    }

    @Override
    public PrintInfo clone() throws CloneNotSupportedException {
        // super.clone copies each field, and since all fields are primitives the copy shares no
        // state with the original.
        return (PrintInfo) super.clone();
    }
}

/*
 * Configuration and control surface of a print job; PrintTask implements it, and PrinterBase
 * prints only that class.
 */
package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.fastPrint.sdk.PaperSeparateType;
import com.telrovex.fastPrint.sdk.PrintTaskState;
import com.telrovex.fastPrint.sdk.PrinterError;

import java.util.List;

/**
 * 打印任务
 */
public interface IPrintTask {

    /** 要打印的页索引 */
    void setPages(List<Integer> pages);

    /** 每页打印份数 */
    void setRepeatCount(int repeatCount);

    /** 已打印张数（续打时从这一张开始） */
    void setPrintedCount(int printedCount);

    int getPrintedCount();

    /** 页数 × 份数 */
    int getTotalPrintCount();

    /**
     * With PrintTask, a negative value leaves the printer's setting untouched, because only values
     * of 0 or more are sent.
     */
    void setPrintDensity(int density);

    void setPrintSpeed(int speed);

    void setPaperSeparateType(PaperSeparateType type);

    void setPrintImageProvider(IPrintImageProvider provider);

    void setPrintProgressChangedCallbackHandler(IPrintProgressChangedCallbackHandler handler);

    void setPrintTaskStateChangedCallbackHandler(IPrintTaskStateChangedCallbackHandler handler);

    PrintTaskState getPrintTaskState();

    /** 状态为 Fault 时的错误 */
    PrinterError getError();

    /**
     * Has no effect on a task that has already finished.
     */
    void cancel();
}

/*
 * Error kinds a task can end with; PrinterBase maps status bits to some of them and uses Unknown
 * for send, image and link failures.
 */
package com.telrovex.fastPrint.sdk;

/**
 * 打印机错误
 */
public enum PrinterError {
    Unknown,
    PaperRunOut,
    CutFailed,
    LidOpened,
    PrintTaskAborted,
    GapUnDetected,
    BatteryLowLevel,
    BatteryOverLow,
    BatteryOverHigh,
    TIMEOUT,
    PrintHeadOverHeat,
    PaperUnDetected,
    PaperUnidentified,
    HoleUnDetected,
    BlackMarkUnDetected,
    LableHeightExceed
}

package com.telrovex.fastPrint.sdk;

/**
 * 纸张分隔方式
 */
public enum PaperSeparateType {
    /** 间隙纸 */
    Gap,
    /** 连续纸 */
    Continuous,
    /** 定位孔纸 */
    Hole,
    /** 黑标纸 */
    BlackMark
}

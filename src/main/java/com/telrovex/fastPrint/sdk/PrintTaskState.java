package com.telrovex.fastPrint.sdk;

/**
 * 打印任务状态
 */
public enum PrintTaskState {
    /** 未开始 */
    Ready,
    /** 打印中 */
    Printing,
    /** 全部发送完成 */
    Completed,
    /** 已取消 */
    Canceled,
    /** 出错停止，错误见 IPrintTask.getError() */
    Fault
}

package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.sdk.dataparse.PrinterStatusParser;

/**
 * <b>项目名：</b>fastPrint<br>
 * <b>类名：</b>IDoPrintStatus<br>
 * <b>描述：</b>打印查询到的打印状态处理<br>
 * <br>
 */

public interface IDoPrintStatus {
    /**
     * 执行 打印返回的状态处理
     * @param printStatus
     * @return true 表示 执行完毕不在执行其他接口； false 表示仍然执行其他接口
     */
    boolean doPrintStatus(PrinterStatusParser.PrinterStatus printStatus);
}

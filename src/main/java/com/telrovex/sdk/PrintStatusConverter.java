/*
 * Turns an IPrintTask's state into a new PrintStatus. Only the Fault state sets an error flag,
 * chosen by mapping the task's PrinterError to one boolean field. The printed count is copied in
 * every case.
 */
package com.telrovex.sdk;

import com.telrovex.fastPrint.sdk.PrintTaskState;
import com.telrovex.fastPrint.sdk.PrinterError;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTask;
import com.telrovex.sdk.bean.PrintStatus;

/**
 * <b>项目名：</b> fastPrint<br>
 * <b>类名：</b> PrintStatusConverter<br>
 * <b>描述：</b>打印状态解析类 解析后的状态 会显示在UI中<br>
 */
public class PrintStatusConverter {
    /**
     * 数据放返回包解析后，做翻译，再整理成PrintStatus
     *
     * @param printTask
     * @return
     */
    public PrintStatus GetPrintStatus(IPrintTask printTask) {
        PrintTaskState printState = printTask.getPrintTaskState();
        // A fresh instance is made per call, so every flag not set below keeps its false default
        // and nothing carries over between calls.
        PrintStatus status = new PrintStatus();
        if (printState == PrintTaskState.Fault) {
            //打印暂停，原因有：出错，喷头过热，暂停打印指令，
            //错误指：打印错误（居多），开盖，没纸
            status.printType = 0;
            PrinterError error = printTask.getError();
            if (error != null) {
                switch (error) {
                    case Unknown: //未知错误
                        status.isUnknownError = true;
                        break;
                    case PaperRunOut: //状态 无纸
                        status.isPaper = true;
                        break;
                    case CutFailed: //切刀错误
                        status.isCutterError = true;
                        break;
                    case LidOpened: //开盖
                        status.isUpperCoverOpen = true;
                        break;
                    case PrintTaskAborted: //状态 暂停
                        status.isSuspend = true;
                        break;
                    case GapUnDetected: //间隙未检测到
                        status.isNoGapDetected = true;
                        break;
                    case BatteryLowLevel: //电池电量低
                        status.isLowBattery = true;
                        break;
                    // BatteryOverLow and BatteryOverHigh map to the temperature flags, not to
                    // isLowBattery, which only BatteryLowLevel sets.
                    case BatteryOverLow: //电池温度低
                        status.isBatteryLowTemperature = true;
                        break;
                    case BatteryOverHigh: //电池温度高
                        status.isBatteryHighTemperature = true;
                        break;
                    case TIMEOUT: //状态超时
                        status.isTimeout = true;
                        break;
                    case PrintHeadOverHeat: //打印头过热
                        status.isPrintHeadOverheating = true;
                        break;
                    case PaperUnDetected: //状态 小票机未检测到纸张
                        status.isNotDetected = true;
                        break;
                    // Shares isNotDetected with PaperUnDetected, so these two errors cannot be
                    // told apart in the result.
                    case PaperUnidentified: //状态 小票机无法识别纸张
                        status.isNotDetected = true;
                        break;
                    case HoleUnDetected: //状态 小票机黑标打孔未检测到
                        status.isHoleUnDetected = true;
                        break;
                    case BlackMarkUnDetected: //状态 小票机黑标纸未检测到
                        status.isBlackMarkUnDetected = true;
                        break;
                    case LableHeightExceed: //超过标签高度
                        status.lableHeightExceed = true;
                        break;
                    // Any other PrinterError sets no flag, which leaves the result identical to a
                    // non-fault one.
                    default:
                        break;
                }
            } else {
                // A Fault with no PrinterError is reported as an unknown error.
                status.isUnknownError = true;
            }
        } else {
            //空闲、打印中
            status.printType = 0;
        }
        // Copied whatever the task state, Fault included.
        status.currentPrintingNumber = printTask.getPrintedCount();
        return status;
    }
}

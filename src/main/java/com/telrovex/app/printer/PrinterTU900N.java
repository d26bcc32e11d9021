/*
 * Sends one copy per call of a multi-copy label job to a printer driven by ampersand-framed text
 * commands. sendPrintData first polls status through setPrintStatusAndCallback, which turns a
 * nonzero code from getPrintStatus into an error flag, sets stopPrintNextPage and reports it; on
 * the first copy it also announces the copy total. It then wraps the command preamble, bitmap
 * content and trailer in a 14-byte length-and-checksum header and sends both. Next it blocks on
 * PrinterInstance.dataSendCompletedLock until the transfer ends, and after the last copy it polls
 * status again before reporting the copy as done.
 */
package com.telrovex.app.printer;

import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.dataparse.TU900NPrinterStatusParser;
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;

public class PrinterTU900N extends PrinterT3280 {

    /**
     * Takes its value from BasePrinter's simple name, so every message here logs under that tag.
     */
    private final String TAG = BasePrinter.class.getSimpleName();

    @Override
    protected void sendPrintData() {
        PrintStatus printStatus = new PrintStatus();
        printStatus.printType = 0;
        // The copy number rides on the same status object that is handed to the listener on error
        // or on success.
        printStatus.currentPrintingNumber = currentSeq;
        // A true result means printing is stopped or an error was already reported, so no data for
        // this copy is sent.
        if(setPrintStatusAndCallback(printStatus,callback)) {
            LogUtils.d(TAG, "打印线程停止打印");
            return;
        }

        // The copy total goes out once, ahead of the first copy's data, not with every copy.
        if (currentSeq == 1) {

            String totalCmd = "&TOTAL" + totalPrintCount + "&";
            byte[] totalData = totalCmd.getBytes();
            sendBytesData(totalData,50,totalData.length);
        }

        long startMillis = System.currentTimeMillis();

        byte[] startByte = "&WK&".getBytes();
        String printTotalNumber = "&DY&" + mCount;
        byte[] pdata = printTotalNumber.getBytes();
        String g = "&G" + mBitmap.getHeight() + "K" + mBitmap.getWidth() + "&";
        byte[] gData = g.getBytes();
        String papaerTypeString = "&WH" + _lb.printInfo.PageType + "&";
        byte[] papaerTypeBytes = papaerTypeString.getBytes();
        // Density and speed are sent one-based, so des 0 becomes "&H1&" and speed 2 becomes
        // "&S3&".
        String desString = "&H" + (des + 1) + "&";
        byte[] desByte = desString.getBytes();
        String speedString = "&S" + (speed + 1) + "&";
        byte[] speedByte = speedString.getBytes();
        byte[] print = "&YK&".getBytes();
        byte[] endcmd = "&KW&0&".getBytes();
        byte[] endDataWidth = "&YJ&".getBytes();
        byte[] endAll = "&WJ&".getBytes();

        byte[] imageBytes = PrintUtils.ImageToPrintContent(mBitmap, false, false);
        // The order is fixed: preamble commands, then the image content, then the two trailing
        // commands; the header length below counts all of it.
        byte[] sendData = concatenateByteArrays(startByte, pdata, gData, papaerTypeBytes, desByte, speedByte, print, endcmd, imageBytes, endDataWidth, endAll);

        // APP与打印机的数据接口
        int totalLength = sendData.length;
        // Layout: byte 0 is 0xDA, bytes 1 to 4 hold the body length big-endian, bytes 5 to 11 are
        // zero, byte 12 is the checksum and byte 13 is 0xFF.
        byte[] header = new byte[14];
        header[0] = (byte) 0xDA;
        // For a 300-byte body the four length bytes come out as 00 00 01 2C.
        header[1] = (byte) ((totalLength & 0xFF000000) >> 24);; // 数据长度字节1
        header[2] = (byte) ((totalLength & 0x00FF0000) >> 16);; // 数据长度字节2
        header[3] = (byte) ((totalLength & 0x0000FF00) >> 8);; // 数据长度字节3
        header[4] = (byte) ((totalLength & 0x000000FF)); // 数据长度字节4
        header[5] = (byte) 0x00;
        header[6] = (byte) 0x00;
        header[7] = (byte) 0x00;
        header[8] = (byte) 0x00;
        header[9] = (byte) 0x00;
        header[10] = (byte) 0x00;
        header[11] = (byte) 0x00;

        // 计算校验和
        int checksum = ((totalLength & 0xFF000000) >> 24) + 0xDA
                + ((totalLength & 0x00FF0000) >> 16)
                + ((totalLength & 0x0000FF00) >> 8)
                + (totalLength & 0x000000FF) + 0xFF;
        // The sum covers 0xDA, the four length bytes and 0xFF; for a 300-byte body that is 218 + 0
        // + 0 + 1 + 44 + 255 = 518, and 518 % 256 = 6.
        checksum %= 256; // 确保校验和在0-255范围内
        header[12] = (byte) (checksum & 0xFF);
        header[13] = (byte)  0xFF;
        LogUtils.d(TAG, "生成打印数据耗时：" + (System.currentTimeMillis() - startMillis) + " 毫秒");

        // Progress is reported before the bytes go out, so it reflects the copy being sent rather
        // than one already finished.
        updatePrintProgress(currentSeq, totalPrintCount);

        long beforeSend = System.currentTimeMillis();

        // 用于标记打印结束
        int endFlag = 0;
        // The header must precede the body, since it carries the body's length and checksum.
        sendBytesData(header,50, 1024);
        sendBytesData(sendData,0, sendData.length);

        // Only the last copy sets the flag that triggers the extra pause and the closing status
        // check.
        if (currentSeq == totalPrintCount) {
            endFlag = 1;
        }

        // 等待发送完成
        boolean dataSendCompleted = dataSendUtil.isDataSendCompleted();
        // When the transfer already finished, no waiting happens and the 500 ms pause for the last
        // copy is skipped too.
        if (!dataSendCompleted) {
            synchronized (PrinterInstance.dataSendCompletedLock) {
                // 确认数据not发完才等，发完后信号已经发送过，此时去等就一直等不到了
                try {
                    if (!dataSendUtil.isDataSendCompleted()) {
                        LogUtils.i("等待数据发送完成-->dataSendCompletedLock.wait()");
                        // Waits without a timeout; it returns only on a notify on this lock or an
                        // interrupt.
                        PrinterInstance.dataSendCompletedLock.wait();
                    }
                    LogUtils.d(TAG, "发送打印数据耗时：" + (System.currentTimeMillis() - beforeSend) + " 毫秒");
                    if (endFlag == 1) {
                        Thread.sleep(500);
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the copy only when a stop was requested; otherwise
                    // execution carries on as if the wait had returned.
                    if (stopPrintNextPage) {
                        LogUtils.i("打印取消或者超时");
                        return;
                    }
                }
            }
        }

        // 打印结束后再获取状态
        if(endFlag == 1) {
            // Querying again after the last copy catches a fault raised while it printed; an error
            // returns here so no success callback follows.
            if(setPrintStatusAndCallback(printStatus,callback)) {
                LogUtils.d(TAG, "打印线程停止打印");
                return;
            }
        }

        if (stopPrintNextPage || Thread.currentThread().isInterrupted()) {
            LogUtils.d(TAG, "打印取消或者超时");
            return;
        }

        // Reaching here means no error flag was set, so the listener gets the copy number with a
        // clean status.
        if (callback != null) {
            callback.onPrintStatusChanged(printStatus);
        }
    }

    /**
     * Polls status while canExcute() holds and returns true when printing must stop: a stop was
     * already requested, or the printer reported a nonzero code, which also sets stopPrintNextPage
     * and fires the callback. Returns false on code 0, or when canExcute() is false from the
     * start.
     */
    protected boolean setPrintStatusAndCallback(PrintStatus printStatus,  OnPrintStatusListener callback) {
        LogUtils.d(TAG, "setPrintStatusAndCallback()");
        while (canExcute()) {
            if (stopPrintNextPage) {
                LogUtils.d(TAG, "打印取消或者超时");
                return true;
            }
            Integer printStatusCode = getPrintStatus();
            int printStatusInt;
            // A failed query is retried straight away, with no delay and no retry limit besides
            // canExcute().
            if (printStatusCode == null) {
                LogUtils.d(TAG, "打印状态查询失败,重新查询");
                continue;
            }
            printStatusInt = printStatusCode.intValue();
            // Codes 2 to 8 each map to one flag; 1 and any other nonzero value fall to the
            // unknown-error branch.
            if (printStatusInt != 0) {
                // 遇到非0状态，停止打印并回调
                stopPrintNextPage = true;
                if (printStatusInt == 2) {
                    printStatus.isPaper = true;
                    LogUtils.i("无纸");
                } else if (printStatusInt == 3) {
                    printStatus.isUpperCoverOpen = true;
                    LogUtils.i("上盖打开");
                } else if (printStatusInt == 4) {
                    printStatus.isPrintHeadMismatch = true;
                    LogUtils.i("打印头不匹配");
                } else if (printStatusInt == 5) {
                    printStatus.isPrintHeadOverheating = true;
                    LogUtils.i("打印头过热");
                } else if (printStatusInt == 6) {
                    printStatus.isUnrecognizedCarbonTape = true;
                    LogUtils.i("未检测到碳带");
                } else if (printStatusInt == 7) {
                    printStatus.isOutOfCarbonTape = true;
                    LogUtils.i("碳带用尽");
                } else if (printStatusInt == 8) {
                    printStatus.isCutterMalfunction = true;
                    LogUtils.i("切刀异常");
                } else {
                    printStatus.isUnknownError = true;
                    LogUtils.i("未知异常");
                }
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                return true;
            } else {
                break;
            }
        }
        return false;
    }

    /**
     * Sends the status query and parses the reply; returns the code of the last parsed entry, or
     * null when there is no reply or nothing parses.
     */
    protected Integer getPrintStatus() {
        byte[] cmd="&ER&".getBytes();
        LogUtils.d(TAG, " 查询状态指令" + BytesUtils.bytes2HexString(cmd));
        byte[] data = sendBytesData(cmd, 2000);
        if (data != null && data.length > 0) {
            List<TU900NPrinterStatusParser.PrinterStatus> printerStatuses = TU900NPrinterStatusParser.parseData(data);
            if (printerStatuses.size() > 0) {
                // When one reply parses into several entries, only the newest, the last in the
                // list, is used.
                Integer statusCode = printerStatuses.get(printerStatuses.size() - 1).getStatusCode();
                LogUtils.d(TAG, "校验后查询状态结果：" + Integer.toHexString(statusCode));
                return statusCode;
            }
        }
        return null;
    }

    @Override
    protected float getPrintHeadDpi(){
        return 11.8f;
    }
}

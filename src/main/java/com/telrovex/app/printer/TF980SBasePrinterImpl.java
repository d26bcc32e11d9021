/*
 * Sends a multi-page label job to the printer. printLabels stores the job settings and starts a
 * PrintThread running printExecute. printExecute renders each page bitmap,
 * generateLabelInstructions turns it into a raster command block, and sendLabelBytes streams that
 * block in fixed-size packets. Before the first page, setPrintStatusAndCallback polls the printer
 * and the print parameters are sent once it is idle. Pacing comes from frames the printer pushes
 * to doPrintStatus: flow-control frames toggle isPauseSendData on TF980SDataReceivedLock, and
 * page-state frames release the next page or the final wait on dataSendLock. stopPrintNextPage is
 * the shared stop flag checked at each step.
 */
package com.telrovex.app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tf980s.bean.TF980SPrintParameterBean;
import com.telrovex.app.module.tubeprinter.bean.PrintDataBean;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.cmd.TF980SCmdDataPack;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.dataparse.PrinterStatusParser;
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PrintThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the status, packet-size and send hooks of TF980SBasePrinter. Flags such as
 * stopPrintNextPage, isPauseSendData, isPrintCompleted and dataSendStatus are read and written by
 * both the print thread and doPrintStatus.
 */
public class TF980SBasePrinterImpl extends TF980SBasePrinter {

    protected List<TubeLabel> labels; // 打印的样式
    /**
     * Each entry supplies the label for one page, and its size becomes totalPrintCount when the
     * thread starts.
     */
    protected List<PrintDataBean> totalPrintDataBean; // 用于所有打印内容
    protected HashMap<String, String> hashMap = new HashMap<>();

    protected TF980SPrintParameterBean printPara; // 打印参数

    /**
     * printPara must be non-null, because its fields are read right away. The job runs on the new
     * PrintThread, so this method returns as soon as the thread is started.
     */
    public void printLabels(Context context, List<TubeLabel> labels, int printOffset,
                            TF980SPrintParameterBean printPara,
                            List<PrintDataBean> totalPrintDataBean, NewProgressDialog dialog,
                            OnPrintStatusListener callback) {
        // Cleared here so that a status push arriving before the thread runs sees a fresh job. The
        // thread clears them again before sending.
        isPauseSendData = false;
        isPauseSendNextPageData = true;
        isAllowSendNextByCurrentPrintPageNo = 0;
        isPrintCompleted = false;
        stopPrintNextPage = false;

        this._context = context;
        this.labels = labels;
        this.printOffset = printOffset;
        this.printPara = printPara;
        this.consumablesTypeSpec = printPara.consumablesTypeSpec;
        this.des = printPara.printDensity;
        this.halfCutMethod = printPara.halfCutMethod;
        this.isMirroring = printPara.isMirroring;
        this.mCount = printPara.printCount;
        setMoveValue(printPara.leftRightPrintPosition, printPara.upLowPrintPosition);
        this.totalPrintDataBean = totalPrintDataBean;
        this._dialog = dialog;

        // Read once here. The thread exits without printing when it is empty, and printExecute
        // rechecks the stored value.
        bluetoothName = SharePreUtil.getBluetoothName();
        // 0 means no page has been sent yet, which makes sendLabelBytes poll printer status and
        // send parameters before the first page.
        this.dataSendStatus = 0;
        this.putyOnPrintStatusListener = callback;
        // Internal listener: each status change is posted to refreshUI and forwarded to the
        // caller's listener from there, not called directly from the sending thread;
        // onPrintCompleted does nothing.
        this.callback = new OnPrintStatusListener() {
            @Override
            public void onPrintCompleted(boolean b) {

            }

            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        putyOnPrintStatusListener.onPrintStatusChanged(printStatus);
                    }
                });
            }
        };
        printThread = new PrintThread(new Runnable() {
            @Override
            public void run() {
                // With no stored name the thread exits without sending anything and without
                // calling printComplete.
                if (TextUtils.isEmpty(bluetoothName)) {
                    return;
                }
                isPauseSendData = false;
                isPauseSendNextPageData = true;
                isAllowSendNextByCurrentPrintPageNo = 0;
                isPrintCompleted = false;
                stopPrintNextPage = false;
                dataSendUtil.resetPrintStatus(); // 重置发送任务
                PrintUtils.hashMap.clear();
                // Fixes the page count for the whole job; sendLabelBytes and the 0x05 push handler
                // compare page numbers against it.
                totalPrintCount = totalPrintDataBean.size();

                printExecute();
            }
        });

        printThread.start();
    }

    /**
     * Runs on the print thread and sends pages printOffset to totalPrintCount-1 in order. For
     * example, with 5 pages and printOffset 2, the pages numbered 3, 4 and 5 are sent.
     */
    protected void printExecute() {
        try {
            LogUtils.d(TAG, "printExecute");
            if (TextUtils.isEmpty(SharePreUtil.getBluetoothName())) {
                return;
            }
            // Returns without calling printComplete, as the empty-name check above does.
            if (dataSendUtil == null) {
                return;
            }

            for (int i = printOffset; i < totalPrintCount; i++) {
                if (stopPrintNextPage) {
                    LogUtils.d(TAG, "printExecute 停止打印");
                    printComplete(true);
                    return;
                }
                _lb = totalPrintDataBean.get(i).getPrintLabel();
                mBitmap = createPrintBitmap(_lb);
                // Checked again after rendering, because a stop may arrive while the bitmap is
                // being built; either way printComplete(true) ends the job.
                if (stopPrintNextPage) {
                    LogUtils.d(TAG, "printExecute 停止打印");
                    printComplete(true);
                    return;
                }
                LogUtils.d(TAG, "printExecute 继续打印");

                // Page numbers passed on are 1-based, so the last page is numbered
                // totalPrintCount.
                int currentPrintPageNo = i + 1;
                sendPrintData(currentPrintPageNo);
            }
            // Reached only when every page was sent. An exception is logged and the print is
            // reported as stopped.
            printComplete(false);
        } catch (Exception e) {
            LogUtils.e(e);
            printComplete(true);
        }
    }

    /**
     * Sends half-cut method, density and mirroring in that order. sendLabelBytes calls this once
     * per job, after the idle check and before the first page's packets.
     */
    @Override
    protected void setPrintParameters() {
        LogUtils.i("set Print Parameters");
        setHalfCutMethod(true);
        setDensity(true);
        setIsMirroring(true);
    }

    @Override
    protected void sendPrintData() {
        LogUtils.d(TAG, "send TF980S print data");
        // Page type 2 makes generateLabelInstructions write trailing blank rows and put the full
        // bitmap height in the header.
        _lb.printInfo.PageType = 2;
        // currentSeq is the page number; when it equals totalPrintCount, the end command is
        // appended.
        byte[] data = generateLabelInstructions(mBitmap, _lb.printInfo.PageType, totalPrintCount, currentSeq);
        sendLabelBytes(data, false);
    }

    /**
     * dataSendStatus tracks the job across pages: 0 before the first page, 1 while more pages
     * follow, 2 once the last page has been sent. Whenever a stop is seen it returns early,
     * without the final status callback.
     */
    @Override
    protected void sendLabelBytes(byte[] data, boolean isLabelEnd) {
        // Reported after this page. It carries only the page number unless an error check fills in
        // flags.
        PrintStatus printStatusObj = new PrintStatus();
        printStatusObj.printType = 0;
        printStatusObj.currentPrintingNumber = currentSeq;

        // 当前是准备发送第一张数据前查询打印机状态
        if (dataSendStatus == 0) {
            // 查询打印机状态
            boolean isStop = setPrintStatusAndCallback(printStatusObj, isLabelEnd, dataSendStatus, callback);
            // True means the job must not go on, because the printer is busy, reported an error or
            // a stop was requested.
            if (isStop) {
                LogUtils.d(TAG, "打印线程停止打印");
                stopPrintNextPage = true;
                return;
            }

            // Parameters go out only after the printer reported idle, and only once per job,
            // because dataSendStatus leaves 0 after this page.
            setPrintParameters();
        }

        // 接口信息获取
        int mt = getTimeInterval(); // 蓝牙每个包之间时间间隔
        int total = getPackageSize(); // 每包数据大小
        // A zero packet size from an override falls back to 1024, so the division below cannot
        // divide by zero.
        if (total == 0) {
            total = 1024;
        }
        // Example: 2500 bytes in 1024-byte packets gives num 2 and pos 452, so num becomes 3 and
        // the last packet holds 452 bytes. 2048 bytes gives exactly two full packets.
        int num = data.length / total; // 拆包数量
        int pos = data.length % total;
        if (pos > 0) { // 将余数作为一包，也算一包
            num++;
        }
        // The same buffer is refilled for every full-size packet; a short last packet gets its own
        // array of exactly pos bytes.
        byte[] temp = new byte[total];

        long start = System.currentTimeMillis();
        // From the second page on, sending waits until doPrintStatus receives a 0x05 frame with
        // state 0x03 and clears isPauseSendNextPageData.
        if (dataSendStatus == 1) {
            if (isPauseSendNextPageData) {
                synchronized (dataSendLock) {
                    // Rechecked under the lock that doPrintStatus notifies on, so a release that
                    // happens between the two checks is seen rather than waited for.
                    if (isPauseSendNextPageData) {
                        try {
                            LogUtils.d(TAG, "暂停发送下页打印数据");
                            dataSendLock.wait();
                            LogUtils.d(TAG, "恢复发送下页打印数据");
                        } catch (InterruptedException e) {
                            // An interrupt without a stop request ends the wait, and the page is
                            // sent anyway.
                            if (stopPrintNextPage) {
                                LogUtils.d(TAG, "InterruptedException --> 打印取消或者超时");
                                return;
                            }
                        }
                    }
                }
            }
            // Re-armed so that the next page waits for its own release.
            isPauseSendNextPageData = true;
        }

        for (int i = 0; i < num; i++) {
            // Checked before each packet, so a stop or interrupt ends sending partway through a
            // page.
            if (stopPrintNextPage || Thread.currentThread().isInterrupted()) {
                LogUtils.d(TAG, "打印取消或者超时");
                return;
            }
            // Set by 0x04 flow-control frames in doPrintStatus. Sending resumes when a later 0x04
            // frame clears the flag and notifies TF980SDataReceivedLock.
            if (isPauseSendData) {
                LogUtils.d(TAG, "暂停发送打印数据");
                synchronized (PrinterInstance.TF980SDataReceivedLock) {
                    if (isPauseSendData) {
                        try {
                            PrinterInstance.TF980SDataReceivedLock.wait();
                            LogUtils.d(TAG, "恢复发送打印数据");
                        } catch (InterruptedException e) {
                            if (stopPrintNextPage) {
                                LogUtils.d(TAG, "InterruptedException --> 打印取消或者超时");
                                return;
                            }
                        }
                    }
                }
            }
            // Only the last packet can be short. When pos is 0 the length divides evenly and the
            // last packet is full-size.
            if (i == num - 1) {
                if (pos > 0) {
                    byte[] temp2 = new byte[pos];
                    System.arraycopy(data, i * total, temp2, 0, pos);
                    // mt, the per-packet interval from getTimeInterval, goes with every packet.
                    sendBytesDataNoDelay(temp2, mt);
                } else {
                    System.arraycopy(data, i * total, temp, 0, total);
                    sendBytesDataNoDelay(temp, mt);
                }
            } else {
                System.arraycopy(data, i * total, temp, 0, total);
                sendBytesDataNoDelay(temp, mt);
            }
        }
        long end = System.currentTimeMillis();
        LogUtils.d(TAG, "发送一张标签数据耗时：" + (end - start) + " 毫秒");

        // 最后一张发送完成后标记全部发送完成，否则标记为继续发送下一张
        if (currentSeq == totalPrintCount) {
            dataSendStatus = 2;
        } else {
            dataSendStatus = 1;
        }
        LogUtils.d(TAG, "发送完第" + currentSeq + "张 正在打印第" + currentPrintPageNo + "张 isPauseSendNextPageData = " + isPauseSendNextPageData);
        // After the last page the thread waits until doPrintStatus sees state 0x04 and sets
        // isPrintCompleted, so the final callback follows finished printing, not just finished
        // sending.
        if (dataSendStatus == 2) {
            if (!isPrintCompleted) {
                synchronized (dataSendLock) {
                    if (!isPrintCompleted) {
                        try {
                            LogUtils.d(TAG, "等待最后一页打印完成");
                            dataSendLock.wait();
                        } catch (InterruptedException e) {
                            if (stopPrintNextPage) {
                                LogUtils.d(TAG, "InterruptedException --> 打印取消或者超时");
                                return;
                            }
                        }
                    }
                }
            }
            LogUtils.d(TAG, "发送完第" + currentSeq + "张 打印完第" + currentPrintPageNo + "张 isPrintCompleted = " + isPrintCompleted);
        }

        // A stop during any of the waits above skips the progress callback.
        if (stopPrintNextPage || Thread.currentThread().isInterrupted()) {
            LogUtils.d(TAG, "打印取消或者超时");
            return;
        }

        // Goes through the wrapping listener, which posts it to refreshUI.
        if (callback != null) {
            callback.onPrintStatusChanged(printStatusObj);
        }
    }

    /**
     * Polls with instruction 1 while canExcute() holds; true means stop the job and false means
     * carry on. The dataSendStatus parameter shadows the field, so the branches follow the
     * caller's value.
     */
    @Override
    protected boolean setPrintStatusAndCallback(PrintStatus printStatus, boolean isLabelEnd, int dataSendStatus, OnPrintStatusListener callback) {
        LogUtils.d(TAG, "setPrintStatusAndCallback()");

        while (canExcute()) {
            if (stopPrintNextPage) {
                LogUtils.d(TAG, "打印取消或者超时");
                return true;
            }
            byte[] ret = getPrintStatus(1, isLabelEnd);
            // null covers both a failed exchange and a rejected reply; the loop retries with no
            // sleep here and no limit beyond canExcute().
            if (ret == null) {
                LogUtils.d(TAG, "打印状态查询失败,重新查询");
                continue;
            }
            // Error bit 0x10 is tested before every other bit, so an error wins even when busy or
            // printing bits are also set.
            if ((ret[0] & 0x10) == 0x10) {
                LogUtils.d(TAG, "打印发生错误，开始查询错误状态");
                // Instruction 2 returns two bytes of error detail, which setPrintErrorCallback
                // decodes.
                ret = getPrintStatus(2, isLabelEnd);
                if (ret == null) {
                    LogUtils.d(TAG, "查询打印错误状态失败,重新查询");
                    continue;
                }
                stopPrintNextPage = true;
                setPrintErrorCallback(ret, printStatus, isLabelEnd, callback);
                return true;
            }
            // 只有发送第一张数据前需要判断打印机忙和空闲
            if (dataSendStatus == 0) {
                // Example: ret[0] of 0x80 reports busy and aborts the job; 0x00 breaks out so the
                // first page is sent.
                if ((ret[0] & 0x80) == 0x80) {
                    LogUtils.d(TAG, "打印机繁忙");
                    printStatus.isPrintBusy = true;
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                    return true;
                } else {
                    LogUtils.d(TAG, "打印机空闲，开始打印");
                    break;
                }
            } else {
                // Bits are tested in the order 0x08, 0x20, 0x40, 0x04, so 0x0C counts as finished
                // rather than printing.
                if ((ret[0] & 0x08) == 0x08) {
                    LogUtils.d(TAG, "打印完毕: " + currentSeq);
                    break;
                } else if ((ret[0] & 0x20) == 0x20) {
                    LogUtils.d(TAG, "打印任务被暂停");
                    printStatus.isSuspend = true;
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                    return true;
                } else if ((ret[0] & 0x40) == 0x40) {
                    LogUtils.d(TAG, "打印内容被取消");
                    printStatus.isCancelPrinting = true;
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                    return true;
                } else if ((ret[0] & 0x04) == 0x04) {
                    LogUtils.d(TAG, "打印中 printing");
                    // 正在发送数据，直接跳出循环发送数据
                    if (dataSendStatus == 1) {
                        break;
                    } else if (dataSendStatus == 2) {
                        // 等待标签打印完毕
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            // An interrupt here is only printed, and polling continues.
                            e.printStackTrace();
                        }
                    }
                } else {
                    LogUtils.d(TAG, "其他打印状态，跳出循环");
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Builds the three-byte query 0x10 0x06 followed by the instruction and passes waitMilli to
     * sendBytesData. isLabelEnd appears only in the log.
     */
    @Override
    public byte[] getPrintStatus(int instructions, boolean isLabelEnd, int waitMilli) {
        byte[] req = new byte[]{0x10, 0x06, (byte) instructions};
        LogUtils.d(TAG, "instructions=" + instructions + " 查询状态指令" + BytesUtils.bytes2HexString(req) + " hasGap=" + isLabelEnd);
        byte[] result = sendBytesData(req, waitMilli);
        // A frame that fails TF980SCmdDataPack validation yields null, which callers treat as a
        // failed query and retry.
        if (TF980SCmdDataPack.isValidData(result)) {
            LogUtils.d(TAG, "校验后查询状态结果：" + BytesUtils.bytes2BinaryString(result));
            int requestCode = TF980SCmdDataPack.getRequestCodeNoCheck(result);
            int dataLength = TF980SCmdDataPack.getDataLengthNoCheck(result);
            byte[] realData = TF980SCmdDataPack.getRealDataNoCheck(result);

            // Accepted only when the reply echoes the instruction with the expected length: 1 byte
            // for instruction 1, 2 for instruction 2, 3 for instruction 4. For 1 and 2 the first
            // byte must also pass isValidDataBit; any other instruction returns null.
            if (requestCode == instructions) {
                if ((instructions == 1 && dataLength == 1 && TF980SCmdDataPack.isValidDataBit(realData[0])) ||
                        (instructions == 2 && dataLength == 2 && TF980SCmdDataPack.isValidDataBit(realData[0])) ||
                        (instructions == 4 && dataLength == 3)) {
                    return realData;
                }
            }
        }

        return null;
    }

    /**
     * Reports at most one cause: the first set bit of ret[0] in the order 0x04, 0x08, 0x10, 0x20,
     * 0x40, 0x80. For example, 0x0C reports only isPaper. ret must hold at least one byte.
     */
    @Override
    protected void setPrintErrorCallback(byte[] ret, PrintStatus printStatus, boolean isLabelEnd, OnPrintStatusListener callback) {
        if ((ret[0] & 0x04) == 0x04) {
            printStatus.isPaper = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "打印机缺纸");
        } else if ((ret[0] & 0x08) == 0x08) {
            printStatus.isUpperCoverOpen = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "上盖打开");
        } else if ((ret[0] & 0x10) == 0x10) {
            printStatus.isCutterMalfunction = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "切刀异常");
        } else if ((ret[0] & 0x20) == 0x20) {
            printStatus.isPrintHeadOverheating = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "打印头过热");
        } else if ((ret[0] & 0x40) == 0x40) {
            printStatus.isConsumablesNotDetected = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "未识别到耗材");
        } else if ((ret[0] & 0x80) == 0x80) {
            printStatus.isConsumablesUseUp = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "耗材用尽");
        } else {
            // Battery causes are read from ret[1] only when ret[0] has none of the bits above and
            // ret has two bytes. If ret[1] has none of 0x01, 0x02, 0x04, nothing is reported;
            // other lengths report an unknown error.
            if (ret.length == 2) {
                if ((ret[1] & 0x01) == 1) {
                    printStatus.isBatteryTemperatureAbnormal = true;
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                    LogUtils.d(TAG, "电池温度异常");
                } else if ((ret[1] & 0x02) == 2) {
                    printStatus.isLowBattery = true;
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                    LogUtils.d(TAG, "电池电量已用尽");
                } else if ((ret[1] & 0x04) == 4) {
                    printStatus.isBatteryLowVoltage = true;
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                    LogUtils.d(TAG, "电源电压异常");
                }
            } else {
                printStatus.isUnknownError = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未知错误");
            }
        }
    }

    /**
     * Builds one page: the header from PrintUtils.initPrintOrderNew, then the encoded rows, plus
     * the end command on the last page. A row whose encoding is two bytes starting with 21 counts
     * as blank. An IOException leaves the empty array as the result.
     */
    protected byte[] generateLabelInstructions(Bitmap bitmap, int pageType, int total, int currentset) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Width in bytes, truncated, e.g. 384 pixels gives 48.
        int widthBytes = width / 8;
        byte[] data = new byte[0];
        // Stays true until the first non-blank row, so only leading blank rows are counted in
        // whitePagePixes; they are never written and become the top offset.
        boolean isHasRight = true;
        int whitePagePixes = 0; // 顶部空白行数
        int lastWhiteLine = 0;
        // Blank rows inside the image are held back and written as ORDER_ONE_LINE only once a
        // non-blank row follows, so this pass writes no blank rows after the last printed row.
        int blank_line_num = 0;
        try {
            for (int i = 0; i < height; ++i) {
                byte[] originData = bitmapRowToBytes(bitmap, i, false);

                byte[] process = originData;
                int orginDataLength = originData.length;

                // 空白行只有两个字节且首字节为 21
                if (orginDataLength == 2 && process[0] == 21) {
                    if (isHasRight) {
                        whitePagePixes++;
                        lastWhiteLine = i;
                    } else
                        blank_line_num++;
                } else {
                    for (int j = 0; j < blank_line_num; j++) {
                        outputStream.write(PrintUtils.ORDER_ONE_LINE);
                    }

                    outputStream.write(process);
                    blank_line_num = 0;
                    isHasRight = false;
                }
            }
            // Counts trailing blank rows from the bottom, stopping at the first non-blank row or
            // at lastWhiteLine. For page type 2 each one is written after the image rows. On an
            // all-blank bitmap this loop does not run and the body is empty.
            int blankPagePixes = 0;
            for (int i = height - 1; i > lastWhiteLine; i--) {
                byte[] originData = bitmapRowToBytes(bitmap, i, false);
                int orginDataLength = originData.length;

                if (orginDataLength == 2 && originData[0] == 21) {
                    blankPagePixes++;
                    if (pageType == 2) {
                        outputStream.write(PrintUtils.ORDER_ONE_LINE);
                    }
                } else {
                    break;
                }
            }

            // Example: 300 rows with 10 leading and 20 trailing blank rows give printHeight 270,
            // so xl 14, xh 1, yl 10, yh 0. Page type 2 takes xl and xh from the full 300 instead,
            // giving 44 and 1.
            int printHeight = height - whitePagePixes - blankPagePixes;
            int xl = printHeight % 256;
            int xh = printHeight / 256;
            int yl = whitePagePixes % 256;
            int yh = whitePagePixes / 256;

            if (pageType == 2) {
                xl = height % 256;
                xh = height / 256;
            }

            // Header counters are little-endian: total and currentset as two bytes each and the
            // body size as four, e.g. size 1000 gives 0xE8, 0x03, 0, 0.
            int size = outputStream.toByteArray().length;
            data = byteMerger(PrintUtils.initPrintOrderNew(xl, xh, yl, yh, widthBytes, 0,
                    total & 0x000000FF, total >> 8 & 0x000000FF, currentset & 0x000000FF, currentset >> 8 & 0x000000FF,
                    size & 0x000000FF, size >> 8 & 0x000000FF, size >> 16 & 0x000000FF, size >> 24 & 0x000000FF
            ), outputStream.toByteArray());

            if (currentset == total) {
                data = byteMerger(data, PrintUtils.ORDER_END_CMD);
            }

            return data;

        } catch (IOException e) {
            LogUtils.e(e);
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Rows are always encoded with false. Overriding this changes how both passes of
     * generateLabelInstructions detect blank rows.
     */
    protected byte[] bitmapRowToBytes(Bitmap bitmap, int pixelY, boolean isLeft) {
        return PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, pixelY, false);
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
    }

    /**
     * Handles frames pushed by the printer, but only while isPrinting(). Returns true only when a
     * pause, cancel or error push ended the job.
     */
    @Override
    public boolean doPrintStatus(PrinterStatusParser.PrinterStatus printerStatus) {
        if (!isPrinting()) {
            LogUtils.d(TAG, "非打印中，推送打印状态不做处理");
            return false;
        }
        int functionCode = printerStatus.getFn();
        byte[] realData = printerStatus.getData();
        int count = realData.length;

        // 0x81 carries one state byte: pause (0x20) or cancel (0x40) is reported and stops the
        // task, and other bits are ignored.
        if (functionCode == 0x81 && count == 1 && TF980SCmdDataPack.isValidDataBit(realData[0])) {
            byte byte0 = realData[0];
            if ((byte0 & 0x20) == 0x20) {
                LogUtils.d(TAG, "打印任务被暂停");
                PrintStatus printStatus = new PrintStatus();
                printStatus.printType = 0;
                printStatus.currentPrintingNumber = currentPrintPageNo;
                printStatus.isSuspend = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                stopPrintTask();
                return true;
            } else if ((byte0 & 0x40) == 0x40) {
                LogUtils.d(TAG, "打印内容被取消");
                PrintStatus printStatus = new PrintStatus();
                printStatus.printType = 0;
                printStatus.currentPrintingNumber = currentPrintPageNo;
                printStatus.isCancelPrinting = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                stopPrintTask();
                return true;
            } else {
                LogUtils.d(TAG, "收到打印机推送的其他打印状态，不做处理");
                return false;
            }
        } else if (functionCode == 0x82 && count == 2 && TF980SCmdDataPack.isValidDataBit(realData[0])) {
            stopPrintNextPage = true;
            PrintStatus printStatus = new PrintStatus();
            printStatus.printType = 0;
            printStatus.currentPrintingNumber = currentPrintPageNo;
            setPrintErrorCallback(realData, printStatus, false, callback);
            stopPrintTask();
            return true;
        } else if (functionCode == 0x04 && count == 3) {
            setPauseSendData(realData[0] == 0x00);
            if (!isPauseSendData) {
                synchronized (PrinterInstance.TF980SDataReceivedLock) {
                    PrinterInstance.TF980SDataReceivedLock.notify();
                }
            }
        } else if (functionCode == 0x05 && count == 3) {
            // The page number is the first two bytes read as unsigned little-endian, e.g. 0x2C
            // 0x01 gives 300.
            currentPrintPageNo = ByteBuffer.wrap(realData, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
            int status = realData[2] & 0xFF;
            if (status == 0x01) {
                LogUtils.d(TAG, "第" + currentPrintPageNo + "页开始打印");
                updatePrintProgress(currentPrintPageNo, totalPrintCount);
            } else if (status == 0x02) {
                LogUtils.d(TAG, "第" + currentPrintPageNo + "页打印完成");
            } else if (status == 0x03) {
                // Releases the next page at most once per page number and never after the last
                // page, so a repeated push cannot let two pages through. The tracking value starts
                // at 0 for each job.
                if (currentPrintPageNo != isAllowSendNextByCurrentPrintPageNo && currentPrintPageNo < totalPrintCount) {
                    isAllowSendNextByCurrentPrintPageNo = currentPrintPageNo;
                    isPauseSendNextPageData = false;
                    LogUtils.d(TAG, "标记允许发送下页打印数据 isPauseSendNextPageData = false");
                    synchronized (dataSendLock) {
                        dataSendLock.notify();
                    }
                }
            } else if (status == 0x04) {
                // Ends the post-send wait in sendLabelBytes for the last page.
                isPrintCompleted = true;
                LogUtils.d(TAG, "标记全部打印完成 isPrintCompleted = true");
                synchronized (dataSendLock) {
                    dataSendLock.notify();
                }
            }
        }
        // Flow-control and page-state frames return false even when they were handled.
        return false;
    }

    @Override
    public void sendCancelPrintCmd() {
        // Sends the fixed command bytes in one call; the return value of sendBytesData is not
        // checked.
        byte[] cancleCMD = new byte[]{0, 0, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122,
                -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122, -122,
                -122};
        sendBytesData(cancleCMD);

    }

    @Override
    public int getDataProtocol() {
        return 2;
    }

    @Override
    protected int getPackageSize() {
        // sendLabelBytes splits each page into packets of this size.
        return 1024;
    }

    // 包间隔时间
    @Override
    protected int getTimeInterval() {
        // Passed with every packet to sendBytesDataNoDelay.
        return 50;
    }
}

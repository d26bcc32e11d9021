/*
 * Prints labels on a family-model printer, one copy per call, with print settings sent only on the
 * first copy. The firmware version selects a scale of 8 or 7.09 dots per mm, the send interval and
 * whether the battery is reported. Each label is turned into an array of byte slots: slot 0 is a
 * header with sizes and counts, followed by one slot per encoded row, with the end command
 * appended to the last slot. The slots go through sendDataByCache, and dataSendStatus marks the
 * last copy before status is reported.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.fastPrint.sdk.interfaces.ITimeShutdownSupport;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PrinterQ1 extends BaseFamilyPrinter implements ITimeShutdownSupport {


    @Override
    public boolean is8F() {
        // The firmware version is fetched lazily, only while it is unknown and the link is up.
        if (TextUtils.isEmpty(firmwareVersion) && dataSendUtil.isConnected()) {
            queryFirmwareVersion();
        }
        // True when the version is still unknown or does not start with "_01.001". Callers use it
        // to choose 8 versus 7.09 dots per mm.
        return TextUtils.isEmpty(firmwareVersion) || !firmwareVersion.startsWith("_01.001");
    }

    @Override
    protected void sendPrintData() {

        //在第一张时设置打印信息
        if (currentSeq == 1) {
            //设置浓度和速度

            setDesityAndSpeed(false);

            //打印标签类型
            setPaperType(convertPaperType(_lb.printInfo.PageType), false);

            //是否切一张吐一张
            setCutPaperEsc(_lb.printInfo.cutPaper);
        }
        //如果是黑标类型, 则设置黑标区
        if (_lb.printInfo.PageType == 2) {
            // Black-mark area setting: the value from getBlankAreaF is scaled by dots per mm and
            // truncated. For example, 3.5 becomes 28 at 8 and 24 at 7.09 (24.8 truncated).
            setBlankAreaEsc((int) (Util.getBlankAreaF(_lb.printInfo.blankArea) * (is8F() ? 8F : 7.09F)));
        }

        //生成打印数据
        byte[][] data;

        // Generation is redone for every copy because the header embeds currentSeq.
        data = generateLabelInstructionsQ1(mBitmap, _lb.printInfo.PageType, totalPrintCount, currentSeq);
        updatePrintProgress(currentSeq, totalPrintCount);

        sendDataByCache(data);

        //回调状态，发送完成打印状态
        PrintStatus ps = new PrintStatus();
        ps.printType = 0;
        ps.currentPrintingNumber = currentSeq;

        // 2 marks the final copy and 1 marks any earlier copy. The shared helper below uses this
        // value.
        if (currentSeq == totalPrintCount) {
            dataSendStatus = 2;
        } else {
            dataSendStatus = 1;
        }
        // When the helper returns true it has already handled the status, so the plain callback is
        // skipped.
        if (setPrintStatusAndCallback(ps, true, dataSendStatus, callback)) {
            return;
        }
        if (callback != null) {
            callback.onPrintStatusChanged(ps);
        }
    }

    @Override
    protected int getTimeInterval() {
        // The interval is 160 for the 8-dots-per-mm firmware and 40 otherwise.
        return is8F() ? 160 : 40;
    }


    /**
     * Widths in millimetres truncate: 384 px gives 48 at 8 and 54 at 7.09. A row encoded as two
     * bytes starting with 0x15 counts as blank. Leading blank rows are kept. Interior blank runs
     * are held back and restored when the next inked row arrives. Trailing blank rows are trimmed
     * from the header height.
     */
    private byte[][] generateLabelInstructionsQ1(Bitmap bitmap, int pageType, int totalPrintCount, int currentPage) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int widthMM = (int) (bitmap.getWidth() / (is8F() ? 8F : 7.09F));
        int height = bitmap.getHeight();
        // Slot 0 is reserved for the header. There is at most one slot per row, plus the end slot.
        // Slots past the end slot stay null when rows were trimmed.
        byte[][] lbCache = new byte[height + 2][];
        int cacheIndex = 1;
        boolean empty = true;
        int tempCount = 0;
        int tempEnd = 0;

        try {
            for (int row = 0; row < height; row++) {

                byte[] buffer = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, row, false);
                //如果是连续的空白行, 先不装入outputStream, 计数累积, 直到遇到不是空白行的数据 , 再把 outputStream中的数据作为一个整体放入Cache
                if (buffer.length == 2 && buffer[0] == 0x15) {
                    // While no inked row has been seen, each blank row becomes its own
                    // ORDER_ONE_LINE slot, and tempEnd tracks the last of them.
                    if (empty) {
                        outputStream.write(PrintUtils.ORDER_ONE_LINE);
                        lbCache[cacheIndex] = outputStream.toByteArray();
                        outputStream.close();
                        outputStream = new ByteArrayOutputStream();
                        cacheIndex++;
                        tempEnd = row;
                    } else {
                        // A blank row after ink is only counted here. If no inked row follows, it
                        // is never written in this loop.
                        tempCount++;
                    }
                } else {
                    // Each deferred blank row becomes one ORDER_ONE_LINE slot, in order, before
                    // the inked row is written.
                    if (tempCount > 0) {//还原空白行数据
                        while (tempCount > 0) {
                            outputStream.write(PrintUtils.ORDER_ONE_LINE);
                            tempCount--;
                            lbCache[cacheIndex] = outputStream.toByteArray();
                            outputStream.close();
                            outputStream = new ByteArrayOutputStream();
                            cacheIndex++;
                        }
                    }
                    outputStream.write(buffer);
                    lbCache[cacheIndex] = outputStream.toByteArray();
                    outputStream.close();
                    outputStream = new ByteArrayOutputStream();
                    cacheIndex++;
                    empty = false;
                }


            }
            // Scanning up from the bottom counts the trailing blank rows, stopping above tempEnd.
            // Only PageType 2 writes them out as one-line slots. For example, with 100 rows where
            // rows 80 to 99 are blank, the count is 20 and the header height becomes 80.
            int blankPageLineNum = 0;
            //1.黑标纸, 去掉底部空白区域
            for (int row = height - 1; row > tempEnd; row--) {
                byte[] buffer = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, row, false);
                if (buffer.length == 2 && buffer[0] == 0x15) {
                    blankPageLineNum += 1;
                    //2.间隙纸（连续纸）, 间隙纸不需要移除底部空白区域,空白区域也会消耗纸张
                    if (pageType == 2) {
                        outputStream.write(PrintUtils.ORDER_ONE_LINE);
                        lbCache[cacheIndex] = outputStream.toByteArray();
                        outputStream.close();
                        outputStream = new ByteArrayOutputStream();
                        cacheIndex++;
                    }
                } else {
                    break;
                }
            }
            height = height - blankPageLineNum;
            // The stream was reset after every write, so this slot holds an empty array that later
            // carries only the end command.
            lbCache[cacheIndex] = outputStream.toByteArray();
            cacheIndex++;
            //打印数据长度
            int lengthPrintData = height % 256;
            int lengthPrintData2 = height / 256;
            //间隙纸
            if (pageType == 2) {
                //打印数据长度
                lengthPrintData = (bitmap.getHeight()) % 256;
                // PageType 2 reports the full bitmap height, including the trimmed rows.
                lengthPrintData2 = bitmap.getHeight() / 256;
            }

            int n = 0;
            // n sums every slot after the header: row data plus the empty final slot.
            for (int slot = 1; slot < cacheIndex; slot++) {
                n += lbCache[slot].length;
            }
            // The little-endian bytes of n: n = 70000 gives 0x70, 0x11, 0x01, 0x00.
            int nL = n & 255;
            int nH = n >> 8 & 255;
            int nexxL = n >> 16 & 255;
            int nexxH = n >> 24 & 255;


            lbCache[0] = PrintUtils.initPrintOrder(lengthPrintData, lengthPrintData2, 0, 0, widthMM, 0, totalPrintCount, currentPage, nL, nH, nexxL, nexxH);

            // The index moves back to the last filled slot so the end command is appended there.
            cacheIndex = cacheIndex - 1;
            lbCache[cacheIndex] = PrintUtils.byteMerger(lbCache[cacheIndex], PrintUtils.ORDER_END_CMD);



        } catch (IOException e) {
            // On failure the partly filled array is still returned, and slot 0 may still be null.
            LogUtils.e(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lbCache;
    }

    @Override
    public float getBatteryLevel() {
        // Firmware containing "_01." reports -1 instead of a level.
        if (!TextUtils.isEmpty(firmwareVersion) && firmwareVersion.contains("_01.")) {
            return -1;
        }
        return super.getBatteryLevel();
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        // After the base queries, battery information is also fetched once on connect.
        getBatteryInfo();
    }

    @Override
    protected int getPackageSize() {
        return 512;
    }
}

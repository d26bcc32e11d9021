/*
 * Prints one label per call on a printer that speaks a line-based text command set with a status
 * query, polling before and after the page is sent. A poll loop sends READSTA, decodes the reply
 * as GB2312 and maps its tokens to cover, paper, head and busy flags. Any blocking condition is
 * reported through the callback and ends the call. When the printer reports idle, the page is
 * built as one byte array and written in a single send: a zero prefix, SIZE/GAP/SPEED/DENSITY/CLS,
 * a BITMAP block and PRINT 1,1. A second poll then waits for idle and reports completion.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.io.IOException;

public class PrinterPT801 extends BaseIndustryPrinter {

    /**
     * 打印数据
     */
    @Override
    protected void sendPrintData() {
        // The flags start as cover closed, paper present, not overheated and idle. A null or short
        // reply leaves them as they are, so on the first pass such a reply lets the loop break and
        // printing go ahead.
        int upCover = 0;
        int paper = 1;
        int gap = 0;
        int busy = 0;
        // One status object carries whichever blocking flag ends this first poll, and is tagged
        // with the current copy number.
        PrintStatus state = new PrintStatus();
        state.printType = 0;
        state.currentPrintingNumber = currentSeq;

        //一张标签开始前先查询打印状态
        while (canExcute()) {
            byte[] printerStateBuffer = getPrintPT801Status();
            LogUtils.d("打印状态1:" + Utils.bytesToHexString(printerStateBuffer));
            // This is checked after every query, so a stop request ends the method with no
            // callback at all.
            if (stopPrintNextPage) {
                return;
            }
            if (printerStateBuffer != null) {
                String statusString = null;
                try {
                    // UnsupportedEncodingException is a subclass of IOException, so an unknown
                    // charset lands in the catch below and leaves the flags unchanged.
                    statusString = new String(printerStateBuffer, "gb2312");
                    LogUtils.i("statusString:" + statusString);
                    // Tokens are split on single spaces or commas, and only indices 1 (cover), 2
                    // (paper) and 3 (head) are read. With exactly six tokens only cover and paper
                    // are updated, so busy keeps the value from the previous pass.
                    String[] splitStatusString = statusString.split("[ ,]");
                    if (splitStatusString.length == 6) {
                        if (splitStatusString[1].equals("LIBOPEN")) {//上盖
                            upCover = 1;
                        } else if (splitStatusString[1].equals("LIBCLOSE")) {//关闭
                            upCover = 0;
                        }
                        if (splitStatusString[2].equals("NOPAPER")) {//缺纸
                            paper = 0;
                        } else if (splitStatusString[2].equals("PAPEREND")) {
                            paper = 2;
                        } else if (splitStatusString[2].equals("PAPER")) {//正常
                            paper = 1;
                        } else if (splitStatusString[2].equals("PAPERERR")) {
                            paper = 3;
                        }
                    }
                    // Seven or more tokens also read index 3. IDLE and BUSY toggle busy, and
                    // OVERHEAT sets gap, which is reported as head overheating. Once set, gap is
                    // never cleared inside this loop.
                    if (splitStatusString.length > 6) {
                        if (splitStatusString[1].equals("LIBOPEN")) {
                            upCover = 1;
                        } else if (splitStatusString[1].equals("LIBCLOSE")) {
                            upCover = 0;
                        }
                        if (splitStatusString[2].equals("NOPAPER")) {//缺纸
                            paper = 0;
                        } else if (splitStatusString[2].equals("PAPEREND")) {
                            paper = 2;
                        } else if (splitStatusString[2].equals("PAPER")) {//正常
                            paper = 1;
                        } else if (splitStatusString[2].equals("PAPERERR")) {
                            paper = 3;
                        }
                        if (splitStatusString[3].equals("OVERHEAT")) {
                            gap = 1;
                        }
                        if (splitStatusString[3].equals("IDLE")) {
                            busy = 0;
                        }
                        if (splitStatusString[3].equals("BUSY")) {
                            busy = 1;
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The checks run in a fixed order: cover, then no paper, then paper error, then gap.
            // The first match sets one flag, fires the callback and returns, so later conditions
            // go unreported. PAPEREND (2) is not a stop condition.
            if (upCover != 0) {
                state.isUpperCoverOpen = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(state);
                }
                return;
            }
            if (paper == 0) {
                state.isPaper = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(state);
                }
                return;
            }
            if (paper == 3) {
                state.isNoGapDetected = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(state);
                }
                return;
            }
            if (gap != 0) {
                state.isPrintHeadOverheating = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(state);
                }
                return;
            }
            // While busy, the loop queries again at once with no delay of its own. It also ends
            // when canExcute() turns false, and control then falls through to sending the page.
            if (busy == 0) {
                break;
            }
        }

        //当状态可打印时开始下一页
        int bitmapWidthInt = (mBitmap.getWidth() % 8 == 0) ? mBitmap.getWidth() / 8 : mBitmap.getWidth() / 8 + 1;
        // Both pixel sizes are divided by 8 and rounded up, then sent as millimetres. For example,
        // 400x241 px gives 50 mm by 31 mm.
        int bitmapHeightInt = (mBitmap.getHeight() % 8 == 0) ? mBitmap.getHeight() / 8 : mBitmap.getHeight() / 8 + 1;

        byte[] realSendBytes = null;
        String cpclCommand = "SIZE " + bitmapWidthInt + " mm," + bitmapHeightInt + " mm\r\n";
        // PageType 2 switches gap sensing off; every other type switches it on.
        if (_lb.printInfo.PageType == 2) {
            cpclCommand = cpclCommand + "SET GAP OFF\r\n";
        } else {
            cpclCommand = cpclCommand + "SET GAP ON\r\n";
        }
        cpclCommand = cpclCommand + "SPEED " + speed + "\r\n";

        //设置浓度
        cpclCommand = cpclCommand + "DENSITY " + des + "\r\n";
        //清除标签缓存区
        cpclCommand = cpclCommand + "CLS" + "\r\n";
        // Twelve zero bytes go ahead of the text commands in the same write.
        byte[] connPTHead = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        realSendBytes = byteMerger(connPTHead, cpclCommand.getBytes());

        // The bitmap is placed after CLS and before PRINT, so it lands in a freshly cleared label
        // buffer and is printed once.
        realSendBytes = byteMerger(realSendBytes, getBitmapData(0, 0, mBitmap));
        //打印标签
        cpclCommand = "PRINT 1,1" + "\r\n";
        realSendBytes = byteMerger(realSendBytes, cpclCommand.getBytes());
        // Progress is reported before the write, not after the printer confirms it.
        updatePrintProgress(currentSeq, totalPrintCount);
        dataSendUtil.sendBytesData(realSendBytes, 0, realSendBytes.length);

        //一页打印发送完成后查询状态、打印回调
        PrintStatus state2 = new PrintStatus();
        state2.printType = 0;
        state2.currentPrintingNumber = currentSeq;
        // This second poll uses its own flags with the same defaults, so results from the
        // pre-print poll do not carry over.
        int upCover2 = 0;
        int paper2 = 1;
        int gap2 = 0;
        int busy2 = 0;

        while (canExcute()) {
            byte[] printerStateBuffer2 = getPrintPT801Status();
            LogUtils.d("打印状态2:" + Utils.bytesToHexString(printerStateBuffer2));
            if (stopPrintNextPage) {
                return;
            }
            if (printerStateBuffer2 != null) {
                String statusString2 = null;
                try {
                    statusString2 = new String(printerStateBuffer2, "gb2312");
                    LogUtils.i("statusString 2:" + statusString2);
                    String[] splitStatusString2 = statusString2.split("[ ,]");
                    if (splitStatusString2.length == 6) {
                        if (splitStatusString2[1].equals("LIBOPEN")) {//上盖
                            upCover2 = 1;
                        } else if (splitStatusString2[1].equals("LIBCLOSE")) {//关闭
                            upCover2 = 0;
                        }
                        if (splitStatusString2[2].equals("NOPAPER")) {//缺纸
                            paper2 = 0;
                        } else if (splitStatusString2[2].equals("PAPEREND")) {
                            paper2 = 2;
                        } else if (splitStatusString2[2].equals("PAPER")) {//正常
                            paper2 = 1;
                        } else if (splitStatusString2[2].equals("PAPERERR")) {
                            paper2 = 3;
                        }
                    }
                    if (splitStatusString2.length > 6) {
                        if (splitStatusString2[1].equals("LIBOPEN")) {
                            upCover2 = 1;
                        } else if (splitStatusString2[1].equals("LIBCLOSE")) {
                            upCover2 = 0;
                        }
                        if (splitStatusString2[2].equals("NOPAPER")) {//缺纸
                            paper2 = 0;
                        } else if (splitStatusString2[2].equals("PAPEREND")) {
                            paper2 = 2;
                        } else if (splitStatusString2[2].equals("PAPER")) {//正常
                            paper2 = 1;
                        } else if (splitStatusString2[2].equals("PAPERERR")) {
                            paper2 = 3;
                        }
                        if (splitStatusString2[3].equals("OVERHEAT")) {
                            gap2 = 1;
                        }
                        if (splitStatusString2[3].equals("IDLE")) {
                            busy2 = 0;
                        }
                        if (splitStatusString2[3].equals("BUSY")) {
                            busy2 = 1;
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Here paper is checked before cover, unlike the first poll, so a reply with both
            // cover open and no paper reports only no paper.
            if (paper2 == 0) {
                state2.isPaper = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(state2);
                }
                return;
            }
            if (paper2 == 3) {
                state2.isNoGapDetected = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(state2);
                }
                return;
            }
            if (upCover2 != 0) {
                state2.isUpperCoverOpen = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(state2);
                }
                return;
            }
            if (gap2 != 0) {
                state2.isPrintHeadOverheating = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(state2);
                }
                return;
            }
            if (busy2 == 0) {
                break;
            }
        }
        // This is reached on an idle reply or when canExcute() ends the loop. It reports state2
        // with no error flags as the page's completion.
        if (callback != null) {
            callback.onPrintStatusChanged(state2);
        }


    }


    /**
     * Builds "BITMAP x,y,widthBytes,heightRows,1," followed by the raw row data and CRLF. The
     * width is in bytes, rounded up: 380 px gives 48 bytes per row, while the height stays in
     * pixel rows.
     */
    private byte[] getBitmapData(int x, int y, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int width = (w % 8 == 0) ? w / 8 : w / 8 + 1;
        int height = h;
        String command = "BITMAP" + " " + x + "," + y + "," + width + "," + height + ",1,";
        byte[] commandBytes = command.getBytes();

        byte[] temp_buffer = PrintUtils.getTheLowerFigureData(bitmap);
        byte[] sent_buffer = new byte[temp_buffer.length];
        for (int i = 0; i < temp_buffer.length; i++) {
            // Every bit of the row data is flipped before sending.
            sent_buffer[i] = (byte) ~temp_buffer[i];
        }


        String endCommand = "\r\n";
        byte[] endCommandBytes = endCommand.getBytes();


        byte[] frontendBytes = byteMerger(commandBytes, sent_buffer);
        return byteMerger(frontendBytes, endCommandBytes);
    }

    /**
     * Sends the READSTA query through the inherited sendBytesData with 2000 as its second
     * argument. The reply it returns may be null, which callers check for.
     */
    private byte[] getPrintPT801Status() {
        String cpclStatus = "READSTA \r\n";
        byte[] cpclStatusBytes = cpclStatus.getBytes();
        return sendBytesData(cpclStatusBytes, 2000);
    }
}

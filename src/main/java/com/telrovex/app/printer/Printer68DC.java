/*
 * Prints one label on this printer family and, when the RFID mode is 2 or higher, writes data to
 * the label's tag before the image is sent. sendPrintData resets the retry counters and gets the
 * RFID content for the current page. It then calls a retry wrapper, which calls a worker. The
 * worker polls printer status, sends density, speed and paper type, moves paper to the antenna,
 * reads and filters tags, reads the TID, checks the content and writes it. Retry state sits in
 * instance fields, so only one label may be in progress at a time.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.bean.VerificationResults;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Printer68DC extends Printer60DC {
    /**
     * Hex string of the bytes last written to a tag, stored just before the write.
     * analyticalReading compares read records against it so a tag that was already written is left
     * out of the next read. While it is empty, no record is filtered.
     */
    public String lastWriteRfidData = "";

    /**
     * Write-failure retries in the current round, from 0 to 2. Any value other than 0 also makes
     * the worker skip the density, paper type and feed-to-antenna steps.
     */
    private int retryCount;
    /**
     * Rounds that ended with an error label, from 0 to 2. Once it reaches 2, the next failed round
     * is reported to the caller instead of being retried.
     */
    private int writeFailureNumber;

    @Override
    protected void sendPrintData() {
        // Saves each label bitmap to a file named with the current milliseconds before the label
        // is printed.
        BitmapUtils.saveBitmapFile(mBitmap, System.currentTimeMillis() + "_68dc.png");
        // Resets both counters for each label, so failures on an earlier label do not reduce the
        // retries this label gets.
        retryCount = 0;
        writeFailureNumber = 0;
        String content = getRfidContent(_lb.excelDataSource, pageValue);
        printLabel68DC(mBitmap, totalPrintCount, currentSeq, content, _lb.printInfo.PageType, callback);
    }

    /**
     * Runs the worker with a listener that hides write failures from the caller while retries
     * remain. Each label gets up to three rounds of three attempts, with an error label printed
     * between rounds. Each retry calls this method again from inside the callback, so retries nest
     * on the call stack.
     */
    private void printLabel68DC(final Bitmap bitmap, final int labelCount, final int labelIndex, final String content, final int pageType, final OnPrintStatusListener callback) {
        printLabel68DC(bitmap, totalPrintCount, currentSeq, _lb.rfidMode, content, _lb.printInfo.PageType, retryCount, new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                // Printer faults, cancel, timeout and RFID overflow go straight to the caller with
                // no retry.
                if (printStatus.isPaper || printStatus.isMovementType || printStatus.isPrintHeadType
                        || printStatus.isNoGapDetected || printStatus.isPrintHeadOverheating
                        || printStatus.isOutOfCarbonTape || printStatus.isCancelPrinting || printStatus.isTimeout
                        || printStatus.isRFIDOverflow) {
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                } else if (printStatus.isWriteFailure) {
                    // Worked example: the first failure moves retryCount from 0 to 1 and the
                    // second from 1 to 2. On the third failure, 2 is not less than 2, so control
                    // falls to the error-label branch.
                    if (retryCount < 2) {
                        retryCount++;
                        printLabel68DC(bitmap, labelCount, labelIndex, content, pageType, callback);
                    } else if (writeFailureNumber < 2) {
                        writeFailureNumber++;
                        retryCount = 0;
                        //發送錯誤標籤圖
                        Bitmap bm = BitmapFactory.decodeResource(_context.getResources(), R.drawable.ic_error_label, null);
                        // Scales the error image to the label size times 8 in each direction; a
                        // label of 40 by 30 gives 320 by 240 pixels.
                        Bitmap newBm = BitmapUtils.scaleMatrix(bm, _lb.Width * 8.0f, _lb.Height * 8.0f);
                        // The error label is sent with no RFID bytes. The same label is then tried
                        // again with retryCount set to 0, so the worker runs the setup and feed
                        // steps again.
                        sendLabelData6068(newBm, labelCount, labelIndex, pageType, new byte[0], callback);
                        printLabel68DC(bitmap, labelCount, labelIndex, content, pageType, callback);
                    } else {
                        // Reached on the third failure of the third round. By then two error
                        // labels have been printed, and the failure is passed on.
                        if (callback != null) {
                            callback.onPrintStatusChanged(printStatus);
                        }
                    }
                } else {
                    // Forwards every other status, such as ready states and the isGetLabelData
                    // notice, without changes.
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                }
            }

            // Completion events from the inner listener are dropped here.
            @Override
            public void onPrintCompleted(boolean isInterrupt) {

            }
        });
    }

    /**
     * The retryCount parameter hides the field of the same name. The wrapper passes the field's
     * current value, and it controls whether the setup steps run. Every failure is reported
     * through the callback and then the method returns, so the wrapper decides whether to retry.
     */
    private void printLabel68DC(Bitmap bitmap, int totalPrintCount, int currentSeq, int rfidType, String content, int pageType, int retryCount, OnPrintStatusListener callback) {
        PrintStatus printStatus = new PrintStatus();
        // Polls until the printer is ready. If canExcute returns false, the loop ends and the
        // steps below still run.
        for (; ; ) {
            if (!canExcute()) {
                break;
            }
            printStatus = getPrintStatus60DC();
            //判斷是否需要中斷
            LogUtils.i("" + printStatus.printType + "" + printStatus.isCancelPrinting);
            // isWriteFailure is in this stop list, but isRFIDOverflow is not.
            if (printStatus.isPaper || printStatus.isMovementType || printStatus.isPrintHeadType
                    || printStatus.isNoGapDetected || printStatus.isPrintHeadOverheating
                    || printStatus.isOutOfCarbonTape || printStatus.isCancelPrinting || printStatus.isWriteFailure || printStatus.isTimeout) {
                LogUtils.i("");
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }
            //判斷是否有RFID移動或降到閥值
            if (rfidType > 0 && ((printStatus.isPaperWalkingType || printStatus.cacheSize < 128 || printStatus.isSuspend))) {
                LogUtils.i("");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //判斷是否有需要中斷
                if (stopPrintNextPage) {
                    return;
                }
            } else {
                LogUtils.i("");
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                break;
            }
        }

        LogUtils.i("");

        //發送標籤指令
        if (retryCount == 0) {
            //標籤指令-發送濃度與速度
            setDesityAndSpeed(false);
            //標籤指令-發送標籤類型
            if (pageType > 0) {
                // RFID modes of 2 or higher always use paper type 4. Other modes map pageType
                // through convertPaperType.
                setPaperType(rfidType >= 2 ? 4 : convertPaperType(pageType), false);
            }
        }

        if (rfidType >= 2) {
            if (retryCount == 0) {
                //走紙指令
                boolean b = sendInstruction60DC(new byte[]{}, (byte) 1);
                LogUtils.d("走紙至RFID天線處=" + b);
                if (!b) {
                    if (callback != null) {
                        printStatus.isWriteFailure = true;
                        callback.onPrintStatusChanged(printStatus);
                    }
                    return;
                }

                //查詢走紙是否有到指定位置
                for (; ; ) {
                    if (!canExcute()) {
                        break;
                    }
                    printStatus = getPrintStatus60DC();
                    //判斷是否需要中斷
                    LogUtils.i("" + printStatus.printType + "" + printStatus.isCancelPrinting);
                    if (printStatus.isPaper || printStatus.isMovementType || printStatus.isPrintHeadType
                            || printStatus.isNoGapDetected || printStatus.isPrintHeadOverheating
                            || printStatus.isOutOfCarbonTape || printStatus.isCancelPrinting || printStatus.isWriteFailure || printStatus.isTimeout) {
                        if (callback != null) {
                            callback.onPrintStatusChanged(printStatus);
                        }
                        return;
                    }
                    if (printStatus.isPaperWalkingType || printStatus.cacheSize < 128 || printStatus.isSuspend) {
                        if (stopPrintNextPage) {
                            return;
                        }
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (callback != null) {
                            callback.onPrintStatusChanged(printStatus);
                        }
                        break;
                    }
                }
            }

            //連續讀取
            byte[][] readingasin = continuousReading();
            // Null slots are sorted to the end, so a null first record means every record was
            // filtered out or no record was read.
            if (readingasin == null || readingasin.length <= 0 || readingasin[0] == null) {
                if (callback != null) {
                    printStatus.isWriteFailure = true;
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }

            //Filter
            byte[] readingasActiveOne = readingasin[0];
            // Drops the first two bytes and the last byte; subByte takes a start and a length. A
            // 15-byte record gives bytes 2 to 13, which is 12 bytes of filter data.
            byte[] setId = PrintUtils.subByte(readingasActiveOne, 2, readingasActiveOne.length - 1 - 2);
            boolean filter = setFilter(setId);
            if (!filter) {
                if (callback != null) {
                    printStatus.isWriteFailure = true;
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }

            //讀取標籤TID
            byte[] id = getTid();
            // getTid returns an empty array after nine failed tries, and that is reported as a
            // write failure.
            if (id == null || id.length <= 0) {
                if (callback != null) {
                    printStatus.isWriteFailure = true;
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }
            String tid = PrintUtils.bytes2HexString(id);

            // A rejected check sets incorrectContentFormat rather than isWriteFailure. The wrapper
            // passes it on without retrying.
            VerificationResults rfidDataVerification = rfidDataVerification(rfidType, tid, content);
            if (!rfidDataVerification.isResults()) {
                if (callback != null) {
                    printStatus.labelUID = tid;
                    printStatus.rfidContent = rfidDataVerification.getRfidContent();
                    printStatus.incorrectContentFormat = true;
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }

            //發送RFID資料
            byte[] rfidBytes = rfidDataVerification.getRfidBytes();
            // Mode 2 puts two bytes in front of the data. They are the tag's first two read bytes
            // in swapped order, and byte 1 keeps its low 3 bits but takes the word count in its
            // upper bits. Example: 12 data bytes give 6 words, and 6<<3 is 0x30; with a read byte
            // of 0x21, the low bits are 1, giving 0x31.
            if (rfidType == 2) {
                byte[] hexStringToBytes = PrintUtils.subByte(readingasin[0], 0, 2);
                int i = hexStringToBytes[1] & 0x07;
                int i1 = rfidBytes.length / 2;
                i1 = i1 << 3;
                hexStringToBytes[1] = (byte) (i | i1 & 0xFF);
                rfidBytes = byteMerger(new byte[]{hexStringToBytes[1], hexStringToBytes[0]}, rfidBytes);
            }
            // Stored before the write, so the next label's read can skip this tag even if the
            // write later fails.
            lastWriteRfidData = PrintUtils.bytes2HexString(rfidBytes);
            // Tells the caller the tag model, TID and content before the write is attempted.
            printStatus.isGetLabelData = true;
            printStatus.labelType = rfidDataVerification.getLabelModel();
            printStatus.labelUID = tid;
            printStatus.rfidContent = content;
            callback.onPrintStatusChanged(printStatus);

            boolean sendRFIDData = false;
            // Tries the write up to three times in this call, and stops at the first success.
            for (int i = 0; i < 3; i++) { //嘗試三次
                sendRFIDData = sendRFIDData(rfidType, rfidBytes);
                if (sendRFIDData) {
                    break;
                }
            }
            // After three failed tries, isWriteFailure makes the wrapper start its retry handling.
            if (!sendRFIDData) {
                printStatus.isWriteFailure = true;
                callback.onPrintStatusChanged(printStatus);
                return;
            }
        }

        //發送圖片資料

        sendLabelData6068(bitmap, totalPrintCount, currentSeq, pageType, new byte[0], callback);

    }

    /**
     * 連續讀取
     */
    private byte[][] continuousReading() {
        // Sends an empty payload and waits up to 5000 ms for each of three tries. A reply is
        // accepted only if it is longer than 8 bytes and bytes 0 to 2, 6 and 7 hold the expected
        // header values. The records start at byte 8.
        byte select[] = {};
        for (int i = 0; i < 3; i++) {
            byte[] bytes = sendBytesData(select, 5000);
            if (bytes != null && bytes.length > 8 && bytes[0] == 0x1D && bytes[1] == 0x28 && bytes[2] == 0x4C && bytes[6] == 0x6C && bytes[7] == 0x00) {
                byte[] subByte = PrintUtils.subByte(bytes, 8, bytes.length - 8);
                return analyticalReading(subByte);
            }
        }
        // An empty array after three rejected replies; the worker reports it as a write failure.
        return new byte[][]{};
    }

    /**
     * Filter
     */
    private boolean setFilter(byte[] omnoData) {
        // Fixed template. Bytes 3 and 4 hold the command length, and bytes 10 and 11 hold the
        // filter length in bits; all four are filled in below.
        byte select[] = {29, 40, 76, 0, 0, 85, 102, 0, 0, 0, 0, 0};
        // Length is 7 plus the data length, stored low byte first. With 12 data bytes, that gives
        // 19 in byte 3 and 0 in byte 4.
        select[3] = (byte) ((7 + omnoData.length) & 0xFF);
        select[4] = (byte) (((7 + omnoData.length) >> 8) & 0xFF);
        // Bit length, low byte first: 12 bytes give 96 in byte 10 and 0 in byte 11.
        select[10] = (byte) (((omnoData.length * 8)) & 0xFF);
        select[11] = (byte) (((omnoData.length * 8) >> 8) & 0xFF);

        return sendInstruction60DC(byteMerger(select, omnoData), (byte) 0x66);
    }


    /**
     * 解析讀取的標籤資料
     */
    private byte[][] analyticalReading(byte[] byteData) {
        // Splits the reply into records, drops the one matching lastWriteRfidData, and sorts the
        // rest. Input of two bytes or fewer, or null, gives an empty array.
        List<String> list = new ArrayList<>();
        if (byteData != null && byteData.length > 2) {
            int len = 0;
            while (byteData != null && byteData.length > 1) {
                // Record length comes from byte 1's upper bits, times 2, plus 3. For example, 0x30
                // >> 3 is 6, so the record is 15 bytes. If fewer bytes remain than a record needs,
                // the rest are dropped.
                len = byteData[1] >> 3;
                len = len * 2 + 3;
                if (byteData.length >= len) {
                    list.add(PrintUtils.bytes2HexString(PrintUtils.subByte(byteData, 0, len)));
                    byteData = PrintUtils.subByte(byteData, len, byteData.length - len);
                } else {
                    break;
                }
            }
            byte[][] returnBytes = new byte[list.size()][];
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(lastWriteRfidData)) {
                    returnBytes[i] = PrintUtils.hexStringToBytes(list.get(i));
                } else {
                    // Swaps the record's first two bytes and drops its last byte, which is the
                    // same layout the worker builds before a mode-2 write. A record that matches
                    // lastWriteRfidData stays null.
                    if (list.get(i).length() > 2 && !lastWriteRfidData.equals(list.get(i).substring(2, 4) + list.get(i).substring(0, 2) + list.get(i).substring(4, list.get(i).length() - 2))) {
                        returnBytes[i] = PrintUtils.hexStringToBytes(list.get(i));
                    }
                }

            }
            //從大到小排序
            for (int m = 0; m < returnBytes.length - 1; m++) {
                for (int n = 0; n < returnBytes.length - 1 - m; n++) {
                    if (returnBytes[n] == null || returnBytes[n + 1] != null && returnBytes[n][returnBytes[n].length - 1] < returnBytes[n + 1][returnBytes[n + 1].length - 1]) { //從大到小
                        byte[] newBytes = returnBytes[n];
                        returnBytes[n] = returnBytes[n + 1];
                        returnBytes[n + 1] = newBytes;
                    }
                }
            }
            return returnBytes;
        }
        return new byte[][]{};
    }

    //將圖片按每塊最多254行生成打印指令
    private byte[][] generateLabelInstructions6068(final Bitmap bitmap, final int pageType, final int totalPrintCount, final int currentSeq, byte[] rfidBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Bytes per row are width divided by 8, so 384 pixels gives 48. Leftover pixels beyond a
        // multiple of 8 are not counted.
        int xl = bitmap.getWidth() / 8;
        int height = bitmap.getHeight();
        // Slot 0 is kept for the header and RFID bytes, and row blocks start at slot 1. The 2
        // extra slots cover slot 0 and a final partial block.
        byte[][] byteList = new byte[height / 254 + 2][];
        try {
            int emptyLine = 0;//尚未寫入的空白行數
            int topPoint = 0;//開頭最後一個空白行
            int si = 0;
            boolean prevIsBlank = true;//仍在開頭的空白行
            int blockIndex = 1;//目前的塊
            for (int y = 0; y < height; y++) {
                byte[] one = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, y, false);
                // A two-byte result starting with 0x15 is treated as a blank row. Leading blanks
                // are written at once and topPoint records the last one. Blanks after content are
                // only counted, and are written when more content follows.
                if (one.length == 2 && one[0] == 0x15) {
                    if (!prevIsBlank) {
                        emptyLine++;
                        continue;
                    }
                    baos.write(PrintUtils.ORDER_ONE_LINE);
                    topPoint = y;
                    si++;
                    // Once a block holds 254 rows it is stored and a new one starts; the same step
                    // repeats in each branch below.
                    if (si >= 254) { //塊的最大行
                        byteList[blockIndex] = baos.toByteArray();
                        baos.close();
                        baos = new ByteArrayOutputStream();
                        blockIndex++;
                        si = 0;
                    }
                } else {
                    //遇到非空白行
                    prevIsBlank = false;
                    // Writes the blank rows held back since the last content row, so gaps inside
                    // the image keep their height.
                    while (emptyLine > 0) {
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        emptyLine--;
                        si++;
                        if (si >= 254) { //塊的最大行
                            byteList[blockIndex] = baos.toByteArray();
                            baos.close();
                            baos = new ByteArrayOutputStream();
                            blockIndex++;
                            si = 0;
                        }
                    }
                    baos.write(one);
                    si++;
                    if (si >= 254) { //塊的最大行
                        byteList[blockIndex] = baos.toByteArray();
                        baos.close();
                        baos = new ByteArrayOutputStream();
                        blockIndex++;
                        si = 0;
                    }
                }
            }

            int hLen = 0;
            //尋找最後一行
            for (int y = height - 1; y > topPoint; y--) {
                byte[] one = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, y, false);
                if (one.length == 2 && one[0] == 0x15) {
                    hLen++;
                    if (pageType == 2) { //無縫打印到頭
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        si++;
                        if (si >= 254) { //塊的最大行
                            byteList[blockIndex] = baos.toByteArray();
                            baos.close();
                            baos = new ByteArrayOutputStream();
                            si = 0;
                            blockIndex++;
                        }
                    }
                } else {
                    break;
                }
            }

            //最後數據
            byteList[blockIndex] = baos.toByteArray();
            // Example: 600 rows with 40 trailing blanks give h=560, so hL is 48 and hH is 2.
            // pageType 2 uses the full 600 instead.
            int h = height - hLen;
            int hL = h % 256;
            int hH = h / 256;
            if (pageType == 2) { //無縫打印到頭
                hL = height % 256;
                hH = height / 256;
            }

            int k = 0;
            // k adds up the bytes in blocks 1 to blockIndex, leaving out the header block. It is
            // split into four bytes, low byte first.
            for (int i = 1; i <= blockIndex; i++) {
                k += byteList[i].length;
            }
            int xL = ((k) & 0x000000FF);
            int xH = ((k >> 8) & 0x000000FF);
            int xLH = ((k >> 16) & 0x000000FF);
            int xHH = ((k >> 24) & 0x000000FF);

            //RFID資料放在第一塊
            if (rfidBytes != null && rfidBytes.length > 0) {
                // RFID bytes go right after the header in block 0; without them, block 0 holds
                // only the header.
                byteList[0] = rfidBytes;
            } else {
                byteList[0] = new byte[0];
            }
            //指令頭
            byteList[0] = byteMerger(PrintUtils.initPrintOrder(hL, hH, 0, 0, xl, 0,
                    totalPrintCount, currentSeq, xL, xH, xLH, xHH), byteList[0]);
            // The end command is added to the last block, which can be empty if the last row
            // closed a full block.
            byteList[blockIndex] = byteMerger(byteList[blockIndex], PrintUtils.ORDER_END_CMD);  //尾行

        } catch (IOException e) {
            LogUtils.e(e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return byteList;
    }


    /**
     * 獲取TID資料内容
     */
    private byte[] getTid() {
        // Sends an empty payload with up to nine tries of 2000 ms each. It checks the same header
        // as continuousReading, except that byte 6 must be 0x67, and returns the bytes from 8 on.
        byte readRFID_TID[] = {};
        for (int i = 0; i < 9; i++) {
            byte[] bytes = sendBytesData(readRFID_TID, 2000);
            if (bytes != null && bytes.length > 8 && bytes[0] == 0x1D && bytes[1] == 0x28 && bytes[2] == 0x4C && bytes[6] == 0x67 && bytes[7] == 0x00) {
                return PrintUtils.subByte(bytes, 8, bytes.length - 8);
            }
        }
        return new byte[]{};
    }

    /**
     * 60DC 發送RFID資料
     */
    private boolean sendRFIDData(int rfidType, byte[] rfidBytes) {
        // Fixed template. Index 3 is overwritten below with the real length.
        byte select[] = {29, 40, 76, 15, 0, 85, 104, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Mode 2 sets bytes 11 and 12 to 1 and 1; every other mode sets them to 3 and 0.
        select[11] = (byte) (rfidType == 2 ? 1 : 3);
        select[12] = (byte) (rfidType == 2 ? 1 : 0);

        // Word count, with byte 14 low and byte 15 high. A 14-byte mode-2 payload gives 7 in byte
        // 14 and 0 in byte 15.
        select[15] = (byte) (((rfidBytes.length / 2) >> 8) & 0x000000FF);
        select[14] = (byte) (((rfidBytes.length / 2)) & 0x000000FF);

        // Length is 11 plus the data, low byte first; 14 bytes give 25 and 0.
        select[3] = (byte) (((11 + rfidBytes.length)) & 0xFF);
        select[4] = (byte) (((11 + rfidBytes.length) >> 8) & 0xFF);

        return sendInstruction60DC(byteMerger(select, rfidBytes), (byte) 0x68);
    }

    /**
     * RFID 數據校驗 rfidContent
     */
    private VerificationResults rfidDataVerification(int rfidType, String tid, String rfidContent) {
        VerificationResults results = new VerificationResults();
        results.setRfidContent(rfidContent);
        if (TextUtils.isEmpty(rfidContent)) {
            results.setResults(false);
            return results;
        } else if (!rfidContent.matches("")) {
            results.setResults(false);
            return results;
        }
        // Unknown manufacturer or model codes set maxEpcSize to 0, so mode-2 content cannot pass.
        // maxTidSize is 0 unless one of two models raises it to 4, so other modes fail for the
        // rest.
        int maxEpcSize = 12;
        int maxTidSize = 0;
        // The manufacturer code is hex characters 2 to 4 of the TID, and the model code is
        // characters 5 to 7.
        String Manufacturer_code = tid.substring(2, 5);
        String include_model_type = tid.substring(5, 8);
        //依TID判斷標籤型號
        if ("001".equals(Manufacturer_code) || "801".equals(Manufacturer_code)) { //Monza系列
            if ("160".equals(include_model_type)) {
                results.setLabelModel("Monza R6");
            } else if ("170".equals(include_model_type)) {
                results.setLabelModel("Monza R6-P");
                maxEpcSize = 16;
                maxTidSize = 4;
            } else if ("171".equals(include_model_type)) {
                results.setLabelModel("Monza R6-A");
            } else {
                //不可用標籤
                maxEpcSize = 0;
            }
        } else if ("003".equals(Manufacturer_code) || "803".equals(Manufacturer_code)) { // Alien系列
            if (include_model_type.startsWith("3")) {
                results.setLabelModel("Alien H3");
            } else if (include_model_type.startsWith("4")) {
                results.setLabelModel("Alien H4");
            } else {
                //不可用標籤
                maxEpcSize = 0;
            }
        } else if ("006".equals(Manufacturer_code) || "806".equals(Manufacturer_code)) { // Ucode系列
            if ("894".equals(include_model_type)) {
                results.setLabelModel("UCODE 8");
                maxEpcSize = 16;
            } else if ("994".equals(include_model_type)) {
                results.setLabelModel("UCODE 8m");
                maxTidSize = 4;
            } else {
                //不可用標籤
                maxEpcSize = 0;
            }
        } else {
            //不可用標籤
            maxEpcSize = 0;
        }

        if (!rfidContent.matches("")) {
            return results;
        }

        byte[] hexStringToBytes = PrintUtils.hexStringToBytes(rfidContent);
        //數據補齊
        if (hexStringToBytes.length % 2 == 1) {
            hexStringToBytes = byteMerger(new byte[1], hexStringToBytes);
        }
        results.setRfidBytes(hexStringToBytes);
        if (rfidType == 2) {
            if (hexStringToBytes.length <= maxEpcSize) {
                results.setResults(true);
                // For this one model, zero bytes are added at the front up to a multiple of 4; 6
                // bytes get 2, making 8. This runs after the size check.
                if ("Monza R6".equals(results.getLabelModel()) && (hexStringToBytes.length % 4) != 0) { //長度不是4的倍數需要補"0"
                    results.setRfidBytes(byteMerger(new byte[4 - (hexStringToBytes.length % 4)], hexStringToBytes));
                }
            }
        } else {
            // Non-EPC modes are checked against maxTidSize instead.
            if (hexStringToBytes.length <= maxTidSize) {
                results.setResults(true);
            }
        }
        return results;
    }

    @Override
    protected int getTimeInterval() {
        // Returns a fixed 100 in place of the inherited value.
        return 100;
    }

    @Override
    protected int getPackageSize() {
        // Returns a fixed 1024 in place of the inherited value.
        return 1024;
    }
}

/*
 * Prints one label page, and in RFID mode first writes a text record to the label's tag, by
 * talking to the printer through the inherited sendBytesData. sendPrintData polls
 * getPrintStatus60DC until no fault is reported and cacheSize is at least 128, then sets density,
 * speed and paper type. In RFID mode it then sends the antenna command, reads the tag type, trims
 * and encodes the text as an NDEF record and sends it block by block.
 * generateLabelInstructions6068 cuts the bitmap into packets of at most 254 rows with a header in
 * slot 0. sendLabelData6068 sends those packets one at a time and re-polls status after each.
 * Every reply is matched on the leading bytes 0x1D 0x28 0x4C, and byte 6 names the reply kind.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Uses state inherited from BaseIndustryPrinter: _lb for label settings, mBitmap for the page
 * image, callback for status reports, currentSeq and totalPrintCount for progress, and
 * stopPrintNextPage to abort between polls.
 */
public class Printer60DC extends BaseIndustryPrinter {
    public Printer60DC() {
        // Set once at construction, before this instance sends anything.
        dataSendUtil.setIs6068DC(true);
    }

//    -----------------------------------打印开始:-----------------------------------
    @Override
    protected void sendPrintData() {
        PrintStatus printStatus = null;
        // 发送打印指令前，查询打印机状态并等待打印机就绪
        while (canExcute()) {
            printStatus = getPrintStatus60DC();
            LogUtils.i("" + printStatus.printType + "" + printStatus.isCancelPrinting);
            // A nonzero printType or any fault flag ends the job here: the status is reported and
            // nothing is sent. The same nine-condition test is repeated before the RFID write and
            // after each packet in sendLabelData6068, so a new fault flag must be added in all
            // three places.
            if (printStatus.printType != 0||printStatus.isSuspend||
                    printStatus.isPaper||printStatus.isMovementType||printStatus.isPrintHeadType
                    ||printStatus.isNoGapDetected||printStatus.isPrintHeadOverheating
                    ||printStatus.isOutOfCarbonTape|| printStatus.isCancelPrinting) {
                if (callback != null) callback.onPrintStatusChanged(printStatus);
                return;
            } else if (!printStatus.isPaperWalkingType && printStatus.cacheSize >= 128
                    && !printStatus.isPaperWalkingType) {
                // Ready means paper is not feeding (bit 0 of status byte 8 is clear) and cacheSize
                // is at least 128. The status is reported once and the loop exits to the send
                // steps.
                if (callback != null) callback.onPrintStatusChanged(printStatus);
                break;
            } else {
                try {
                    // Neither faulty nor ready, for example while paper is still feeding or
                    // cacheSize is 100. The loop waits 500 ms and polls again, unless
                    // stopPrintNextPage has been set in the meantime.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (stopPrintNextPage) return;
            }
        }
        // 发送打印指令
        setDesityAndSpeed(false);
        // RFID 模式下纸张类型为 4
        setPaperType(_lb.rfidMode > 0 ? 4
                : convertPaperType(_lb.printInfo.PageType), false);
        // In RFID mode the tag write must succeed before the page image at the end is sent. Every
        // failure path below returns without printing that image.
        if (_lb.rfidMode > 0) {
            // The text is fetched once per page and reused for every retry below.
            String rfidContent = getRfidContent(_lb.excelDataSource, pageValue);
            // goToTheAntenna succeeds only on an acknowledgement of kind 0x01. If its three
            // attempts fail, isToTheAntennaFailure is reported and nothing prints.
            if (goToTheAntenna()) {
                // i counts failed attempts. Because i < 3 is allowed, up to three error labels
                // print (i goes 0, 1, 2, 3), and the fourth failure reports isWriteFailure and
                // stops.
                int i = 0;
                while (canExcute()) {
                    // 写入RFID前，再次查询打印机并判断是否可以写入
                    printStatus = getPrintStatus60DC();
                    if (printStatus.printType != 0||printStatus.isSuspend||
                            printStatus.isPaper||printStatus.isMovementType||printStatus.isPrintHeadType
                            ||printStatus.isNoGapDetected||printStatus.isPrintHeadOverheating
                            ||printStatus.isOutOfCarbonTape|| printStatus.isCancelPrinting) {
                        if (callback != null) callback.onPrintStatusChanged(printStatus);
                        return;
                    } else if (!printStatus.isPaperWalkingType && printStatus.cacheSize >= 128
                            && !printStatus.isPaperWalkingType) {
                        // The error image is rebuilt on every ready poll, scaled to the label's
                        // Width and Height times 8; for example, 50 by 30 gives 400 by 240. It is
                        // used only when an attempt fails.
                        Bitmap bitmap = BitmapUtils.scaleMatrix(BitmapFactory.decodeResource(_context.getResources(),
                                R.drawable.ic_error_label, null), _lb.Width * 8.0F, _lb.Height * 8.0F);
                        // Reads the tag's type and UID. Only a reply of kind 0x38 with byte 7
                        // equal to zero is accepted.
                        PrintStatus rfidData = getLabelData60DC();
                        if (rfidData.printType == 0) {
                            // 标签数据正常，发送写入的RFID
                            String resizeRfidContent = getMaxWriteContent(rfidData.labelType, rfidContent);
                            // Overflow is flagged when trimming to the tag's capacity changed the
                            // text. The trimmed text is what gets written, while the rfidContent
                            // reported to the listener stays the full text.
                            if (!TextUtils.isEmpty(rfidContent) && !rfidContent.equals(resizeRfidContent)) {
                                printStatus.isRFIDOverflow = true;
                            }
                            printStatus.isGetLabelData = true;
                            printStatus.labelType = rfidData.labelType;
                            printStatus.labelUID = rfidData.labelUID;
                            printStatus.rfidContent = rfidContent;
                            // The listener gets the tag type and UID before the write starts, so
                            // it has them even if the write then fails.
                            if (callback != null) callback.onPrintStatusChanged(printStatus);
                            // Only label types 0400/0004 and 4400/0044 produce write commands. Any
                            // other type yields an empty array, which sendRFIDContent60DC treats
                            // as failure, so such tags take the retry and error-label path.
                            if (sendRFIDContent60DC(getRFIDContent60DC(rfidData.labelType, rfidContent))) {
                                // 写入RFID指令完成后，发送打印图像数据，发送数据前共用外部方法进行状态查询
                                break;
                            } else if (i < 3) {
                                i++;
                                // A failed write prints the error-label image with no RFID bytes.
                                // The loop then polls again and repeats the whole read-and-write
                                // sequence.
                                sendLabelData6068(bitmap, totalPrintCount, currentSeq, _lb.printInfo.PageType, new byte[0], callback);
                            } else {
                                if (callback != null) {
                                    printStatus.isWriteFailure = true;
                                    callback.onPrintStatusChanged(printStatus);
                                }
                                return;
                            }
                        } else {
                            // The label data could not be read (printType is nonzero); this uses
                            // the same three-attempt budget as a failed write.
                            if (i < 3) {
                                // 标签数据异常，发送打印错误标签图片
                                i++;
                                sendLabelData6068(bitmap, totalPrintCount, currentSeq, _lb.printInfo.PageType, new byte[0], callback);
                            } else {
                                if (callback != null) {
                                    printStatus.isWriteFailure = true;
                                    callback.onPrintStatusChanged(printStatus);
                                }
                                return;
                            }
                        }
                    }
                    // Reached after a failed attempt or while the printer is not yet ready. The
                    // stop flag is checked first, then the loop waits 500 ms before polling again.
                    if (stopPrintNextPage) return;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (callback != null) {
                    printStatus.isToTheAntennaFailure = true;
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }
        }
        // 发送打印图像数据，处理打印进度等逻辑
        sendLabelData6068(mBitmap, totalPrintCount, currentSeq, _lb.printInfo.PageType, new byte[0], callback);
    }
//    -----------------------------------打印结束-----------------------------------

    protected void sendLabelData6068(Bitmap mBit, int countQty, int printIndex, int pageType,
                                     final byte[] rfidInstructions, OnPrintStatusListener callback) {
        // The bitmap is padded to a width divisible by 8 first, because the generator divides the
        // width by 8 to get bytes per row and integer division would drop any remainder.
        byte[][] infos = generateLabelInstructions6068(PrintUtils.padBitmapWidthToMultipleOf8(mBit), pageType, countQty, printIndex, rfidInstructions);
        // Progress is taken from the fields currentSeq and totalPrintCount, not from the countQty
        // and printIndex parameters, so the error-label sends report the same progress as the real
        // page.
        updatePrintProgress(currentSeq, totalPrintCount);
        for (int i = 0; i < infos.length; i++) {
            // Slot 0 holds the header and any RFID bytes. Slots past the last filled one stay null
            // and are skipped here.
            if (infos[i] != null && infos[i].length > 0) {
                int size = getPackageSize();
                // A package size of 0 means the whole packet is sent in one piece.
                if (size == 0) {
                    size = infos[i].length;
                }
                sendBytesData(infos[i], getTimeInterval(), size);
                // 每发送完一包数据后，等待打印机缓存足够再发送下一包
                while (canExcute()) {
                    // Unlike the wait in sendPrintData, this loop has no sleep and does not check
                    // paper feeding. Each packet waits only for no fault and a cacheSize of at
                    // least 128 before the next one is sent.
                    PrintStatus printStatus = getPrintStatus60DC();
                    if (printStatus.printType != 0||printStatus.isSuspend||
                            printStatus.isPaper||printStatus.isMovementType||printStatus.isPrintHeadType
                            ||printStatus.isNoGapDetected||printStatus.isPrintHeadOverheating
                            ||printStatus.isOutOfCarbonTape||printStatus.isCancelPrinting) {
                        if (callback != null) callback.onPrintStatusChanged(printStatus);
                        // A fault in mid-job drops the remaining packets, including the one that
                        // carries the end command.
                        return;
                    } else if (printStatus.printType == 0 && printStatus.cacheSize >= 128) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Slot 0 gets the print header merged with rfidInstructions, slots from 1 carry row data of at
     * most 254 rows each, and the last filled slot ends with ORDER_END_CMD.
     */
    private byte[][] generateLabelInstructions6068(Bitmap mBit, int pageType, int countQty, int printIndex, byte[] rfidInstructions) {
        ByteArrayOutputStream infoStream = new ByteArrayOutputStream();
        int widthBytes = mBit.getWidth() / 8;// 图像宽度（以 Byte 为单位）
        int labelHeight = mBit.getHeight();
        int heightLimitEveryInfo = 254;// 每个指令单元最多包含的行数
        // There are enough slots for every 254-row packet. A height of 600 gives 600/254+1 = 3
        // data slots plus slot 0; a height of 508 fills slots 1 and 2 and leaves slot 3 empty,
        // which still fits.
        int infoLength = labelHeight / heightLimitEveryInfo +1;
        int infoIndex = 1;//从1开始,0位为初始化指令
        byte[][] infos = new byte[infoLength+1][];
        // isBlank stays true only until the first row with data. Before that row, blank rows are
        // written at once; after it, they are held back in blankLineCount.
        boolean isBlank = true;
        int lineCount = 0;
        int blankLineCount = 0;
        // This ends as the index of the last data row, or of the last leading blank row, so every
        // row after it is blank. If every row is blank, it ends at labelHeight - 1.
        int lastHasDataLine = 0;
        try {
            // 开头的空白行直接输出；出现有数据的行之后，空白行先计数，遇到下一行有数据的行时再补齐输出
            for (int x = 0; x < labelHeight; x++) {
                // A blank row comes back as a 2-byte array starting with 0x15; any other result is
                // the row's print data.
                byte[] lineDatas1 = PrintUtils.bitmapRowToBytesArrayNoPressed(mBit, x, false);

                // 检查是否为空行（判断为0x15）
                if (lineDatas1.length == 2 && lineDatas1[0] == 0x15) {

                    if (isBlank) {
                        infoStream.write(PrintUtils.ORDER_ONE_LINE);
                        lineCount++; // 计数有效行

                        // 达到行数上限时分包
                        if (lineCount >= heightLimitEveryInfo) {
                            // The packet is full at 254 rows, so it is stored and a new stream
                            // starts in the next slot. The same flush follows every write below.
                            infos[infoIndex] = infoStream.toByteArray();
                            infoStream.close();
                            infoStream = new ByteArrayOutputStream();
                            lineCount = 0; // 重置行数
                            infoIndex++;
                        }

                        lastHasDataLine = x;
                        continue;
                    }else {
                        // A blank row inside the image is only counted. It is written only if a
                        // data row follows, so blank rows after the last data row never reach the
                        // stream in this loop.
                        blankLineCount++;
                    }
                } else {

                    // 处理之前的空白行
                    while (blankLineCount > 0) {
                        // For example, rows D B B D are written as D, then two blank-line
                        // commands, then D.
                        infoStream.write(PrintUtils.ORDER_ONE_LINE);
                        blankLineCount--;
                        lineCount++;

                        if (lineCount >= heightLimitEveryInfo) {
                            infos[infoIndex] = infoStream.toByteArray();
                            infoStream.close();
                            infoStream = new ByteArrayOutputStream();
                            lineCount = 0;
                            infoIndex++;
                        }
                    }

                    // 写入有效行数据
                    infoStream.write(lineDatas1);
                    lineCount++;
                    isBlank = false; // 标记不再是全空白页面

                    if (lineCount >= heightLimitEveryInfo) {
                        infos[infoIndex] = infoStream.toByteArray();
                        infoStream.close();
                        infoStream = new ByteArrayOutputStream();
                        lineCount = 0; // 重置行数
                        infoIndex++;
                    }

                    lastHasDataLine = x;
                }

            }

            // 从末尾向前统计尾部空白行，pageType 为 2 时仍输出这些空白行
            int trailingBlankLineCount = 0;
            // Walks back from the bottom over the rows after lastHasDataLine, which are all blank.
            // For 7 rows B B D B B D B, lastHasDataLine is 5 and there is one trailing blank row:
            // with pageType 2 it is written and the height stays 7, otherwise the printed height
            // is 6.
            for (int x = labelHeight - 1; x > lastHasDataLine; x--) {
                byte[] lineDatas1 = PrintUtils.bitmapRowToBytesArrayNoPressed(mBit, x, false);
                if (!(lineDatas1.length == 2 && lineDatas1[0] == 0x15)) {
                    break;
                }
                trailingBlankLineCount++;
                if (pageType == 2) {
                    infoStream.write(PrintUtils.ORDER_ONE_LINE);
                    lineCount++;
                    if (lineCount >= heightLimitEveryInfo) {
                        infos[infoIndex] = infoStream.toByteArray();
                        infoStream.close();
                        infoStream = new ByteArrayOutputStream();
                        lineCount = 0;
                        infoIndex++;
                    }
                }
            }
            // The last packet, possibly partial or empty, goes into slot infoIndex.
            infos[infoIndex] = infoStream.toByteArray();

            // 计算打印高度：默认去掉尾部空白行，pageType 为 2 时使用整个标签高度
            int printHeight = labelHeight - trailingBlankLineCount;
            // The height is split into low and high bytes; 600 gives yL 88 and yH 2, since 2 × 256
            // + 88 = 600.
            int yL = printHeight % 256;
            int yH = printHeight / 256;
            if (pageType == 2) {
                yL = labelHeight % 256;
                yH = labelHeight / 256;
            }

            //组合发送指令整包
            int[] lenb = new int[4];
            int length = 0;
            // The length covers data slots 1 to infoIndex only: it is taken before ORDER_END_CMD
            // is appended and leaves out the header and RFID bytes. It is split into four
            // little-endian bytes, so 1000 gives 0xE8, 0x03, 0x00, 0x00.
            for (int i = 1; i <= infoIndex; i++) {
                length += infos[i].length;
            }
            lenb[0] = length & 0xFF;
            lenb[1] = (length >> 8) & 0xFF;
            lenb[2] = (length >> 16) & 0xFF;
            lenb[3] = (length >> 24) & 0xFF;
            if (rfidInstructions != null && rfidInstructions.length > 0) {
                infos[0] = rfidInstructions;
            } else {
                infos[0] = new byte[0];
            }
            // initPrintOrder receives the height bytes, widthBytes, copy count, index and data
            // length. byteMerger is given the header first and the RFID bytes second.
            infos[0] = byteMerger(PrintUtils.initPrintOrder(yL, yH, 0, 0, widthBytes, 0, countQty, printIndex, lenb[0], lenb[1], lenb[2], lenb[3]), infos[0]);
            infos[infoIndex] = byteMerger(infos[infoIndex], PrintUtils.ORDER_END_CMD);
        } catch (IOException e) {
            // On an IOException the array is returned as far as it was filled, possibly without
            // header or end command.
            LogUtils.e(e);
        } finally {
            try {
                if (infoStream != null) {
                    infoStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return infos;
    }

//    -----------------------------------查询打印状态等流程:-----------------------------------

    protected PrintStatus getPrintStatus60DC() {
        // Makes up to three attempts while canExcute holds. If no attempt gets a matching reply,
        // the PrintStatus is returned exactly as constructed.
        PrintStatus printStatus = new PrintStatus();
        for (int i = 0; i < 3; i++) {
            if (canExcute()) {
                // Sends an empty payload with 2000 passed to sendBytesData. The reply must be at
                // least 12 bytes, start with 0x1D 0x28 0x4C and have 0x00 at byte 6.
                byte[] intArray = sendBytesData(new byte[]{}, 2000);
                LogUtils.i("" + Utils.bytesToHexString(intArray));
                if(intArray != null&&intArray.length>=12
                        &&intArray[0]==0x1d&&intArray[1]==0x28&&intArray[2]==0x4c&&intArray[6]==0x00){
                    printStatus.printType = 0;
                    byte typeByteZ = intArray[8];
                    byte typeByteS = intArray[9];
                    // Byte 8 bits: 4 print head, 3 movement, 2 paper, 1 suspend, 0 paper walking.
                    // Byte 9 bits: 4 cancel, 5 write failure, 3 carbon tape. isNoGapDetected and
                    // isPrintHeadOverheating are not set by this method.
                    boolean isPH = ((typeByteZ & 0x010) == 0x010);
                    boolean isMD = ((typeByteZ & 0x008) == 0x008);
                    boolean isPE = ((typeByteZ & 0x004) == 0x004);
                    boolean isBU = ((typeByteZ & 0x002) == 0x002);
                    boolean isPF = ((typeByteZ & 0x001) == 0x001);
                    boolean isCP = ((typeByteS & 0x010) == 0x010);
                    boolean isRE = ((typeByteS & 0x020) == 0x020);
                    boolean isPU = ((typeByteS & 0x008) == 0x008);
                    printStatus.isPaperWalkingType = isPF == true;
                    printStatus.isSuspend = isBU == true;
                    printStatus.isPaper = isPE == true;
                    printStatus.isMovementType = isMD == true;
                    printStatus.isPrintHeadType = isPH == true;
                    printStatus.isOutOfCarbonTape = isPU == true;
                    printStatus.isCancelPrinting = isCP == true;
                    printStatus.isWriteFailure = isRE == true;
                    // Masked to unsigned, so a byte of 0xC8 reads as 200 rather than -56 before
                    // the cacheSize >= 128 checks.
                    printStatus.cacheSize = Integer.valueOf(intArray[10] & 0x000000ff);
                    printStatus.currentPrintingNumber = Integer.valueOf(intArray[11] & 0x000000ff);
                    break;
                } else {
                    LogUtils.i("other data");
                }
            } else {
                break;
            }
        }
        return printStatus;
    }

    /**
     * Succeeds when any of the three attempts in sendInstruction60DC gets a reply of kind 0x01
     * with byte 7 equal to zero.
     */
    protected boolean goToTheAntenna() {
        return sendInstruction60DC(new byte[]{}, (byte) 0x01);
    }

    /**
     * Unlike the status query, this does not check canExcute, so all three attempts run even when
     * execution is stopped.
     */
    protected PrintStatus getLabelData60DC() {
        PrintStatus printStatus = new PrintStatus();
        for (int i = 0; i < 3; i++) {
            byte[] intArray = sendBytesData(new byte[]{}, 2000);
            if (intArray != null && intArray.length >= 8 && intArray[0] == 0x1d && intArray[1] == 0x28 &&
                    intArray[2] == 0x4c && intArray[6] == 0x38 && intArray[7] == 0x00) {
                if (intArray.length >= 8) {
                    // The match requires byte 7 to be 0x00, so a matched reply always sets
                    // printType to 0.
                    printStatus.printType = intArray[7];
                }
                if (intArray.length >= 10) {
                    // labelType is bytes 8 and 9 as hex text; for example, 0x04 0x00 gives "0400".
                    // This string selects both the write layout and the capacity.
                    printStatus.labelType = PrintUtils.bytes2HexString(new byte[]{intArray[8], intArray[9]});
                }
                if (intArray.length > 10) {
                    // The UID starts at byte 10, and the count of length - 11 leaves out the final
                    // reply byte.
                    printStatus.labelUID = PrintUtils.bytes2HexString(subByte(intArray, 10, intArray.length - 10 - 1));
                }
                break;
            }
        }
        return printStatus;
    }

    /**
     * Encodes the capacity-trimmed text as an NDEF record, then splits it into per-block write
     * commands for the tag type.
     */
    private byte[][] getRFIDContent60DC(String labelType, String rfidContent) {
        byte[] sendInstructions = splicingRFIDInstructions(getMaxWriteContent(labelType, rfidContent));
        int labelTypeInt = -1;
        byte[][] returnBytes = new byte[0][0];
        switch (labelType) {
            case "0400":
                labelTypeInt = 0;
                break;
            case "0004":
                labelTypeInt = 1;
                break;
            case "0200":
                labelTypeInt = 2;
                break;
            case "0002":
                labelTypeInt = 3;
                break;
            case "4400":
                labelTypeInt = 4;
                break;
            case "0044":
                labelTypeInt = 5;
                break;
            case "4403":
                labelTypeInt = 6;
                break;
            case "0344":
                labelTypeInt = 7;
                break;
        }
        // Types 2, 3, 6 and 7 are recognised but have no layout, so they return the empty array.
        if (labelTypeInt == 0 || labelTypeInt == 1) {
            returnBytes = getRFIDContentS50((byte) 0x3A, sendInstructions);
        } else if (labelTypeInt == 4 || labelTypeInt == 5) {
            returnBytes = getRFIDContentNTAG213((byte) 0x3A, sendInstructions);
        }
        return returnBytes;
    }

    private byte[][] getRFIDContentNTAG213(byte confirm, byte[] infos) {
        // The frame is 7 fixed bytes; confirm 0x3A adds 7 zero bytes, and one more byte is
        // appended for the block number. 0x1A (26) matches the bytes after byte 4 in a full 0x3A
        // command: 2 header bytes, 7 padding bytes, 1 block number and 16 data bytes.
        byte[] sendBytes = new byte[]{0x1D, 0x28, 0x4C, 0x00, 0x00, 0x55, confirm};
        if (confirm == 0x3A) {
            sendBytes[3] = 0x1A;
            sendBytes[4] = 0x00;
            sendBytes = byteMerger(sendBytes, new byte[7]);
        } else {
            sendBytes[3] = 0x13;
            sendBytes[4] = 0x00;
        }
        sendBytes = byteMerger(sendBytes, new byte[1]);
        int len = infos.length;
        // Data goes 4 bytes per block, each padded to 16 bytes, into blocks numbered from 4
        // upward. A 10-byte record gives ceil(10/4) = 3 blocks, numbered 4, 5 and 6, with the last
        // holding 2 bytes.
        int dataBlock = (int) Math.ceil((double) len / 4);
        byte[][] returnBytes;
        if (len > 4) {
            returnBytes = new byte[dataBlock][0];
            for (int i = 0; i < dataBlock; i++) {
                byte[] data;
                if (i < dataBlock - 1) {
                    data = subByte(infos, i * 4, 4);
                } else {
                    data = subByte(infos, i * 4, infos.length - (i * 4));
                }
                byte[] dataSend = new byte[16];
                System.arraycopy(data, 0, dataSend, 0, data.length);
                sendBytes[sendBytes.length - 1] = (byte) (0x0004 + i);
                returnBytes[i] = byteMerger(sendBytes, dataSend);
            }
        } else {
            // Up to 4 bytes fit in one block, numbered 4.
            returnBytes = new byte[1][0];
            byte[] data = infos;
            byte[] dataSend = new byte[16];
            System.arraycopy(data, 0, dataSend, 0, data.length);
            sendBytes[sendBytes.length - 1] = (byte) (0x0004);
            returnBytes[0] = byteMerger(sendBytes, dataSend);
        }
        return returnBytes;
    }

    /**
     * Lays the record out over blocks 1 to 63. Blocks 1, 2, 3 and every block with number % 4 == 3
     * get a command with no data; the other 45 blocks take 16-byte chunks in order, 4, 5, 6, 8, 9
     * and so on.
     */
    private byte[][] getRFIDContentS50(byte confirm, byte[] infos) {
        byte[] sendBytes = new byte[]{0x1D, 0x28, 0x4C, 0x00, 0x00, 0x55, confirm};
        if (confirm == 0x3A) {
            sendBytes[3] = 0x1A;
            sendBytes[4] = 0x00;
            sendBytes = byteMerger(sendBytes, new byte[7]);
        } else {
            sendBytes[3] = 0x13;
            sendBytes[4] = 0x00;
        }
        sendBytes = byteMerger(sendBytes, new byte[1]);
        int len = infos.length;
        int length = len % 16 == 0 ? len / 16 : len / 16 + 1;
        // Every call produces 18 commands without data (blocks 1, 2, 3 and 7, 11 up to 63), plus
        // one command per 16-byte chunk. For example, a 40-byte record gives 3 chunks in blocks 4,
        // 5 and 6, the last padded from 8 to 16 bytes, for 21 commands; this sizing fits at most
        // 45 chunks.
        byte[][] returnBytes = new byte[length + 18][0];
        int index = 0;
        for (int i = 1, a = 0; i < 64; i++) {
            if (i == 1) {
                sendBytes[sendBytes.length - 1] = (byte) i;
                returnBytes[index] = byteMerger(sendBytes, new byte[]{});
                index++;
            } else if (i == 2) {
                sendBytes[sendBytes.length - 1] = (byte) i;
                returnBytes[index] = byteMerger(sendBytes, new byte[]{});
                index++;
            } else if (i == 3) {
                sendBytes[sendBytes.length - 1] = (byte) i;
                returnBytes[index] = byteMerger(sendBytes, new byte[]{});
                index++;
            } else if ((i % 4) == 3) {
                sendBytes[sendBytes.length - 1] = (byte) i;
                returnBytes[index] = byteMerger(sendBytes, new byte[]{});
                index++;
            } else {
                // Once the last chunk is placed, the remaining data blocks are skipped, but the
                // commands without data are still produced.
                if (a < length - 1) {
                    sendBytes[sendBytes.length - 1] = (byte) i;
                    returnBytes[index] = byteMerger(sendBytes, subByte(infos, a * 16, 16));
                    index++;
                } else if (a == (length - 1)) {
                    byte[] data = subByte(infos, a * 16, infos.length - (a * 16));
                    byte[] dataSend = new byte[16];
                    System.arraycopy(data, 0, dataSend, 0, data.length);
                    sendBytes[sendBytes.length - 1] = (byte) (i);
                    returnBytes[index] = byteMerger(sendBytes, dataSend);
                    index++;
                }
                a++;
            }
        }
        return returnBytes;
    }

    /**
     * 拼接写入RFID的 NDEF 文本记录（语言 "en"）
     */
    private byte[] splicingRFIDInstructions(String text) {
        byte[] sendData = new byte[0];
        try {
            sendData = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(e);
        }
        // The payload is the text plus 3 bytes: status byte 0x02 and the language code "en". The
        // record adds 4 header bytes: flags, type length, payload length and type 0x54. For
        // "hello" this gives 03 0C D1 01 08 54 02 65 6E followed by the text.
        long payloadLength = sendData.length + 3;
        long infoLength_ = 4 + payloadLength;
        long infoLength;
        byte[] rfidInstructions = new byte[0];
        // Records over 254 bytes use the long form: the TLV length becomes 0xFF plus two bytes,
        // and header 0xC1 carries a four-byte payload length. Those three extra length bytes are
        // why 3 is added.
        if (infoLength_ > 0xfe) {
            infoLength = infoLength_ + 3;
            rfidInstructions = byteMerger(rfidInstructions, new byte[]{
                    0x03, (byte) 0xFF, (byte) (infoLength >> 8), (byte) (infoLength), (byte) 0xC1, 0x01,
                    (byte) (payloadLength >> 24), (byte) (payloadLength >> 16), (byte) (payloadLength >> 8), (byte) (payloadLength),
                    0x54, 0x02, 0x65, 0x6E
            });
        } else {
            infoLength = infoLength_;
            rfidInstructions = byteMerger(rfidInstructions, new byte[]{
                    0x03, (byte) (infoLength), (byte) 0xD1, 0x01, (byte) (payloadLength),
                    0x54, 0x02, 0x65, 0x6E
            });
        }
        return byteMerger(byteMerger(rfidInstructions, sendData), new byte[]{});
    }

    private boolean sendRFIDContent60DC(byte[][] rfidInstructions) {
        if (rfidInstructions == null || rfidInstructions.length <= 0) return false;
        // Commands are sent in array order, and the first one without an acknowledgement of kind
        // 0x3A ends the write with false.
        for (int j = 0; j < rfidInstructions.length; j++) {
            if (!sendInstruction60DC(rfidInstructions[j], (byte) 0x3A)) {
                return false;
            }
        }
        return true;
    }

    private String getMaxWriteContent(String labelType, String rfidContent) {
        byte[] bytes = new byte[0];
        try {
            bytes = rfidContent.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
           LogUtils.e(e);
        }
        // Capacity in bytes is MAX_BLOCKS × BYTES_PER_BLOCK: 140 by default, 720 for 0400/0004 and
        // 2880 for 0200/0002.
        int MAX_BLOCKS = 35, BYTES_PER_BLOCK = 4;
        int EXCEED = 15, NORMAL = 10;
        int infoLength = bytes.length;
        switch (labelType) {
            case "0400":
            case "0004":
                MAX_BLOCKS = 45;
                BYTES_PER_BLOCK = 16;
                break;
            case "0200":
            case "0002":
                MAX_BLOCKS = 180;
                BYTES_PER_BLOCK = 16;
                break;
        }
        // 额外占用的字节数，内容较长时更多
        int extraLength = infoLength > 234 ? EXCEED : NORMAL;
        // Overhead is 15 bytes above 234 bytes of text and 10 otherwise. With the default 140, a
        // 200-byte ASCII text needs 210 bytes, so it is cut to the longest prefix of at most 130
        // bytes, here 130 characters.
        if (infoLength + extraLength > BYTES_PER_BLOCK * MAX_BLOCKS) {
            int maxInfoLength = BYTES_PER_BLOCK * MAX_BLOCKS - extraLength;
            String tempRfidContent = rfidContent;
            // Prefixes shrink one character at a time and are measured in UTF-8, so multi-byte
            // characters count by their encoded size. The loop stops at length 1, and that prefix
            // is returned if nothing fits.
            for (int i = rfidContent.length() - 1; i > 0; i--) {
                tempRfidContent = rfidContent.substring(0, i);
                try {
                    if (tempRfidContent.getBytes("UTF-8").length <= maxInfoLength) {
                        return tempRfidContent;
                    }
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(e);
                }
            }
            return tempRfidContent;
        } else {
            return rfidContent;
        }
    }

    protected boolean sendInstruction60DC(byte[] instructions, byte typeByte) {
        boolean isSuccess = false;
        for (int i = 0; i < 3; i++) {
            // Each attempt resends the instructions with 1500 passed to sendBytesData. Success
            // needs the reply kind at byte 6 to equal typeByte and byte 7 to be 0x00.
            byte[] intArray = sendBytesData(instructions, 1500);
            if (intArray != null && intArray.length >= 8 && intArray[0] == 0x1d && intArray[1] == 0x28 &&
                    intArray[2] == 0x4c && intArray[6] == typeByte && intArray[7] == 0x00) {
                isSuccess = true;
                break;
            }
        }
        return isSuccess;
    }

}

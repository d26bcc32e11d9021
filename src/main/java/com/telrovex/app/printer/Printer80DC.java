/*
 * Renders the label bitmap into a compressed row stream for one printer model and sends it in one
 * burst. sendPrintData pads the bitmap to whole bytes per row, maps the page type and calls
 * printLabelPT80. printLabelPT80 walks the rows top to bottom, turns each into bytes through
 * PrintUtils and folds runs of equal rows into repeat counts. The leading run of identical rows
 * gets its own framed packet from firstRowWithArr80DC, and counts use the one- or two-byte form
 * built by countArrWithRepeatCount80DC. After sending, the calling thread sleeps in proportion to
 * the bitmap height.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.Arrays;

public class Printer80DC extends BaseIndustryPrinter {

    @Override
    protected void sendPrintData() {
        LogUtils.i("send print data");
        int paperType = convertPaperType(_lb.printInfo.PageType);
        // Padding first keeps getWidth() a multiple of 8, so the divisions by 8 below drop no
        // columns; the padded bitmap replaces mBitmap.
        mBitmap = PrintUtils.padBitmapWidthToMultipleOf8(mBitmap);
        printLabelPT80(mBitmap, mBitmap.getWidth() / 8, mBitmap.getHeight() / 8, des, speed, paperType);
    }

    @Override
    protected int convertPaperType(int paperType) {
        // The switch maps page type 1 and 3 to 2, 2 to 0, 4 to 3 and any other value to 0.
        switch (_lb.printInfo.PageType) {
            case 1:
                return 2;
            case 2:
                return 0;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    private void printLabelPT80(Bitmap bmp, int width, int height, int des, int speed, int paperType) {
        // Non-positive des and speed fall back to 6 and 3.
        if (des <= 0) {
            des = 6;
        }
        if (speed <= 0) {
            speed = 3;
        }

        byte[] data = new byte[0];

        // Run state: t counts repeats of the first row while isLook is true, y counts consecutive
        // 0x15 rows, and h counts repeats of preArr after the leading run. Each starts at -1, so
        // the first occurrence brings it to 0.
        int t = -1;
        int y = -1;
        int h = -1;

        int height2 = bmp.getHeight();

        byte[] firstArr = new byte[]{};
        byte[] preArr = new byte[]{};

        boolean isLook = true;

        for (int i = 0; i < height2; i++) {
            byte[] arr = PrintUtils.bitmapRowToBytesArrayPressed80DC(bmp, i);
            // A two-byte row starting with 0x15 forms its own kind of run, counted in y, instead
            // of being compared with the previous row.
            if (arr.length == 2 && arr[0] == 0x15) {
                // If the leading run is still open, this row ends it, so that run's packet is
                // written before counting begins.
                if (firstArr.length > 0 && isLook && t != -1) {
                    byte[] firstD = PrintUtils.firstRowWithArr80DC(firstArr, t);
                    data = byteMerger(data, firstD);
                    isLook = false;
                } else if (preArr.length > 0 && y == -1) {
                    byte[] dd = new byte[]{};
                    data = byteMerger(data, dd);
                    data = byteMerger(data, preArr);
                }
                y++;

                // A pending repeat count for the previous non-0x15 row is flushed when a 0x15 run
                // starts; h is reset below, so this happens once per run.
                if (h != -1 && preArr.length > 0 && i != 1) {
                    byte[] d = new byte[]{};
                    data = byteMerger(data, d);
                    d = countArrWithRepeatCount80DC(h);
                    data = byteMerger(data, d);
                }
                // On the last row the 0x15 run count is written, since no later row will flush it.
                if (i == height2 - 1) {
                    byte[] d = new byte[]{};
                    data = byteMerger(data, d);
                    d = countArrWithRepeatCount80DC(y);
                    data = byteMerger(data, d);
                }
                h = -1;
            } else {
                // Leaving a 0x15 run writes its count y before this row is handled.
                if (y != -1) {
                    byte[] d = new byte[]{};
                    data = byteMerger(data, d);
                    d = countArrWithRepeatCount80DC(y);
                    data = byteMerger(data, d);
                }
                if (isLook) {
                    // Trace for rows A, A, B. Row 0 finds firstArr empty and t at -1, so t becomes
                    // 0. Row 1 equals A, so t becomes 1. Row 2 differs, so firstRowWithArr80DC(A,
                    // 1) is appended, isLook turns false and, because it is the last row, B is
                    // appended raw.
                    if (!Arrays.equals(arr, firstArr) && t != -1) {
                        byte[] firstD = firstRowWithArr80DC(firstArr, t);
                        data = byteMerger(data, firstD);
                        isLook = false;
                        if (i == height2 - 1) {
                            byte[] d = new byte[]{};
                            data = byteMerger(data, d);
                            d = arr;
                            data = byteMerger(data, d);
                        }
                    } else {
                        t++;
                        if (i == height2 - 1) {
                            byte[] firstD = firstRowWithArr80DC(arr, t);
                            data = byteMerger(data, firstD);
                        }
                    }
                    firstArr = arr;

                } else if (Arrays.equals(arr, preArr)) {
                    // The row repeats the previous one, so only h grows; on the last row the row
                    // and its count are written together.
                    h++;
                    if (i == height2 - 1) {
                        byte[] d = new byte[]{};
                        data = byteMerger(data, d);
                        d = preArr;
                        data = byteMerger(data, d);
                        d = new byte[]{};
                        data = byteMerger(data, d);
                        d = countArrWithRepeatCount80DC(h);
                        data = byteMerger(data, d);
                    }
                } else {
                    // A changed row flushes the previous row and its repeat count, but only when
                    // no 0x15 run came before it (y is -1).
                    if (preArr.length > 0 && y == -1) {
                        byte[] d = new byte[]{};
                        data = byteMerger(data, d);
                        d = preArr;
                        data = byteMerger(data, d);
                        if (h != -1) {
                            d = new byte[]{};
                            data = byteMerger(data, d);
                            d = countArrWithRepeatCount80DC(h);
                            data = byteMerger(data, d);
                        }
                    }
                    if (i == height2 - 1) {
                        byte[] d = new byte[]{};
                        data = byteMerger(data, d);
                        d = arr;
                        data = byteMerger(data, d);
                    }
                    h = -1;
                }
                // y resets here so a later 0x15 row starts a fresh count at 0.
                y = -1;
            }
            // preArr holds the row just handled, 0x15 rows included.
            preArr = arr;
        }

        byte[] bmpByteArr = new byte[]{};
        bmpByteArr = byteMerger(bmpByteArr, data);

        // Progress is reported before sending, as the current copy and the total count.
        updatePrintProgress(currentSeq, totalPrintCount);

        byte[] realSendData = new byte[]{};
        realSendData = byteMerger(realSendData, bmpByteArr);
        realSendData = byteMerger(realSendData, new byte[]{});

        sendBytesData(realSendData, 100, 512);
        try {
            // Blocks the calling thread for 8 ms per bitmap row, so a 400-row label waits 3200 ms.
            Thread.sleep(bmp.getHeight() * 8);
        } catch (InterruptedException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Builds the framed packet for the leading run: 0x1F and 0x21, a length byte of arr.length - 1
     * plus the count length, the count from countArrWithRepeatCount80DC(t), the row bytes without
     * index 1, and a closing checksum. Example: arr {0x10, 0x02, 0x05} with t 0 gives 1F 21 03 00
     * 10 05 C6.
     */
    private byte[] firstRowWithArr80DC(byte[] arr, int t) {
        byte[] arrNum = countArrWithRepeatCount80DC(t);
        byte[] o = new byte[3 + arrNum.length + arr.length];
        int sum = 0;
        int index = 0;

        o[index] = 0x1F;
        index++;
        o[index] = 0x21;
        index++;
        o[index] = (byte) (arr.length - 1 + arrNum.length);
        index++;

        for (int i = 0; i < arrNum.length; i++) {
            o[index] = arrNum[i];
            index++;
        }

        // the second byte of the row data is skipped
        for (int i = 0; i < arr.length; i++) {
            if (i != 1) {
                o[index] = arr[i];
                index++;
            }

        }

        // checksum over everything after the first byte
        for (int i = 1; i < o.length; i++) {
            sum += o[i];
        }
        // The checksum slot is still 0 when the sum is taken, so it adds nothing; a sum of 0x39
        // gives 0xC6.
        o[index] = (byte) (0xFF - (sum & 0xFF));

        return o;
    }

    /**
     * Counts below 192 take one byte. Counts of 192 and up take two: the high bits OR-ed with
     * 0xC0, which a one-byte count never reaches, then the low byte. For example, 300 gives C1 2C.
     */
    private byte[] countArrWithRepeatCount80DC(int h) {
        if (h >= 192) {
            byte[] d = new byte[2];
            d[0] = (byte) (0xC0 | h >> 8);
            d[1] = (byte) (h & 0xFF);
            return d;
        } else {
            byte[] d = new byte[1];
            d[0] = (byte) (h & 0xFF);
            return d;
        }
    }
}

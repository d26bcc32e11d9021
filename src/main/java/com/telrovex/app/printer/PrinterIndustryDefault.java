/*
 * Turns a label bitmap into one printer instruction buffer. sendPrintData pads the bitmap,
 * generateLabelInstructions encodes its rows through bitmapRowToBytes, and the result goes to
 * sendLabelBytes. Leading blank rows are counted rather than sent, and interior blank rows become
 * one-line feed commands. Trailing blank rows are sent only for label type 2. A header carrying
 * row count, leading-blank count, row width, copy count, sequence and payload length comes before
 * the rows, and an end command follows them.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PrinterIndustryDefault extends BaseIndustryPrinter {

    @Override
    protected void setPrintParameters() {
        LogUtils.i("set Print Parameters");
        setDesityAndSpeed(true);
        setPaperType(convertPaperType(_lb.printInfo.PageType),false);
    }

    @Override
    protected void sendPrintData() {
        LogUtils.i("send print data");
        // generateLabelInstructions divides the width by 8 to get the bytes per row, so the
        // padding runs first.
        mBitmap = PrintUtils.padBitmapWidthToMultipleOf8(mBitmap);
        byte[] bytes = generateLabelInstructions(mBitmap, _lb.printInfo.PageType, totalPrintCount, currentSeq);
        sendLabelBytes(bytes,true);
    }

    protected byte[] generateLabelInstructions(Bitmap bitmap, int labeltype, int num, int seq) {
        int firstBlankLines = 0;
        int lastBlankLines = 0;
        int pendingBlankLines = 0;
        int widthbytes = bitmap.getWidth() / 8;
        int height = bitmap.getHeight();
        int bm = 0;
        byte[] rowdata;
        byte[] rowdata_last = new byte[0];
        ByteArrayOutputStream bas = new ByteArrayOutputStream();

        boolean start = true;
        try {
            int endfor = 0;

            /**锁定区域获取开头空白行数*/
            for (int i = 0; i < height; i++) {
                rowdata = bitmapRowToBytes(bitmap, i, false);


                // A two-byte row starting with 0x15 marks a row to skip: it is counted instead of
                // its bytes being written.
                if (rowdata.length == 2 && rowdata[0] == 0x15) // l lowbyte Number of line feed
                {
                    if (start) {
                        firstBlankLines += 1;
                        // endfor stops at the last leading blank row, so the backward scan below
                        // cannot count those rows again; with no leading blanks it stays 0.
                        endfor = i;
                    } else {
                        // blank rows inside the content are written once the next printed row follows
                        pendingBlankLines += 1;
                    }
                } else {
                    start = false;
                    // Blank rows between printed rows are written here, just before the next
                    // printed row. Blank rows after the last printed row stay pending and are not
                    // written by this loop.
                    for (int j = 0; j < pendingBlankLines; j++)
                        bas.write(PrintUtils.ORDER_ONE_LINE);
                    bas.write(rowdata);
                    pendingBlankLines = 0;
                }
            }
            // count the trailing blank rows
            for (int i = height - 1; i > endfor; i--) {
                rowdata = bitmapRowToBytes(bitmap, i, false);
                if (rowdata.length == 2 && rowdata[0] == 0x15) {
                    lastBlankLines += 1;
                    // Only label type 2 writes trailing blank rows as feed commands. Other types
                    // just count them, so the header height can leave them out.
                    if (labeltype == 2)
                        bas.write(PrintUtils.ORDER_ONE_LINE);
                } else {
                    break;

                }
            }

            // Height and leading-blank count go out as low and high bytes, and the payload length
            // as four little-endian bytes. Height 600 with 10 leading and 20 trailing blanks gives
            // 88, 2 for type 2, but 570, i.e. 58, 2, otherwise. A 300-byte payload gives 44, 1, 0,
            // 0.
            if (labeltype == 2) {
                rowdata_last = byteMerger(PrintUtils.initPrintOrder(height % 0x100, height / 0x100, firstBlankLines % 0x100, firstBlankLines / 0x100, widthbytes, bm, num, seq, bas.toByteArray().length & 0xff, bas.toByteArray().length >> 8 & 0xff, bas.toByteArray().length >> 16 & 0xff, bas.toByteArray().length >> 24 & 0xff), bas.toByteArray());
            } else
                rowdata_last = byteMerger(PrintUtils.initPrintOrder((height - firstBlankLines - lastBlankLines) % 0x100, (height - firstBlankLines - lastBlankLines) / 0x100, firstBlankLines % 0x100, firstBlankLines / 0x100, widthbytes, bm, num, seq, bas.toByteArray().length & 0xff, bas.toByteArray().length >> 8 & 0xff, bas.toByteArray().length >> 16 & 0xff, bas.toByteArray().length >> 24 & 0xff), bas.toByteArray());
            rowdata_last = byteMerger(rowdata_last, PrintUtils.ORDER_END_CMD);
        } catch (IOException e) {
            LogUtils.e(e);
        } finally {
            try {
                bas.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If writing fails before the header is merged, the initial empty array is returned.
        return rowdata_last;
    }

    protected byte[] bitmapRowToBytes(Bitmap bitmap, int bitmappos, boolean move) {
        // The move argument is ignored; rows are always converted with false.
        return PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, bitmappos,false);
    }
}

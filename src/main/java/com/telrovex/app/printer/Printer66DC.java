/*
 * Builds a label print job from a bitmap by converting each pixel row with bitmapRowToBytes and
 * writing every row uncompressed. A header from PrintUtils.initPrintOrder, carrying the label
 * height and the data length, is placed before the rows and PrintUtils.ORDER_END_CMD after them.
 * When _lb reports printInfo.PageType 4, the parent class builds the whole job instead. Battery
 * level reads -1 once a firmware version is known.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Printer66DC extends PrinterIndustryDefault {

    @Override
    protected byte[] generateLabelInstructions(Bitmap bitmap, int pageType, int labelCount, int labelIndex) {
        byte[] result = new byte[0];
        ByteArrayOutputStream labelData_out = new ByteArrayOutputStream();
        ByteArrayOutputStream order_Out = new ByteArrayOutputStream();
        try {
            int bytesPerLine = bitmap.getWidth() / 8;
            int linesPerLabel = bitmap.getHeight();
            int totalLines = 0;

            // The PageType 4 check only runs when _lb is set; with a null _lb the local row
            // encoding is always used.
            if (_lb != null) {
                if (_lb.printInfo.PageType == 4) {
                    result = super.generateLabelInstructions(bitmap, pageType, labelCount, labelIndex);
                    return result;
                }
            }
            for (int i = 0; i < linesPerLabel; i++) {
                byte[] data = bitmapRowToBytes(bitmap, i, false);
                labelData_out.write(data);
                totalLines += 1 - 0;
            }
            // 标签高度的低字节和高字节
            int heightLow = totalLines % 256;
            int heightHigh = totalLines / 256;
            // totalLines is incremented once per row, so it already equals linesPerLabel and this
            // branch gives the same split; e.g. 600 rows gives low 88 and high 2.
            if (pageType == 2) {
                heightLow = linesPerLabel % 256;
                heightHigh = linesPerLabel / 256;
            }
            // The raw data length goes into four little-endian bytes; e.g. 1000 bytes becomes
            // 0xE8, 0x03, 0x00, 0x00.
            int nBufLen = labelData_out.toByteArray().length;
            int byte1 = nBufLen & 0xff;
            int byte2 = (nBufLen >> 8) & 0xff;
            int byte3 = (nBufLen >> 16) & 0xff;
            int byte4 = (nBufLen >> 24) & 0xff;
            byte[] responseBytes = PrintUtils.initPrintOrder(heightLow, heightHigh, 0, 0, bytesPerLine, 0, labelCount, labelIndex, byte1, byte2, byte3, byte4);
            result = byteMerger(responseBytes, labelData_out.toByteArray());
            result = byteMerger(result, PrintUtils.ORDER_END_CMD);

        } catch (IOException e) {
            // On a write failure the initial empty array is returned, so callers get a zero-length
            // job rather than null.
            LogUtils.e(e);
        } finally {
            try {
                labelData_out.close();
                order_Out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public float getBatteryLevel() {
        // A non-empty firmwareVersion short-circuits to -1 without asking the parent.
        if (!TextUtils.isEmpty(this.firmwareVersion)) {
            return -1.0F;
        }
        return super.getBatteryLevel();
    }
}

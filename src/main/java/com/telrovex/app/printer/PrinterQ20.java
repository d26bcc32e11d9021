/*
 * Industry printer variant that raises density and speed by one before printing and encodes rows
 * at full width without compression. checkVersion switches on a newer label format when the last
 * firmware segment sorts at or after "CA0320" and the printer's line capacity exceeds the bitmap
 * height. That format also raises the packet size and shortens the interval. It sends only the
 * rows that differ from the first page's rows, remembered in a shared map.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class PrinterQ20 extends PrinterIndustryDefault {

    /**
     * Set only by checkVersion. It picks the interval, the packet size and the generator below.
     */
    private boolean isPrintLabelNew = false;
    /**
     * Maps each row index, as a string, to the hex of that row as encoded on the first page.
     */
    private HashMap<String,String> hashMap = new HashMap<>();
    @Override
    protected int getTimeInterval() {
        return isPrintLabelNew ? 35 : 80;
    }

    @Override
    protected int getPackageSize() {
        return isPrintLabelNew ? 1024 : 512;
    }

    @Override
    protected void sendPrintData() {
        // A negative value passes unchanged; otherwise the field itself is raised by one on every
        // call.
        if (des >= 0) {
            des = des + 1;
        }
        if (speed >= 0) {
            speed = speed + 1;
        }
        super.sendPrintData();
    }

    @Override
    protected byte[] bitmapRowToBytes(Bitmap bitmap, int position, boolean reverse) {
        // The reverse flag is ignored; rows always use the raw-data encoding below.
        return bitmapRowToBytesArrayWithOrginalData(bitmap, position);
    }

    @Override
    protected void checkVersion(){
        // The flag is cleared first, so an unknown or short version (under 13 chars) leaves the
        // older format.
        isPrintLabelNew = false;
        if(TextUtils.isEmpty(firmwareVersion) || firmwareVersion.length()<13){
            return;
        }
        String startString = "CA0320";
        String[] split = firmwareVersion.split("\\.");
        String last = split.length > 0 ? split[split.length - 1] : "";
        // The last dot-separated segment is compared as a string with "CA0320", so "CA0400" passes
        // and "CA0300" does not.
        if (last.compareTo(startString) >= 0 && printerCacheSize != null && printerCacheSize.length >= 6) {
            // Bytes 4 and 5 form a big-endian line count: 0x03, 0x20 gives 800, which passes for a
            // bitmap up to 799 rows tall. This reads mBitmap, so the bitmap must already be set.
            int high = (printerCacheSize[4] & 0xFF) << 8;
            int low = printerCacheSize[5] & 0xFF;
            int maxLine = high + low;
            if (maxLine > mBitmap.getHeight()) {
                isPrintLabelNew = true;
                return;
            }
        }
    }

    @Override
    protected byte[] generateLabelInstructions(Bitmap bitmap, int pageType, int totalPrintCount, int currentPage) {
        if (!isPrintLabelNew) {
            return super.generateLabelInstructions(bitmap, pageType, totalPrintCount, currentPage);
        }

        return generateLabelInstructionsNew(bitmap, pageType, totalPrintCount, currentPage, 1);
    }

    protected byte[] generateLabelInstructionsNew(Bitmap bitmap, int pageType, int totalPrintCount, int currentPage, int numberOfTimes) {
        ByteArrayOutputStream outputStream = null;

        int currentLine;
        String lineCache;
        if(currentPage <= 1){//第一张标签
            // Page 1 or lower starts a fresh map; later pages compare against it.
            hashMap.clear();
        }
        outputStream = new ByteArrayOutputStream();
        byte[] array2;
        byte[] array3 = new byte[0];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthInByte = width / 8;
        int heightInLine = height;

        try {
            for (currentLine = 0; currentLine < heightInLine; currentLine++) {
                byte[] buffer = PrintUtils.bitmapRowToBytesArrayNoPressedNew(bitmap, currentLine, false);
                lineCache = PrintUtils.bytes2HexString(buffer);
                // On the first page every row is written and remembered.
                if(currentPage<=1){
                    hashMap.put(String.valueOf(currentLine), lineCache);
                    outputStream.write(buffer);
                }else{
                    // A later page writes a row only if it was remembered and has changed.
                    // Unchanged rows, and rows past the first page's height, are left out.
                    String cacheline = hashMap.get(String.valueOf(currentLine));
                    if(!TextUtils.isEmpty(cacheline) && !cacheline.equals(lineCache)){
                        outputStream.write(buffer);
                    }
                }

            }

            int blankPageLineNum = 0;
            //1.黑标纸, 去掉底部空白区域
            for (int j = height - 1; j > 0; j--) {
                byte[] buffer = PrintUtils.bitmapRowToBytesArrayNoPressedNew(bitmap, j, false);
                // A row starting 0x1E, 0x1B counts as blank. Row 0 is never counted, because the
                // loop stops at j > 0.
                if (buffer[0] == 0x1E && buffer[1] == 0x1B) {
                    blankPageLineNum += 1;
                } else {
                    break;
                }
            }
            height = height - blankPageLineNum;
            //打印数据长度
            int lengthPrintData = height % 256;
            int lengthPrintData2 = height / 256;

            //间隙纸
            if (pageType == 2) {
                //打印数据长度
                lengthPrintData = bitmap.getHeight() % 256;
                // PageType 2 reports the full bitmap height rather than the trimmed one.
                lengthPrintData2 = bitmap.getHeight() / 256;
            }

            // n is the size of the written row data only, before the header and end command are
            // added.
            int n = outputStream.toByteArray().length;
            int nL = n & 0xFF;
            int nH = n >> 8 & 0xFF;
            int nexxL = n >> 16 & 0xFF;
            int nexxH = n >> 24 & 0xFF;

            // 标签量
            int labelNumL = totalPrintCount % 256;
            int labelNumH = totalPrintCount / 256;
            // 当前第几张
            int labelPageL = currentPage % 256;
            int labelPageH = currentPage / 256;
            // 当前第几份
            int labelBigPageL = numberOfTimes % 256;
            int labelBigPageH = numberOfTimes / 256;
            // 是否首张
            boolean isFirstCard = (currentPage==1);

            // Header fields: heights, width in whole bytes (width/8, truncated), a first-page
            // flag, then copy count, page and numberOfTimes, each split as low byte then high
            // byte, then n as four bytes.
            array3 = byteMerger(PrintUtils.initPrintOrderNew(
                    lengthPrintData, lengthPrintData2, 0, 0,
                    widthInByte, 0,
                    isFirstCard == true ? 1 : 0, labelNumL, labelNumH, labelPageL, labelPageH, labelBigPageL,
                    labelBigPageH, nL,
                    nH, nexxL, nexxH), outputStream.toByteArray());



            array2 = byteMerger(array3, PrintUtils.ORDER_END_CMD);
            return array2;
        } catch (IOException e) {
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

        // On an I/O failure an empty array is returned instead of a partial label.
        return new byte[0];
    }

    /**
     * Each row is the marker 0x16, a byte count and width/8 data bytes. Width 384 gives 48 data
     * bytes in a 50-byte row, and width 390 gives the same 48.
     */
    private byte[] bitmapRowToBytesArrayWithOrginalData(Bitmap bitmap, int position) {

        int bitmapWidth = bitmap.getWidth();

        int n1 = bitmapWidth / 8;
        byte[] array1 = new byte[n1];
        PrintUtils.pixelToByteArray(bitmapWidth, bitmap, position, array1);

        byte[] array2 = new byte[2 + n1];
        array2[0] = 0x16;
        // The count is stored as an unsigned byte, so widths of 2048 px or more wrap past 255.
        array2[1] = (byte) n1;

        for (int i = 0; i < array1.length; i++) {
            array2[i + 2] = array1[i];
        }

        return array2;
    }
}

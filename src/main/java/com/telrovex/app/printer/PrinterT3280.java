/*
 * Waits until the printer reports free label cache, then sends one image as copy count, height and
 * width, one-based density and speed, and the raster from PrintUtils.ImageToPrintContent.
 * getCacheNumber supplies the cache count by sending a query and reading the first reply byte.
 */
package com.telrovex.app.printer;

import com.telrovex.sdk.PrintUtils;

public class PrinterT3280 extends BaseIndustryPrinter {
    @Override
    protected void sendPrintData() {
        // Polls once a second while the cache count is 0 or less. A stopPrintNextPage request
        // returns without sending, but canExcute() turning false only leaves the loop, so the
        // image is still built and sent.
        while (true) {
            if (!canExcute()) {
                break;
            }
            //检测暂存区
            int cacheNumber = getCacheNumber();
            //检测暂停
            if (stopPrintNextPage) {
                return;
            }
            //cacheNumber 标签打印剩余
            if (cacheNumber <= 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            break;
        }
        byte[] bos1 = "".getBytes();                 //type 起始包
        byte[] bos2 = ("" + mCount).getBytes();    //份数
        byte[] bos3 = ("" + mBitmap.getHeight() + "" + mBitmap.getWidth() + "&").getBytes();      //图片长度&图片宽度
        byte[] bos4 = "".getBytes();               //密度
        byte[] bos40 = ("" + (des + 1) + "&").getBytes(); //密度
        byte[] bos5 = ("" + (speed + 1) + "&").getBytes();    //速度
        byte[] bos6 = "".getBytes();                 //速度
        byte[] bos7 = "".getBytes();                //type 起始包
        byte[] bos8 = PrintUtils.ImageToPrintContent(mBitmap, false, false);

        byte[] bos9 = "".getBytes();                //type 结束包
        byte[] bos10 = "".getBytes();

        byte[] contentBuffer = concatenateByteArrays(bos1, bos2, bos3, bos4,
                bos40, bos5, bos6, bos7, bos8, bos9, bos10);
        int value = contentBuffer.length;
        int value1 = (value & 0xFF000000) >> 24;
        int value2 = (value & 0x00FF0000) >> 16;
        int value3 = (value & 0x0000FF00) >> 8;
        int value4 = (value & 0x000000FF);

        byte[] startBuffer = new byte[]{};
        updatePrintProgress(currentSeq, totalPrintCount);
        // The start buffer uses 50 and the content 40 as the second argument, and both use 1024 as
        // the third.
        sendBytesData(startBuffer, 50, 1024);

        sendBytesData(contentBuffer, 40, 1024);
    }

    protected int getCacheNumber() {
        byte[] returnBuffer = sendBytesData(new byte[]{}, 2000);
        // The first reply byte is read as a signed Java byte, so 0x05 gives 5 but 0xFA gives -6;
        // like the 0 returned for a null or empty reply, that makes the caller wait.
        if (returnBuffer != null && returnBuffer.length > 0) {
            return returnBuffer[0];
        }
        return 0;
    }
}

/*
 * Sends one label image as a single content buffer. The buffer holds the copy count, the image
 * height and width, and the one-based density and speed as decimal text, followed by the raster
 * from PrintUtils.ImageToPrintContent. Progress is reported before anything is sent, and a start
 * buffer goes out ahead of the content with the same send arguments.
 */
package com.telrovex.app.printer;

import com.telrovex.sdk.PrintUtils;

public class PrinterT3200 extends BaseIndustryPrinter {
    @Override
    protected void sendPrintData() {
        byte[] bos1 = "".getBytes();                 //type 起始包
        byte[] bos2 = ("" + mCount).getBytes();    //份数
        byte[] bos3 =
                ("" + mBitmap.getHeight() + "" + mBitmap.getWidth() + "&").getBytes();      //图片长度&图片宽度
        byte[] bos4 = "".getBytes();               //密度
        // Density and speed are stored zero-based, so des 2 goes out as the text "3&".
        byte[] bos5 = ("" + (des + 1) + "&").getBytes(); //密度
        byte[] bos6 = ("" + (speed + 1) + "&").getBytes();    //速度
        byte[] bos7 = "".getBytes();                 //速度
        byte[] bos8 = "".getBytes();                //type 起始包
        byte[] bos9 = PrintUtils.ImageToPrintContent(mBitmap, false, false);

        byte[] bos10 = "".getBytes();                //type 结束包
        byte[] bos11 = "".getBytes();

        // Pieces are merged in numeric order from bos1 to bos11, which places the raster after the
        // density and speed fields and before the closing pieces.
        byte[] contentBuffer = byteMerger(bos1, bos2);
        contentBuffer = byteMerger(contentBuffer, bos3);
        contentBuffer = byteMerger(contentBuffer, bos4);
        contentBuffer = byteMerger(contentBuffer, bos5);
        contentBuffer = byteMerger(contentBuffer, bos6);
        contentBuffer = byteMerger(contentBuffer, bos7);
        contentBuffer = byteMerger(contentBuffer, bos8);
        contentBuffer = byteMerger(contentBuffer, bos9);
        contentBuffer = byteMerger(contentBuffer, bos10);
        contentBuffer = byteMerger(contentBuffer, bos11);
        int value = contentBuffer.length;
        int value1 = (value & 0xFF000000) >> 24;
        int value2 = (value & 0x00FF0000) >> 16;
        int value3 = (value & 0x0000FF00) >> 8;
        int value4 = (value & 0x000000FF);

        byte[] startBuffer =  new byte[]{};
        updatePrintProgress(currentSeq, totalPrintCount);
        // 55 and 512 fill the argument positions that PrinterT320plus fills from getTimeInterval()
        // and getPackageSize().
        sendBytesData(startBuffer, 55, 512);

        sendBytesData(contentBuffer, 55, 512);

    }
}

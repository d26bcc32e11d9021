/*
 * Renders a bitmap into one printer command stream, sends it, then waits for the printer's answer.
 * sendPrintData turns zero-based speed and density into one-based values and has
 * imageToPrintT320Content build a header followed by 1-bit raster rows. It then reports progress
 * and sends the bytes using getPackageSize() and getTimeInterval(). Blank rows are not sent as
 * raster but are collapsed into feed commands.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.sdk.PrintUtils;

import java.util.ArrayList;

public class PrinterT320plus extends BaseIndustryPrinter {
    @Override
    protected void sendPrintData() {
        int desWww = des + 1;
        int speedWww = speed + 1;
        // Only a stored value of -1 or lower reaches this branch, and it falls back to 5 rather
        // than to the later clamp minimum of 1.
        if (speedWww <= 0) {
            speedWww = 5;
        }
        if (desWww <= 0) {
            desWww = 5;
        }


        byte[] bmpbyte = imageToPrintT320Content(mBitmap, speedWww, desWww, mCount);

        updatePrintProgress(currentSeq, totalPrintCount);
        sendBytesData(bmpbyte, getTimeInterval(), getPackageSize());


        // Polls until canExcute() turns false, stopPrintNextPage is set (which returns at once),
        // or a reply's hex form equals one of the two accepted strings; a null reply is polled
        // again with no pause.
        while (canExcute()) {
            //检测暂停
            if (stopPrintNextPage) {
                return;
            }

            byte[] returnData = dataSendUtil.getReturnData();

            if (returnData == null) {
                continue;
            }
            //返回值
            String returnValues = PrintUtils.bytes2HexString(returnData);

            //数据返回
            if (!"123456".equals(returnValues)
                    && !"1234".equals(returnValues)) {
                continue;
            }
            //数据返回，跳出循环
            break;
        }
    }

    /**
     * Builds the full stream: a settings header, then for each pixel row either packed raster
     * bytes or a blank-row count turned into feed commands. Speed is clamped to 1–5 and density to
     * 1–10; a null bitmap yields null.
     */
    private byte[] imageToPrintT320Content(Bitmap bmp, int speed, int des, int copies) {
        //设置速度范围
        if (speed < 1) {
            speed = 1;
        }
        if (speed > 5) {
            speed = 5;
        }

        //设置打印浓度范围
        if (des < 1) {
            des = 1;
        }
        if (des > 10) {
            des = 10;
        }
        if (bmp == null) {
            return null;
        }
        ArrayList<Byte> String;
        ArrayList<Byte> stringList = new ArrayList<>();
        String = PrintUtils.byteAddAllByteArrayList(stringList, new byte[]{});
        String = PrintUtils.byteAddAllByteArrayList(String, new byte[]{});
        //初始化打印机
        byte[] startBuffer = new byte[]{(byte) 0x1b, (byte) 0x40,   //初始化打印机
                (byte) 0x1a, (byte) 0x33, (byte) speed, // 设置打印速度
                (byte) 0x1a, (byte) 0x35, (byte) (des * 10), // 设置打印浓度
                (byte) 0x1a, (byte) 0x37, (byte) 0x96,    //设置纸张打印长度
                (byte) 0x1a, (byte) 0x38, (byte) copies,//设置打印份数
                (byte) 0x1a, (byte) 0x39, (byte) 1,//设置是否打印纸下拉(0不打印1打印)
                (byte) 0x1a, (byte) 0x3A, (byte) 2,//是否开启蓝牙打印(0关闭1开启)
        };
        // Density is sent times ten, so des 10 becomes 100; copies is cast to a byte, which keeps
        // only its low 8 bits, so 300 copies would go out as 44.
        String = PrintUtils.byteAddAllByteArrayList(String, startBuffer);

        int temp = 0;
        // 当前字节
        int start = 0;
        int[] p = new int[]{0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};
        int width = bmp.getWidth();// 宽度
        int height = bmp.getHeight();// 高度
        //把每一行的点转换成byte
        int mKb = 0;//待传送的非空白行数
        // Integer division drops pixels past the last full byte: width 390 gives 48 bytes per row
        // and ignores the rightmost 6 columns.
        int mKc = (int) Math.floor((width / 8)); //每行字节数
        ArrayList<Byte> stringGif = new ArrayList<>();//定义记录每行点的数组
        int canNum = 0;//记录空白行
        for (int i = 0; i < height; i++) {
            temp = 0;
            start = 0;
            byte[] bmpData = new byte[mKc];
            boolean isOne = true;
            for (int m = 0; m < mKc; m++) {
                //每个字节转换
                for (int b = 0; b < 8; b += 1) {
                    // A gray value under 200 counts as black, and the leftmost pixel of each group
                    // lands in the top bit. Example: only the first and last of 8 pixels dark
                    // gives 0x80 + 0x01 = 0x81.
                    temp = PrintUtils.toGray(bmp.getPixel((b + m * 8), i));//灰度值
                    //判断是否是黑色
                    if (temp < 200) {
                        start = start + p[b];
                    }
                    //黑色
                    if (temp < 200) {
                        temp = 0x80;
                    } else {
                        //白色
                        temp = 0;
                    }
                    start = start | (temp >> b);
                }
                //检测是否空行
                if (start > 0) {
                    isOne = false;
                }
                bmpData[m] = (byte) start;//把数计算结果保存
                start = 0;
            }
            //是否为空白行
            if (isOne) {
                canNum = canNum + 1;
                // Feed counts are sent in one byte, so a run is emitted at 255 and restarted; on
                // the last row the pending count is emitted now, because no later row will flush
                // it.
                if (i == (height - 1)) {
                    String = PrintUtils.byteAddAllByteArrayList(String, new byte[]{(byte) 0x1b, (byte) 0x4a, (byte) canNum}); //进纸canNum行
                } else {
                    if (canNum == 255) {
                        String = PrintUtils.byteAddAllByteArrayList(String, new byte[]{(byte) 0x1b, (byte) 0x4a, (byte) canNum}); //进纸canNum行
                        canNum = 0;
                    }
                }

                // A blank row ends the current raster run, so the rows buffered in stringGif are
                // moved into the output.
                if (mKb > 0) {
                    String = PrintUtils.byteAddAllByteArrayList(String, new byte[]{}); //传送bitmap行
                    String.addAll(stringGif); //把数据放入String中
                    stringGif.clear();
                    mKb = 0;
                }
                continue;
            }
            //bitmap
            mKb = mKb + 1;
            // Blank rows seen before this raster row are emitted first as one feed command, which
            // keeps them above it on the label.
            if (canNum > 0) {
                String = PrintUtils.byteAddAllByteArrayList(String, new byte[]{(byte) 0x1b, (byte) 0x4a, (byte) canNum}); //进纸canNum行
            }
            stringGif = PrintUtils.byteAddAllByteArrayList(stringGif, bmpData);
            if (mKb == 65535) {
                //达到上限，传送bitmap行
                String = PrintUtils.byteAddAllByteArrayList(String, new byte[]{});
                String.addAll(stringGif); //把数据放入String中
                //清空
                stringGif.clear();
                mKb = 0;
                canNum = 0;
            } else {
                canNum = 0;
            }
        }
        if (mKb > 0) {
            String = PrintUtils.byteAddAllByteArrayList(String, new byte[]{}); //传送bitmap行
            String.addAll(stringGif); //把数据放入String中
        }
        String = PrintUtils.byteAddAllByteArrayList(String, new byte[]{});
        byte[] bytes = new byte[String.size()];
        for (int b = 0; b < String.size(); b++) {
            bytes[b] = String.get(b);
        }
        return bytes;
    }

    @Override
    protected int getPackageSize() {
        return 1536;
    }

    @Override
    protected int getTimeInterval() {
        return 25;
    }
}

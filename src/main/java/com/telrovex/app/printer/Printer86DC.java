/*
 * Builds a plain-text print job for a printer that takes the image as hexadecimal text, then sends
 * it as bytes. sendPrintData writes a header with the bitmap height and page width. Next come one
 * or more image lines of the form byte width, row count, 0, start y, hex data, then a
 * paper-sensing line, FORM unless the page type is 2, and PRINT. bitmap2String packs each row into
 * bytes at one bit per pixel, and int2String turns each byte into two uppercase hex characters.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.sdk.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class Printer86DC extends BaseIndustryPrinter {

    @Override
    protected void sendPrintData() {
        LogUtils.i("Printer86DC start print");
        int MaxWidth = 2048;
        // Rows are rounded up to whole bytes, so a 10-pixel width gives 2.
        int ByteWidth = mBitmap.getWidth() / 8;
        if (mBitmap.getWidth() % 8 != 0) {
            ByteWidth += 1;
        }
        String data = "";
        data += mBitmap.getHeight() + " " + 1 + "\r\n";

        data += "PAGE-WIDTH " + mBitmap.getWidth() + " \r\n";
        // The hex string has two characters per byte, so its length is 2 × ByteWidth × height;
        // past 2048 characters the image is split into bands.
        if (bitmap2String(mBitmap).length() > MaxWidth) {
            // splitHeight is made even so each full band holds exactly splitHeight / 2 rows. For a
            // 384-pixel width, ByteWidth 48 gives splitHeight 42 and bands of 2016 characters, 21
            // rows each.
            int splitHeight = MaxWidth / ByteWidth;
            int printDataLength;
            int printWidth = ByteWidth;
            int printHeight;
            if (splitHeight % 2 == 1) {
                splitHeight = splitHeight - 1;
                printDataLength = printWidth * splitHeight;

            } else {
                printDataLength = printWidth * splitHeight;
            }
            int StartIndex = 0; // 这里是字节的startindex
            int StartY = 0;
            while (StartIndex < bitmap2String(mBitmap).length()) {
                // The final band takes whatever remains; its row count is the remaining characters
                // divided by 2 and then by ByteWidth.
                if (bitmap2String(mBitmap).length() - StartIndex < printDataLength) {
                    printWidth = ByteWidth;
                    printHeight = (bitmap2String(mBitmap).length() - StartIndex) / ByteWidth / 2;
                    printDataLength = (bitmap2String(mBitmap).length() - StartIndex);
                    data += "" + printWidth + " " + printHeight + " " + 0 + " " + StartY + " " + bitmap2String(mBitmap).substring(StartIndex) + "\r\n";
                } else {
                    printWidth = ByteWidth;
                    printHeight = splitHeight / 2;
                    data += "" + printWidth + " " + printHeight + " " + 0 + " " + StartY + " " + bitmap2String(mBitmap).substring(StartIndex, StartIndex + printDataLength) + "\r\n";
                }
                StartIndex += printDataLength;
                // StartY advances by the rows in one full band, so the bands in the example start
                // at dot rows 0, 21, 42 and so on.
                StartY += splitHeight / 2; // 这里是点阵的startY

            }

        } else {
            data += "" + ByteWidth + " " + mBitmap.getHeight() + " " + 0 + " " + 0 + " " + bitmap2String(mBitmap) + "\r\n";

        }
        // Page type 2 gets POSTFEED 0 and no FORM line, 4 gets BAR-SENSE, and any other value gets
        // GAP-SENSE.
        if (_lb.printInfo.PageType == 2) {
            data += "POSTFEED 0 \r\n";
        } else if (_lb.printInfo.PageType == 4) {
            data += "BAR-SENSE \r\n";
        } else {
            data += "GAP-SENSE \r\n";
        }
        if (_lb.printInfo.PageType != 2) {
            data += "FORM \r\n";
        }
        data += "PRINT" + "\r\n";

        // getBytes uses the platform default charset; every character written here is ASCII.
        byte[] sendData = data.getBytes();
        updatePrintProgress(currentSeq, totalPrintCount);

        sendBytesData(sendData, 15, 512);
    }

    /**
     * Only a pixel equal to -1, opaque white, gives a 0 bit; any other colour gives 1, with the
     * leftmost pixel in the high bit. A width not divisible by 8 adds one byte per row holding the
     * leftover pixels in its top bits, so width 10 uses bits 7 and 6.
     */
    private String bitmap2String(Bitmap bmp) {
        String str = "";
        for (int y = 0; y < bmp.getHeight(); y++) {
            int mod = bmp.getWidth() % 8;
            for (int x = 0; x < bmp.getWidth() - mod; x += 8) {
                int temp1 = bmp.getPixel(x + 0, y) == -1 ? 0 : 128;
                int temp2 = bmp.getPixel(x + 1, y) == -1 ? 0 : 64;
                int temp3 = bmp.getPixel(x + 2, y) == -1 ? 0 : 32;
                int temp4 = bmp.getPixel(x + 3, y) == -1 ? 0 : 16;
                int temp5 = bmp.getPixel(x + 4, y) == -1 ? 0 : 8;
                int temp6 = bmp.getPixel(x + 5, y) == -1 ? 0 : 4;
                int temp7 = bmp.getPixel(x + 6, y) == -1 ? 0 : 2;
                int temp8 = bmp.getPixel(x + 7, y) == -1 ? 0 : 1;
                byte temp = (byte) (temp1 + temp2 + temp3 + temp4 + temp5 + temp6 + temp7 + temp8);
                str += int2String(temp);

            }
            if (mod > 0) {
                int mod1 = 0;
                for (int i = 0; i < mod; i++) {
                    mod1 += bmp.getPixel(bmp.getWidth() - mod + i, y) == -1 ? 0 : Math.pow(2, 7 - i);
                }
                str += int2String((byte) mod1);
            }
        }
        return str;
    }

    /**
     * Maps the high and low nibbles to 0–9 or A–F, so 0xA5 becomes "A5". The 0xF0 mask keeps the
     * high nibble positive for negative bytes.
     */
    private String int2String(byte a) {
        byte b = (byte) ((a & 0xF0) >> 4);
        byte c = (byte) ((a) & 0x0F);
        if (b >= 0x00 && b <= 0x09) {
            b |= 0x30;
        }
        if (b >= 0x0A && b <= 0x0F) {
            b += 0x41;
            b -= 10;
        }

        if (c >= 0x00 && c <= 0x09) {
            c |= 0x30;
        }
        if (c >= 0x0A && c <= 0x0F) {
            c += 0x41;
            c -= 10;
        }

        byte[] temp = new byte[]{b, c};
        String data = "";
        try {
            data = new String(temp, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;

    }
}

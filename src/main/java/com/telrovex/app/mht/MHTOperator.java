/*
 * Prints a label bitmap through the PrinterInstance singleton as raw byte commands. print loops
 * once per copy. On each pass it may crop the bitmap by the print-head offsets, then
 * convertGreyImgByFloyd dithers it to black and white. bitmap2PrinterBytes then packs it into one
 * command per pixel row. print sends that data, waits, sends a trailer that depends on the paper
 * type and then queries the printer's status.
 */
package com.telrovex.app.mht;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.LogUtils;

@Deprecated
public class MHTOperator {
    private static final String TAG = "MHTOperator";


    @Deprecated
    public static void print(Bitmap mBitmap, int size, int count, boolean isStop, ModelBase mModel, Label label) {
        // Each negative status result, up to three, lowers count and so ends the loop one copy
        // earlier.
        int offPrinter = 0;
        for (int i = 0; i < count; i++) {
            // isStop is only read here, so when it is true no iteration sends anything.
            if (!isStop) {
                // For size 1 the extra command goes out only when the bitmap is at most 391 pixels
                // tall, since height / 8 <= 48 uses integer division.
                if (size == 1) {
                    if (mBitmap.getHeight() / 8 <= 48) {
                        byte[] buf2 = new byte[]{0x1a, 0x23};
                        PrinterInstance.getInstance().sendBytesData(buf2, 20, 512);
                    }
                }
                float paddingY = 0;
                float paddingX = 0;
                // The offsets are multiplied by 8 and later subtracted from bitmap sizes; without
                // a model both stay 0.
                if (mModel != null) {
                    paddingY = mModel.getPrintHeadY() * 8;
                    paddingX = mModel.getPrintHeadX() * 8;
                }

                boolean flag = false;
                // flag is set if any element's height minus twice its top exceeds Height * 8 -
                // paddingY. For example, Height 30 and paddingY 16 give a limit of 224, so an
                // element 240 high with top 4 (232) sets it.
                for (int j = 0; j < label.elements.size(); j++) {
                    float layHeight = label.elements.get(j).height - label.elements.get(j).top * 2;
                    float heightDis = label.Height * 8 - paddingY;
                    if (layHeight > heightDis) {
                        flag = true;
                    }
                }

                LogUtils.i(TAG, "flag:" + flag + ",paperType:" + size);
                Bitmap newBitmap;
                // The target size shrinks by twice each offset, so a 400 x 240 bitmap with
                // paddingX 8 and paddingY 16 asks for 384 x 208.
                if (flag) {
                    int newWidth = (int) (mBitmap.getWidth() - paddingX * 2);
                    int newHeight = (int) (mBitmap.getHeight() - paddingY * 2);
                    newBitmap = BitmapUtils.cropBitmap(mBitmap, newWidth, newHeight);
                } else {
                    newBitmap = mBitmap;
                }
                Bitmap bit = resetBitmapSize(newBitmap.getWidth(), newBitmap.getHeight(), newBitmap);
                // The image is dithered with threshold 128, then packed with no zero padding
                // before each row's pixel bytes.
                byte[] sendBytes = bitmap2PrinterBytes(convertGreyImgByFloyd(bit, 128), 0);
                PrinterInstance.getInstance().sendBytesData(sendBytes, 0, sendBytes.length);
                try {
                    // A 500 ms pause separates the image data from the trailer and the status
                    // query.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    LogUtils.e(e);
                }
                // Size 1 gets its own command bytes after the image, and every other size gets
                // three line feeds.
                if (size == 1) {
                    byte[] buf = new byte[]{0x1a, 0x22, 0x1a, 0x24};
                    PrinterInstance.getInstance().sendBytesData(buf, 20, 512);
                } else {
                    PrinterInstance.getInstance().sendBytesData("\n\n\n".getBytes());
                }

                byte[] statusBuf = new byte[]{0x10, 0x04, 0x04};
                int res = PrinterInstance.getInstance().sendBytesData(statusBuf, 500, 512);
                if (res < 0 && offPrinter < 3) {
                    offPrinter++;
                    count--;
                }
            }
        }
    }

    /**
     * The ratios are computed in float, so scaling 300 to 384 gives 1.28 rather than 1; the last
     * argument turns on filtered scaling.
     */
    private static Bitmap resetBitmapSize(float newWidth, float newHeight, Bitmap mBm) {
        int width = mBm.getWidth();
        int height = mBm.getHeight();
        float scaleWidth = 0;
        float scaleHeight = 0;
        Matrix matrix = new Matrix();
        scaleWidth = (newWidth / width);
        scaleHeight = (newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(mBm, 0, 0, mBm.getWidth(), mBm.getHeight(), matrix, true);
    }

    /**
     * 换行
     *
     * @param line 换行数
     */
    private static void printfWrap(int line) {
        try {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < line; i++) {
                s.append(" \n");
            }
            PrinterInstance.getInstance().sendBytesData(s.toString().getBytes());
        } catch (Exception e) {
            LogUtils.i(TAG, "printfWrap e:" + e);
        }
    }

    /**
     * Turns img into pure black and white. It first computes a luminance value per pixel, then
     * walks the rows in alternating directions. Each pixel becomes white when its value is above
     * ww and black otherwise, and the leftover error is pushed onto neighbours not yet visited.
     */
    private static Bitmap convertGreyImgByFloyd(Bitmap img, int ww) {
        int width = img.getWidth();
        int height = img.getHeight();
        int pixR = 0;
        int pixG = 0;
        int pixB = 0;
        int pix = 0;
        int[] pixels = new int[width * height];
        int[] gray = new int[width * height];
        int gidx = 0;
        int idx = 0;
        int e = 0;
        int threshold = ww;

        img.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                idx = width * i + j;
                pix = pixels[idx];
                // Alpha is ignored. The weights sum to 1, so the grey value starts within 0 to
                // 255, and the cast truncates: pure red gives 76.
                pixR = (pix & 0xff0000) >> 16;
                pixG = (pix & 0xff00) >> 8;
                pixB = pix & 0xff;
                gray[idx] = (int) (((float) pixR) * 0.299 + ((float) pixG) * 0.587 + ((float) pixB) * 0.114);//rgb单通道灰化
            }
        }

        // Floyd-Steinberg error diffusion, serpentine scan
        for (int i = 0; i < height; i++) {
            // Odd rows run right to left and send error to the left neighbour, while even rows
            // mirror this to the right.
            if (i % 2 == 1) {
                for (int j = width - 1; j >= 0; j--) {
                    idx = width * i + j;
                    e = gray[idx];
                    // A white pixel carries gray - 255 as negative error, and a black one carries
                    // its grey value: 200 gives -55, 100 gives 100.
                    if (e > threshold) {
                        pixels[idx] = 0xffffffff;
                        e -= 255;
                    } else {
                        pixels[idx] = 0xff000000;
                    }
                    if (j > 0 && i < height - 1) {
                        gidx = idx - 1;
                        // The error goes 3/8 to the left, 3/8 below and 1/4 below-left. Integer
                        // division truncates toward zero, so e = -100 gives -37, -37 and -25.
                        gray[gidx] += 3 * e / 8;
                        gidx = width * (i + 1) + j;
                        gray[gidx] += 3 * e / 8;
                        gray[gidx - 1] += e / 4;
                    } else if (j == 0 && i < height - 1) {
                        gidx = width * (i + 1) + j;
                        gray[gidx] += 3 * e / 8;
                    } else if (j > 0 && i == height - 1) {
                        gidx = idx - 1;
                        gray[gidx] += 3 * e / 8;
                    }
                }
            } else {
                for (int j = 0; j < width; j++) {
                    idx = width * i + j;
                    e = gray[idx];
                    if (e > threshold) {
                        pixels[idx] = 0xffffffff;
                        e -= 255;
                    } else {
                        pixels[idx] = 0xff000000;
                    }
                    if (j < width - 1 && i < height - 1) {
                        gidx = idx + 1;
                        gray[gidx] += 3 * e / 8;
                        gidx = width * (i + 1) + j;
                        gray[gidx] += 3 * e / 8;
                        gray[gidx + 1] += e / 4;
                    } else if (j == width - 1 && i < height - 1) {
                        gidx = width * (i + 1) + j;
                        gray[gidx] += 3 * e / 8;
                    } else if (j < width - 1 && i == height - 1) {
                        gidx = idx + 1;
                        gray[gidx] += 3 * e / 8;
                    }
                }
            }
        }

        // Only pure black and white were written, and both survive RGB_565 unchanged.
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return mBitmap;
    }

    /**
     * Packs 8 pixels per byte, with the leftmost pixel in the highest bit. A 384-pixel-wide image
     * of 100 rows gives 48 data bytes per row and (48 + 0 + 4) * 100 = 5200 bytes.
     */
    private static byte[] bitmap2PrinterBytes(Bitmap bitmap, int pLength) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Columns past the last full group of 8 are dropped, so a width of 390 still gives 48
        // bytes.
        int mWidth = width / 8;
        int printerBytesSize = (mWidth + pLength + 4) * height;
        byte printerBytes[] = new byte[printerBytesSize];
        int count = 0;

        byte buf[] = new byte[mWidth];
        int[] bits = new int[8];
        int grey01[] = new int[1];
        for (int h = 0; h < height; h++) {
            for (int w = 0; w < mWidth; w++) {
                for (int c = 0; c < 8; ++c) {
                    int pixel = bitmap.getPixel((w * 8) + c, h);
                    int R = ((pixel & 0xff0000) >> 16);
                    int G = ((pixel & 0xff00) >> 8);
                    int B = pixel & 0xff;
                    grey01[0] = (int) (((float) R) * 0.299 + ((float) G) * 0.587 + ((float) B) * 0.114);
                    // A dot is set for grey values up to 128, so black pixels become 1 bits and
                    // white ones 0.
                    if (grey01[0] <= 128) {
                        bits[c] = 1;
                    } else {
                        bits[c] = 0;
                    }
                }
                buf[w] = (byte) (bits[0] * 128 + bits[1] * 64 + bits[2] * 32 + bits[3] * 16 + bits[4] * 8 + bits[5] * 4 + bits[6] * 2 + bits[7]);
            }

            // per line: 0x16, length, padding, data, 0x15, 0x01
            if (h != 0) {
                // count points at the last written byte, so each later row pre-increments to start
                // right after the previous 0x01. The first row starts at index 0, and the last
                // byte lands at printerBytesSize - 1.
                printerBytes[++count] = 0x16;
            } else {
                printerBytes[count] = 0x16;
            }
            // The cast keeps only the low 8 bits, so a row length above 255 wraps around.
            printerBytes[++count] = (byte) (pLength + mWidth);
            for (int i = 0; i < pLength; i++) {
                printerBytes[++count] = 0;
            }
            for (int i = 0; i < mWidth; i++) {
                printerBytes[++count] = buf[i];
            }
            printerBytes[++count] = 0x15;
            printerBytes[++count] = 0x01;
        }
        return printerBytes;
    }
}

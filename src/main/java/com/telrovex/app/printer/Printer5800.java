/*
 * Dithers the rendered label to black and white and sends it as framed bit rows. sendPrintData
 * reads print-head offsets from the model matched by the stored Bluetooth name, crops the bitmap
 * when an element overflows, dithers it, packs the result and sends it. Fixed sends that depend on
 * the paper type come before and after the bitmap.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

public class Printer5800 extends BaseIndustryPrinter {

    /**
     * The model's head offsets are multiplied by 8 and stay 0 when no model matches. On gap paper
     * (type 1), a bitmap at most 391 px high (height / 8 ≤ 48) gets an extra empty send with
     * arguments 20 and 512 first.
     */
    @Override
    protected void sendPrintData() {
        byte[] bytes;

        ModelBase modelBase = StaticVariable.getModelByBluetoothName(SharePreUtil.getBluetoothName());

        int paperType = _lb.printInfo.PageType;
        if (paperType == 1 && (mBitmap.getHeight() / 8) <= 48)
            sendBytesData(new byte[]{}, 20, 512);
        float paperOffsetY = 0;
        float paperOffsetX = 0;
        if (modelBase != null) {
            paperOffsetY = modelBase.getPrintHeadY() * 8;
            paperOffsetX = modelBase.getPrintHeadX() * 8;
        }
        Bitmap bitmap = mBitmap;

        boolean cropX = false;
        // Cropping happens when any element's height minus twice its top exceeds Height * 8 minus
        // the Y offset. The crop removes twice each offset: 384 px wide with an X offset of 1
        // gives 384 - 16 = 368.
        for (int i = 0; i < _lb.elements.size(); i++) {
            if ((_lb.elements.get(i).height - _lb.elements.get(i).top * 2) > (_lb.Height * 8.0f - paperOffsetY))
                cropX = true;
        }

        LogUtils.i("paperType:" + paperType);
        if (cropX)
            bitmap = BitmapUtils.cropBitmap(mBitmap, (int) (mBitmap.getWidth() - (paperOffsetX * 2.0f)), (int) (mBitmap.getHeight() - (paperOffsetY * 2.0f)));

        bitmap = resetBitmapSize(bitmap.getWidth(), bitmap.getHeight(), bitmap);
        Bitmap grayBitmap = convertGreyImgByFloyd(bitmap, 128);
        bytes = bitmap2PrinterBytes(grayBitmap, 0);
        updatePrintProgress(currentSeq, totalPrintCount);
        sendBytesData(bytes, 0, bytes.length);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LogUtils.e(e);
        }

        // Gap paper ends with another empty send (20, 512), other paper with three newlines. Every
        // path then makes a last empty send with arguments 500 and 512.
        if (paperType == 1)
            sendBytesData(new byte[]{}, 20, 512);
        else
            sendBytesData("\n\n\n".getBytes());
        sendBytesData(new byte[]{}, 500, 512);
    }


    // 拉伸图片
    private Bitmap resetBitmapSize(float newWidth, float newHeight, Bitmap bitmap) {
        // Scale factors are target size over current size. sendPrintData passes the bitmap's own
        // size, so both are 1 and the result keeps its size.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }


    /**
     * Serpentine error diffusion: even rows run left to right and odd rows right to left. Alpha is
     * ignored and the output is RGB_565.
     */
    private Bitmap convertGreyImgByFloyd(Bitmap img, int greyValue) {
        int width = img.getWidth();         //获取位图的宽
        int height = img.getHeight();       //获取位图的高
        int[] pix = new int[width * height];
        img.getPixels(pix, 0, width, 0, 0, width, height);
        int error = 0;

        // grey values, accumulating the diffused error
        int[] pixes = new int[pix.length];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pix[width * i + j];
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                // Luma weights: pure red 255 gives 76.
                grey = (int) ((float) red * 0.299 + (float) green * 0.587 + (float) blue * 0.114);
                pixes[width * i + j] = grey;
            }
        }

        // Above greyValue a pixel turns white with error grey - 255; otherwise it turns black with
        // error grey. Grey 100 at threshold 128 is black with error 100, and integer division
        // sends 37 ahead, 37 below and 25 diagonally.
        for (int i = 0; i < height; i++) {    //FloydSteihlbg抖动算法
            if (i % 2 == 1)
                for (int j = width - 1; j >= 0; j--) {        //反向
                    if (pixes[i * width + j] > greyValue) {
                        pix[i * width + j] = 0xFFFFFFFF;
                        error = pixes[i * width + j] - 255;
                    } else {
                        pix[i * width + j] = 0xFF000000;
                        error = pixes[i * width + j];
                    }

                    // In the last column only the pixel below gets a share, and on the last row
                    // only the next pixel. The last pixel passes nothing on. Accumulated values
                    // can leave 0 to 255, but they are only compared with the threshold.
                    if (j > 0 && i < height - 1) {
                        pixes[i * width + j - 1] += error * 3 / 8;    //左边像素
                        pixes[(i + 1) * width + j] += error * 3 / 8;    //下边像素
                        pixes[(i + 1) * width + j - 1] += error / 4;    //左下像素
                    } else if (j == 0 && i < height - 1) {
                        pixes[(i + 1) * width + j] += error * 3 / 8;    //下边像素
                    } else if (j > 0 && i == height - 1) {
                        pixes[i * width + j - 1] += error * 3 / 8;    //左边像素
                    }
                }
            else
                for (int j = 0; j < width; j++) {        //正向
                    if ((pixes[i * width + j] > greyValue)) {
                        pix[i * width + j] = 0xFFFFFFFF;
                        error = pixes[i * width + j] - 255;
                    } else {
                        pix[i * width + j] = 0xFF000000;
                        error = pixes[i * width + j];
                    }

                    if (j < width - 1 && i < height - 1) {
                        pixes[i * width + j + 1] += error * 3 / 8;    //右边像素
                        pixes[(i + 1) * width + j] += error * 3 / 8;    //下边像素
                        pixes[(i + 1) * width + j + 1] += error / 4;    //右下像素
                    } else if (j == width - 1 && i < height - 1) {
                        pixes[(i + 1) * width + j] += error * 3 / 8;    //下边像素
                    } else if (j < width - 1 && i == height - 1) {
                        pixes[i * width + j + 1] += error * 3 / 8;    //右边像素
                    }
                }
        }

        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mBitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return mBitmap;
    }

    //bitmap to Bytes
    private byte[] bitmap2PrinterBytes(Bitmap bitmap, int model) {
        // Packs 8 pixels per byte, leftmost as the high bit, with a dark pixel (luma ≤ 128) as 1:
        // one dark pixel then seven light ones gives 0x80. Columns past width / 8 * 8 are dropped.
        // Each row is 0x16, the count xL + model, model zero bytes, the data, then 0x15 0x01,
        // which is why the buffer reserves 4 extra bytes per row.
        int width = bitmap.getWidth();
        int heightPx = bitmap.getHeight();
        int xL = width / 8;
        byte[] b = new byte[(xL + model) * heightPx + 4 * heightPx];
        byte[] bo = new byte[xL];
        int[] bi = new int[8];
        int n = 0;
        for (int i = 0; i < heightPx; i++) {
            for (int j = 0; j < xL; j++) {
                for (int z = 0; z < 8; z++) {
                    int w = j * 8 + z;
                    int pixelColor = bitmap.getPixel(w, i);
                    int red = ((pixelColor & 0x00FF0000) >> 16);
                    int green = ((pixelColor & 0x0000FF00) >> 8);
                    int blue = (pixelColor & 0x000000FF);
                    bi[z] = (int) (((float) red * 0.299 + (float) green * 0.587 + (float) blue * 0.114)) <= 128 ? 1 : 0;
                }
                bo[j] = (byte) (bi[0] * 128 + bi[1] * 64 + bi[2] * 32 + bi[3] * 16 + bi[4] * 8 + bi[5] * 4 + bi[6] * 2 + bi[7]);
            }

            //每行打印开始
            if (i != 0) {
                b[n++] = 0x16;
            } else {
                b[n++] = 0x16;
            }

            b[n++] = ((byte) (xL + model));
            //左边空出位置
            for (int j = 0; j < model; j++) {
                b[n++] = 0x00;
            }
            //位图二进制数据
            for (int j = 0; j < xL; j++) {
                b[n++] = bo[j];
            }
            //每行打印结束
            b[n++] = 0x15;
            b[n++] = 0x01;
        }
        return b;
    }
}

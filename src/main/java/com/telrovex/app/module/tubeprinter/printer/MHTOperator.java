/*
 * Turns a rendered label bitmap into a raster byte stream and sends it to the printer once per
 * copy. For each copy, print may trim the bitmap by the print-head offset. It then dithers the
 * bitmap to pure black and white with convertGreyImgByFloyd and packs each row with
 * bitmap2PrinterBytes. It sends the result through the PrinterInstance singleton, followed by a
 * page-end sequence and a status query. Dithering has to come before packing, because
 * bitmap2PrinterBytes only thresholds each pixel at 128 and would drop all grey shading.
 */
package com.telrovex.app.module.tubeprinter.printer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.LogUtils;

public class MHTOperator {
    private static final String TAG = "MHTOperator";

    /**
     * 将位图转换为打印数据并逐张发送到打印机
     */
    public static void print(Bitmap bitmap,int pageType, int printCount, boolean shutdown, ModelBase modelBase, Label mLabel) {
        Bitmap newmap,mSrcBitmap;
        // Counts failed status queries across all copies; only the first three failures change the
        // loop bound below.
        int sendErrCount = 0;
        float loCutHeight = 0;
        float loCutWidth = 0;
        for (int i = 0; i < printCount; i++) {
            // shutdown is a plain parameter that the loop never changes, so when it is true the
            // method returns before sending anything.
            if (shutdown) {
                return;
            }

            // Because of integer division, the extra command is sent only for page type 1 with a
            // bitmap height of at most 391 pixels (391 / 8 = 48, 392 / 8 = 49).
            if(pageType==1 && ((bitmap.getHeight()/8 ) <= 48)){
                byte[] cmd = new byte[]{0x1a, 0x23};
                PrinterInstance.getInstance().sendBytesData(cmd,20,512);
            }
            //打印头偏移（点）
            if (modelBase != null) {
                // Head offsets are multiplied by 8 before use; when modelBase is null they stay 0,
                // so the crop below removes nothing.
                loCutHeight = modelBase.getPrintHeadY() * 8;
                loCutWidth  = modelBase.getPrintHeadX() * 8;
            }

            boolean flag=false;

            // flag becomes true if any element's height minus twice its top exceeds the label
            // height times 8 less the vertical offset, and an empty element list leaves it false.
            // Example: Height 30 with offset 16 gives a limit of 224, so an element with height
            // 240 and top 4 (240 - 8 = 232) sets it.
            for (int j = 0;j<mLabel.Elements.size();j++){
                float v = mLabel.Elements.get(j).height - mLabel.Elements.get(j).top*2;
                if((v)>((mLabel.Height))*8 - loCutHeight){
                    flag=true;
                }
            }
            LogUtils.i(TAG,"flag:"+flag);

            // When flag is set, the bitmap is cropped by twice each offset, so a 384 x 240 bitmap
            // with offsets 8 and 16 becomes 368 x 208; otherwise the source is used as is.
            if (flag) {
                /*裁剪多余部分*/
                mSrcBitmap = BitmapUtils.cropBitmap(bitmap, (int) (bitmap.getWidth()-(loCutWidth*2)), (int) (bitmap.getHeight()-(loCutHeight*2)));
            } else {
                mSrcBitmap = bitmap;
            }

            // Scaling to its own width and height gives factors of 1, so the size going into
            // dithering is unchanged.
            newmap = resetBitmapSize(mSrcBitmap.getWidth(), mSrcBitmap.getHeight(), mSrcBitmap);
            newmap = convertGreyImgByFloyd(newmap, 128);
            // Margin 0 means each row holds only the packed pixel bytes between its framing bytes.
            byte[] bytes2 = bitmap2PrinterBytes(newmap, 0);

            PrinterInstance.getInstance().sendBytesData(bytes2,20,512);

            // Page type 1 ends the page with a fixed command sequence; any other type feeds three
            // blank lines instead.
            if(pageType==1){
                byte[] cmd = new byte[]{0X1A,0X22,0X1A,0X24};
                PrinterInstance.getInstance().sendBytesData(cmd,20,512);
            }else{
                PrinterInstance.getInstance().sendBytesData("\n\n\n".getBytes());
            }

            // A negative return from this status send counts as a failure; for each of the first
            // three failures printCount drops by one, so the loop runs one copy fewer.
            byte[] data = new byte[]{0x10,0x04,0x04};
            if(PrinterInstance.getInstance().sendBytesData(data,500,512) < 0){
                if(sendErrCount<3){
                    sendErrCount++;
                    printCount--;
                }
            }
        }
    }

    /**
     * 根据大小重置位图宽高
     */
    private static Bitmap resetBitmapSize(float reSetWidth, float reSetHeight, Bitmap bitmap){
        // Scale factors are target size over current size, and createBitmap applies them with
        // filtering to the whole source.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = reSetWidth/width;
        float scaleHeight = reSetHeight/height;
        matrix.postScale(scaleWidth,scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 打印机走纸
     */
    private static void printfWrap(int count){
        //打印机出纸
        try {
            // Builds count lines of a space plus newline, so a count of zero or less sends an
            // empty byte array; any exception is logged and not rethrown.
            StringBuilder sb = new StringBuilder();
            for (int index=0; index<count; index++){
                sb.append(" \n");
            }
            PrinterInstance.getInstance().sendBytesData(sb.toString().getBytes());
        } catch (Exception e) {
            LogUtils.i(TAG,"printfWrap e:"+e);
        }
    }

    /**
     * @param img
     * @param bound 分界值
     * @return
     */
    private static Bitmap convertGreyImgByFloyd(Bitmap img, int bound) {
        // Compares each pixel's grey level with bound, sets it to white or black, and pushes the
        // rounding error onto neighbours not yet visited in the working grey array.
        int width = img.getWidth();
        int height = img.getHeight();
        int pixels[] = new int[width * height];
        img.getPixels(pixels, 0, width, 0, 0, width, height);
        int pixel;
        int gray;
        int error;
        int[] pixelsGray = new int[width * height];

        // Grey uses the luminance weights 0.299, 0.587 and 0.114 on the RGB channels, and alpha is
        // ignored; after errors are added, values in pixelsGray can fall outside 0..255.
        for (int i = 0; i < pixels.length; i++) {
            pixel = pixels[i];
            int R = (pixel & 0xff0000) >> 16;
            int G = (pixel & 0xff00) >> 8;
            int B = pixel & 0xff;
            gray = (int) (0.299 * R + 0.587 * G + 0.114 * B);
            pixelsGray[i] = gray;
        }

        // Odd rows are scanned right to left and even rows left to right, so error always flows
        // toward pixels still to be visited.
        for (int i = 0; i < height; i++) {
            //奇数行从右向左扫描
            if (i % 2 == 1) {
                for (int j = width - 1; j >= 0; j--) {
                    gray = pixelsGray[j + i * width];
                    // Example: grey 200 is above 128 and turns white with error 200 - 255 = -55;
                    // the side and lower neighbours each get 3 * -55 / 8 = -20, since integer
                    // division truncates toward zero, and the diagonal gets -55 / 4 = -13.
                    if (gray > bound) {//指定阈值使得黑白分明
                        pixels[j + i * width] = 0xffffffff;
                        error = gray - 255;
                    } else {
                        pixels[j + i * width] = 0xff000000;
                        error = gray;
                    }
                    // At the row's far end only the pixel below gets error; on the last row only
                    // the next pixel in the row does; and the last pixel visited in the last row
                    // passes on nothing.
                    if (j > 0 && i < height - 1) {
                        //左非端点
                        pixelsGray[j - 1 + i * width] = pixelsGray[j - 1 + i * width] + 3 * error / 8;
                        //下非端点
                        pixelsGray[j + (i + 1) * width] = pixelsGray[j + (i + 1) * width] + 3 * error / 8;
                        //左下非端点
                        pixelsGray[j - 1 + (i + 1) * width] = pixelsGray[j - 1 + (i + 1) * width] + error / 4;
                    } else if (j == 0 && i < height - 1) {
                        //左端点
                        //下非端点
                        pixelsGray[j + (i + 1) * width] = pixelsGray[j + (i + 1) * width] + 3 * error / 8;
                    } else if (j > 0 && i == height - 1) {
                        //左非端点
                        //下端点
                        pixelsGray[j - 1 + i * width] = pixelsGray[j - 1 + i * width] + 3 * error / 8;
                    }
                }
            } else {
                for (int j = 0; j < width; j++) {
                    gray = pixelsGray[j + i * width];
                    if (gray > bound) {//指定阈值使得黑白分明
                        pixels[j + i * width] = 0xffffffff;
                        error = gray - 255;
                    } else {
                        pixels[j + i * width] = 0xff000000;
                        error = gray;
                    }
                    if (j < width - 1 && i < height - 1) {
                        //右非端点
                        pixelsGray[j + 1 + i * width] = pixelsGray[j + 1 + i * width] + 3 * error / 8;
                        //下非端点
                        pixelsGray[j + (i + 1) * width] = pixelsGray[j + (i + 1) * width] + 3 * error / 8;
                        //右下非端点
                        pixelsGray[j + 1 + (i + 1) * width] = pixelsGray[j + 1 + +(i + 1) * width] + error / 4;
                    } else if (j == width - 1 && i < height - 1) {
                        //右端点
                        //下非端点
                        pixelsGray[j + (i + 1) * width] = pixelsGray[j + (i + 1) * width] + 3 * error / 8;
                    } else if (j < width - 1 && i == height - 1) {
                        //右非端点
                        //下端点
                        pixelsGray[j + 1 + i * width] = pixelsGray[j + 1 + i * width] + 3 * error / 8;
                    }
                }
            }

        }

        // RGB_565 has no alpha, and since every pixel is pure black or white, no shade is lost.
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return mBitmap;
    }

    /**
     * Packs each row as 0x16, a length byte of width / 8 + margin, margin zero bytes, the packed
     * pixels, then 0x15 0x01, so every row takes glue + 4 bytes. Example: width 384 with margin 0
     * gives 48 data bytes and 52-byte rows; pixels beyond the last full group of 8 are dropped.
     */
    private static byte[] bitmap2PrinterBytes(Bitmap bitmap, int margin) {
        // 1、读出bitmap中的像素信息转换成2进制
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int mPixel;
        int glue = width / 8 + margin;
        int[] bit = new int[8];
        byte[] value = new byte[width / 8];
        int pbLen = glue + 4;
        byte[] printBytes = new byte[pbLen * height];
        int offset = 0;

        for (int y = 0; y < height; y++) {

            for (int out = 0; out < width / 8; out++) {
                for (int in = 0; in < 8; in++) {
                    mPixel = bitmap.getPixel(out * 8 + in, y);
                    int grey = (int) (((mPixel & 0xFF0000) >> 16) * 0.299 + ((mPixel & 0xFF00) >> 8) * 0.587 + (mPixel & 0xFF) * 0.114);
                    bit[in] = grey > 128 ? 0 : 1; //128这个阀值可调整
                }
                // Dark pixels (grey 128 or less) become 1 bits, and the leftmost pixel of each
                // group lands in the highest bit.
                value[out] = (byte) (bit[0] * 128 + bit[1] * 64 + bit[2] * 32 + bit[3] * 16 + bit[4] * 8 + bit[5] * 4
                        + bit[6] * 2 + bit[7]);
            }
            // Row 0 writes its first byte at index 0 and later rows pre-increment, so offset
            // always points at the last byte written and rows follow each other with no gap.
            if (y != 0) {
                offset++;
                printBytes[offset] = 0x16;
            } else {
                printBytes[offset] = 0x16;
            }

            offset++;
            // The cast keeps only the low eight bits, so a glue above 255 wraps.
            printBytes[offset] = (byte) glue;
            for (int x = 0; x < margin; x++) {
                offset++;
                printBytes[offset] = 0;
            }

            for (byte mValue : value) {
                offset++;
                printBytes[offset] = mValue;
            }
            offset++;
            printBytes[offset] = 0x15;
            offset++;
            printBytes[offset] = 0x01;
        }
        return printBytes;
    }





}

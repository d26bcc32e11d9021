/*
 * Builds two-dimensional code bitmaps (QR, Data Matrix, PDF417, Aztec) with ZXing and can stamp a
 * logo in the centre. create2DImage rejects other formats and empty content. For Data Matrix it
 * first requires the text to fit ISO-8859-1, checked by
 * judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX. Each format uses its own writer and hints, then
 * updateBit crops the matrix and adds a mergin border, and the result becomes a
 * transparent-background ARGB bitmap. Two small mappers convert between server format codes and
 * selection indices.
 */
package com.telrovex.app.view.stv.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.sdk.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

public class B2d {

    /**
     * Returns null for an unsupported format, empty content, Data Matrix text that fails the
     * ISO-8859-1 check, or a WriterException. Other runtime exceptions are not caught here and
     * reach the caller.
     */
    public static Bitmap create2DImage(String contents, int width, int height,
                                                             BarcodeFormat format, String charset, int marginWidth, ErrorCorrectionLevel level
            , boolean isAddLogo, int mergin) {

        //  判断不是二维码直接返回
        if (format != BarcodeFormat.QR_CODE && format != BarcodeFormat.DATA_MATRIX
                && format != BarcodeFormat.PDF_417&& format != BarcodeFormat.AZTEC) {
            return null;
        }

        try {
            //  1. Check that there is content to encode
            if (contents == null || "".equals(contents) || contents.length() < 1) {
                return null;
            }

            //  2. Generate QR codes based on parameters
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            BitMatrix bitMatrix = null;
            if (format == BarcodeFormat.QR_CODE ){
                hints.put(EncodeHintType.CHARACTER_SET, "utf8");
                hints.put(EncodeHintType.ERROR_CORRECTION, level);
                // Hashtable holds one value per key, so the charset argument replaces the "utf8"
                // put just before it.
                hints.put(EncodeHintType.CHARACTER_SET, charset);
                // marginWidth sets the writer's quiet zone, but updateBit later crops to the inked
                // area, so the final border is set by mergin.
                hints.put(EncodeHintType.MARGIN, marginWidth);
                QRCodeWriter qrcodeWriter = new QRCodeWriter();
                bitMatrix = qrcodeWriter.encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
            }else if (format == BarcodeFormat.DATA_MATRIX ){
                // The check runs without a toast and with a null Activity; only a true result lets
                // encoding proceed.
                if (judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(null, contents, false)) {
                    hints.put(EncodeHintType.CHARACTER_SET, "iso-8859-1");
                    DataMatrixWriter dataMatrixWriter = new DataMatrixWriter();
                    bitMatrix = dataMatrixWriter.encode(contents, BarcodeFormat.DATA_MATRIX, width, height, hints);
                }else {
                    return null;
                }
            }else if (format == BarcodeFormat.PDF_417 ){
                hints.put(EncodeHintType.CHARACTER_SET, "utf8");
                hints.put(EncodeHintType.PDF417_COMPACT,false);
                PDF417Writer pdf417Writer = new PDF417Writer();
                bitMatrix = pdf417Writer.encode(contents, BarcodeFormat.PDF_417, width, height, hints);
            }else if (format == BarcodeFormat.AZTEC ){
                hints.put(EncodeHintType.CHARACTER_SET, "utf8");
                AztecWriter aztecWriter = new AztecWriter();
                bitMatrix = aztecWriter.encode(contents, BarcodeFormat.AZTEC, width, height, hints);
            }else {
                return null;
            }

            // updateBit has no null guard on bitMatrix, so each branch above must either assign it
            // or return first.
            bitMatrix = updateBit(bitMatrix, mergin);

            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * matrixWidth + x] = 0xff000000;
                    } else {
                        // Clear cells get zero alpha, so the code sits on a transparent
                        // background.
                        pixels[y * matrixWidth + x] = 0x00ffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

            // If you need to add logo code
            if (isAddLogo) {
                // Load Logo
                Bitmap bitmapLogo =  BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(),R.mipmap.ic_power_grid);
                // Merge into the middle
                bitmap = addLogo(bitmap,bitmapLogo);
            }
            return bitmap;
        } catch (WriterException e) {
            LogUtils.e(e);
            return null;
        }
    }

    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // Middle image scaling ratio
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight,Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling about the centre and then drawing the logo centred in unscaled coordinates
            // keeps it centred. With the numbers above, the logo drawn from x = 150 to 350 lands
            // from 200 to 300, which is 100 pixels, one fifth of 500.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure yields null instead of a partly drawn bitmap.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * Barcode routines
     *
     * @param oldBitMatrix  Old barcode matrix
     * @param borderPx      Extend points
     */
    static BitMatrix updateBit(BitMatrix oldBitMatrix, int borderPx) {
        int border = borderPx * 2;
        int[] rec = oldBitMatrix.getEnclosingRectangle();
        // Unlike the one-dimensional version, width and height grow by the same 2 * borderPx; a
        // 45x45 rectangle with borderPx 4 gives 53x53.
        int resWidth = rec[2] + border;
        int resHeight = rec[3] + border;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);

        resMatrix.clear();
        // The rectangle's top-left cell is copied to (borderPx, borderPx), and the frame around it
        // stays clear.
        for (int i = borderPx; i < resWidth - borderPx; i++) {
            for (int j = borderPx; j < resHeight - borderPx; j++) {
                if (oldBitMatrix.get(i - borderPx + rec[0], j - borderPx + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }


    public static boolean judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(Activity con, String qrcode, boolean isToast) {
        // String.getBytes replaces each character that ISO-8859-1 cannot represent with '?' (63).
        final byte[] encodeUTF8Bytes = qrcode.getBytes(StandardCharsets.ISO_8859_1);
        // Characters that ISO-8859-1 cannot encode come out as '?'
        int length = encodeUTF8Bytes .length;
        for (int i =0; i < length; i++) {
            // A '?' byte whose source character is not itself '?' marks a character that was
            // replaced. For example, "café" passes, but any character outside Latin-1 fails on its
            // first occurrence.
            char c = (char) (encodeUTF8Bytes [i] & 0xff);
            if (c == 63) {// '?'
                if (qrcode.charAt(i) != '?'){
                    if (isToast) {
                        // The toast needs a non-null con whenever isToast is true.
                        TubeToast.show(con.getString(R.string.qrcode_error));
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Convert server data format to selected format
     */
    public static int changeQrcodeToSelectFormatFromServerFormat(int typeData) {
        // Maps server codes 4, 5 and 6 to selections 1, 2 and 3; all other codes give 0.
        int type = 0;
        switch (typeData) {
            case 4:
                type = 1;
                break;
            case 5:
                type = 2;
                break;
            case 6:
                type = 3;
                break;
        }

        return type;
    }

    /**
     * Convert selection format to server format
     */
    public static int changeQrcodeToServerFormatFromSelectFormat(int typeData) {
        // Inverse of the mapping above: selections 1, 2 and 3 give server codes 4, 5 and 6, and
        // anything else gives 0.
        int type = 0;
        switch (typeData) {
            case 1:
                type = 4;
                break;
            case 2:
                type = 5;
                break;
            case 3:
                type = 6;
                break;
        }

        return type;
    }
}

/*
 * Turns user text into one-dimensional barcode bitmaps and checks or completes that text for the
 * chosen symbology. create1DImage encodes with ZXing, then updateBit crops the result to its inked
 * area plus a border, and toBufferedimage turns it into an ARGB bitmap. Before encoding,
 * getNewContentWithjudgeContentRule takes a server format code and validates the text. For the
 * EAN-8, EAN-13 and UPC-A codes it pads or truncates the digits through interceptData and appends
 * a computed check digit. The remaining static methods map server format codes to ZXing formats
 * and to selection indices and back.
 */
package com.telrovex.app.view.stv.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.Hashtable;

/**
 * Stateless holder of static helpers; the int codes 0, 2, 4, 5, 6, 7 and 10 used in its switches
 * are server format codes, and 1 to 6 are selection indices.
 */
public class B1d {

    /**
     * Codabar shape: an optional leading character from - : / . + $, one letter A–D, one or more
     * digits, one letter A–D, and an optional trailing character from the same set; for example
     * "A123B" and "+A40156B" match. Case 4 below repeats the same pattern inline.
     */
    public static final String REGEX_CODEBAR = "^[\\-\\:\\/\\.\\+\\$]?[A-D]{1}[0-9]+[A-D]{1}[\\-\\:\\/\\.\\+\\$]?$";

    /**
     * Returns null when encoding throws, for example when con breaks the rules of type; mergin is
     * the blank border in matrix cells that updateBit adds around the cropped bars.
     */
    public static Bitmap create1DImage(String con, int Width, int height, BarcodeFormat type, int mergin) {

        int imgWidth = Width;
        int imgHeight = height;

        // Enforce a minimum encoding size
        if (imgWidth < 200) {
            // Sizes below the floors are raised before encoding, so a request of 100x20 is encoded
            // at 200x50; larger requests pass through unchanged.
            imgWidth = 200;
        }

        if (imgHeight < 50) {
            imgHeight = 50;
        }

        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // UTF-8 only matters for formats that take text, such as Code 128; numeric formats
            // ignore it.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new MultiFormatWriter().encode(con, type, imgWidth, imgHeight, hints);
            // Cropping to the enclosing rectangle discards whatever quiet zone the writer produced
            // and replaces it with exactly mergin cells on each side.
            bitMatrix = updateBit(bitMatrix, mergin);
            return toBufferedimage(bitMatrix);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return null;
    }

    private static Bitmap toBufferedImage(BitMatrix matrix){
        int width = matrix.getWidth();
        int height= matrix.getHeight();

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        int color;
        for(int x = 0; x < width;x++){
            for(int y = 0; y < height;y++){
                // Set cells become opaque black, and clear cells get zero alpha, so the background
                // is transparent rather than white.
                color = matrix.get(x,y) ? 0xff000000 : 0x00ffffff;
                bmp.setPixel(x,y,color);
            }
        }
        return bmp;
    }

    /**
     * Fills one row-major int array (index y * width + x) and hands it to the bitmap in a single
     * setPixels call instead of one call per pixel.
     */
    private static Bitmap toBufferedimage(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        int color;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                color = matrix.get(x, y) ? 0xff000000 : 0x00ffffff;
                pixels[y * width + x] = color;
            }
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * Barcode routines
     *
     * @param oldBitMatrix  Old barcode matrix
     * @param borderPx      Extend points
     */
    static BitMatrix updateBit(BitMatrix oldBitMatrix, int borderPx) {
        // The border is counted on both sides, so each dimension grows by twice borderPx.
        int border = borderPx * 2;
        // ZXing returns the enclosing rectangle as {left, top, width, height} of the set cells.
        int[] rec = oldBitMatrix.getEnclosingRectangle();
        // The width gets one extra column that the height does not; with a 180x50 rectangle and
        // borderPx 10 the result is 201x70.
        int resWidth = rec[2] + border + 1;
        int resHeight = rec[3] + border;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 与二维码不同，这里只设置宽度
        resMatrix.clear();
        // Each result cell (i, j) inside the border reads source cell (i - borderPx + left, j -
        // borderPx + top), so the rectangle's top-left corner lands at (borderPx, borderPx).
        for (int i = borderPx; i < resWidth - borderPx; i++) {
            for (int j = borderPx; j < resHeight - borderPx; j++) {
                if (oldBitMatrix.get(i - borderPx + rec[0], j - borderPx + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }


    /**
     * Returns the text to encode, or "" when validation rejects it, except for case 0, where empty
     * or over-long input is returned unchanged. When isTotast is true, rejections post a toast
     * through activity.runOnUiThread, so activity must then be non-null. Codes that have no case,
     * such as 1, 3 or 8, return the input unchanged.
     */
    public static String getNewContentWithjudgeContentRule(int  mBarcodeFormat, final Activity activity, final Context con, String etUseSchemeInputContent, boolean isTotast) {
        String useSchemeName = "";
        switch (mBarcodeFormat) {
            case 0:
                // Case 0 rejects empty text, text longer than 50 characters and non-ASCII text,
                // and shows the same message for all three.
                if (TextUtils.isEmpty(etUseSchemeInputContent)) {
                    if (isTotast) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(con.getString(R.string.code_128_show));
                            }
                        });
                    }
                    // Empty input is handed back as is rather than replaced with "".
                    useSchemeName = etUseSchemeInputContent;
                    break;
                }
                if (etUseSchemeInputContent.length() > 50) {
                    if (isTotast) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(con.getString(R.string.code_128_show));
                            }
                        });
                    }
                    useSchemeName = etUseSchemeInputContent;
                    break;
                }
                // Only characters 0x00 to 0x7F pass; any accented or wider character leaves the
                // result as "".
                if (!FormatUtil.isRegular(etUseSchemeInputContent, "^[\\x00-\\x7f]+$")) {
                    if (isTotast) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(con.getString(R.string.code_128_show));
                            }
                        });
                    }
                } else {
                    useSchemeName = etUseSchemeInputContent;
                }
                break;
            case 2:
                // Accepts letters, digits, space and + - * / % $ . only; lower-case letters also
                // pass this check.
                if (FormatUtil.isRegular(etUseSchemeInputContent, "^[A-Za-z0-9 \\+\\-*/%\\$\\.]+$")) {
                    useSchemeName = etUseSchemeInputContent;
                } else {
                    if (isTotast) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(con.getString(R.string.bzcywmgs));
                            }
                        });
                    }
                }
                break;
            case 4:
                if (FormatUtil.isRegular(etUseSchemeInputContent, "^[\\-\\:\\/\\.\\+\\$]?[A-D]{1}[0-9]+[A-D]{1}[\\-\\:\\/\\.\\+\\$]?$")) {
                    useSchemeName = etUseSchemeInputContent;
                } else {
                    if (isTotast) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(con.getString(R.string.bzcywmgs));
                            }
                        });
                    }
                }
                break;
            case 5:
                if (FormatUtil.isRegular(etUseSchemeInputContent, "^[0-9]+$")) {
                    // Digits are forced to 7 by padding or truncating, so "12345" becomes
                    // "1234500" and "123456789" becomes "1234567".
                    etUseSchemeInputContent = interceptData(activity, con, etUseSchemeInputContent, 7, R.string.neb_ean8_7);
                    useSchemeName = etUseSchemeInputContent;
                    if (FormatUtil.isNumeric(etUseSchemeInputContent)) {
                        // EAN-8 check digit
                        int A = 0;
                        int B = 0;
                        // Digits at odd positions 1, 3, 5, 7 sum into B and those at even
                        // positions into A. The check digit is (10 - (A + 3B) % 10) % 10. For
                        // "1234567", B = 1+3+5+7 = 16 and A = 2+4+6 = 12, so 12 + 48 = 60, and the
                        // digit is 0, giving "12345670".
                        for (int i = 1; i < 8; i++) {
                            if (i % 2 == 1) {
                                B += Integer.valueOf(etUseSchemeInputContent.substring(i - 1, i));
                            } else {
                                A += Integer.valueOf(etUseSchemeInputContent.substring(i - 1, i));
                            }
                        }
                        String teecode = String.valueOf((10 - (A + B * 3) % 10) % 10);
                        useSchemeName = etUseSchemeInputContent + teecode;
                    }
                } else {
                    if (isTotast) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(con.getResources().getString(R.string.neb_ean8));
                            }
                        });
                    }
                }
                break;
            case 6:
            case 10:
                if (FormatUtil.isRegular(etUseSchemeInputContent, "^[0-9]+$")) {
                    if (mBarcodeFormat == 10) {
                        // The prefix check applies only to lengths 3 to 50; shorter or longer
                        // digit strings skip it and go straight to padding or truncation.
                        if (!TextUtils.isEmpty(etUseSchemeInputContent) && etUseSchemeInputContent.length() >= 3 && etUseSchemeInputContent.length() <= 50) {
                            // Format 10 only accepts content starting with 45 or 49
                            String str = etUseSchemeInputContent.substring(0, 2);
                            // A failed prefix breaks out of the switch with useSchemeName still
                            // "", so the caller gets an empty result.
                            if (!str.equals("45") && !str.equals("49")) {
                                if (isTotast) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            TubeToast.show(con.getResources().getString(R.string.code_jan_13));
                                        }
                                    });
                                }
                                break;
                            }
                        }
                    }
                    // Both code 6 and code 10 are forced to 12 digits before the 13th, the check
                    // digit, is appended.
                    etUseSchemeInputContent = interceptData(activity, con, etUseSchemeInputContent, 12, R.string.neb_ean13_12);
                    useSchemeName = etUseSchemeInputContent;
                    if (FormatUtil.isNumeric(etUseSchemeInputContent)) {
                        // EAN-13 check digit
                        int A = 0;
                        int B = 0;
                        // Odd positions sum into B and even positions into A, and the check digit
                        // is (10 - (B + 3A) % 10) % 10. For "400638133393", B = 4+0+3+1+3+9 = 20
                        // and A = 0+6+8+3+3+3 = 23, so 20 + 69 = 89, and the digit is 1.
                        for (int i = 1; i < 13; i++) {
                            if (i % 2 == 1) {
                                B += Integer.valueOf(etUseSchemeInputContent.substring(i - 1, i));
                            } else {
                                A += Integer.valueOf(etUseSchemeInputContent.substring(i - 1, i));
                            }
                        }
                        String teecode = String.valueOf((10 - (B + A * 3) % 10) % 10);
                        useSchemeName = etUseSchemeInputContent + teecode;
                    }
                } else {
                    if (isTotast) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(con.getResources().getString(R.string.neb_ean13));
                            }
                        });
                    }
                }
                break;
            case 7:
                if (FormatUtil.isRegular(etUseSchemeInputContent, "^[0-9]+$")) {
                    etUseSchemeInputContent = interceptData(activity, con, etUseSchemeInputContent, 11, R.string.neb_upc_11);
                    useSchemeName = etUseSchemeInputContent;
                    if (FormatUtil.isNumeric(etUseSchemeInputContent)) {
                        // UPC-A check digit
                        int A = 0;
                        int B = 0;
                        // Here odd positions are the ones tripled. For "03600029145", A =
                        // 0+6+0+2+1+5 = 14 and B = 3+0+0+9+4 = 16, so 42 + 16 = 58, and the check
                        // digit is 2, giving "036000291452".
                        for (int i = 1; i < 12; i++) {
                            if (i % 2 == 1) {
                                A += Integer.valueOf(etUseSchemeInputContent.substring(i - 1, i));
                            } else {
                                B += Integer.valueOf(etUseSchemeInputContent.substring(i - 1, i));
                            }
                        }
                        String teecode = String.valueOf((10 - (A * 3 + B) % 10) % 10);
                        useSchemeName = etUseSchemeInputContent + teecode;
                    }

                } else {
                    if (isTotast) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(con.getResources().getString(R.string.neb_upc));
                            }
                        });
                    }
                }
                break;
            default:
                useSchemeName = etUseSchemeInputContent;
                break;
        }
        return useSchemeName;
    }

    /**
     * Pads the content with zeros or truncates it to the given length.
     */
    public static String interceptData(Activity activity, Context con, String etUseSchemeInputContent, int selectInt, int messageRes) {
        // Trailing zeros are appended one at a time up to selectInt ("12" with 7 becomes
        // "1200000"). Longer input keeps only its first selectInt characters, and input of exactly
        // that length comes back unchanged.
        if (etUseSchemeInputContent.length() < selectInt) {
            for (int i = etUseSchemeInputContent.length(); i < selectInt; i++) {
                etUseSchemeInputContent = etUseSchemeInputContent + "0";
            }
        } else if (etUseSchemeInputContent.length() >= selectInt) {
            etUseSchemeInputContent = etUseSchemeInputContent.substring(0, selectInt);
        }
        return etUseSchemeInputContent;
    }


    /**
     * Unknown codes fall into the default branch together with 0 and become CODE_128. Codes 6 and
     * 10 both map to EAN_13, and they differ only in the prefix rule applied during validation.
     */
    public static BarcodeFormat getBarcodeFormatFromServerFormat(int serverUseSchemeFormat) {
        BarcodeFormat barcodeFormat;
        switch (serverUseSchemeFormat) {
            case 0:
            default:
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            case 2: /** Code-39 code */
                barcodeFormat =BarcodeFormat.CODE_39;
                break;
            case 4: /** Codabar code */
                barcodeFormat =BarcodeFormat.CODABAR;
                break;
            case 5: /** EAN-8 code */
                barcodeFormat =BarcodeFormat.EAN_8;
                break;
            case 6: /** EAN-13 code */
                barcodeFormat =BarcodeFormat.EAN_13;
                break;
            case 7: /** UPC-A code */
                barcodeFormat =BarcodeFormat.UPC_A;
                break;
            case 10:
                barcodeFormat =BarcodeFormat.EAN_13;
                break;
        }
        return barcodeFormat;
    }


    /**
     * Convert server data format to selected format
     */
    public static int changeBarcodeToSelectFormatFromServerFormat(int typeData) {
        // Unmapped server codes give selection 0. Both 1 and 10 give 6, so server code 1 comes
        // back as 10 after a round trip through changeBarcodeToServerFormatFromSelectFormat.
        int type = 0;
        switch (typeData) {
            case 2:
                type = 1;
                break;
            case 4:
                type = 2;
                break;
            case 5:
                type = 3;
                break;
            case 6:
                type = 4;
                break;
            case 7:
                type = 5;
                break;
            case 1:
            case 10:
                type = 6;
                break;
        }

        return type;
    }

    /**
     * Convert selection format to server format
     */
    public static int changeBarcodeToServerFormatFromSelectFormat(int typeData) {
        // Inverse of the mapping above for selections 1 to 6; selection 0 or any unknown value
        // gives server code 0.
        int type = 0;
        switch (typeData) {
            case 1:
                type = 2;
                break;
            case 2:
                type = 4;
                break;
            case 3:
                type = 5;
                break;
            case 4:
                type = 6;
                break;
            case 5:
                type = 7;
                break;
            case 6:
                type = 10;
                break;
        }

        return type;
    }
}

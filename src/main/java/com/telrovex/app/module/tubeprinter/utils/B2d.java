/*
 * Static pass-throughs to the class of the same name in the shared stv tool package. Every
 * argument is forwarded in the same order and every result is returned unchanged, so image size,
 * margins, error correction, logo and validation rules are all decided by the shared class.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * Two-dimensional code helpers of the tube editor; the work is done by the shared
 * com.telrovex.app.view.stv.tool.B2d.
 */
public class B2d {

    /**
     * The nine arguments go through in order; the shared method decides how width, margin and
     * marginWidth are used.
     */
    public static Bitmap create2DImage(String contents, int width, int height, BarcodeFormat format, String charset,
                                       int marginWidth, ErrorCorrectionLevel level, boolean isAddLogo, int margin) {
        return com.telrovex.app.view.stv.tool.B2d.create2DImage(contents, width, height, format, charset, marginWidth, level, isAddLogo, margin);
    }

    /**
     * The activity and isToast go along unchanged, so whether a message is shown is decided by the
     * shared check.
     */
    public static boolean judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(Activity activity, String qrcode, boolean isToast) {
        return com.telrovex.app.view.stv.tool.B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, qrcode, isToast);
    }

    public static int changeQrcodeToSelectFormatFromServerFormat(int serverFormat) {
        return com.telrovex.app.view.stv.tool.B2d.changeQrcodeToSelectFormatFromServerFormat(serverFormat);
    }

    public static int changeQrcodeToServerFormatFromSelectFormat(int selectFormat) {
        return com.telrovex.app.view.stv.tool.B2d.changeQrcodeToServerFormatFromSelectFormat(selectFormat);
    }
}

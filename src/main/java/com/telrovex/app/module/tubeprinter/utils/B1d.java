/*
 * Static pass-throughs that hand every argument unchanged to the class of the same name in the
 * shared stv tool package and return its result as is; no checking or conversion happens here.
 * Content rules and format numbers therefore come from the shared class alone.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.app.Activity;
import android.content.Context;

/**
 * One-dimensional code helpers of the tube editor; the work is done by the shared
 * com.telrovex.app.view.stv.tool.B1d.
 */
public class B1d {

    /**
     * The content adjusted to the rules of the bar code format, or "" when it cannot be encoded.
     */
    public static String getNewContentWithjudgeContentRule(int barcodeFormat, Activity activity, Context context,
                                                            String content, boolean isToast) {
        return com.telrovex.app.view.stv.tool.B1d.getNewContentWithjudgeContentRule(barcodeFormat, activity, context, content, isToast);
    }

    /**
     * Each of the two converters calls the shared method with the same name, so the mapping
     * between selection and server format numbers is defined there.
     */
    public static int changeBarcodeToSelectFormatFromServerFormat(int serverFormat) {
        return com.telrovex.app.view.stv.tool.B1d.changeBarcodeToSelectFormatFromServerFormat(serverFormat);
    }

    public static int changeBarcodeToServerFormatFromSelectFormat(int selectFormat) {
        return com.telrovex.app.view.stv.tool.B1d.changeBarcodeToServerFormatFromSelectFormat(selectFormat);
    }
}

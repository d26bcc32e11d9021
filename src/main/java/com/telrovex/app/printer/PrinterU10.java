/*
 * Prints a label by padding the bitmap width to a multiple of 8, then building instructions from
 * it with the converted paper type, copy total and sequence, and sending them.
 */
package com.telrovex.app.printer;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;

public class PrinterU10 extends BaseFamilyPrinter {

    @Override
    protected void setPrintParameters() {
        LogUtils.i("set Print Parameters");
        setDesityAndSpeed(false);
        setPaperType(convertPaperType(_lb.printInfo.PageType),false);
    }

    @Override
    protected void sendPrintData() {
        LogUtils.i("send print data");
        // The padded bitmap replaces mBitmap, so later steps see the padded width.
        mBitmap = PrintUtils.padBitmapWidthToMultipleOf8(mBitmap);
        byte[] data = PrintUtils.generateLabelInstructions(mBitmap, convertPaperType(_lb.printInfo.PageType),
                totalPrintCount, currentSeq);
        sendLabelBytes(data, true);
    }

}

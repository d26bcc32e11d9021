/*
 * Plain holder of barcode, QR, lock, print, rotation and data-source settings. Its constructor
 * fills in defaults, and BaseElement extends it.
 */
package com.telrovex.app.module.tubeprinter.label.element.base;

public class Property {
    /**
     * 条码编码，二维码编码
     */
    public int barcodeType;
    public int encoding;
    public int barckgroundTransparency;
    /**
     * 空白区
     */
    public int blankSpace;
    /**
     * QR容错系数
     */
    public int errorCorrectionLevel ;
    /**
     * BaseElement.zoom ignores resizing while this is 1.
     */
    public int isLock;
    public int isPrinter;
    /**
     * Degrees of rotation; at 90 or 270, BaseElement's text helpers swap width and height.
     */
    public int rate;
    public String dataSourceColName;
    public int dataSourceColIndex;
    public int dataSourceRowIndex;

    public int datamode;

    public Property() {
        barcodeType = 0;
        encoding = 0;
        barckgroundTransparency = 0;
        blankSpace = 4;
        errorCorrectionLevel = 1;
        isLock = 0;
        isPrinter = 1;
        rate = 0;
        datamode = 0;
        dataSourceColName = "";
        dataSourceColIndex = 0;
        dataSourceRowIndex = 1;
    }
}

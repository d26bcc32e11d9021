/*
 * Holds the fields every label element shares for barcode output and for filling content from a
 * spreadsheet column, plus two empty hooks that subclasses override. The fields are public and are
 * read and written directly; their defaults are what a new element starts with.
 */
package com.telrovex.app.view.stv.core;

/**
 * Barcode and data-source settings shared by every label element (BaseElement and Element).
 */
public abstract class Property {
    /**
     * 条码编码，二维码编码
     */
    public int barcodeType = 0;
    public int encoding = 0;
    /**
     * 空白区
     */
    public int blankSpace = 4;
    /**
     * QR容错系数
     */
    public int errorCorrectionLevel = 1;
    /**
     * Excel column the content comes from, by name and index, and the data row shown (row 0 is
     * the header).
     */
    public String dataSourceColName = "";
    public int dataSourceColIndex = 0;
    /**
     * Defaults to 1, the first row below the header.
     */
    public int dataSourceRowIndex = 1;

    public int datamode = 0;

    /**
     * Recomputes the pixel font size from the font index; elements without text keep this no-op.
     */
    public void setFontSize() {
    }

    /**
     * Hook called after this element was resized by width/height; elements that resize the other
     * selected elements with it override this.
     */
    public void zoomOtherSelected(float width, float height) {
    }
}

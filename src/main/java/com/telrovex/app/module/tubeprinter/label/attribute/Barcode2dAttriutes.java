/*
 * Settings holder for a 2D barcode that adds encoding, blank space and error correction level to
 * the shared attributes.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import com.telrovex.app.attributes.BaseAttributes;

public class Barcode2dAttriutes extends BaseAttributes {

    /**
     * 编码方式
     */
    public int encode = 1;

    /**
     * 空白区域
     */
    public int blankSpace = 0;

    /**
     * 纠错等级
     */
    public int errorCorrectionLevel = 1;

}

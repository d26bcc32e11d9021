/*
 * Holds the settings for one 1D barcode as immutable public fields.
 */
package com.telrovex.sdk.utils;

/**
 * 一维条码参数（ESC/POS GS k）
 */
public class Barcode {
    /** 条码类型 m（GS k 的格式2, 65-73） */
    public final byte codeType;
    /** 条码高度（点） */
    public final int height;
    /** 模块宽度 2-6 */
    public final int width;
    /** 可读字符位置 0 不打印, 1 上方, 2 下方, 3 上下 */
    public final int textPosition;
    public final String content;

    /**
     * Stores every value as given; nothing checks the ranges the field comments state or whether
     * content is null.
     */
    public Barcode(byte codeType, int height, int width, int textPosition, String content) {
        this.codeType = codeType;
        this.height = height;
        this.width = width;
        this.textPosition = textPosition;
        this.content = content;
    }
}

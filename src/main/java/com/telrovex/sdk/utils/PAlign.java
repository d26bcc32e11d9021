/*
 * Image alignment values, each tied to the number n that it stands for in the printer command.
 */
package com.telrovex.sdk.utils;

/**
 * 图片对齐方式（ESC a n: 0 左, 1 中, 2 右）
 */
public enum PAlign {
    LEFT(0), CENTER(1), RIGHT(2);

    private final int value;

    PAlign(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

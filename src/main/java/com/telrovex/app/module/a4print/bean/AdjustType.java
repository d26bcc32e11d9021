/*
 * Names the three adjustments whose values ImageItem keeps for each image.
 */
package com.telrovex.app.module.a4print.bean;

public enum AdjustType {
    BRIGHTNESS, CONTRAST, SATURATION
}

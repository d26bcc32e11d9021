/*
 * Holds the editing state for one image: the current bitmap, a separate mutable copy taken at
 * construction, an optional filter result, and adjustment values and filter index that all start
 * at 0.
 */
package com.telrovex.app.module.a4print.bean;

import android.graphics.Bitmap;

public class ImageItem {
    public Bitmap bitmap;
    public Bitmap originalBitmap;
    public Bitmap filteredBitmap; // 滤镜处理结果
    public String imagePath;
    public int brightnessValue = 0;
    public int contrastValue = 0;
    public int saturationValue = 0;
    public int filterIndex = 0;

    public ImageItem(Bitmap bitmap, String imagePath) {
        this.bitmap = bitmap;
        this.imagePath = imagePath;
        // bitmap must not be null, and the copy keeps the source's pixel config.
        this.originalBitmap = bitmap.copy(bitmap.getConfig(), true);
        this.filteredBitmap = null; // 初始化为null
    }

}

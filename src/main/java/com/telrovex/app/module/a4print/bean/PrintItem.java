/*
 * Pairs a fixed original bitmap with a replaceable print bitmap and a checked flag; both bitmaps
 * are the same object until setBitmap is called.
 */
package com.telrovex.app.module.a4print.bean;

import android.graphics.Bitmap;

/**
 * One page in the A4 print preview. The bitmap given at construction is kept as the original, so
 * density adjustments always start from it while setBitmap holds the adjusted page that prints.
 */
public class PrintItem {
    private final Bitmap originalBitmap;
    private Bitmap bitmap;
    private boolean isChecked;

    public PrintItem(Bitmap bitmap, boolean isChecked) {
        this.originalBitmap = bitmap;
        // Starting equal means an unadjusted page prints exactly the bitmap that was passed in.
        this.bitmap = bitmap;
        this.isChecked = isChecked;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

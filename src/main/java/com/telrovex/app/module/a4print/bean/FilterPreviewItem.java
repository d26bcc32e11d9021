/*
 * Pairs a preview bitmap with the name of the filter that produced it. The fields are public and
 * can also be reached through the getters and setters, which store and return the same bitmap
 * reference.
 */
package com.telrovex.app.module.a4print.bean;

import android.graphics.Bitmap;

public class FilterPreviewItem {
    public Bitmap previewBitmap;
    public String filterName;

    public FilterPreviewItem(Bitmap previewBitmap, String filterName) {
        this.previewBitmap = previewBitmap;
        this.filterName = filterName;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}

/*
 * Captures the current layout state of a DragViewYY in its constructor: size limits, orientation,
 * scale, the edit-area and label bitmaps, and the margins and paddings.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.module.tubeprinter.label.view.DragViewYY;

public class DragViewBean {

    public float maxWidthPixel = 0;
    public float maxHeightPixel = 0;

    public int orientation;
    public float scalingRatio = 1.0f;//缩放比例

    public Bitmap contentBorderImage = null;
    public Bitmap currentLabelImage = null;
    public RectF contentMargins;
    public Rect contentPaddings;

    public DragViewBean(DragViewYY dragView) {

        //各个值，保持和当前模板一致
        this.maxWidthPixel = dragView.maxWidthPixel;
        this.maxHeightPixel = dragView.maxHeightPixel;
        orientation = dragView.orientation;
        scalingRatio = dragView.scalingRatio;

        // Only the references are kept, so these two fields point at the same Bitmap objects the
        // view holds.
        this.contentBorderImage = dragView.currentEditAreaImage;//当前模板中，虚线图对象
        this.currentLabelImage = dragView.currentLabelImage;//当前模板中，文字图对象

        this.contentMargins = dragView.getMargins();
        this.contentPaddings = dragView.getPaddings();
    }
}

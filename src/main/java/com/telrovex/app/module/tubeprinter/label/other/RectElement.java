/*
 * Fixes lineType at 4 right after the RectElementYY constructor has run; everything else about the
 * element comes unchanged from RectElementYY.
 */
package com.telrovex.app.module.tubeprinter.label.other;

import android.content.Context;

import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.element.RectElementYY;

/**
 * Polygon shape: a RectElementYY of line type 4 whose corner count is numberEdges.
 */
public class RectElement extends RectElementYY {

    public RectElement(Context context, float width, float height, float baseWidth, float baseHeight, Label lb) {
        super(context, width, height, baseWidth, baseHeight, lb);
        // Set after super, so it replaces whatever lineType the parent constructor left.
        lineType = 4;
    }
}

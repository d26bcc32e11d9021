/*
 * Builds a table whose row heights and column widths start as equal shares of the given size, and
 * holds listeners through which a single row height or column width is reported by its index.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Table placed through BaseElement: rowcount x cellcount cells whose row heights and column widths
 * are pixel values that start as even shares of the element size.
 */
public class TableElement extends BaseElement {
    public int rowcount = 3;
    public int cellcount = 3;
    public List<Float> rowHeights = new ArrayList<>();
    public List<Float> columWidths = new ArrayList<>();

    public ZoomHChangedListener mZoomHChangedListener;
    public ZoomWChangedListener mZoomWChangedListener;

    public interface ZoomHChangedListener {
        void zoomRowH(int row, Float height);
    }

    public interface ZoomWChangedListener {
        void zoomColumW(int column, Float width);
    }

    public TableElement(Context context, Label lb, float width, float height) {
        super(context, lb);
        type = 5;
        this.width = width;
        this.height = height;
        // Field initializers run after super() and before this loop, so rowcount and cellcount are
        // already 3; for example, 90 x 60 gives three columns of 30 and three rows of 20.
        for (int i = 0; i < rowcount; i++) {
            rowHeights.add(height / rowcount);
        }
        for (int i = 0; i < cellcount; i++) {
            columWidths.add(width / cellcount);
        }
    }
}

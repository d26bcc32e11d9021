/*
 * RecyclerView decoration that reserves a gap on the right and bottom of every cell and fills
 * those gaps with coloured bars. The Builder turns colour resources into colour values through its
 * Context and collects the pixel sizes. The constructor copies these into two Paints.
 * getItemOffsets then makes the gaps and onDraw paints them under the cells.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines around the cells of a grid list: a horizontal bar of horSize px under each cell and a
 * vertical bar of verSize px to its right, in the colours given as colour resources.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horSize;
    private final int verSize;
    private final Paint horPaint = new Paint();
    private final Paint verPaint = new Paint();

    public GridItemDecoration(Builder builder) {
        horSize = builder.horSize;
        verSize = builder.verSize;
        horPaint.setColor(builder.horColor);
        verPaint.setColor(builder.verColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every cell gets the gap, including cells in the last row and column, so the grid also
        // ends with a line along its right and bottom edges.
        outRect.set(0, 0, verSize, horSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The horizontal bar runs verSize past the right edge so that it also fills the corner
            // where the two bars meet. For example, a 100 px cell with verSize 2 gets a bar 102 px
            // wide.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + verSize, child.getBottom() + horSize, horPaint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + verSize, child.getBottom(), verPaint);
        }
    }

    /**
     * Sizes that are never set stay 0 and colours that are never set stay 0, which is fully
     * transparent. A line that is never configured therefore takes no space and shows nothing.
     */
    public static class Builder {
        private final Context context;
        private int horColor;
        private int verColor;
        private int horSize;
        private int verSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder horColor(int colorRes) {
            horColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder verColor(int colorRes) {
            verColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder horSize(int px) {
            horSize = px;
            return this;
        }

        public Builder verSize(int px) {
            verSize = px;
            return this;
        }
    }
}

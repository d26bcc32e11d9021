package com.telrovex.app.module.edit2.newlabel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads spacing over spanCount columns so every item gets the same left+right total and the gaps
 * between columns are equal.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int rowSpacing, int columnSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
 
        // Example with 3 columns and spacing 30: left/right are 30/10, 20/20, 10/30. Gaps are 30,
        // outer edges are 30, and the first row gets top spacing. Integer division can drop a
        // remainder.
        if (includeEdge) {
            //设置列间距大小，position左间距 = 列间距 - column * （列间距 * (1 /grid总列数)）
            outRect.left = columnSpacing - column * columnSpacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            //设置列间距大小，position右间距  = (column + 1) *  列间距 * (1 /grid总列数)
            outRect.right = (column + 1) * columnSpacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
 
            if (position < spanCount) { // top edge
                outRect.top = rowSpacing;
            }
            outRect.bottom = rowSpacing; // item bottom
        } else {
            // Example with 3 columns and spacing 30: left/right are 0/20, 10/10, 20/0. Outer edges
            // are 0, and only rows after the first get top spacing.
            outRect.left = column * columnSpacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = rowSpacing; // item top
            }
        }
    }
}

/*
 * Adds spacing between RecyclerView grid items from each item's adapter position. The horizontal
 * gap is split between neighbouring columns, so every gap comes out close to the same width. Only
 * items below the first row get a top offset. The column is position % spanCount, so every item is
 * assumed to occupy exactly one span.
 */
package com.telrovex.app.uitls;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    private final int spacingTop;
    public GridSpacingItemDecoration(int spanCount, int spacing, int spacingTop, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.spacingTop = spacingTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position

        int column = position % spanCount; // item column
        if (includeEdge) {
            // 左右边缘也留出间距，非首行顶部使用 spacingTop
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = spacingTop;
            }
        } else {
            // 左右边缘不留间距，只在列之间平分间距
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

}

/*
 * Adds spacing to items in a RecyclerView laid out by StaggeredGridLayoutManager. It splits the
 * column gap between neighbouring spans, adds top space to the first two items and adds bottom
 * space to every item.
 */
package com.telrovex.app.uitls;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流下的item间隔
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Total horizontal gap between two neighbouring columns; each side of the gap gets half.
     */
    private int left;
    private int top;
    private int bottom;

    public StaggeredDividerItemDecoration(int mLeft, int mTop, int mBottom) {
        left = mLeft;
        top = mTop;
        bottom = mBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // The cast only works with StaggeredGridLayoutManager; any other layout manager's params
        // make it throw.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();

        // 根据 spanIndex 的奇偶性设置分隔线的宽度
        if (spanIndex % 2 == 0) {
            // With left 20, each side gets 10, so neighbouring columns sit 20 apart. An odd value
            // such as 15 gives 7 per side, 14 in total, because of integer division.
            outRect.right = left/2; // 偶数 span 右侧留出空间
        } else {
            outRect.left = left/2; // 奇数 span 左侧留出空间
        }

        // 第一项和第二项设置顶部分隔线
        if (itemPosition == 0 || itemPosition == 1) {
            // In a two-span grid, positions 0 and 1 make up the first row.
            outRect.top = top;
        }

        // 所有项设置底部分隔线
        outRect.bottom = bottom;
    }
}

/*
 * Smoothly scrolls a RecyclerView so the item at the given position ends up aligned with the top
 * of the list rather than just brought into view.
 */
package com.telrovex.app.uitls;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {
    public static void smoothScrollToTop(RecyclerView recyclerView, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(position);
        // The view must already have a layout manager, or this call throws NullPointerException.
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }
}

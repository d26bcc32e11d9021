/*
 * Grid layout manager whose only change is turning off vertical scrolling; the constructor hands
 * its arguments straight to GridLayoutManager.
 */
package com.telrovex.app.module.my.activity.pictureupload;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for a list placed inside a scrolling page: it does not scroll itself, so the page scrolls
 * and the grid always shows all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false makes the grid ignore vertical drags and leaves them to the outer scroll
     * view.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

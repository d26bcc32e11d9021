/*
 * Wraps the grid's layout pass so that an IndexOutOfBoundsException thrown inside it is logged
 * rather than propagated.
 */
package com.telrovex.app.view;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid that survives the adapter changing while a layout pass runs (the pass is dropped
 * instead of crashing).
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is not rethrown, so the pass simply ends at the point where super
            // stopped.
            Log.e("MyStaggeredGrid", "layout skipped: " + e.getMessage());
        }
    }
}

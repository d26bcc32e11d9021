/*
 * Concrete binding for one row of the font list. mapBindings gathers the root and six views with
 * ids into a seven-slot array. The private constructor casts slots 1 to 6 to three ImageViews, a
 * CircleProgressBar and two TextViews for ListviewfontsBinding, and keeps slot 0 as the row root.
 * No variables are declared, so the dirty-flag cycle only sets flag 0 in invalidateAll and clears
 * it in executeBindings.
 */
package com.telrovex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrovex.app.R;

/**
 * The layout declares no variables, so nothing is bound; the views are found by id.
 */
public class ListviewfontsBindingImpl extends ListviewfontsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are all ImageViews, so only these slot numbers tell download1, iv_font_img
        // and iv_select_font apart; the casts below depend on this order.
        sViewsWithIds.put(R.id.download1, 1);
        sViewsWithIds.put(R.id.iv_font_img, 2);
        sViewsWithIds.put(R.id.iv_select_font, 3);
        sViewsWithIds.put(R.id.psv_progressBar1, 4);
        sViewsWithIds.put(R.id.tv_download_progress, 5);
        sViewsWithIds.put(R.id.tv_font2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListviewfontsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListviewfontsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout; a mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.telrovex.app.view.CircleProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 and requests a rebind, so the row counts as pending until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts as a pending binding.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, so no variable affects the row.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; the views are never written from here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Implements the generated binding for line_layout_yy. The constructor maps the inflated tree into
 * a sixteen-slot array, passes the slots to the parent class as typed views, tags the root and
 * marks itself dirty. Its dirty-flag methods share mDirtyFlags under a lock: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it. There are no variables or
 * observable fields, so executing bindings changes no view.
 */
package com.telrovex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class LineLayoutYyBindingImpl extends LineLayoutYyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 does not appear here
     * and is read as lineLayout, so the size 16 below covers slots 0 through 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telrovex.app.R.id.rg_time_layout, 1);
        sViewsWithIds.put(com.telrovex.app.R.id.rb_time_layout_format, 2);
        sViewsWithIds.put(com.telrovex.app.R.id.ll_attrs, 3);
        sViewsWithIds.put(com.telrovex.app.R.id.line_type, 4);
        sViewsWithIds.put(com.telrovex.app.R.id.radio3, 5);
        sViewsWithIds.put(com.telrovex.app.R.id.solid, 6);
        sViewsWithIds.put(com.telrovex.app.R.id.dashed, 7);
        sViewsWithIds.put(com.telrovex.app.R.id.line, 8);
        sViewsWithIds.put(com.telrovex.app.R.id.seekbar_line_size, 9);
        sViewsWithIds.put(com.telrovex.app.R.id.ll_line_space, 10);
        sViewsWithIds.put(com.telrovex.app.R.id.jian_line, 11);
        sViewsWithIds.put(com.telrovex.app.R.id.text_j, 12);
        sViewsWithIds.put(com.telrovex.app.R.id.jia_line, 13);
        sViewsWithIds.put(com.telrovex.app.R.id.ll_antwhite, 14);
        sViewsWithIds.put(com.telrovex.app.R.id.switch_ant_white, 15);
    }

    public LineLayoutYyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so the super call can read views
        // straight out of the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LineLayoutYyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeRadioButton) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (View) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (com.telrovex.app.module.tubeprinter.view.SeekbarControl) bindings[9]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[6]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag on the slot-0 view, lineLayout, after mapBindings has used it.
        this.lineLayout.setTag(null);
        // Stores this binding on the root, which lets a later bind of the same view find it.
        setRootTag(root);
        // Java field initializers run right after super returns, so mDirtyFlags has already been
        // set to all ones here. This call then replaces that with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings clearing the flags on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both 0x1 and the initial all-ones value
            // report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero passed as _localFieldCount means no observed fields exist, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole effect: there are no expressions to apply to views,
            // after which hasPendingBindings reports false.
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Guarded by synchronized(this) in every method that touches it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a swipe-refresh layout and the recycler view inside it to a view model slot, and tracks
 * pending work in a single dirty-flag word. The public constructor maps the root's views into a
 * two-slot array, with index 0 the root layout and index 1 the recycler view keyed by id. It
 * passes them to the superclass, sets the dirty flag and asks for a rebind. setVariable routes id
 * 3 to setViewModel, while executeBindings only clears the flags, so no view is updated from the
 * view model.
 */
package com.telrovex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrovex.app.R;
import com.telrovex.app.module.edit2.viewmodel.SelectTemplateViewModel;

public class SelectTemplateFragmentBindingImpl extends SelectTemplateFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_recycler_view_select_template, 1);
    }

    public SelectTemplateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Field initializers run after the super call, so mDirtyFlags holds all ones until
     * invalidateAll below replaces it with 0x2.
     */
    private SelectTemplateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.selectTemplateSwipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, as hasPendingBindings and executeBindings also do, so writes and reads of
        // the flag word never interleave.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3 is the binding variable id of viewModel
            if (3 == variableId) {
                setViewModel((SelectTemplateViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectTemplateViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so a later
        // executeBindings still has nothing to apply.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

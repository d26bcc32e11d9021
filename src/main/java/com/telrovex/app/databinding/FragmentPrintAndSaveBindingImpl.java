/*
 * Data binding implementation for the print-and-save fragment layout. The public constructor maps
 * the layout's views into a 19-slot array, passes them to the base class and creates six callback
 * objects, each holding a source id and pointing back at this binding. The first binding pass
 * attaches those callbacks to five views and to the refresh layout. When one fires, its id is
 * routed to a method on the fragment variable, which is read at that moment and skipped if null.
 * Dirty flags, guarded by synchronizing on this, decide what a pass does.
 */
package com.telrovex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrovex.app.R;

/**
 * Both listener interfaces let the callback objects call back here with their source id.
 */
public class FragmentPrintAndSaveBindingImpl extends FragmentPrintAndSaveBinding implements com.telrovex.app.generated.callback.OnClickListener.Listener, com.telrovex.app.generated.callback.Runnable.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions get fixed slots 7 to 18. Slots 0 to 6 are the root and
        // the six views whose tags mapBindings reads; the constructor later clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_cloud_space, 7);
        sViewsWithIds.put(R.id.psv_progressBar1, 8);
        sViewsWithIds.put(R.id.tv_ratio, 9);
        sViewsWithIds.put(R.id.rl_container, 10);
        sViewsWithIds.put(R.id.iv_new_folder, 11);
        sViewsWithIds.put(R.id.default_folder_divider_line, 12);
        sViewsWithIds.put(R.id.iv_default_folder, 13);
        sViewsWithIds.put(R.id.left_recyclerview, 14);
        sViewsWithIds.put(R.id.remain_fill_view, 15);
        sViewsWithIds.put(R.id.rv_recycler_view, 16);
        sViewsWithIds.put(R.id.rl_edit_list, 17);
        sViewsWithIds.put(R.id.tv_selected_template, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final java.lang.Runnable mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPrintAndSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPrintAndSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so onFieldChange never has anything to
        // report.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeButton) bindings[6]
            , (com.hjq.shape.view.ShapeButton) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (com.telrovex.app.view.CircleProgressBar) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags mapBindings used to find these views; setRootTag below then stores this
        // binding on the root.
        this.btnDelete.setTag(null);
        this.btnMove.setTag(null);
        this.cbCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlDefaultFolder.setTag(null);
        this.rlNewFolder.setTag(null);
        this.srlRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.telrovex.app.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.telrovex.app.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.telrovex.app.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.telrovex.app.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.telrovex.app.generated.callback.Runnable(this, 3);
        mCallback1 = new com.telrovex.app.generated.callback.OnClickListener(this, 1);
        // Must follow callback creation, because the pass it schedules attaches these callbacks;
        // it also replaces the field's all-ones start value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the only bit executeBindings acts on, so
                // dropping a pending 0x1 changes nothing.
                mDirtyFlags = 0x4L;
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
        // Id 2 selects the fragment and id 1 the adapter. A value of the wrong class throws
        // ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setFragment((com.telrovex.app.module.history.fragment.PrintAndSaveFragment) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.telrovex.app.module.history.adapter.PrintAndSaveAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.telrovex.app.module.history.fragment.PrintAndSaveFragment Fragment) {
        // Callbacks read mFragment when they fire, so a new fragment takes effect at once. The 0x1
        // pass this requests attaches nothing unless 0x4 is also pending.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.telrovex.app.module.history.adapter.PrintAndSaveAdapter Adapter) {
        // Stores the adapter only: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the setters use, so a bit set during this
        // pass stays for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrovex.app.module.history.fragment.PrintAndSaveFragment fragment = mFragment;
        // Listeners are attached only when 0x4 is set, which after construction happens only
        // through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDelete.setOnClickListener(mCallback6);
            this.btnMove.setOnClickListener(mCallback5);
            this.cbCheckBox.setOnClickListener(mCallback4);
            this.rlDefaultFolder.setOnClickListener(mCallback2);
            this.rlNewFolder.setOnClickListener(mCallback1);
            // The refresh layout takes its Runnable through a binding adapter method rather than a
            // setter on the view.
            com.telrovex.app.module.history.adapter.BindingAdapters.setOnRefreshListener(this.srlRefreshLayout, mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.telrovex.app.module.history.fragment.PrintAndSaveFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Routes the listener's id: 1 to newFolderClick, 2 to clickDefaultFolder, 4 to
        // onCheckBoxClick, 5 to moveClick and 6 to onDeleteButtonClick. A click while no fragment
        // is set does nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.newFolderClick();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clickDefaultFolder();
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onCheckBoxClick();
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.moveClick();
                }
                break;
            }
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onDeleteButtonClick();
                }
                break;
            }
        }
    }
    /**
     * Only the id-3 Runnable calls this, so sourceId is not checked; a refresh with no fragment
     * set is ignored.
     */
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.telrovex.app.module.history.fragment.PrintAndSaveFragment fragment = mFragment;



        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the select-template fragment layout through the data binding library. The constructor maps
 * the inflated view tree into a 20-slot array, hands the typed views to the superclass and
 * schedules a first rebind. Rebinding is driven by mDirtyFlags: invalidateAll sets it, and
 * executeBindings takes a copy and clears it under a lock on this object. Each rebind reads the
 * current theme and picks the bottom drawable of both radio buttons, so a theme change shows only
 * after invalidateAll runs again.
 */
package com.telrovex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;

public class FragmentSelectTemplateBindingImpl extends FragmentSelectTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.rg_template_group, 4);
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.layout_search, 6);
        sViewsWithIds.put(R.id.editTextSelect, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
        sViewsWithIds.put(R.id.tvAdministration, 9);
        sViewsWithIds.put(R.id.vertical_line, 10);
        sViewsWithIds.put(R.id.scan_mode, 11);
        sViewsWithIds.put(R.id.llPublicTemplate, 12);
        sViewsWithIds.put(R.id.allSizes, 13);
        sViewsWithIds.put(R.id.tvAllSizes, 14);
        sViewsWithIds.put(R.id.allCategories, 15);
        sViewsWithIds.put(R.id.tvAllCategories, 16);
        sViewsWithIds.put(R.id.viewPagerTemplate, 17);
        sViewsWithIds.put(R.id.btn_add_template, 18);
        sViewsWithIds.put(R.id.btn_add_template_yy, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSelectTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 20 is the highest index used, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSelectTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[15]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that marked these three views for lookup leaves their tags free for
        // other use.
        this.mboundView0.setTag(null);
        this.rbPrivate.setTag(null);
        this.rbPublic.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, so the radio button drawables are set even if nothing
        // else invalidates the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, and executeBindings treats it as the signal to recompute
                // every theme-dependent drawable.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change marks this binding dirty, so rebinds come
        // only through invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets invalidateAll run on another thread
        // meanwhile. A request that arrives after the copy sets the flag again and schedules
        // another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            if((dirtyFlags & 0x1L) != 0) {
                // These extra bits record which theme branch applies. After this block only bit
                // 0x1 is tested again.
                dirtyFlags |= SharePreUtil.getTheme() == R.style.Q1Theme ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= SharePreUtil.getTheme() == R.style.Q1Theme||SharePreUtil.getTheme() == R.style.YYTheme
                        ? 0x4L : 0x2L;
                dirtyFlags |= SharePreUtil.getTheme() == R.style.Q1Theme||SharePreUtil.getTheme() == R.style.YYTheme
                        ? 0x40L : 0x20L;
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Q1Theme and YYTheme both get select_yy_history_tab, and every other theme gets
            // select_history_tab. For example, YYTheme yields the first drawable here and on
            // rbPublic below.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.rbPrivate, SharePreUtil.getTheme() == R.style.Q1Theme||SharePreUtil.getTheme() == R.style.YYTheme ?
                AppCompatResources.getDrawable(this.rbPrivate.getContext(), R.drawable.select_yy_history_tab) : AppCompatResources.getDrawable(this.rbPrivate.getContext(), R.drawable.select_history_tab));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.rbPublic, SharePreUtil.getTheme() == R.style.Q1Theme||SharePreUtil.getTheme() == R.style.YYTheme ?
                AppCompatResources.getDrawable(this.rbPublic.getContext(), R.drawable.select_yy_history_tab) : AppCompatResources.getDrawable(this.rbPublic.getContext(), R.drawable.select_history_tab));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

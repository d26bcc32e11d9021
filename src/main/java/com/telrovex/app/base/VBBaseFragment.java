/*
 * Lifecycle base for ViewBinding fragments. onCreateView asks the subclass's inflateBinding for a
 * binding, keeps it in the protected field and returns its root as the fragment view.
 * onViewCreated then runs initViews and initData in that order.
 */
package com.telrovex.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view is a generated ViewBinding made by inflateBinding. initViews and initData
 * run once the view exists.
 */
public abstract class VBBaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    /**
     * Called on each view creation; it must return a non-null binding, since its root is used
     * directly.
     */
    protected abstract VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract int getLayoutResID();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before onViewCreated, so subclasses can use binding in initViews and initData.
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    /**
     * The hosting activity, or null while the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}

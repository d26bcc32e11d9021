/*
 * Lifecycle base for data-binding fragments. onCreateView inflates getLayoutResID() into a binding
 * of type T and returns its root. onViewCreated then calls initViews and initData in that order.
 */
package com.telrovex.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment whose layout getLayoutResID() is inflated through data binding. initViews and initData
 * run once the view exists; getBinding() is valid from then on.
 */
public abstract class DataBindingBaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Null until onCreateView; it is assigned again each time the view is recreated.
     */
    private T binding;

    protected abstract int getLayoutResID();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResID(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding is assigned, so both hooks may use getBinding().
        initViews();
        initData();
    }

    public T getBinding() {
        return binding;
    }

    /**
     * The hosting activity, or null while the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}

/*
 * Lifecycle base for ButterKnife fragments. onCreateView inflates the layout id. onViewCreated
 * then stores the view, binds the annotated fields and calls initViews and then initData, so both
 * hooks can use the bound views.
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

import butterknife.ButterKnife;

import com.google.gson.Gson;

/**
 * Fragment inflated from getLayoutResID() and bound by ButterKnife. Subclasses that inflate their
 * own binding override onCreateView; initViews and initData run once the view exists, so
 * getView() and getRootView() are set in both.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Each fragment instance has its own Gson, ready from construction.
     */
    public Gson gson = new Gson();
    private View rootView;

    protected abstract int getLayoutResID();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Binding comes before initViews, so the ButterKnife fields are already set when it runs.
        ButterKnife.bind(this, view);
        initViews();
        initData();
    }

    /**
     * The view made by onCreateView, or null before onViewCreated.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * The hosting activity, or null while the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}

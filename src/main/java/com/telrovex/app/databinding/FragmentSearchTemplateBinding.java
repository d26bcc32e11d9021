/*
 * Abstract data binding base for the search-template layout that exposes four views as public
 * final fields. Every inflate and bind overload funnels into ViewDataBinding with the
 * fragment_search_template layout id, and the data binding library supplies the concrete instance.
 * Overloads without a component argument pass DataBindingUtil's default component, while the
 * deprecated ones accept a component directly.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;

/**
 * The Class FragmentSearchTemplateBinding.
 */
public abstract class FragmentSearchTemplateBinding extends ViewDataBinding {

    /**
     * Called by a concrete subclass with views it has already located; _localFieldCount is handed
     * to ViewDataBinding unchanged.
     */
    protected FragmentSearchTemplateBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull TextView historyRecord,
            @NonNull LinearLayout llHistoryRecords,
            @NonNull RecyclerView rvSearchHistory,
            @NonNull RecyclerView rvSelectTemplate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyRecord = historyRecord;
        this.llHistoryRecords = llHistoryRecords;
        this.rvSearchHistory = rvSearchHistory;
        this.rvSelectTemplate = rvSelectTemplate;
    }

    @NonNull
    public static FragmentSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so both the three-argument and the four-argument paths
        // end in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library creating, for this layout id, a subclass of this type.
        return (FragmentSearchTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_template, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Same as the four-argument form, with no parent and no attachment.
        return (FragmentSearchTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_template, null, false, component);
    }

    public static FragmentSearchTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree instead of inflating one; the view must come from
        // fragment_search_template for the cast to succeed.
        return (FragmentSearchTemplateBinding) bind(component, view, R.layout.fragment_search_template);
    }

    @NonNull
    public final TextView historyRecord;

    @NonNull
    public final LinearLayout llHistoryRecords;

    @NonNull
    public final RecyclerView rvSearchHistory;

    @NonNull
    public final RecyclerView rvSelectTemplate;

}

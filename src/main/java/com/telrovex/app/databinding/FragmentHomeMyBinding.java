/*
 * Gives typed, final access to the RecyclerView and SmartRefreshLayout inside the fragment_home_my
 * layout. inflate builds R.layout.fragment_home_my and passes its root to bind. bind looks up both
 * IDs and throws a NullPointerException naming the first one that is missing. The root must be a
 * LinearLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeMyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRecyclerView;

    @NonNull
    public final SmartRefreshLayout srlSmartRefreshLayout;

    /**
     * Private, so bind is the only way to get an instance. Both child fields are always non-null.
     */
    private FragmentHomeMyBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView rvRecyclerView,
        @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
        this.rootView = rootView;
        this.rvRecyclerView = rvRecyclerView;
        this.srlSmartRefreshLayout = srlSmartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root, not the parent, reaches bind. When
        // attachToParent is true, the root is added by hand below.
        View root = inflater.inflate(R.layout.fragment_home_my, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMyBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // rv_recycler_view is checked before srl_smart_refresh_layout. If both are missing, only
        // rv_recycler_view is named.
        missingId: {
            id = R.id.rv_recycler_view;
            RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rvRecyclerView == null) {
                break missingId;
            }

            id = R.id.srl_smart_refresh_layout;
            SmartRefreshLayout srlSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlSmartRefreshLayout == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws a ClassCastException for any other root
            // type.
            return new FragmentHomeMyBinding((LinearLayout) rootView, rvRecyclerView,
                srlSmartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

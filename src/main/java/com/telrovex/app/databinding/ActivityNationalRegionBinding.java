/*
 * Binds the national-region screen, whose root LinearLayout also serves as llNationalRegion, and
 * exposes its RecyclerView. inflate loads activity_national_region unattached, adds it to parent
 * if asked, then calls bind, which needs only one child lookup.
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

public final class ActivityNationalRegionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNationalRegion;

    @NonNull
    public final RecyclerView rvRecyclerView;

    private ActivityNationalRegionBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout llNationalRegion,
                                          @NonNull RecyclerView rvRecyclerView) {
        this.rootView = rootView;
        this.llNationalRegion = llNationalRegion;
        this.rvRecyclerView = rvRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNationalRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNationalRegionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; attachToParent set with a null
        // parent throws from addView.
        View root = inflater.inflate(R.layout.activity_national_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNationalRegionBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
        // ClassCastException rather than the missing-view message.
        LinearLayout llNationalRegion = (LinearLayout) rootView;

        // A missing rv_recycler_view is the only case that raises the NullPointerException below,
        // whose message carries the full resource name of the ID.
        int id = R.id.rv_recycler_view;
        RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (rvRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The same root object fills both the private root and the public llNationalRegion field.
        return new ActivityNationalRegionBinding(llNationalRegion, llNationalRegion,
                rvRecyclerView);
    }
}

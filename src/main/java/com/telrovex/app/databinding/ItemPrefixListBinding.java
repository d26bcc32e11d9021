/*
 * Binds the item_prefix_list layout: a ShapeRelativeLayout root holding three ImageViews and a
 * TextView, each found by id and kept in a public field. The inflate overloads inflate the layout
 * and hand it to bind, which checks every required child before building the object, so an
 * instance always has all four views non-null.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telrovex.app.R;

public final class ItemPrefixListBinding implements ViewBinding {
    @NonNull
    private final ShapeRelativeLayout rootView;

    @NonNull
    public final ImageView ivDeletePrefix;

    @NonNull
    public final ImageView ivEditPrefix;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvPrefix;

    private ItemPrefixListBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull ImageView ivDeletePrefix, @NonNull ImageView ivEditPrefix,
            @NonNull ImageView ivSelect, @NonNull TextView tvPrefix) {
        this.rootView = rootView;
        this.ivDeletePrefix = ivDeletePrefix;
        this.ivEditPrefix = ivEditPrefix;
        this.ivSelect = ivSelect;
        this.tvPrefix = tvPrefix;
    }

    @NonNull
    @Override
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrefixListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrefixListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment is done here so bind sees the
        // same root view whether or not it is attached.
        View root = inflater.inflate(R.layout.item_prefix_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrefixListBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.ivDeletePrefix;
            ImageView ivDeletePrefix = ViewBindings.findChildViewById(rootView, id);
            if (ivDeletePrefix == null) {
                break missingId;
            }

            id = R.id.ivEditPrefix;
            ImageView ivEditPrefix = ViewBindings.findChildViewById(rootView, id);
            if (ivEditPrefix == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tvPrefix;
            TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefix == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast fails with ClassCastException
            // if rootView is not a ShapeRelativeLayout.
            return new ItemPrefixListBinding((ShapeRelativeLayout) rootView, ivDeletePrefix,
                    ivEditPrefix, ivSelect, tvPrefix);
        }
        // For example, if ivEditPrefix is absent, the search for ivDeletePrefix has already
        // succeeded, id still equals R.id.ivEditPrefix, and the message ends with a name of the
        // form com.telrovex.app:id/ivEditPrefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

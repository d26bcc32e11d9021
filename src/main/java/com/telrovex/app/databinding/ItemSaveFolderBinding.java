/*
 * Binds the item_save_folder layout: a ConstraintLayout root holding two ImageViews, a TextView
 * and a plain View, each held in a public field. bind searches the root for the four ids in order
 * and throws, naming the first absent id, so every field of a returned binding is non-null. Both
 * inflate overloads delegate to bind after optional attachment.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemSaveFolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemFolder;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvMiddle;

    /**
     * Typed as plain View, so a widget of any type with this id satisfies the lookup.
     */
    @NonNull
    public final View viewDivide;

    private ItemSaveFolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemFolder, @NonNull ImageView ivSelected,
            @NonNull TextView tvMiddle, @NonNull View viewDivide) {
        this.rootView = rootView;
        this.ivItemFolder = ivItemFolder;
        this.ivSelected = ivSelected;
        this.tvMiddle = tvMiddle;
        this.viewDivide = viewDivide;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaveFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaveFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without immediate attachment; with attachToParent
        // false, the caller stays responsible for adding the root.
        View root = inflater.inflate(R.layout.item_save_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaveFolderBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            // Layout ids here use snake_case, e.g. iv_item_folder for the field ivItemFolder, so
            // field names do not match the ids verbatim.
            id = R.id.iv_item_folder;
            ImageView ivItemFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivItemFolder == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_middle;
            TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddle == null) {
                break missingId;
            }

            id = R.id.view_divide;
            View viewDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewDivide == null) {
                break missingId;
            }

            return new ItemSaveFolderBinding((ConstraintLayout) rootView, ivItemFolder, ivSelected,
                    tvMiddle, viewDivide);
        }
        // Example: if only view_divide is absent, the first three lookups pass, id equals
        // R.id.view_divide, and the exception names com.telrovex.app:id/view_divide.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

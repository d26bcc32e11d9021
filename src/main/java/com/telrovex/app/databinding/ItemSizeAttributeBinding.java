/*
 * Binds the item_size_attribute layout: a FrameLayout root wrapping one CheckBox, exposed as
 * btnSizeAttribute. With a single child to look up, bind checks it directly and throws with its
 * resource name when absent, so a returned binding always holds the check box.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemSizeAttributeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox btnSizeAttribute;

    private ItemSizeAttributeBinding(@NonNull FrameLayout rootView,
            @NonNull CheckBox btnSizeAttribute) {
        this.rootView = rootView;
        this.btnSizeAttribute = btnSizeAttribute;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSizeAttributeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSizeAttributeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params; the
        // explicit addView attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_size_attribute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSizeAttributeBinding bind(@NonNull View rootView) {
        // The result is assigned to a CheckBox, so a view with this id of another type throws
        // ClassCastException rather than returning null.
        CheckBox btnSizeAttribute = ViewBindings.findChildViewById(rootView, R.id.btnSizeAttribute);
        if (btnSizeAttribute == null) {
            int id = R.id.btnSizeAttribute;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemSizeAttributeBinding((FrameLayout) rootView, btnSizeAttribute);
    }
}

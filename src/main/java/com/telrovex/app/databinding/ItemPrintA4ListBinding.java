/*
 * Binds the item_print_a4_list layout: a FrameLayout root with a CheckBox, an ImageView and a
 * ShapeTextView, exposed as public fields. Inflation always ends in bind, which looks up the three
 * children in a fixed order and throws on the first missing one, so a returned binding never holds
 * a null view.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;

public final class ItemPrintA4ListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox cbCheckBox;

    @NonNull
    public final ImageView ivPrintList;

    @NonNull
    public final ShapeTextView tvPrintNumber;

    private ItemPrintA4ListBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbCheckBox,
            @NonNull ImageView ivPrintList, @NonNull ShapeTextView tvPrintNumber) {
        this.rootView = rootView;
        this.cbCheckBox = cbCheckBox;
        this.ivPrintList = ivPrintList;
        this.tvPrintNumber = tvPrintNumber;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrintA4ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrintA4ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_print_a4_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrintA4ListBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            // The layout id is cb_check_box while the field is cbCheckBox; renaming the id in the
            // layout requires changing this reference.
            id = R.id.cb_check_box;
            CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (cbCheckBox == null) {
                break missingId;
            }

            id = R.id.ivPrintList;
            ImageView ivPrintList = ViewBindings.findChildViewById(rootView, id);
            if (ivPrintList == null) {
                break missingId;
            }

            id = R.id.tvPrintNumber;
            // The result is assigned to a ShapeTextView, so the view with this id must be of that
            // type or the assignment fails with ClassCastException.
            ShapeTextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPrintNumber == null) {
                break missingId;
            }

            return new ItemPrintA4ListBinding((FrameLayout) rootView, cbCheckBox, ivPrintList,
                    tvPrintNumber);
        }
        // If, say, ivPrintList is missing, id was last set to R.id.ivPrintList, so the exception
        // names that id rather than the check box found before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

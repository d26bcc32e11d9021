/*
 * Binds the item_public_template layout: a ShapeLinearLayout root with an ImageView and two
 * TextViews kept in public fields. inflate creates the view and passes it to bind, which resolves
 * ivLabelImg, tvLabelName and tvLabelSize in that order and builds the binding only when all three
 * are present.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ItemPublicTemplateBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView ivLabelImg;

    @NonNull
    public final TextView tvLabelName;

    @NonNull
    public final TextView tvLabelSize;

    private ItemPublicTemplateBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ImageView ivLabelImg, @NonNull TextView tvLabelName,
            @NonNull TextView tvLabelSize) {
        this.rootView = rootView;
        this.ivLabelImg = ivLabelImg;
        this.tvLabelName = tvLabelName;
        this.tvLabelSize = tvLabelSize;
    }

    @NonNull
    @Override
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublicTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublicTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation but adding afterwards still applies the parent's layout
        // params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_public_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublicTemplateBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.ivLabelImg;
            ImageView ivLabelImg = ViewBindings.findChildViewById(rootView, id);
            if (ivLabelImg == null) {
                break missingId;
            }

            id = R.id.tvLabelName;
            TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelName == null) {
                break missingId;
            }

            // Checked last, so tvLabelSize is reported only when the image and name views were
            // both found.
            id = R.id.tvLabelSize;
            TextView tvLabelSize = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSize == null) {
                break missingId;
            }

            // The root cast assumes the layout's top-level view is a ShapeLinearLayout; any other
            // root type throws ClassCastException here.
            return new ItemPublicTemplateBinding((ShapeLinearLayout) rootView, ivLabelImg,
                    tvLabelName, tvLabelSize);
        }
        // getResourceName turns the numeric id into a readable name; with tvLabelSize missing, for
        // instance, the message reads Missing required view with ID:
        // com.telrovex.app:id/tvLabelSize.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

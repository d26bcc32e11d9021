/*
 * Gives typed access to the listview_item_select_template layout's LinearLayout root and its three
 * required children, two ImageViews and a TextView. inflate builds the tree and passes the root to
 * bind. bind resolves iv_item_img, iv_item_img2 and tv_label_name in that order and either builds
 * the binding or throws naming the first absent id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Instances come only from bind, so each one holds four non-null, final view references.
 */
public final class ListviewItemSelectTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemImg;

    @NonNull
    public final ImageView ivItemImg2;

    @NonNull
    public final TextView tvLabelName;

    private ListviewItemSelectTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivItemImg, @NonNull ImageView ivItemImg2,
            @NonNull TextView tvLabelName) {
        this.rootView = rootView;
        this.ivItemImg = ivItemImg;
        this.ivItemImg2 = ivItemImg2;
        this.tvLabelName = tvLabelName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives parent-based layout params yet returns the row
        // for bind.
        View root = inflater.inflate(R.layout.listview_item_select_template, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemSelectTemplateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break leaves it on the child that was not found.
        missingId: {
            id = R.id.iv_item_img;
            ImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImg == null) {
                break missingId;
            }

            id = R.id.iv_item_img2;
            ImageView ivItemImg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImg2 == null) {
                break missingId;
            }

            id = R.id.tv_label_name;
            TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelName == null) {
                break missingId;
            }

            return new ListviewItemSelectTemplateBinding((LinearLayout) rootView, ivItemImg,
                    ivItemImg2, tvLabelName);
        }
        // Example: iv_item_img found but iv_item_img2 missing gives a message ending in
        // :id/iv_item_img2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

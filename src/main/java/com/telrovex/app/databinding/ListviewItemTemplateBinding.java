/*
 * Gives typed access to the listview_item_template layout, a LinearLayout root with an ImageView
 * and a TextView. Both inflate overloads end in bind, which resolves iv_preview_image and then
 * tv_template_name under the root. It builds the binding only when both are found; otherwise it
 * throws with the missing id's resource name.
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
 * Instances come only from bind and keep the three view references fixed for their lifetime.
 */
public final class ListviewItemTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPreviewImage;

    @NonNull
    public final TextView tvTemplateName;

    private ListviewItemTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPreviewImage, @NonNull TextView tvTemplateName) {
        this.rootView = rootView;
        this.ivPreviewImage = ivPreviewImage;
        this.tvTemplateName = tvTemplateName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the row rather than the parent; the parent still
        // provides layout params.
        View root = inflater.inflate(R.layout.listview_item_template, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemTemplateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is written before each lookup, so after a break it identifies the missing child.
        missingId: {
            id = R.id.iv_preview_image;
            ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewImage == null) {
                break missingId;
            }

            id = R.id.tv_template_name;
            TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplateName == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout or this cast throws ClassCastException.
            return new ListviewItemTemplateBinding((LinearLayout) rootView, ivPreviewImage,
                    tvTemplateName);
        }
        // Example: iv_preview_image missing stops at the first lookup, so the message ends in
        // :id/iv_preview_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the listview_item_template_a_menu layout, a LinearLayout root holding an
 * ImageView and a TextView. inflate passes the inflated root to bind, which finds iv_menu_select
 * and then tv_menu_name. It constructs the binding only if both exist; otherwise it throws with
 * the missing id's resource name.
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
 * Built only by bind, so each instance holds three final, non-null views.
 */
public final class ListviewItemTemplateAMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenuSelect;

    @NonNull
    public final TextView tvMenuName;

    private ListviewItemTemplateAMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMenuSelect, @NonNull TextView tvMenuName) {
        this.rootView = rootView;
        this.ivMenuSelect = ivMenuSelect;
        this.tvMenuName = tvMenuName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemTemplateAMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes yield no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemTemplateAMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false returns the row for bind while giving it
        // parent-based layout params.
        View root = inflater.inflate(R.layout.listview_item_template_a_menu, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, as this runs only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemTemplateAMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Setting id before each lookup means a break reports the child that was not found.
        missingId: {
            id = R.id.iv_menu_select;
            ImageView ivMenuSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuSelect == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            return new ListviewItemTemplateAMenuBinding((LinearLayout) rootView, ivMenuSelect,
                    tvMenuName);
        }
        // Example: iv_menu_select present but tv_menu_name absent gives a message ending in
        // :id/tv_menu_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

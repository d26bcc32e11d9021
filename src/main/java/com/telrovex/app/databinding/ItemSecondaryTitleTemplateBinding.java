/*
 * Binds the item_secondary_title_template layout: a RelativeLayout root with a TextView exposed as
 * TvSecondaryTitle and an ImageView exposed as imgSelectedStatus. bind resolves these two children
 * in order and throws on the first missing one; the inflate overloads inflate the layout,
 * optionally attach it, then call bind.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemSecondaryTitleTemplateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView TvSecondaryTitle;

    @NonNull
    public final ImageView imgSelectedStatus;

    private ItemSecondaryTitleTemplateBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView TvSecondaryTitle, @NonNull ImageView imgSelectedStatus) {
        this.rootView = rootView;
        this.TvSecondaryTitle = TvSecondaryTitle;
        this.imgSelectedStatus = imgSelectedStatus;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecondaryTitleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSecondaryTitleTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below so that one path serves attached and detached
        // inflation; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_secondary_title_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSecondaryTitleTemplateBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.TvSecondaryTitle;
            TextView TvSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (TvSecondaryTitle == null) {
                break missingId;
            }

            // Reached only after TvSecondaryTitle was found, so a failure from here on reports
            // imgSelectedStatus.
            id = R.id.imgSelectedStatus;
            ImageView imgSelectedStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectedStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a RelativeLayout, so bind
            // accepts only roots of that type.
            return new ItemSecondaryTitleTemplateBinding((RelativeLayout) rootView,
                    TvSecondaryTitle, imgSelectedStatus);
        }
        // If TvSecondaryTitle is missing, the block ends before imgSelectedStatus is searched, and
        // only the title's id is reported even if both are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

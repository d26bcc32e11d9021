/*
 * Gives typed access to the listview_item_software_instructions layout, a RelativeLayout root with
 * one ImageView and one TextView. inflate delegates to bind, which looks up img_play and then
 * tv_title under the root. It builds the binding only when both are found; otherwise it throws
 * with the missing id's resource name.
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

/**
 * Instances come only from bind, holding three final, non-null view references.
 */
public final class ListviewItemSoftwareInstructionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final TextView tvTitle;

    private ListviewItemSoftwareInstructionsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgPlay, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgPlay = imgPlay;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewItemSoftwareInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewItemSoftwareInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the returned view the row itself while the parent supplies layout
        // params.
        View root = inflater.inflate(R.layout.listview_item_software_instructions, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewItemSoftwareInstructionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break leaves id on whichever of img_play and tv_title was looked up last, which is the
        // one missing.
        missingId: {
            id = R.id.img_play;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ListviewItemSoftwareInstructionsBinding((RelativeLayout) rootView, imgPlay,
                    tvTitle);
        }
        // Example: img_play absent stops at the first lookup, so the message ends in :id/img_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_terminal layout: a LinearLayout root with two ImageViews and three TextViews kept
 * in public fields. The inflate overloads hand the inflated root to bind, which looks up
 * imgWidthAdd, imgWidthSub, tvContent, tvIndexHint and tvWidth in that order. Construction happens
 * only when all five are found, so a returned binding never holds a null child.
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

public final class ItemTerminalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgWidthAdd;

    @NonNull
    public final ImageView imgWidthSub;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvIndexHint;

    @NonNull
    public final TextView tvWidth;

    private ItemTerminalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWidthAdd,
            @NonNull ImageView imgWidthSub, @NonNull TextView tvContent,
            @NonNull TextView tvIndexHint, @NonNull TextView tvWidth) {
        this.rootView = rootView;
        this.imgWidthAdd = imgWidthAdd;
        this.imgWidthSub = imgWidthSub;
        this.tvContent = tvContent;
        this.tvIndexHint = tvIndexHint;
        this.tvWidth = tvWidth;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately so bind always
        // receives the layout's own root view.
        View root = inflater.inflate(R.layout.item_terminal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTerminalBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.imgWidthAdd;
            ImageView imgWidthAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgWidthAdd == null) {
                break missingId;
            }

            id = R.id.imgWidthSub;
            ImageView imgWidthSub = ViewBindings.findChildViewById(rootView, id);
            if (imgWidthSub == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // tvIndexHint and tvWidth come after the content lookup, so the message names them
            // only when every earlier view was found.
            id = R.id.tvIndexHint;
            TextView tvIndexHint = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexHint == null) {
                break missingId;
            }

            id = R.id.tvWidth;
            TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvWidth == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the layout's root is another
            // type, even after all children were found.
            return new ItemTerminalBinding((LinearLayout) rootView, imgWidthAdd, imgWidthSub,
                    tvContent, tvIndexHint, tvWidth);
        }
        // For example, with both width buttons present but tvContent missing, id equals
        // R.id.tvContent here and the exception names com.telrovex.app:id/tvContent; later views
        // are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

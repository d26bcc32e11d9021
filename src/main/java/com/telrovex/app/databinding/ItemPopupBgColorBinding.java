/*
 * Binds the item_popup_bg_color layout, whose root view is itself a ShapeImageView, so the same
 * view is handed out both as the root and as IvColor. The inflate overloads create the view and
 * always finish in bind, which can also wrap a view inflated elsewhere.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;

public final class ItemPopupBgColorBinding implements ViewBinding {
    @NonNull
    private final ShapeImageView rootView;

    @NonNull
    public final ShapeImageView IvColor;

    private ItemPopupBgColorBinding(@NonNull ShapeImageView rootView, @NonNull ShapeImageView IvColor) {
        this.rootView = rootView;
        this.IvColor = IvColor;
    }

    @NonNull
    @Override
    public ShapeImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopupBgColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopupBgColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent without attaching lets it build layout params for that
        // parent; attaching then happens below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_popup_bg_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopupBgColorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShapeImageView IvColor = (ShapeImageView) rootView;

        return new ItemPopupBgColorBinding((ShapeImageView) rootView, IvColor);
    }
}

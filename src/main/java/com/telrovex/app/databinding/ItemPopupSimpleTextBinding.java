/*
 * Binds the item_popup_simple_text layout, whose root TextView is also exposed as tvLabel,
 * following the same structure as ItemPopupLabelBinding for a different layout resource. Inflation
 * always routes through bind.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ItemPopupSimpleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvLabel;

    private ItemPopupSimpleTextBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopupSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root's own layout params are not applied and the view is
        // left unattached; the caller adds it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopupSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_popup_simple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopupSimpleTextBinding bind(@NonNull View rootView) {
        // Annotations are not checked at run time, so a null view is rejected here with an
        // exception naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvLabel = (TextView) rootView;

        return new ItemPopupSimpleTextBinding((TextView) rootView, tvLabel);
    }
}

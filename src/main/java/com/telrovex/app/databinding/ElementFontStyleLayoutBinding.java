/*
 * Wraps element_font_style_layout: inflate creates it, and bind finds the four CheckBox views and
 * the RadioGroup radio2 by id, building the binding only if all five exist. The first absent view
 * ends the lookups and raises a NullPointerException naming that id's resource.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ElementFontStyleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox ivBloder;

    @NonNull
    public final CheckBox ivDeletLine;

    @NonNull
    public final CheckBox ivItalics;

    @NonNull
    public final CheckBox ivUnderline;

    @NonNull
    public final RadioGroup radio2;

    private ElementFontStyleLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox ivBloder, @NonNull CheckBox ivDeletLine,
            @NonNull CheckBox ivItalics, @NonNull CheckBox ivUnderline,
            @NonNull RadioGroup radio2) {
        this.rootView = rootView;
        this.ivBloder = ivBloder;
        this.ivDeletLine = ivDeletLine;
        this.ivItalics = ivItalics;
        this.ivUnderline = ivUnderline;
        this.radio2 = radio2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElementFontStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElementFontStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so the binding always wraps the layout root.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.element_font_style_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElementFontStyleLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // After a break, id still holds the id that failed. A layout without iv_italics stops
        // right after iv_delet_line is found, and the message ends in id/iv_italics.
        missingId: {
            id = R.id.iv_bloder;
            CheckBox ivBloder = rootView.findViewById(id);
            if (ivBloder == null) {
                break missingId;
            }

            id = R.id.iv_delet_line;
            CheckBox ivDeletLine = rootView.findViewById(id);
            if (ivDeletLine == null) {
                break missingId;
            }

            id = R.id.iv_italics;
            CheckBox ivItalics = rootView.findViewById(id);
            if (ivItalics == null) {
                break missingId;
            }

            id = R.id.iv_underline;
            CheckBox ivUnderline = rootView.findViewById(id);
            if (ivUnderline == null) {
                break missingId;
            }

            id = R.id.radio2;
            RadioGroup radio2 = rootView.findViewById(id);
            if (radio2 == null) {
                break missingId;
            }

            // The LinearLayout cast runs only here, after all five views were found, so a root of
            // another type throws ClassCastException at this point.
            return new ElementFontStyleLayoutBinding((LinearLayout) rootView, ivBloder,
                    ivDeletLine, ivItalics, ivUnderline, radio2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

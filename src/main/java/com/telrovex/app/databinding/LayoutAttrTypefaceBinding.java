/*
 * Maps the layout_attr_typeface view tree onto typed final fields: four CheckBoxes, four
 * RadioButtons with a RadioGroup, a SeekbarControl, a TextView and the root LinearLayout. inflate
 * builds the tree and forwards its root to bind. bind can also run on a tree obtained elsewhere,
 * as LayoutAttrTimeBinding does for its included section. bind looks the children up one at a time
 * in a fixed order and stops at the first missing one with a NullPointerException naming it, so a
 * constructed instance never has an unset field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class LayoutAttrTypefaceBinding implements ViewBinding {
    /**
     * Same object as layoutRoot; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cboxFontBlod;

    @NonNull
    public final CheckBox cboxFontItalic;

    @NonNull
    public final CheckBox cboxFontStrike;

    @NonNull
    public final CheckBox cboxFontUnderLine;

    /**
     * Filled from the root view itself, not from an id lookup.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final RadioButton rdbAlignCenter;

    @NonNull
    public final RadioButton rdbAlignLeft;

    @NonNull
    public final RadioButton rdbAlignLeftRight;

    @NonNull
    public final RadioButton rdbAlignRight;

    @NonNull
    public final RadioGroup rgTextAlign;

    /**
     * bind only checks that a view with this id exists and is assignable to SeekbarControl; it
     * does no setup on it.
     */
    @NonNull
    public final SeekbarControl seekbarFontSize;

    @NonNull
    public final TextView tvFontName;

    private LayoutAttrTypefaceBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cboxFontBlod, @NonNull CheckBox cboxFontItalic,
            @NonNull CheckBox cboxFontStrike, @NonNull CheckBox cboxFontUnderLine,
            @NonNull LinearLayout layoutRoot, @NonNull RadioButton rdbAlignCenter,
            @NonNull RadioButton rdbAlignLeft, @NonNull RadioButton rdbAlignLeftRight,
            @NonNull RadioButton rdbAlignRight, @NonNull RadioGroup rgTextAlign,
            @NonNull SeekbarControl seekbarFontSize, @NonNull TextView tvFontName) {
        this.rootView = rootView;
        this.cboxFontBlod = cboxFontBlod;
        this.cboxFontItalic = cboxFontItalic;
        this.cboxFontStrike = cboxFontStrike;
        this.cboxFontUnderLine = cboxFontUnderLine;
        this.layoutRoot = layoutRoot;
        this.rdbAlignCenter = rdbAlignCenter;
        this.rdbAlignLeft = rdbAlignLeft;
        this.rdbAlignLeftRight = rdbAlignLeftRight;
        this.rdbAlignRight = rdbAlignRight;
        this.rgTextAlign = rgTextAlign;
        this.seekbarFontSize = seekbarFontSize;
        this.tvFontName = tvFontName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAttrTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and no attachment; the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAttrTypefaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so bind always receives the inflated
        // root and not the parent.
        View root = inflater.inflate(R.layout.layout_attr_typeface, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAttrTypefaceBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so on failure it names the view that was not found.
        missingId: {
            id = R.id.cboxFontBlod;
            CheckBox cboxFontBlod = ViewBindings.findChildViewById(rootView, id);
            // break missingId skips every later lookup and the return, landing on the error path
            // below.
            if (cboxFontBlod == null) {
                break missingId;
            }

            id = R.id.cboxFontItalic;
            CheckBox cboxFontItalic = ViewBindings.findChildViewById(rootView, id);
            if (cboxFontItalic == null) {
                break missingId;
            }

            id = R.id.cboxFontStrike;
            CheckBox cboxFontStrike = ViewBindings.findChildViewById(rootView, id);
            if (cboxFontStrike == null) {
                break missingId;
            }

            id = R.id.cboxFontUnderLine;
            CheckBox cboxFontUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (cboxFontUnderLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.rdbAlignCenter;
            RadioButton rdbAlignCenter = ViewBindings.findChildViewById(rootView, id);
            if (rdbAlignCenter == null) {
                break missingId;
            }

            id = R.id.rdbAlignLeft;
            RadioButton rdbAlignLeft = ViewBindings.findChildViewById(rootView, id);
            if (rdbAlignLeft == null) {
                break missingId;
            }

            id = R.id.rdbAlignLeftRight;
            RadioButton rdbAlignLeftRight = ViewBindings.findChildViewById(rootView, id);
            if (rdbAlignLeftRight == null) {
                break missingId;
            }

            id = R.id.rdbAlignRight;
            RadioButton rdbAlignRight = ViewBindings.findChildViewById(rootView, id);
            if (rdbAlignRight == null) {
                break missingId;
            }

            id = R.id.rgTextAlign;
            // The RadioGroup and its four buttons are each checked separately; nothing here
            // verifies that the buttons sit inside that group.
            RadioGroup rgTextAlign = ViewBindings.findChildViewById(rootView, id);
            if (rgTextAlign == null) {
                break missingId;
            }

            id = R.id.seekbarFontSize;
            SeekbarControl seekbarFontSize = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontSize == null) {
                break missingId;
            }

            id = R.id.tvFontName;
            TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
            if (tvFontName == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; rootView and layoutRoot receive the
            // same object.
            return new LayoutAttrTypefaceBinding((LinearLayout) rootView, cboxFontBlod,
                    cboxFontItalic, cboxFontStrike, cboxFontUnderLine, layoutRoot, rdbAlignCenter,
                    rdbAlignLeft, rdbAlignLeftRight, rdbAlignRight, rgTextAlign, seekbarFontSize,
                    tvFontName);
        }
        // Example: with cboxFontItalic missing, id holds R.id.cboxFontItalic, and the exception
        // message ends with its full resource name, such as package:id/cboxFontItalic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

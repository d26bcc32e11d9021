/*
 * Binds the views of the layout_consumables_popup layout, whose root is a ShapeLinearLayout, to
 * typed final fields. inflate builds the tree and delegates to bind. bind looks up eight required
 * children in a fixed order, assigning each result to its declared type. Only when all are present
 * does the private constructor run. The first absent id ends the lookup with a
 * NullPointerException that names it.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class LayoutConsumablesPopupBinding implements ViewBinding {
    /**
     * getRoot returns this with its ShapeLinearLayout type, so callers need no cast.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Keeps the capitalised name of its id, Consumables_name, with the underscore dropped.
     */
    @NonNull
    public final TextView ConsumablesName;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnUse;

    @NonNull
    public final ImageView ivConsumable;

    @NonNull
    public final TextView lengthTip;

    /**
     * Typed as ConstraintLayout: whatever view carries this id must be one, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout shapeRelativeLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView7;

    private LayoutConsumablesPopupBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView ConsumablesName, @NonNull Button btnClose, @NonNull Button btnUse,
            @NonNull ImageView ivConsumable, @NonNull TextView lengthTip,
            @NonNull ConstraintLayout shapeRelativeLayout, @NonNull TextView textView,
            @NonNull TextView textView7) {
        this.rootView = rootView;
        this.ConsumablesName = ConsumablesName;
        this.btnClose = btnClose;
        this.btnUse = btnUse;
        this.ivConsumable = ivConsumable;
        this.lengthTip = lengthTip;
        this.shapeRelativeLayout = shapeRelativeLayout;
        this.textView = textView;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConsumablesPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConsumablesPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.layout_consumables_popup, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConsumablesPopupBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a failed lookup leaves the id of the missing view for the
        // error message below.
        missingId: {
            id = R.id.Consumables_name;
            TextView ConsumablesName = ViewBindings.findChildViewById(rootView, id);
            if (ConsumablesName == null) {
                break missingId;
            }

            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_use;
            Button btnUse = ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) {
                break missingId;
            }

            id = R.id.iv_consumable;
            // The found view is assigned straight to the declared widget type; a view of another
            // type under this id throws ClassCastException rather than being skipped.
            ImageView ivConsumable = ViewBindings.findChildViewById(rootView, id);
            if (ivConsumable == null) {
                break missingId;
            }

            id = R.id.length_tip;
            TextView lengthTip = ViewBindings.findChildViewById(rootView, id);
            if (lengthTip == null) {
                break missingId;
            }

            id = R.id.shapeRelativeLayout;
            ConstraintLayout shapeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeRelativeLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root must be a ShapeLinearLayout
            // or the cast throws.
            return new LayoutConsumablesPopupBinding((ShapeLinearLayout) rootView, ConsumablesName,
                    btnClose, btnUse, ivConsumable, lengthTip, shapeRelativeLayout, textView,
                    textView7);
        }
        // Example: if btn_use is missing, id was last set to R.id.btn_use, so getResourceName
        // returns its full name, such as package:id/btn_use, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

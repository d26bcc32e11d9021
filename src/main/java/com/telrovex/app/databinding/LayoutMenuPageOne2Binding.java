/*
 * Binds the eight buttons of the layout_menu_page_one2 layout, rooted at a ConstraintLayout, to
 * final fields. inflate builds the tree and passes its root to bind. bind finds each button by id
 * in declaration order and constructs the binding only when all eight exist. Otherwise the first
 * missing button ends the lookup with a NullPointerException naming its id. getRoot returns the
 * ConstraintLayout itself.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class LayoutMenuPageOne2Binding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBarcode;

    @NonNull
    public final Button btnImage;

    @NonNull
    public final Button btnLogo;

    @NonNull
    public final Button btnQrcode;

    @NonNull
    public final Button btnTable;

    @NonNull
    public final Button btnText;

    @NonNull
    public final Button btnTime;

    /**
     * Required like the other buttons; bind fails if no view with this id exists.
     */
    @NonNull
    public final Button discriminate;

    private LayoutMenuPageOne2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnBarcode,
            @NonNull Button btnImage, @NonNull Button btnLogo, @NonNull Button btnQrcode,
            @NonNull Button btnTable, @NonNull Button btnText, @NonNull Button btnTime,
            @NonNull Button discriminate) {
        this.rootView = rootView;
        this.btnBarcode = btnBarcode;
        this.btnImage = btnImage;
        this.btnLogo = btnLogo;
        this.btnQrcode = btnQrcode;
        this.btnTable = btnTable;
        this.btnText = btnText;
        this.btnTime = btnTime;
        this.discriminate = discriminate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuPageOne2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the returned root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuPageOne2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so bind receives the inflated root, not the
        // parent.
        View root = inflater.inflate(R.layout.layout_menu_page_one2, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuPageOne2Binding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so on failure it points at the missing
        // button.
        missingId: {
            id = R.id.btnBarcode;
            Button btnBarcode = ViewBindings.findChildViewById(rootView, id);
            // break missingId jumps past every remaining lookup and the return to the error path.
            if (btnBarcode == null) {
                break missingId;
            }

            id = R.id.btnImage;
            Button btnImage = ViewBindings.findChildViewById(rootView, id);
            if (btnImage == null) {
                break missingId;
            }

            id = R.id.btnLogo;
            Button btnLogo = ViewBindings.findChildViewById(rootView, id);
            if (btnLogo == null) {
                break missingId;
            }

            id = R.id.btnQrcode;
            Button btnQrcode = ViewBindings.findChildViewById(rootView, id);
            if (btnQrcode == null) {
                break missingId;
            }

            id = R.id.btnTable;
            Button btnTable = ViewBindings.findChildViewById(rootView, id);
            if (btnTable == null) {
                break missingId;
            }

            id = R.id.btnText;
            Button btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.btnTime;
            Button btnTime = ViewBindings.findChildViewById(rootView, id);
            if (btnTime == null) {
                break missingId;
            }

            id = R.id.discriminate;
            Button discriminate = ViewBindings.findChildViewById(rootView, id);
            if (discriminate == null) {
                break missingId;
            }

            // Reached only when all eight buttons were found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new LayoutMenuPageOne2Binding((ConstraintLayout) rootView, btnBarcode, btnImage,
                    btnLogo, btnQrcode, btnTable, btnText, btnTime, discriminate);
        }
        // Example: if btnTable is missing, the lookups before it succeeded, id holds
        // R.id.btnTable, and the message ends with its full resource name, such as
        // package:id/btnTable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the layout_attr_time layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind, or a caller
 * can call bind directly on a tree it already holds. bind resolves every required child by id and
 * builds a nested LayoutAttrTypefaceBinding for the included section. It passes all results to the
 * private constructor, so an instance exists only when every view was found; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

public final class LayoutAttrTimeBinding implements ViewBinding {
    /**
     * Same object as layoutRoot; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds its own fields for the views inside the included section; built by
     * LayoutAttrTypefaceBinding.bind on the view found under the layoutAttrTypeface id.
     */
    @NonNull
    public final LayoutAttrTypefaceBinding layoutAttrTypeface;

    @NonNull
    public final LinearLayout layoutFormat;

    /**
     * Not looked up by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutStyle;

    @NonNull
    public final ShapeRadioButton rdbFormat;

    @NonNull
    public final ShapeRadioButton rdbStyle;

    @NonNull
    public final RadioGroup rgSettingOptions;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateFormat;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimePrefix;

    private LayoutAttrTimeBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface,
            @NonNull LinearLayout layoutFormat, @NonNull LinearLayout layoutRoot,
            @NonNull LinearLayout layoutStyle, @NonNull ShapeRadioButton rdbFormat,
            @NonNull ShapeRadioButton rdbStyle, @NonNull RadioGroup rgSettingOptions,
            @NonNull TextView tvDate, @NonNull TextView tvDateFormat, @NonNull TextView tvTime,
            @NonNull TextView tvTimePrefix) {
        this.rootView = rootView;
        this.layoutAttrTypeface = layoutAttrTypeface;
        this.layoutFormat = layoutFormat;
        this.layoutRoot = layoutRoot;
        this.layoutStyle = layoutStyle;
        this.rdbFormat = rdbFormat;
        this.rdbStyle = rdbStyle;
        this.rgSettingOptions = rgSettingOptions;
        this.tvDate = tvDate;
        this.tvDateFormat = tvDateFormat;
        this.tvTime = tvTime;
        this.tvTimePrefix = tvTimePrefix;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAttrTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAttrTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent only supplies layout params for the
        // root, and attaching happens separately below, so bind always receives the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.layout_attr_time, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAttrTimeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so whichever lookup fails leaves its
        // own id there for the error message after the block.
        missingId: {
            id = R.id.layoutAttrTypeface;
            View layoutAttrTypeface = ViewBindings.findChildViewById(rootView, id);
            // If this lookup, or the layoutFormat or layoutStyle lookup, returns null, control
            // falls out of the nested ifs instead of breaking, but id already holds that view's
            // id, so the error path is the same.
            if (layoutAttrTypeface != null) {
                // May throw its own NullPointerException naming a view inside the included
                // section, before any later view here is checked.
                LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);
                id = R.id.layoutFormat;
                LinearLayout layoutFormat = ViewBindings.findChildViewById(rootView, id);
                if (layoutFormat != null) {
                    // Throws ClassCastException if the root is not a LinearLayout; the same cast
                    // is repeated when constructing.
                    LinearLayout layoutRoot = (LinearLayout) rootView;

                    id = R.id.layoutStyle;
                    LinearLayout layoutStyle = ViewBindings.findChildViewById(rootView, id);
                    if (layoutStyle != null) {
                        id = R.id.rdbFormat;
                        ShapeRadioButton rdbFormat = ViewBindings.findChildViewById(rootView, id);
                        if (rdbFormat == null) {
                            break missingId;
                        }

                        id = R.id.rdbStyle;
                        ShapeRadioButton rdbStyle = ViewBindings.findChildViewById(rootView, id);
                        if (rdbStyle == null) {
                            break missingId;
                        }

                        id = R.id.rgSettingOptions;
                        RadioGroup rgSettingOptions = ViewBindings.findChildViewById(rootView, id);
                        if (rgSettingOptions == null) {
                            break missingId;
                        }

                        id = R.id.tvDate;
                        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                        if (tvDate == null) {
                            break missingId;
                        }

                        id = R.id.tvDateFormat;
                        TextView tvDateFormat = ViewBindings.findChildViewById(rootView, id);
                        if (tvDateFormat == null) {
                            break missingId;
                        }

                        id = R.id.tvTime;
                        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                        if (tvTime == null) {
                            break missingId;
                        }

                        id = R.id.tvTimePrefix;
                        TextView tvTimePrefix = ViewBindings.findChildViewById(rootView, id);
                        if (tvTimePrefix == null) {
                            break missingId;
                        }

                        // Reached only when all ten lookups returned views.
                        return new LayoutAttrTimeBinding((LinearLayout) rootView,
                                binding_layoutAttrTypeface, layoutFormat, layoutRoot, layoutStyle,
                                rdbFormat, rdbStyle, rgSettingOptions, tvDate, tvDateFormat, tvTime,
                                tvTimePrefix);
                    }
                }
            }
        }
        // Example: if tvDate is absent, id was last set to R.id.tvDate, so getResourceName yields
        // a name of the form package:id/tvDate, appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

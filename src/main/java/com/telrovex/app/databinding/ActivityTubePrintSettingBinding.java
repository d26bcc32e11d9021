/*
 * Builds typed references to the views of the activity_tube_print_setting layout, so callers need
 * no findViewById calls or casts of their own. The inflate overloads create the layout and pass
 * its root to bind. bind looks up every required child ID in a fixed order, stopping at the first
 * one that is absent. If all are found, bind hands them to the private constructor; if one is
 * absent, it throws an exception naming that ID. The header is an included layout, so it is
 * wrapped in its own IncludeHeaderWhiteBinding rather than kept as a plain View.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

/**
 * Instances come only from bind, because the constructor is private; each instance keeps the view
 * references it was given and exposes them as public final fields.
 */
public final class ActivityTubePrintSettingBinding implements ViewBinding {
    /**
     * Holds the same object that bind received, cast to LinearLayout; getRoot returns it, and
     * layoutRoot refers to it as well.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView advanceSetting;

    @NonNull
    public final ShapeImageView btnNoLine;

    @NonNull
    public final Button btnPrint;

    /**
     * The lookup assigns this view to a TextView variable, so the element with this ID must be a
     * TextView or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final TextView editParagraphLength;

    /**
     * Unlike editParagraphLength, this field is typed as EditText, so the element with this ID
     * must be an EditText or a subclass.
     */
    @NonNull
    public final EditText editPrintCount;

    @NonNull
    public final ImageView imgHalfCutDepthAdd;

    @NonNull
    public final ImageView imgHalfCutDepthSub;

    @NonNull
    public final ImageView imgLeftRightPrintPositionAdd;

    @NonNull
    public final ImageView imgLeftRightPrintPositionSub;

    @NonNull
    public final ImageView imgPrintCountAdd;

    @NonNull
    public final ImageView imgPrintCountSub;

    @NonNull
    public final ImageView imgPrintDensityAdd;

    @NonNull
    public final ImageView imgPrintDensitySub;

    /**
     * ShapeImageView and ShapeRadioButton come from the com.hjq.shape library, and the views with
     * these IDs must be of those types, not plain ImageView or RadioButton.
     */
    @NonNull
    public final ShapeImageView imgSixNineLine;

    @NonNull
    public final ImageView imgUpLowPrintPositionAdd;

    @NonNull
    public final ImageView imgUpLowPrintPositionSub;

    @NonNull
    public final LinearLayout layoutAdvanceSetting;

    @NonNull
    public final FrameLayout layoutAdvanceSettingSwitch;

    @NonNull
    public final LinearLayout layoutEndParagraph;

    /**
     * A nested binding for the included header, not a View; the header's own child views are
     * reached through this object's fields.
     */
    @NonNull
    public final IncludeHeaderWhiteBinding layoutHeader;

    @NonNull
    public final LinearLayout layoutParagraphChoose;

    /**
     * The same object as rootView, stored a second time under its layout ID name; bind never
     * searches for it.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutSixNineLine;

    @NonNull
    public final LinearLayout layoutStartParagraph;

    @NonNull
    public final RadioButton rdbAllNothing;

    @NonNull
    public final RadioButton rdbDashedLine;

    @NonNull
    public final RadioButton rdbHalfCut;

    @NonNull
    public final ShapeRadioButton rdbOrderPriority;

    @NonNull
    public final ShapeRadioButton rdbRepeatPriority;

    @NonNull
    public final RadioButton rdbSolidLine;

    /**
     * The two RadioGroup fields hold the groups, while the RadioButton fields above hold
     * individual buttons inside the layout.
     */
    @NonNull
    public final RadioGroup rgHalfCutMethod;

    @NonNull
    public final RadioGroup rgRepeatMethod;

    @NonNull
    public final TextView tvChoosePrinter;

    @NonNull
    public final TextView tvEndParagraph;

    @NonNull
    public final TextView tvHalfCutDepth;

    @NonNull
    public final TextView tvLeftRightPrintPosition;

    @NonNull
    public final TextView tvPrintDensity;

    @NonNull
    public final TextView tvStartParagraph;

    @NonNull
    public final TextView tvUpLowPrintPosition;

    /**
     * Stores each argument without checks; bind has already null-checked every looked-up view.
     * Many parameters share a type, such as the eleven ImageView parameters, so the argument order
     * in bind must match this list exactly, or views would be swapped silently with no compile
     * error.
     */
    private ActivityTubePrintSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView advanceSetting, @NonNull ShapeImageView btnNoLine,
            @NonNull Button btnPrint, @NonNull TextView editParagraphLength,
            @NonNull EditText editPrintCount,
            @NonNull ImageView imgHalfCutDepthAdd, @NonNull ImageView imgHalfCutDepthSub,
            @NonNull ImageView imgLeftRightPrintPositionAdd,
            @NonNull ImageView imgLeftRightPrintPositionSub, @NonNull ImageView imgPrintCountAdd,
            @NonNull ImageView imgPrintCountSub, @NonNull ImageView imgPrintDensityAdd,
            @NonNull ImageView imgPrintDensitySub, @NonNull ShapeImageView imgSixNineLine,
            @NonNull ImageView imgUpLowPrintPositionAdd,
            @NonNull ImageView imgUpLowPrintPositionSub,
            @NonNull LinearLayout layoutAdvanceSetting,
            @NonNull FrameLayout layoutAdvanceSettingSwitch,
            @NonNull LinearLayout layoutEndParagraph, @NonNull IncludeHeaderWhiteBinding layoutHeader,
            @NonNull LinearLayout layoutParagraphChoose, @NonNull LinearLayout layoutRoot,
            @NonNull LinearLayout layoutSixNineLine, @NonNull LinearLayout layoutStartParagraph,
            @NonNull RadioButton rdbAllNothing, @NonNull RadioButton rdbDashedLine,
            @NonNull RadioButton rdbHalfCut, @NonNull ShapeRadioButton rdbOrderPriority,
            @NonNull ShapeRadioButton rdbRepeatPriority, @NonNull RadioButton rdbSolidLine,
            @NonNull RadioGroup rgHalfCutMethod, @NonNull RadioGroup rgRepeatMethod,
            @NonNull TextView tvChoosePrinter, @NonNull TextView tvEndParagraph,
            @NonNull TextView tvHalfCutDepth, @NonNull TextView tvLeftRightPrintPosition,
            @NonNull TextView tvPrintDensity, @NonNull TextView tvStartParagraph,
            @NonNull TextView tvUpLowPrintPosition) {
        this.rootView = rootView;
        this.advanceSetting = advanceSetting;
        this.btnNoLine = btnNoLine;
        this.btnPrint = btnPrint;
        this.editParagraphLength = editParagraphLength;
        this.editPrintCount = editPrintCount;
        this.imgHalfCutDepthAdd = imgHalfCutDepthAdd;
        this.imgHalfCutDepthSub = imgHalfCutDepthSub;
        this.imgLeftRightPrintPositionAdd = imgLeftRightPrintPositionAdd;
        this.imgLeftRightPrintPositionSub = imgLeftRightPrintPositionSub;
        this.imgPrintCountAdd = imgPrintCountAdd;
        this.imgPrintCountSub = imgPrintCountSub;
        this.imgPrintDensityAdd = imgPrintDensityAdd;
        this.imgPrintDensitySub = imgPrintDensitySub;
        this.imgSixNineLine = imgSixNineLine;
        this.imgUpLowPrintPositionAdd = imgUpLowPrintPositionAdd;
        this.imgUpLowPrintPositionSub = imgUpLowPrintPositionSub;
        this.layoutAdvanceSetting = layoutAdvanceSetting;
        this.layoutAdvanceSettingSwitch = layoutAdvanceSettingSwitch;
        this.layoutEndParagraph = layoutEndParagraph;
        this.layoutHeader = layoutHeader;
        this.layoutParagraphChoose = layoutParagraphChoose;
        this.layoutRoot = layoutRoot;
        this.layoutSixNineLine = layoutSixNineLine;
        this.layoutStartParagraph = layoutStartParagraph;
        this.rdbAllNothing = rdbAllNothing;
        this.rdbDashedLine = rdbDashedLine;
        this.rdbHalfCut = rdbHalfCut;
        this.rdbOrderPriority = rdbOrderPriority;
        this.rdbRepeatPriority = rdbRepeatPriority;
        this.rdbSolidLine = rdbSolidLine;
        this.rgHalfCutMethod = rgHalfCutMethod;
        this.rgRepeatMethod = rgRepeatMethod;
        this.tvChoosePrinter = tvChoosePrinter;
        this.tvEndParagraph = tvEndParagraph;
        this.tvHalfCutDepth = tvHalfCutDepth;
        this.tvLeftRightPrintPosition = tvLeftRightPrintPosition;
        this.tvPrintDensity = tvPrintDensity;
        this.tvStartParagraph = tvStartParagraph;
        this.tvUpLowPrintPosition = tvUpLowPrintPosition;
    }

    /**
     * Returns LinearLayout instead of the View declared by ViewBinding, so callers can use it as a
     * LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout params from, and the
     * root's layout_ attributes in the XML are not applied until the root is added somewhere.
     */
    @NonNull
    public static ActivityTubePrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only if attachToParent is true.
     * When attachToParent is true, parent must not be null, or parent.addView throws a
     * NullPointerException. A non-null parent with attachToParent false still lets the inflater
     * create layout params suited to that parent.
     */
    @NonNull
    public static ActivityTubePrintSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, which bind needs as its starting point.
        View root = inflater.inflate(R.layout.activity_tube_print_setting, parent, false);
        if (attachToParent) {
            // The root is added after inflation finishes, so it joins parent before bind runs; if
            // a view is missing, bind then throws while the root is already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes an already inflated root and returns a binding, or throws if any required view is
     * absent. ViewBindings.findChildViewById returns null when the root is not a ViewGroup;
     * otherwise it calls findViewById on each direct child in turn, returning the first match. So
     * it finds descendants but never the root itself.
     */
    @NonNull
    public static ActivityTubePrintSettingBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID that was not found, and
        // the error message below can name it.
        int id;
        // A labeled block: any break missingId skips the return and lands on the throw after the
        // block; only a successful pass through every lookup reaches the return.
        missingId: {
            // Lookups run in the order of the fields, and each stops bind at its first missing ID.
            // For example, if btnNoLine is absent, id is left as R.id.btnNoLine, and no later view
            // is looked up.
            id = R.id.advanceSetting;
            // findChildViewById is generic, so the cast to TextView happens on this assignment; a
            // view of the wrong type throws a ClassCastException here, not the
            // NullPointerException below.
            TextView advanceSetting = ViewBindings.findChildViewById(rootView, id);
            if (advanceSetting == null) {
                break missingId;
            }

            id = R.id.btnNoLine;
            ShapeImageView btnNoLine = ViewBindings.findChildViewById(rootView, id);
            if (btnNoLine == null) {
                break missingId;
            }

            id = R.id.btnPrint;
            Button btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.editParagraphLength;
            TextView editParagraphLength = ViewBindings.findChildViewById(rootView, id);
            if (editParagraphLength == null) {
                break missingId;
            }

            id = R.id.editPrintCount;
            EditText editPrintCount = ViewBindings.findChildViewById(rootView, id);
            if (editPrintCount == null) {
                break missingId;
            }

            id = R.id.imgHalfCutDepthAdd;
            ImageView imgHalfCutDepthAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgHalfCutDepthAdd == null) {
                break missingId;
            }

            id = R.id.imgHalfCutDepthSub;
            ImageView imgHalfCutDepthSub = ViewBindings.findChildViewById(rootView, id);
            if (imgHalfCutDepthSub == null) {
                break missingId;
            }

            id = R.id.imgLeftRightPrintPositionAdd;
            ImageView imgLeftRightPrintPositionAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftRightPrintPositionAdd == null) {
                break missingId;
            }

            id = R.id.imgLeftRightPrintPositionSub;
            ImageView imgLeftRightPrintPositionSub = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftRightPrintPositionSub == null) {
                break missingId;
            }

            id = R.id.imgPrintCountAdd;
            ImageView imgPrintCountAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgPrintCountAdd == null) {
                break missingId;
            }

            id = R.id.imgPrintCountSub;
            ImageView imgPrintCountSub = ViewBindings.findChildViewById(rootView, id);
            if (imgPrintCountSub == null) {
                break missingId;
            }

            id = R.id.imgPrintDensityAdd;
            ImageView imgPrintDensityAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgPrintDensityAdd == null) {
                break missingId;
            }

            id = R.id.imgPrintDensitySub;
            ImageView imgPrintDensitySub = ViewBindings.findChildViewById(rootView, id);
            if (imgPrintDensitySub == null) {
                break missingId;
            }

            id = R.id.imgSixNineLine;
            ShapeImageView imgSixNineLine = ViewBindings.findChildViewById(rootView, id);
            if (imgSixNineLine == null) {
                break missingId;
            }

            id = R.id.imgUpLowPrintPositionAdd;
            ImageView imgUpLowPrintPositionAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgUpLowPrintPositionAdd == null) {
                break missingId;
            }

            id = R.id.imgUpLowPrintPositionSub;
            ImageView imgUpLowPrintPositionSub = ViewBindings.findChildViewById(rootView, id);
            if (imgUpLowPrintPositionSub == null) {
                break missingId;
            }

            id = R.id.layoutAdvanceSetting;
            LinearLayout layoutAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdvanceSetting == null) {
                break missingId;
            }

            id = R.id.layoutAdvanceSettingSwitch;
            FrameLayout layoutAdvanceSettingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdvanceSettingSwitch == null) {
                break missingId;
            }

            id = R.id.layoutEndParagraph;
            LinearLayout layoutEndParagraph = ViewBindings.findChildViewById(rootView, id);
            if (layoutEndParagraph == null) {
                break missingId;
            }

            // The header is fetched as a plain View, because it is wrapped in
            // IncludeHeaderWhiteBinding rather than stored directly.
            id = R.id.layoutHeader;
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            // Only runs once layoutHeader is known to be non-null; the header's own bind finds its
            // child views starting from the header view.
            IncludeHeaderWhiteBinding binding_layoutHeader = IncludeHeaderWhiteBinding.bind(layoutHeader);

            id = R.id.layoutParagraphChoose;
            LinearLayout layoutParagraphChoose = ViewBindings.findChildViewById(rootView, id);
            if (layoutParagraphChoose == null) {
                break missingId;
            }

            // Cast from the root rather than looked up, since findChildViewById never returns the
            // root itself. There is no null check here, and a root that is not a LinearLayout
            // makes this cast throw a ClassCastException.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            // Lookups resume after the root cast; the order of the remaining checks decides which
            // ID is reported when several views are missing.
            id = R.id.layoutSixNineLine;
            LinearLayout layoutSixNineLine = ViewBindings.findChildViewById(rootView, id);
            if (layoutSixNineLine == null) {
                break missingId;
            }

            id = R.id.layoutStartParagraph;
            LinearLayout layoutStartParagraph = ViewBindings.findChildViewById(rootView, id);
            if (layoutStartParagraph == null) {
                break missingId;
            }

            // All six RadioButton and ShapeRadioButton lookups search the whole tree under the
            // root. They do not search within a particular RadioGroup, so a button with a matching
            // ID is found wherever it sits.
            id = R.id.rdbAllNothing;
            RadioButton rdbAllNothing = ViewBindings.findChildViewById(rootView, id);
            if (rdbAllNothing == null) {
                break missingId;
            }

            id = R.id.rdbDashedLine;
            RadioButton rdbDashedLine = ViewBindings.findChildViewById(rootView, id);
            if (rdbDashedLine == null) {
                break missingId;
            }

            id = R.id.rdbHalfCut;
            RadioButton rdbHalfCut = ViewBindings.findChildViewById(rootView, id);
            if (rdbHalfCut == null) {
                break missingId;
            }

            id = R.id.rdbOrderPriority;
            ShapeRadioButton rdbOrderPriority = ViewBindings.findChildViewById(rootView, id);
            if (rdbOrderPriority == null) {
                break missingId;
            }

            id = R.id.rdbRepeatPriority;
            ShapeRadioButton rdbRepeatPriority = ViewBindings.findChildViewById(rootView, id);
            if (rdbRepeatPriority == null) {
                break missingId;
            }

            id = R.id.rdbSolidLine;
            RadioButton rdbSolidLine = ViewBindings.findChildViewById(rootView, id);
            if (rdbSolidLine == null) {
                break missingId;
            }

            // Each RadioGroup is looked up like any other view; the binding stores the group but
            // attaches no listener and sets no selection.
            id = R.id.rgHalfCutMethod;
            RadioGroup rgHalfCutMethod = ViewBindings.findChildViewById(rootView, id);
            if (rgHalfCutMethod == null) {
                break missingId;
            }

            id = R.id.rgRepeatMethod;
            RadioGroup rgRepeatMethod = ViewBindings.findChildViewById(rootView, id);
            if (rgRepeatMethod == null) {
                break missingId;
            }

            id = R.id.tvChoosePrinter;
            TextView tvChoosePrinter = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosePrinter == null) {
                break missingId;
            }

            id = R.id.tvEndParagraph;
            TextView tvEndParagraph = ViewBindings.findChildViewById(rootView, id);
            if (tvEndParagraph == null) {
                break missingId;
            }

            id = R.id.tvHalfCutDepth;
            TextView tvHalfCutDepth = ViewBindings.findChildViewById(rootView, id);
            if (tvHalfCutDepth == null) {
                break missingId;
            }

            id = R.id.tvLeftRightPrintPosition;
            TextView tvLeftRightPrintPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftRightPrintPosition == null) {
                break missingId;
            }

            id = R.id.tvPrintDensity;
            TextView tvPrintDensity = ViewBindings.findChildViewById(rootView, id);
            if (tvPrintDensity == null) {
                break missingId;
            }

            id = R.id.tvStartParagraph;
            TextView tvStartParagraph = ViewBindings.findChildViewById(rootView, id);
            if (tvStartParagraph == null) {
                break missingId;
            }

            // This is the last required lookup; passing this check means every field is non-null,
            // which the @NonNull annotations on the fields assume.
            id = R.id.tvUpLowPrintPosition;
            TextView tvUpLowPrintPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvUpLowPrintPosition == null) {
                break missingId;
            }

            // Casts rootView to LinearLayout again for the rootView field; by this point the same
            // cast has already worked for layoutRoot. binding_layoutHeader is passed in place of
            // the raw header View.
            return new ActivityTubePrintSettingBinding((LinearLayout) rootView, advanceSetting,
                    btnNoLine, btnPrint, editParagraphLength, editPrintCount, imgHalfCutDepthAdd,
                    imgHalfCutDepthSub,
                    imgLeftRightPrintPositionAdd, imgLeftRightPrintPositionSub, imgPrintCountAdd,
                    imgPrintCountSub, imgPrintDensityAdd, imgPrintDensitySub, imgSixNineLine,
                    imgUpLowPrintPositionAdd, imgUpLowPrintPositionSub, layoutAdvanceSetting,
                    layoutAdvanceSettingSwitch, layoutEndParagraph, binding_layoutHeader,
                    layoutParagraphChoose, layoutRoot, layoutSixNineLine, layoutStartParagraph,
                    rdbAllNothing, rdbDashedLine, rdbHalfCut, rdbOrderPriority, rdbRepeatPriority,
                    rdbSolidLine, rgHalfCutMethod, rgRepeatMethod, tvChoosePrinter, tvEndParagraph,
                    tvHalfCutDepth, tvLeftRightPrintPosition, tvPrintDensity, tvStartParagraph,
                    tvUpLowPrintPosition);
        }
        // Converts the numeric ID held in id into its full resource name, such as
        // package:id/entry, so the message names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers of bind and
        // inflate never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

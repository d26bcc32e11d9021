/*
 * Holds typed references to the views of the activity_tube_printer_template_attribute layout so
 * callers use fields instead of repeated lookups. inflate builds the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and constructs the binding only
 * when all are found. A missing view stops the lookups at that point and throws a
 * NullPointerException naming the resource, so a layout change that drops or renames one of these
 * ids fails at bind time rather than later.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.view.XEditText;
import com.qd.testcodeobfuscation.R;

public final class ActivityTubePrinterTemplateAttributeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNewBuilt;

    @NonNull
    public final EditText editBlank;

    @NonNull
    public final EditText editParagraphLength;

    @NonNull
    public final XEditText etTemplateName;

    @NonNull
    public final ImageView imgBlankAdd;

    @NonNull
    public final ImageView imgBlankSub;

    @NonNull
    public final ImageView imgParagraphLengthAdd;

    @NonNull
    public final ImageView imgParagraphLengthSub;

    @NonNull
    public final LinearLayout layoutParagraphLength;

    /**
     * Same object as rootView: bind casts the root itself here instead of looking up a child view.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final ShapeRadioButton rdbAuto;

    @NonNull
    public final RadioButton rdbDrivepipe;

    @NonNull
    public final ShapeRadioButton rdbFixed;

    @NonNull
    public final RadioButton rdbFlagBar;

    @NonNull
    public final RadioButton rdbHeatShrinkableTube;

    @NonNull
    public final RadioButton rdbSticker;

    @NonNull
    public final RadioGroup rgConsumableType;

    @NonNull
    public final RadioGroup rgParagraph;

    @NonNull
    public final TextView tvChooseConsumablesSpec;

    @NonNull
    public final TextView tvMachineType;

    @NonNull
    public final TextView tvParagraphLength;

    /**
     * Private, so a binding can only come from bind, which passes every view only after checking
     * it is non-null.
     */
    private ActivityTubePrinterTemplateAttributeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnNewBuilt, @NonNull EditText editBlank,
            @NonNull EditText editParagraphLength, @NonNull XEditText etTemplateName,
            @NonNull ImageView imgBlankAdd, @NonNull ImageView imgBlankSub,
            @NonNull ImageView imgParagraphLengthAdd, @NonNull ImageView imgParagraphLengthSub,
            @NonNull LinearLayout layoutParagraphLength, @NonNull LinearLayout layoutRoot,
            @NonNull ShapeRadioButton rdbAuto, @NonNull RadioButton rdbDrivepipe,
            @NonNull ShapeRadioButton rdbFixed, @NonNull RadioButton rdbFlagBar,
            @NonNull RadioButton rdbHeatShrinkableTube, @NonNull RadioButton rdbSticker,
            @NonNull RadioGroup rgConsumableType, @NonNull RadioGroup rgParagraph,
            @NonNull TextView tvChooseConsumablesSpec, @NonNull TextView tvMachineType,
            @NonNull TextView tvParagraphLength) {
        this.rootView = rootView;
        this.btnNewBuilt = btnNewBuilt;
        this.editBlank = editBlank;
        this.editParagraphLength = editParagraphLength;
        this.etTemplateName = etTemplateName;
        this.imgBlankAdd = imgBlankAdd;
        this.imgBlankSub = imgBlankSub;
        this.imgParagraphLengthAdd = imgParagraphLengthAdd;
        this.imgParagraphLengthSub = imgParagraphLengthSub;
        this.layoutParagraphLength = layoutParagraphLength;
        this.layoutRoot = layoutRoot;
        this.rdbAuto = rdbAuto;
        this.rdbDrivepipe = rdbDrivepipe;
        this.rdbFixed = rdbFixed;
        this.rdbFlagBar = rdbFlagBar;
        this.rdbHeatShrinkableTube = rdbHeatShrinkableTube;
        this.rdbSticker = rdbSticker;
        this.rgConsumableType = rgConsumableType;
        this.rgParagraph = rgParagraph;
        this.tvChooseConsumablesSpec = tvChooseConsumablesSpec;
        this.tvMachineType = tvMachineType;
        this.tvParagraphLength = tvParagraphLength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTubePrinterTemplateAttributeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so layout_* attributes on the layout's root are not applied until the
        // caller adds the view to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTubePrinterTemplateAttributeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view itself, so root is the
        // inflated layout and not the parent.
        View root = inflater.inflate(
                com.telrovex.app.R.layout.activity_tube_printer_template_attribute, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because it is cast both for layoutRoot and for the
     * constructor; any other type gives a ClassCastException instead of the missing-id error.
     */
    @NonNull
    public static ActivityTubePrinterTemplateAttributeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the last id tried, so after a break it names the absent view. If
        // editBlank is missing, the lookups stop right after btnNewBuilt is found, and the message
        // ends in id/editBlank.
        missingId: {
            id = R.id.btnNewBuilt;
            // findViewById searches rootView and its descendants, and the result is cast to the
            // declared type, so a view with this id but another class gives a ClassCastException.
            Button btnNewBuilt = rootView.findViewById(id);
            if (btnNewBuilt == null) {
                break missingId;
            }

            id = R.id.editBlank;
            EditText editBlank = rootView.findViewById(id);
            if (editBlank == null) {
                break missingId;
            }

            id = R.id.editParagraphLength;
            EditText editParagraphLength = rootView.findViewById(id);
            if (editParagraphLength == null) {
                break missingId;
            }

            id = R.id.et_template_name;
            XEditText etTemplateName = rootView.findViewById(id);
            if (etTemplateName == null) {
                break missingId;
            }

            id = R.id.imgBlankAdd;
            ImageView imgBlankAdd = rootView.findViewById(id);
            if (imgBlankAdd == null) {
                break missingId;
            }

            id = R.id.imgBlankSub;
            ImageView imgBlankSub = rootView.findViewById(id);
            if (imgBlankSub == null) {
                break missingId;
            }

            id = R.id.imgParagraphLengthAdd;
            ImageView imgParagraphLengthAdd = rootView.findViewById(id);
            if (imgParagraphLengthAdd == null) {
                break missingId;
            }

            id = R.id.imgParagraphLengthSub;
            ImageView imgParagraphLengthSub = rootView.findViewById(id);
            if (imgParagraphLengthSub == null) {
                break missingId;
            }

            id = R.id.layoutParagraphLength;
            LinearLayout layoutParagraphLength = rootView.findViewById(id);
            if (layoutParagraphLength == null) {
                break missingId;
            }

            // No lookup for this one: the root is reused, so this cast runs only after the nine
            // views above were all found.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.rdb_auto;
            ShapeRadioButton rdbAuto = rootView.findViewById(id);
            if (rdbAuto == null) {
                break missingId;
            }

            id = R.id.rdb_drivepipe;
            RadioButton rdbDrivepipe = rootView.findViewById(id);
            if (rdbDrivepipe == null) {
                break missingId;
            }

            id = R.id.rdb_fixed;
            ShapeRadioButton rdbFixed = rootView.findViewById(id);
            if (rdbFixed == null) {
                break missingId;
            }

            id = R.id.rdb_flag_bar;
            RadioButton rdbFlagBar = rootView.findViewById(id);
            if (rdbFlagBar == null) {
                break missingId;
            }

            id = R.id.rdb_heatShrinkable_tube;
            RadioButton rdbHeatShrinkableTube = rootView.findViewById(id);
            if (rdbHeatShrinkableTube == null) {
                break missingId;
            }

            id = R.id.rdb_sticker;
            RadioButton rdbSticker = rootView.findViewById(id);
            if (rdbSticker == null) {
                break missingId;
            }

            id = R.id.rg_consumableType;
            RadioGroup rgConsumableType = rootView.findViewById(id);
            if (rgConsumableType == null) {
                break missingId;
            }

            id = R.id.rg_paragraph;
            RadioGroup rgParagraph = rootView.findViewById(id);
            if (rgParagraph == null) {
                break missingId;
            }

            id = R.id.tv_choose_consumables_spec;
            TextView tvChooseConsumablesSpec = rootView.findViewById(id);
            if (tvChooseConsumablesSpec == null) {
                break missingId;
            }

            id = R.id.tv_machine_type;
            TextView tvMachineType = rootView.findViewById(id);
            if (tvMachineType == null) {
                break missingId;
            }

            id = R.id.tv_paragraph_length;
            TextView tvParagraphLength = rootView.findViewById(id);
            if (tvParagraphLength == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so all public fields of the new
            // binding are non-null.
            return new ActivityTubePrinterTemplateAttributeBinding((LinearLayout) rootView,
                    btnNewBuilt, editBlank, editParagraphLength, etTemplateName, imgBlankAdd,
                    imgBlankSub, imgParagraphLengthAdd, imgParagraphLengthSub,
                    layoutParagraphLength, layoutRoot, rdbAuto, rdbDrivepipe, rdbFixed, rdbFlagBar,
                    rdbHeatShrinkableTube, rdbSticker, rgConsumableType, rgParagraph,
                    tvChooseConsumablesSpec, tvMachineType, tvParagraphLength);
        }
        // getResourceName gives the package:type/entry form of the failing id, which is appended
        // to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

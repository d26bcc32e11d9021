/*
 * Binds the views of the form_layout resource to typed, final fields, so callers can reach each
 * widget without looking it up themselves. Callers get an instance from an inflate overload, which
 * inflates the layout and hands its root to bind, or from bind directly when the view tree already
 * exists. bind looks up every required child by id in a fixed order. It stops at the first one
 * that is absent and throws with that id's resource name; otherwise it passes every view to the
 * private constructor. The element_font view is wrapped in its own ElementFontSizeLayoutBinding,
 * and the root must be a LinearLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Instances hold only final references set once in the constructor, so a binding always reflects
 * the view tree it was built from and never re-queries it.
 */
public final class FormLayoutBinding implements ViewBinding {
    /**
     * Same object as formLayout; this is what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeImageView btnCellSplitMerge;

    @NonNull
    public final Button btnSelectedForm;

    /**
     * Nested binding built from the view with id element_font; the views inside that included
     * layout are reached through its own fields.
     */
    @NonNull
    public final ElementFontSizeLayoutBinding elementFont;

    /**
     * Not looked up by id: bind assigns the cast root view here, so this field and rootView are
     * one object.
     */
    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final ScrollView formScrollView;

    @NonNull
    public final CheckBox isprint;

    @NonNull
    public final ImageView ivBegin;

    @NonNull
    public final ImageView ivScanGetContent;

    @NonNull
    public final ImageView ivShadowe;

    @NonNull
    public final ImageView jiaColum;

    @NonNull
    public final ImageView jiaHFram;

    @NonNull
    public final ImageView jiaJ;

    @NonNull
    public final ImageView jiaRow;

    @NonNull
    public final ImageView jiaWFram;

    @NonNull
    public final ImageView jiaXFram;

    @NonNull
    public final ImageView jiaYFram;

    @NonNull
    public final ImageView jianColum;

    @NonNull
    public final ImageView jianHFram;

    @NonNull
    public final ImageView jianJ;

    @NonNull
    public final ImageView jianRow;

    @NonNull
    public final ImageView jianWFram;

    @NonNull
    public final ImageView jianXFram;

    @NonNull
    public final ImageView jianYFram;

    @NonNull
    public final LinearLayout llAttrs;

    @NonNull
    public final LinearLayout llColumW;

    @NonNull
    public final LinearLayout llDataListing;

    @NonNull
    public final LinearLayout llFileName;

    @NonNull
    public final LinearLayout llFormAttributes;

    @NonNull
    public final LinearLayout llJumpPage;

    @NonNull
    public final LinearLayout llLatticeAttribute;

    @NonNull
    public final LinearLayout llNow;

    @NonNull
    public final LinearLayout llRowH;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView previous;

    @NonNull
    public final RadioGroup radio3;

    @NonNull
    public final RadioButton radio3Btn1;

    @NonNull
    public final RadioButton radio3Btn3;

    @NonNull
    public final RadioGroup radioSelect;

    /**
     * Declared as ShapeRadioButton, not the platform RadioButton, so the layout must use that
     * class under id rb1 or the assignment in bind throws ClassCastException; rb2 follows the same
     * rule.
     */
    @NonNull
    public final ShapeRadioButton rb1;

    @NonNull
    public final ShapeRadioButton rb2;

    /**
     * Custom SeekbarControl from the tubeprinter module; as with every field, the class in the
     * layout must match this declared type.
     */
    @NonNull
    public final SeekbarControl seekbarLineSpace;

    @NonNull
    public final SeekbarControl seekbarWordSpace;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView textH;

    @NonNull
    public final TextView textJ;

    @NonNull
    public final TextView textRow;

    @NonNull
    public final TextView textW;

    @NonNull
    public final TextView textX;

    @NonNull
    public final TextView textY;

    @NonNull
    public final TextView tvDataListingName;

    @NonNull
    public final TextView tvDatapages;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvNow;

    private FormLayoutBinding(@NonNull LinearLayout rootView, @NonNull ShapeImageView btnCellSplitMerge,
            @NonNull Button btnSelectedForm, @NonNull ElementFontSizeLayoutBinding elementFont,
            @NonNull LinearLayout formLayout, @NonNull ScrollView formScrollView, @NonNull CheckBox isprint,
            @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
            @NonNull ImageView jiaColum, @NonNull ImageView jiaHFram, @NonNull ImageView jiaJ,
            @NonNull ImageView jiaRow, @NonNull ImageView jiaWFram, @NonNull ImageView jiaXFram,
            @NonNull ImageView jiaYFram, @NonNull ImageView jianColum, @NonNull ImageView jianHFram,
            @NonNull ImageView jianJ, @NonNull ImageView jianRow, @NonNull ImageView jianWFram,
            @NonNull ImageView jianXFram, @NonNull ImageView jianYFram, @NonNull LinearLayout llAttrs,
            @NonNull LinearLayout llColumW, @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
            @NonNull LinearLayout llFormAttributes, @NonNull LinearLayout llJumpPage,
            @NonNull LinearLayout llLatticeAttribute, @NonNull LinearLayout llNow, @NonNull LinearLayout llRowH,
            @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio3,
            @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3, @NonNull RadioGroup radioSelect,
            @NonNull ShapeRadioButton rb1, @NonNull ShapeRadioButton rb2,
            @NonNull SeekbarControl seekbarLineSpace, @NonNull SeekbarControl seekbarWordSpace,
            @NonNull TextView text4, @NonNull TextView textH, @NonNull TextView textJ, @NonNull TextView textRow,
            @NonNull TextView textW, @NonNull TextView textX, @NonNull TextView textY,
            @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages, @NonNull TextView tvFileName,
            @NonNull TextView tvNow) {
        // Parameter order must match the call in bind exactly; nineteen parameters are ImageView,
        // so a swapped pair would still compile and silently mix up fields.
        this.rootView = rootView;
        this.btnCellSplitMerge = btnCellSplitMerge;
        this.btnSelectedForm = btnSelectedForm;
        this.elementFont = elementFont;
        this.formLayout = formLayout;
        this.formScrollView = formScrollView;
        this.isprint = isprint;
        this.ivBegin = ivBegin;
        this.ivScanGetContent = ivScanGetContent;
        this.ivShadowe = ivShadowe;
        this.jiaColum = jiaColum;
        this.jiaHFram = jiaHFram;
        this.jiaJ = jiaJ;
        this.jiaRow = jiaRow;
        this.jiaWFram = jiaWFram;
        this.jiaXFram = jiaXFram;
        this.jiaYFram = jiaYFram;
        this.jianColum = jianColum;
        this.jianHFram = jianHFram;
        this.jianJ = jianJ;
        this.jianRow = jianRow;
        this.jianWFram = jianWFram;
        this.jianXFram = jianXFram;
        this.jianYFram = jianYFram;
        this.llAttrs = llAttrs;
        this.llColumW = llColumW;
        this.llDataListing = llDataListing;
        this.llFileName = llFileName;
        this.llFormAttributes = llFormAttributes;
        this.llJumpPage = llJumpPage;
        this.llLatticeAttribute = llLatticeAttribute;
        this.llNow = llNow;
        this.llRowH = llRowH;
        this.next = next;
        this.previous = previous;
        this.radio3 = radio3;
        this.radio3Btn1 = radio3Btn1;
        this.radio3Btn3 = radio3Btn3;
        this.radioSelect = radioSelect;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.seekbarLineSpace = seekbarLineSpace;
        this.seekbarWordSpace = seekbarWordSpace;
        this.text4 = text4;
        this.textH = textH;
        this.textJ = textJ;
        this.textRow = textRow;
        this.textW = textW;
        this.textX = textX;
        this.textY = textY;
        this.tvDataListingName = tvDataListingName;
        this.tvDatapages = tvDatapages;
        this.tvFileName = tvFileName;
        this.tvNow = tvNow;
    }

    /**
     * Satisfies ViewBinding by returning the outermost view, which is the one to attach or
     * display.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container; the caller attaches the returned root itself.
     */
    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than parent; a non-null parent still supplies the LayoutParams type for that root.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.form_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a lookup fails the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere. Throws NullPointerException naming the first
     * missing id, and ClassCastException if rootView is not a LinearLayout or a found view is not
     * its declared type.
     */
    @NonNull
    public static FormLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Each failed check breaks out of this labeled block with id still holding the id just
        // searched, and success returns from inside the block, so falling out of it always means a
        // view was missing.
        missingId: {
            id = R.id.btnCellSplitMerge;
            // The result type is inferred from the variable, so a view of another class under this
            // id throws ClassCastException here instead of yielding null.
            ShapeImageView btnCellSplitMerge = ViewBindings.findChildViewById(rootView, id);
            if (btnCellSplitMerge == null) {
                break missingId;
            }

            id = R.id.btn_selected_form;
            Button btnSelectedForm = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectedForm == null) {
                break missingId;
            }

            id = R.id.element_font;
            // Fetched as a plain View because it is the root of an included layout; the typed
            // wrapper comes from the nested binding's bind on the next step.
            View elementFont = ViewBindings.findChildViewById(rootView, id);
            if (elementFont == null) {
                break missingId;
            }
            // The nested layout is bound before the lookups below, so its own checks run before
            // those for formScrollView and later ids.
            ElementFontSizeLayoutBinding binding_elementFont = ElementFontSizeLayoutBinding.bind(elementFont);

            // The root itself serves as the form layout: it is cast, not searched for, and the
            // cast throws ClassCastException if rootView is any other type.
            LinearLayout formLayout = (LinearLayout) rootView;

            // Lookups follow a fixed order, and only the first absent id is reported; for example,
            // if both isprint and tv_now are missing, the message names isprint.
            id = R.id.formScrollView;
            ScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
            if (formScrollView == null) {
                break missingId;
            }

            id = R.id.isprint;
            CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
            if (isprint == null) {
                break missingId;
            }

            id = R.id.iv_begin;
            ImageView ivBegin = ViewBindings.findChildViewById(rootView, id);
            if (ivBegin == null) {
                break missingId;
            }

            id = R.id.iv_scan_get_content;
            ImageView ivScanGetContent = ViewBindings.findChildViewById(rootView, id);
            if (ivScanGetContent == null) {
                break missingId;
            }

            id = R.id.iv_shadowe;
            ImageView ivShadowe = ViewBindings.findChildViewById(rootView, id);
            if (ivShadowe == null) {
                break missingId;
            }

            // The seven jia_ ids are all checked before the seven jian_ ids; ids sharing a suffix,
            // such as jia_row and jian_row, are separate views with separate checks.
            id = R.id.jia_colum;
            ImageView jiaColum = ViewBindings.findChildViewById(rootView, id);
            if (jiaColum == null) {
                break missingId;
            }

            id = R.id.jia_h_fram;
            ImageView jiaHFram = ViewBindings.findChildViewById(rootView, id);
            if (jiaHFram == null) {
                break missingId;
            }

            id = R.id.jia_j;
            ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
            if (jiaJ == null) {
                break missingId;
            }

            id = R.id.jia_row;
            ImageView jiaRow = ViewBindings.findChildViewById(rootView, id);
            if (jiaRow == null) {
                break missingId;
            }

            id = R.id.jia_w_fram;
            ImageView jiaWFram = ViewBindings.findChildViewById(rootView, id);
            if (jiaWFram == null) {
                break missingId;
            }

            id = R.id.jia_x_fram;
            ImageView jiaXFram = ViewBindings.findChildViewById(rootView, id);
            if (jiaXFram == null) {
                break missingId;
            }

            id = R.id.jia_y_fram;
            ImageView jiaYFram = ViewBindings.findChildViewById(rootView, id);
            if (jiaYFram == null) {
                break missingId;
            }

            id = R.id.jian_colum;
            ImageView jianColum = ViewBindings.findChildViewById(rootView, id);
            if (jianColum == null) {
                break missingId;
            }

            id = R.id.jian_h_fram;
            ImageView jianHFram = ViewBindings.findChildViewById(rootView, id);
            if (jianHFram == null) {
                break missingId;
            }

            id = R.id.jian_j;
            ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
            if (jianJ == null) {
                break missingId;
            }

            id = R.id.jian_row;
            ImageView jianRow = ViewBindings.findChildViewById(rootView, id);
            if (jianRow == null) {
                break missingId;
            }

            id = R.id.jian_w_fram;
            ImageView jianWFram = ViewBindings.findChildViewById(rootView, id);
            if (jianWFram == null) {
                break missingId;
            }

            id = R.id.jian_x_fram;
            ImageView jianXFram = ViewBindings.findChildViewById(rootView, id);
            if (jianXFram == null) {
                break missingId;
            }

            id = R.id.jian_y_fram;
            ImageView jianYFram = ViewBindings.findChildViewById(rootView, id);
            if (jianYFram == null) {
                break missingId;
            }

            // The LinearLayout containers are looked up like leaf views, so each must exist under
            // the root even if its children were already found.
            id = R.id.ll_attrs;
            LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
            if (llAttrs == null) {
                break missingId;
            }

            id = R.id.ll_colum_w;
            LinearLayout llColumW = ViewBindings.findChildViewById(rootView, id);
            if (llColumW == null) {
                break missingId;
            }

            id = R.id.ll_data_listing;
            LinearLayout llDataListing = ViewBindings.findChildViewById(rootView, id);
            if (llDataListing == null) {
                break missingId;
            }

            id = R.id.ll_file_name;
            LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
            if (llFileName == null) {
                break missingId;
            }

            id = R.id.ll_form_attributes;
            LinearLayout llFormAttributes = ViewBindings.findChildViewById(rootView, id);
            if (llFormAttributes == null) {
                break missingId;
            }

            id = R.id.ll_jump_page;
            LinearLayout llJumpPage = ViewBindings.findChildViewById(rootView, id);
            if (llJumpPage == null) {
                break missingId;
            }

            id = R.id.ll_lattice_attribute;
            LinearLayout llLatticeAttribute = ViewBindings.findChildViewById(rootView, id);
            if (llLatticeAttribute == null) {
                break missingId;
            }

            id = R.id.ll_now;
            LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
            if (llNow == null) {
                break missingId;
            }

            id = R.id.ll_row_h;
            LinearLayout llRowH = ViewBindings.findChildViewById(rootView, id);
            if (llRowH == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            ImageView previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            id = R.id.radio3;
            RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
            if (radio3 == null) {
                break missingId;
            }

            // radio3Btn1 and radio3Btn3 are searched from rootView, not from radio3, so they are
            // found wherever they sit under the root.
            id = R.id.radio3_btn1;
            RadioButton radio3Btn1 = ViewBindings.findChildViewById(rootView, id);
            if (radio3Btn1 == null) {
                break missingId;
            }

            id = R.id.radio3_btn3;
            RadioButton radio3Btn3 = ViewBindings.findChildViewById(rootView, id);
            if (radio3Btn3 == null) {
                break missingId;
            }

            id = R.id.radio_select;
            RadioGroup radioSelect = ViewBindings.findChildViewById(rootView, id);
            if (radioSelect == null) {
                break missingId;
            }

            id = R.id.rb1;
            ShapeRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb2;
            ShapeRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
            if (rb2 == null) {
                break missingId;
            }

            // Both SeekbarControl ids are required; a layout that drops either one makes bind
            // throw rather than leaving a field null.
            id = R.id.seekbarLineSpace;
            SeekbarControl seekbarLineSpace = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLineSpace == null) {
                break missingId;
            }

            id = R.id.seekbarWordSpace;
            SeekbarControl seekbarWordSpace = ViewBindings.findChildViewById(rootView, id);
            if (seekbarWordSpace == null) {
                break missingId;
            }

            id = R.id.text_4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text_h;
            TextView textH = ViewBindings.findChildViewById(rootView, id);
            if (textH == null) {
                break missingId;
            }

            id = R.id.text_j;
            TextView textJ = ViewBindings.findChildViewById(rootView, id);
            if (textJ == null) {
                break missingId;
            }

            id = R.id.text_row;
            TextView textRow = ViewBindings.findChildViewById(rootView, id);
            if (textRow == null) {
                break missingId;
            }

            id = R.id.text_w;
            TextView textW = ViewBindings.findChildViewById(rootView, id);
            if (textW == null) {
                break missingId;
            }

            id = R.id.text_x;
            TextView textX = ViewBindings.findChildViewById(rootView, id);
            if (textX == null) {
                break missingId;
            }

            id = R.id.text_y;
            TextView textY = ViewBindings.findChildViewById(rootView, id);
            if (textY == null) {
                break missingId;
            }

            id = R.id.tv_data_listing_name;
            TextView tvDataListingName = ViewBindings.findChildViewById(rootView, id);
            if (tvDataListingName == null) {
                break missingId;
            }

            id = R.id.tv_datapages;
            TextView tvDatapages = ViewBindings.findChildViewById(rootView, id);
            if (tvDatapages == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            // Last lookup; passing it means every required view was found and typed.
            id = R.id.tv_now;
            TextView tvNow = ViewBindings.findChildViewById(rootView, id);
            if (tvNow == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root appears twice in the arguments,
            // once cast directly and once as formLayout, which is the same object.
            return new FormLayoutBinding((LinearLayout) rootView, btnCellSplitMerge, btnSelectedForm,
                    binding_elementFont, formLayout, formScrollView, isprint, ivBegin, ivScanGetContent, ivShadowe,
                    jiaColum, jiaHFram, jiaJ, jiaRow, jiaWFram, jiaXFram, jiaYFram, jianColum, jianHFram, jianJ,
                    jianRow, jianWFram, jianXFram, jianYFram, llAttrs, llColumW, llDataListing, llFileName,
                    llFormAttributes, llJumpPage, llLatticeAttribute, llNow, llRowH, next, previous, radio3,
                    radio3Btn1, radio3Btn3, radioSelect, rb1, rb2, seekbarLineSpace, seekbarWordSpace, text4, textH,
                    textJ, textRow, textW, textX, textY, tvDataListingName, tvDatapages, tvFileName, tvNow);
        }
        // Turns the numeric id left by the break into its full resource name, such as
        // com.telrovex.app:id/tv_now, so the message is readable; this line runs only after a
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        // The constructor was never reached, so no partial binding exists; callers see only this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the serial-number layout, whose root is a
 * LinearLayoutCompat, plus a nested ElementFontSizeLayoutBinding for the view under element_font.
 * inflate creates the tree and hands it to bind. bind looks up every required child by id in a
 * fixed sequence, binds the nested layout as soon as its view is found, and passes everything
 * positionally to the private constructor. The first lookup that returns null ends the sequence
 * and raises a NullPointerException naming that id. The root is exposed both through getRoot and
 * as serialNumberLayout.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class SerialNumberLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A nested binding built from the view found under element_font, not a view itself.
     */
    @NonNull
    public final ElementFontSizeLayoutBinding elementFont;

    @NonNull
    public final ImageView ivTextWhy;

    /**
     * The jia and jian image views and the text views textHText, textWText, textXDibian, tvXText
     * and tvYText share the suffixes HText, WText, XDibian, XText and YText; each one is a
     * separate required lookup in bind.
     */
    @NonNull
    public final ImageView jiaHText;

    @NonNull
    public final ImageView jiaWText;

    @NonNull
    public final ImageView jiaXDibian;

    @NonNull
    public final ImageView jiaXText;

    @NonNull
    public final ImageView jiaYText;

    @NonNull
    public final ImageView jianHText;

    @NonNull
    public final ImageView jianWText;

    @NonNull
    public final ImageView jianXDibian;

    @NonNull
    public final ImageView jianXText;

    @NonNull
    public final ImageView jianYText;

    @NonNull
    public final LinearLayout llPostion;

    @NonNull
    public final LinearLayout llSerial;

    @NonNull
    public final RadioButton rbAntiWhite3;

    @NonNull
    public final RadioButton rbAntiWhite4;

    /**
     * Declared as a Switch, not a RadioGroup; the RadioGroup is rgAntiWhiteText. The typed lookup
     * in bind throws ClassCastException if the layout puts another view class under rg_anti_white.
     */
    @NonNull
    public final Switch rgAntiWhite;

    @NonNull
    public final RadioGroup rgAntiWhiteText;

    /**
     * Both seek bars use the app's own SeekbarControl type, so the layout must declare that class
     * or a subclass under these ids for the typed lookups in bind to succeed.
     */
    @NonNull
    public final SeekbarControl seekbarLineSpace;

    @NonNull
    public final SeekbarControl seekbarWordSpace;

    /**
     * Same object as rootView; bind takes it by cast and passes the root to the constructor twice.
     */
    @NonNull
    public final LinearLayoutCompat serialNumberLayout;

    @NonNull
    public final ScrollView serialScroll;

    @NonNull
    public final TextView textHText;

    @NonNull
    public final TextView textWText;

    @NonNull
    public final TextView textXDibian;

    @NonNull
    public final TextView tvEndValue;

    @NonNull
    public final TextView tvSerialNumberPrefix;

    @NonNull
    public final TextView tvSerialNumberStyle;

    @NonNull
    public final TextView tvSerialNumberSuffix;

    @NonNull
    public final TextView tvStartingValue;

    @NonNull
    public final TextView tvXText;

    @NonNull
    public final TextView tvYText;

    /**
     * Parameters are positional and many share a type, so swapping two ImageView or TextView
     * arguments in the call at the end of bind still compiles but wires a field to the wrong view;
     * keep this order in step with that call.
     */
    private SerialNumberLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ElementFontSizeLayoutBinding elementFont, @NonNull ImageView ivTextWhy,
            @NonNull ImageView jiaHText, @NonNull ImageView jiaWText, @NonNull ImageView jiaXDibian,
            @NonNull ImageView jiaXText, @NonNull ImageView jiaYText,
            @NonNull ImageView jianHText, @NonNull ImageView jianWText,
            @NonNull ImageView jianXDibian, @NonNull ImageView jianXText,
            @NonNull ImageView jianYText, @NonNull LinearLayout llPostion,
            @NonNull LinearLayout llSerial, @NonNull RadioButton rbAntiWhite3,
            @NonNull RadioButton rbAntiWhite4, @NonNull Switch rgAntiWhite,
            @NonNull RadioGroup rgAntiWhiteText, @NonNull SeekbarControl seekbarLineSpace,
            @NonNull SeekbarControl seekbarWordSpace,
            @NonNull LinearLayoutCompat serialNumberLayout, @NonNull ScrollView serialScroll,
            @NonNull TextView textHText, @NonNull TextView textWText,
            @NonNull TextView textXDibian, @NonNull TextView tvEndValue,
            @NonNull TextView tvSerialNumberPrefix, @NonNull TextView tvSerialNumberStyle,
            @NonNull TextView tvSerialNumberSuffix, @NonNull TextView tvStartingValue,
            @NonNull TextView tvXText, @NonNull TextView tvYText) {
        this.rootView = rootView;
        this.elementFont = elementFont;
        this.ivTextWhy = ivTextWhy;
        this.jiaHText = jiaHText;
        this.jiaWText = jiaWText;
        this.jiaXDibian = jiaXDibian;
        this.jiaXText = jiaXText;
        this.jiaYText = jiaYText;
        this.jianHText = jianHText;
        this.jianWText = jianWText;
        this.jianXDibian = jianXDibian;
        this.jianXText = jianXText;
        this.jianYText = jianYText;
        this.llPostion = llPostion;
        this.llSerial = llSerial;
        this.rbAntiWhite3 = rbAntiWhite3;
        this.rbAntiWhite4 = rbAntiWhite4;
        this.rgAntiWhite = rgAntiWhite;
        this.rgAntiWhiteText = rgAntiWhiteText;
        this.seekbarLineSpace = seekbarLineSpace;
        this.seekbarWordSpace = seekbarWordSpace;
        this.serialNumberLayout = serialNumberLayout;
        this.serialScroll = serialScroll;
        this.textHText = textHText;
        this.textWText = textWText;
        this.textXDibian = textXDibian;
        this.tvEndValue = tvEndValue;
        this.tvSerialNumberPrefix = tvSerialNumberPrefix;
        this.tvSerialNumberStyle = tvSerialNumberStyle;
        this.tvSerialNumberSuffix = tvSerialNumberSuffix;
        this.tvStartingValue = tvStartingValue;
        this.tvXText = tvXText;
        this.tvYText = tvYText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes are not turned into layout params
        // until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the view is added to
        // parent by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.serial_number_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind also runs on a freshly inflated tree, so a layout file that lacks any listed id
        // fails here with the same NullPointerException.
        return bind(root);
    }

    @NonNull
    public static SerialNumberLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        // id is set before each lookup and left unchanged on break, so the exception text names
        // exactly the missing view. For example, with ivTextWhy absent, the sequence stops right
        // after element_font succeeds, the message ends with id/ivTextWhy, and no later id is
        // checked.
        missingId: {
            id = R.id.element_font;
            View elementFont = ViewBindings.findChildViewById(rootView, id);
            if (elementFont == null) {
                break missingId;
            }
            // The nested binding is built before any later lookup, so its own checks run between
            // element_font and ivTextWhy; anything it throws leaves bind directly, bypassing the
            // missingId message below.
            ElementFontSizeLayoutBinding binding_elementFont = ElementFontSizeLayoutBinding.bind(elementFont);

            id = R.id.ivTextWhy;
            // Each typed lookup relies on the generic return of findChildViewById, so a view of
            // another class under this id throws ClassCastException at the assignment, not the
            // missing-view NullPointerException.
            ImageView ivTextWhy = ViewBindings.findChildViewById(rootView, id);
            if (ivTextWhy == null) {
                break missingId;
            }

            id = R.id.jia_h_text;
            ImageView jiaHText = ViewBindings.findChildViewById(rootView, id);
            if (jiaHText == null) {
                break missingId;
            }

            id = R.id.jia_w_text;
            ImageView jiaWText = ViewBindings.findChildViewById(rootView, id);
            if (jiaWText == null) {
                break missingId;
            }

            id = R.id.jia_x_dibian;
            ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
            if (jiaXDibian == null) {
                break missingId;
            }

            id = R.id.jia_x_text;
            ImageView jiaXText = ViewBindings.findChildViewById(rootView, id);
            if (jiaXText == null) {
                break missingId;
            }

            id = R.id.jia_y_text;
            ImageView jiaYText = ViewBindings.findChildViewById(rootView, id);
            if (jiaYText == null) {
                break missingId;
            }

            id = R.id.jian_h_text;
            ImageView jianHText = ViewBindings.findChildViewById(rootView, id);
            if (jianHText == null) {
                break missingId;
            }

            id = R.id.jian_w_text;
            ImageView jianWText = ViewBindings.findChildViewById(rootView, id);
            if (jianWText == null) {
                break missingId;
            }

            id = R.id.jian_x_dibian;
            ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
            if (jianXDibian == null) {
                break missingId;
            }

            id = R.id.jian_x_text;
            ImageView jianXText = ViewBindings.findChildViewById(rootView, id);
            if (jianXText == null) {
                break missingId;
            }

            id = R.id.jian_y_text;
            ImageView jianYText = ViewBindings.findChildViewById(rootView, id);
            if (jianYText == null) {
                break missingId;
            }

            id = R.id.ll_postion;
            LinearLayout llPostion = ViewBindings.findChildViewById(rootView, id);
            if (llPostion == null) {
                break missingId;
            }

            id = R.id.llSerial;
            LinearLayout llSerial = ViewBindings.findChildViewById(rootView, id);
            if (llSerial == null) {
                break missingId;
            }

            id = R.id.rb_anti_white3;
            RadioButton rbAntiWhite3 = ViewBindings.findChildViewById(rootView, id);
            if (rbAntiWhite3 == null) {
                break missingId;
            }

            id = R.id.rb_anti_white4;
            RadioButton rbAntiWhite4 = ViewBindings.findChildViewById(rootView, id);
            if (rbAntiWhite4 == null) {
                break missingId;
            }

            id = R.id.rg_anti_white;
            Switch rgAntiWhite = ViewBindings.findChildViewById(rootView, id);
            if (rgAntiWhite == null) {
                break missingId;
            }

            id = R.id.rg_anti_white_text;
            RadioGroup rgAntiWhiteText = ViewBindings.findChildViewById(rootView, id);
            if (rgAntiWhiteText == null) {
                break missingId;
            }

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

            // The root is taken by cast rather than by lookup because findChildViewById searches
            // only below the root; since this sits mid-sequence, a wrong root type is reported
            // here only after every earlier lookup has passed.
            LinearLayoutCompat serialNumberLayout = (LinearLayoutCompat) rootView;

            id = R.id.serialScroll;
            // Searched among all descendants of the root, so the scroll view need not be a direct
            // child.
            ScrollView serialScroll = ViewBindings.findChildViewById(rootView, id);
            if (serialScroll == null) {
                break missingId;
            }

            id = R.id.text_h_text;
            TextView textHText = ViewBindings.findChildViewById(rootView, id);
            if (textHText == null) {
                break missingId;
            }

            id = R.id.text_w_text;
            TextView textWText = ViewBindings.findChildViewById(rootView, id);
            if (textWText == null) {
                break missingId;
            }

            id = R.id.text_x_dibian;
            TextView textXDibian = ViewBindings.findChildViewById(rootView, id);
            if (textXDibian == null) {
                break missingId;
            }

            id = R.id.tvEndValue;
            TextView tvEndValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEndValue == null) {
                break missingId;
            }

            id = R.id.tvSerialNumberPrefix;
            TextView tvSerialNumberPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNumberPrefix == null) {
                break missingId;
            }

            id = R.id.tvSerialNumberStyle;
            TextView tvSerialNumberStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNumberStyle == null) {
                break missingId;
            }

            id = R.id.tvSerialNumberSuffix;
            TextView tvSerialNumberSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNumberSuffix == null) {
                break missingId;
            }

            id = R.id.tvStartingValue;
            TextView tvStartingValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStartingValue == null) {
                break missingId;
            }

            id = R.id.tv_x_text;
            TextView tvXText = ViewBindings.findChildViewById(rootView, id);
            if (tvXText == null) {
                break missingId;
            }

            // The last required lookup; the binding is built only after it succeeds, so a partly
            // filled binding is never returned.
            id = R.id.tv_y_text;
            TextView tvYText = ViewBindings.findChildViewById(rootView, id);
            if (tvYText == null) {
                break missingId;
            }

            // rootView is cast a second time here; it is the same object as serialNumberLayout, so
            // getRoot and that field return one view.
            return new SerialNumberLayoutBinding((LinearLayoutCompat) rootView, binding_elementFont,
                    ivTextWhy, jiaHText, jiaWText, jiaXDibian, jiaXText, jiaYText, jianHText,
                    jianWText, jianXDibian, jianXText, jianYText, llPostion, llSerial, rbAntiWhite3,
                    rbAntiWhite4, rgAntiWhite, rgAntiWhiteText, seekbarLineSpace, seekbarWordSpace,
                    serialNumberLayout, serialScroll, textHText, textWText, textXDibian, tvEndValue,
                    tvSerialNumberPrefix, tvSerialNumberStyle, tvSerialNumberSuffix, tvStartingValue,
                    tvXText, tvYText);
        }
        // Reached only through a break; getResourceName expands the id to its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

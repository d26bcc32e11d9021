/*
 * Binds the high-frequency RFID screen's layout to typed references for its buttons, image views,
 * nested LinearLayout sections, radio controls and text labels. Either inflate overload builds the
 * tree from R.layout.activity_rfid_high_frequency and calls bind. bind searches beneath the root
 * for 28 children by ID, uses the root itself as llRfidHighFrequency, and passes all 29 views plus
 * the root to the private constructor. Lookups stop at the first missing ID and throw, so a
 * returned instance never has a null field. The binding keeps no other state and never changes its
 * references.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Thirty final references, one per view; because the constructor is private, bind is the only way
 * to create an instance.
 */
public final class ActivityRfidHighFrequencyBinding implements ViewBinding {
    /**
     * Same object as llRfidHighFrequency; getRoot exposes it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnData;

    @NonNull
    public final Button btnUidData;

    @NonNull
    public final ImageView ivBegin;

    @NonNull
    public final ImageView ivScanGetContent;

    @NonNull
    public final ImageView ivShadowe;

    /**
     * Looked up independently of jianVariable, tvVariable and llVariable; nothing in this class
     * ties their behaviour together.
     */
    @NonNull
    public final ImageView jiaVariable;

    @NonNull
    public final ImageView jianVariable;

    @NonNull
    public final LinearLayout llDataListing;

    @NonNull
    public final LinearLayout llFileName;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final LinearLayout llJumpPage;

    @NonNull
    public final LinearLayout llPageSelection;

    @NonNull
    public final LinearLayout llRfidHighFrequency;

    @NonNull
    public final LinearLayout llVariable;

    /**
     * next and previous mirror the IDs R.id.next and R.id.previous, which have none of the
     * prefixes the other IDs here use; both are declared as ImageView.
     */
    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView previous;

    /**
     * The three radio buttons are looked up from rootView directly, not from rgInputMethod, so
     * bind does not check that they sit inside that group.
     */
    @NonNull
    public final RadioButton rbInputMethod1;

    @NonNull
    public final RadioButton rbInputMethod2;

    @NonNull
    public final RadioButton rbInputMethod3;

    /**
     * A RadioGroup reports the checked child's ID, or -1 when none is checked; any comparison
     * against those IDs happens outside this class.
     */
    @NonNull
    public final RadioGroup rgHex;

    @NonNull
    public final RadioGroup rgInputMethod;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvDataListingName;

    @NonNull
    public final TextView tvDatapages;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvPageSelection;

    @NonNull
    public final TextView tvStorageArea;

    @NonNull
    public final TextView tvUidData;

    @NonNull
    public final TextView tvVariable;

    /**
     * Parameters follow the field order. Several share a type, so a swapped argument in bind would
     * still compile and silently bind the wrong view.
     */
    private ActivityRfidHighFrequencyBinding(@NonNull LinearLayout rootView, @NonNull Button btnData,
            @NonNull Button btnUidData, @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
            @NonNull ImageView ivShadowe, @NonNull ImageView jiaVariable, @NonNull ImageView jianVariable,
            @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName, @NonNull LinearLayout llInput,
            @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llPageSelection,
            @NonNull LinearLayout llRfidHighFrequency, @NonNull LinearLayout llVariable, @NonNull ImageView next,
            @NonNull ImageView previous, @NonNull RadioButton rbInputMethod1, @NonNull RadioButton rbInputMethod2,
            @NonNull RadioButton rbInputMethod3, @NonNull RadioGroup rgHex, @NonNull RadioGroup rgInputMethod,
            @NonNull TextView tvData, @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
            @NonNull TextView tvFileName, @NonNull TextView tvPageSelection, @NonNull TextView tvStorageArea,
            @NonNull TextView tvUidData, @NonNull TextView tvVariable) {
        this.rootView = rootView;
        this.btnData = btnData;
        this.btnUidData = btnUidData;
        this.ivBegin = ivBegin;
        this.ivScanGetContent = ivScanGetContent;
        this.ivShadowe = ivShadowe;
        this.jiaVariable = jiaVariable;
        this.jianVariable = jianVariable;
        this.llDataListing = llDataListing;
        this.llFileName = llFileName;
        this.llInput = llInput;
        this.llJumpPage = llJumpPage;
        this.llPageSelection = llPageSelection;
        this.llRfidHighFrequency = llRfidHighFrequency;
        this.llVariable = llVariable;
        this.next = next;
        this.previous = previous;
        this.rbInputMethod1 = rbInputMethod1;
        this.rbInputMethod2 = rbInputMethod2;
        this.rbInputMethod3 = rbInputMethod3;
        this.rgHex = rgHex;
        this.rgInputMethod = rgInputMethod;
        this.tvData = tvData;
        this.tvDataListingName = tvDataListingName;
        this.tvDatapages = tvDatapages;
        this.tvFileName = tvFileName;
        this.tvPageSelection = tvPageSelection;
        this.tvStorageArea = tvStorageArea;
        this.tvUidData = tvUidData;
        this.tvVariable = tvVariable;
    }

    /**
     * Returns the stored root, the same instance on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the root gets no parent-derived LayoutParams
     * and is left detached.
     */
    @NonNull
    public static ActivityRfidHighFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRfidHighFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False here stops the inflater from attaching. A non-null parent still supplies
        // LayoutParams, and attaching is done by hand below, before bind runs.
        View root = inflater.inflate(R.layout.activity_rfid_high_frequency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of this layout. Each child is found with
     * ViewBindings.findChildViewById, which searches beneath the root, and each result is checked
     * for null before the next ID is tried.
     */
    @NonNull
    public static ActivityRfidHighFrequencyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A missing view breaks out of this block with its ID still in id; success returns from
        // inside, so the code after the block runs only on failure.
        missingId: {
            // Lookups follow the fields' alphabetical order, which decides which ID is reported
            // when several are absent.
            id = R.id.btn_data;
            Button btnData = ViewBindings.findChildViewById(rootView, id);
            if (btnData == null) {
                break missingId;
            }

            id = R.id.btn_uid_data;
            Button btnUidData = ViewBindings.findChildViewById(rootView, id);
            if (btnUidData == null) {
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

            id = R.id.jia_variable;
            ImageView jiaVariable = ViewBindings.findChildViewById(rootView, id);
            if (jiaVariable == null) {
                break missingId;
            }

            id = R.id.jian_variable;
            ImageView jianVariable = ViewBindings.findChildViewById(rootView, id);
            if (jianVariable == null) {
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

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.ll_jump_page;
            LinearLayout llJumpPage = ViewBindings.findChildViewById(rootView, id);
            if (llJumpPage == null) {
                break missingId;
            }

            id = R.id.ll_page_selection;
            LinearLayout llPageSelection = ViewBindings.findChildViewById(rootView, id);
            if (llPageSelection == null) {
                break missingId;
            }

            // The root is this section itself, so it is cast rather than searched for; a
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout llRfidHighFrequency = (LinearLayout) rootView;

            id = R.id.ll_variable;
            LinearLayout llVariable = ViewBindings.findChildViewById(rootView, id);
            if (llVariable == null) {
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

            id = R.id.rb_input_method1;
            RadioButton rbInputMethod1 = ViewBindings.findChildViewById(rootView, id);
            if (rbInputMethod1 == null) {
                break missingId;
            }

            id = R.id.rb_input_method2;
            RadioButton rbInputMethod2 = ViewBindings.findChildViewById(rootView, id);
            if (rbInputMethod2 == null) {
                break missingId;
            }

            id = R.id.rb_input_method3;
            RadioButton rbInputMethod3 = ViewBindings.findChildViewById(rootView, id);
            if (rbInputMethod3 == null) {
                break missingId;
            }

            id = R.id.rg_hex;
            RadioGroup rgHex = ViewBindings.findChildViewById(rootView, id);
            if (rgHex == null) {
                break missingId;
            }

            id = R.id.rg_input_method;
            RadioGroup rgInputMethod = ViewBindings.findChildViewById(rootView, id);
            if (rgInputMethod == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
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

            id = R.id.tv_page_selection;
            TextView tvPageSelection = ViewBindings.findChildViewById(rootView, id);
            if (tvPageSelection == null) {
                break missingId;
            }

            id = R.id.tv_storage_area;
            TextView tvStorageArea = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageArea == null) {
                break missingId;
            }

            id = R.id.tv_uid_data;
            TextView tvUidData = ViewBindings.findChildViewById(rootView, id);
            if (tvUidData == null) {
                break missingId;
            }

            id = R.id.tv_variable;
            TextView tvVariable = ViewBindings.findChildViewById(rootView, id);
            if (tvVariable == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly; the first argument and
            // llRfidHighFrequency are the same object, cast twice.
            return new ActivityRfidHighFrequencyBinding((LinearLayout) rootView, btnData, btnUidData, ivBegin,
                    ivScanGetContent, ivShadowe, jiaVariable, jianVariable, llDataListing, llFileName, llInput,
                    llJumpPage, llPageSelection, llRfidHighFrequency, llVariable, next, previous, rbInputMethod1,
                    rbInputMethod2, rbInputMethod3, rgHex, rgInputMethod, tvData, tvDataListingName, tvDatapages,
                    tvFileName, tvPageSelection, tvStorageArea, tvUidData, tvVariable);
        }
        // Example: if every ID through ll_page_selection resolves but ll_variable does not, id
        // equals R.id.ll_variable here and the message names it in package:id/ll_variable form.
        // The fifteen later IDs, from next to tv_variable, are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as an exception at bind time instead of as a null field used
        // later, so callers of inflate see it at once.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, final access to the views of the fragment_home_a4 layout so callers need not look
 * each one up by ID. Both inflate overloads build the view tree from R.layout.fragment_home_a4 and
 * pass its root to bind. bind can also be called directly on a tree that was inflated elsewhere.
 * bind looks up all forty-two required children in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that ID. So an instance exists only when
 * every child was found. The root must be a LinearLayoutCompat, and the fields never change after
 * construction.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telrovex.app.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field therefore
 * refers to a view that bind found under the same root.
 */
public final class FragmentHomeA4Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. That lets the overridden getRoot return the
     * narrower LinearLayoutCompat type instead of plain View.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The field name starts with a capital letter because it is taken as-is from the ID
     * R.id.DocumentScanning.
     */
    @NonNull
    public final ImageView DocumentScanning;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FrameLayout flTattooCamera;

    @NonNull
    public final FrameLayout flTattooPrint;

    @NonNull
    public final ImageView homeworkCorrection;

    @NonNull
    public final ImageView imPlaceholder1;

    @NonNull
    public final ImageView imPlaceholder2;

    @NonNull
    public final ImageView invoicePrint;

    /**
     * The ID in resources is iv_device_list. The field name is its camelCase form, so search the
     * layout for the underscored ID, not the field name.
     */
    @NonNull
    public final ImageView ivDeviceList;

    @NonNull
    public final ImageView ivStudy;

    @NonNull
    public final ImageView ivWork;

    @NonNull
    public final ShapeLinearLayout llDocumentsPrinting;

    @NonNull
    public final ShapeLinearLayout llPicturePrinting;

    @NonNull
    public final LinearLayout llPrintTypeA4;

    @NonNull
    public final LinearLayout llPrintTypeTattoo;

    @NonNull
    public final ShapeLinearLayout llScanPrinting;

    @NonNull
    public final LinearLayout llSeriesInfo;

    @NonNull
    public final LinearLayout llStudy;

    /**
     * The declared type must match the view actually declared at this ID. findChildViewById is
     * generic, so the cast happens at the assignment in bind. A different widget there fails with
     * a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ConstraintLayout llStudyModule;

    @NonNull
    public final LinearLayout llStudyOrWork;

    @NonNull
    public final LinearLayout llSwitchModels;

    @NonNull
    public final ConstraintLayout llWordModule;

    @NonNull
    public final LinearLayout llWork;

    @NonNull
    public final RadioButton rbMySave;

    @NonNull
    public final RadioButton rbRecentlyPrinted;

    @NonNull
    public final RadioGroup rgTemplateGroup;

    @NonNull
    public final ShapeRelativeLayout rlConnect;

    @NonNull
    public final ImageView seriesImg;

    @NonNull
    public final ImageView similarQuestions;

    @NonNull
    public final ImageView testPaperRestoration;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvDocumentScanning;

    @NonNull
    public final TextView tvInvoicePrint;

    @NonNull
    public final TextView tvManagement;

    @NonNull
    public final TextView tvSelectSeries;

    @NonNull
    public final TextView tvStudy;

    @NonNull
    public final TextView tvWork;

    @NonNull
    public final ViewPager2 viewPagerTemplate;

    @NonNull
    public final ImageView wrongQuestionBook;

    /**
     * Many parameters share a type, such as eleven ImageViews and ten TextViews. Swapping two of
     * them in the call from bind would still compile but bind the wrong views. The argument order
     * in bind must follow this parameter list exactly.
     */
    private FragmentHomeA4Binding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView DocumentScanning,
        @NonNull AppBarLayout appbar, @NonNull FrameLayout flTattooCamera,
        @NonNull FrameLayout flTattooPrint, @NonNull ImageView homeworkCorrection,
        @NonNull ImageView imPlaceholder1, @NonNull ImageView imPlaceholder2,
        @NonNull ImageView invoicePrint, @NonNull ImageView ivDeviceList,
        @NonNull ImageView ivStudy, @NonNull ImageView ivWork,
        @NonNull ShapeLinearLayout llDocumentsPrinting,
        @NonNull ShapeLinearLayout llPicturePrinting,
        @NonNull LinearLayout llPrintTypeA4, @NonNull LinearLayout llPrintTypeTattoo,
        @NonNull ShapeLinearLayout llScanPrinting, @NonNull LinearLayout llSeriesInfo,
        @NonNull LinearLayout llStudy, @NonNull ConstraintLayout llStudyModule,
        @NonNull LinearLayout llStudyOrWork, @NonNull LinearLayout llSwitchModels,
        @NonNull ConstraintLayout llWordModule, @NonNull LinearLayout llWork,
        @NonNull RadioButton rbMySave, @NonNull RadioButton rbRecentlyPrinted,
        @NonNull RadioGroup rgTemplateGroup, @NonNull ShapeRelativeLayout rlConnect,
        @NonNull ImageView seriesImg, @NonNull ImageView similarQuestions,
        @NonNull ImageView testPaperRestoration, @NonNull TextView textView,
        @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvConnect,
        @NonNull TextView tvDocumentScanning, @NonNull TextView tvInvoicePrint,
        @NonNull TextView tvManagement, @NonNull TextView tvSelectSeries, @NonNull TextView tvStudy,
        @NonNull TextView tvWork, @NonNull ViewPager2 viewPagerTemplate,
        @NonNull ImageView wrongQuestionBook) {
        // Each field is assigned exactly once here and is final. A binding therefore keeps
        // pointing at the same view objects even if the layout is later rebuilt; rebinding needs a
        // new instance.
        this.rootView = rootView;
        this.DocumentScanning = DocumentScanning;
        this.appbar = appbar;
        this.flTattooCamera = flTattooCamera;
        this.flTattooPrint = flTattooPrint;
        this.homeworkCorrection = homeworkCorrection;
        this.imPlaceholder1 = imPlaceholder1;
        this.imPlaceholder2 = imPlaceholder2;
        this.invoicePrint = invoicePrint;
        this.ivDeviceList = ivDeviceList;
        this.ivStudy = ivStudy;
        this.ivWork = ivWork;
        this.llDocumentsPrinting = llDocumentsPrinting;
        this.llPicturePrinting = llPicturePrinting;
        this.llPrintTypeA4 = llPrintTypeA4;
        this.llPrintTypeTattoo = llPrintTypeTattoo;
        this.llScanPrinting = llScanPrinting;
        this.llSeriesInfo = llSeriesInfo;
        this.llStudy = llStudy;
        this.llStudyModule = llStudyModule;
        this.llStudyOrWork = llStudyOrWork;
        this.llSwitchModels = llSwitchModels;
        this.llWordModule = llWordModule;
        this.llWork = llWork;
        this.rbMySave = rbMySave;
        this.rbRecentlyPrinted = rbRecentlyPrinted;
        this.rgTemplateGroup = rgTemplateGroup;
        this.rlConnect = rlConnect;
        this.seriesImg = seriesImg;
        this.similarQuestions = similarQuestions;
        this.testPaperRestoration = testPaperRestoration;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.tvConnect = tvConnect;
        this.tvDocumentScanning = tvDocumentScanning;
        this.tvInvoicePrint = tvInvoicePrint;
        this.tvManagement = tvManagement;
        this.tvSelectSeries = tvSelectSeries;
        this.tvStudy = tvStudy;
        this.tvWork = tvWork;
        this.viewPagerTemplate = viewPagerTemplate;
        this.wrongQuestionBook = wrongQuestionBook;
    }

    /**
     * Returns the same root object on every call. The return type narrows the View required by
     * ViewBinding to LinearLayoutCompat, the type bind casts the root to.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes from XML have no parent to turn them
     * into LayoutParams. The returned tree is detached.
     */
    @NonNull
    public static FragmentHomeA4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is supplied, LayoutInflater uses it to create the root's LayoutParams even
     * though the root is not attached yet. attachToParent then decides whether the root is also
     * added.
     */
    @NonNull
    public static FragmentHomeA4Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that bind receives the inflated root itself. With true,
        // LayoutInflater would return the parent instead, and bind would search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.fragment_home_a4, parent, false);
        // attachToParent true needs a non-null parent. With inflate(inflater, null, true), the
        // addView call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a LinearLayoutCompat and has all the required IDs below it.
     * It throws a NullPointerException for the first missing ID and a ClassCastException for a
     * wrongly typed root or child.
     */
    @NonNull
    public static FragmentHomeA4Binding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Any break jumps past the return at the end of this block, so the code after the block
        // runs only on failure. At that point id still holds the ID whose lookup just returned
        // null.
        missingId: {
            // id is set before each lookup so that a failed lookup leaves the right ID in place
            // for the error message. Moving the assignment after the lookup would report the
            // previous child instead.
            id = R.id.DocumentScanning;
            ImageView DocumentScanning = ViewBindings.findChildViewById(rootView, id);
            if (DocumentScanning == null) {
                break missingId;
            }

            // Example: if DocumentScanning is found but no view has R.id.appbar, the break happens
            // here with id set to R.id.appbar. The exception then names that resource.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.flTattooCamera;
            FrameLayout flTattooCamera = ViewBindings.findChildViewById(rootView, id);
            if (flTattooCamera == null) {
                break missingId;
            }

            id = R.id.flTattooPrint;
            FrameLayout flTattooPrint = ViewBindings.findChildViewById(rootView, id);
            if (flTattooPrint == null) {
                break missingId;
            }

            id = R.id.homeworkCorrection;
            ImageView homeworkCorrection = ViewBindings.findChildViewById(rootView, id);
            if (homeworkCorrection == null) {
                break missingId;
            }

            id = R.id.imPlaceholder1;
            ImageView imPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
            if (imPlaceholder1 == null) {
                break missingId;
            }

            id = R.id.imPlaceholder2;
            ImageView imPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
            if (imPlaceholder2 == null) {
                break missingId;
            }

            id = R.id.invoicePrint;
            ImageView invoicePrint = ViewBindings.findChildViewById(rootView, id);
            if (invoicePrint == null) {
                break missingId;
            }

            id = R.id.iv_device_list;
            ImageView ivDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceList == null) {
                break missingId;
            }

            id = R.id.ivStudy;
            ImageView ivStudy = ViewBindings.findChildViewById(rootView, id);
            if (ivStudy == null) {
                break missingId;
            }

            id = R.id.ivWork;
            ImageView ivWork = ViewBindings.findChildViewById(rootView, id);
            if (ivWork == null) {
                break missingId;
            }

            id = R.id.llDocumentsPrinting;
            ShapeLinearLayout llDocumentsPrinting = ViewBindings.findChildViewById(rootView, id);
            if (llDocumentsPrinting == null) {
                break missingId;
            }

            id = R.id.llPicturePrinting;
            ShapeLinearLayout llPicturePrinting = ViewBindings.findChildViewById(rootView, id);
            if (llPicturePrinting == null) {
                break missingId;
            }

            id = R.id.llPrintTypeA4;
            LinearLayout llPrintTypeA4 = ViewBindings.findChildViewById(rootView, id);
            if (llPrintTypeA4 == null) {
                break missingId;
            }

            id = R.id.llPrintTypeTattoo;
            LinearLayout llPrintTypeTattoo = ViewBindings.findChildViewById(rootView, id);
            if (llPrintTypeTattoo == null) {
                break missingId;
            }

            id = R.id.llScanPrinting;
            ShapeLinearLayout llScanPrinting = ViewBindings.findChildViewById(rootView, id);
            if (llScanPrinting == null) {
                break missingId;
            }

            // The underscored resource ID ll_series_info backs the camelCase field llSeriesInfo,
            // just as it does for several others below (ll_switch_models, rl_connect, series_img,
            // tv_connect, tv_select_series).
            id = R.id.ll_series_info;
            LinearLayout llSeriesInfo = ViewBindings.findChildViewById(rootView, id);
            if (llSeriesInfo == null) {
                break missingId;
            }

            id = R.id.llStudy;
            LinearLayout llStudy = ViewBindings.findChildViewById(rootView, id);
            if (llStudy == null) {
                break missingId;
            }

            id = R.id.llStudyModule;
            ConstraintLayout llStudyModule = ViewBindings.findChildViewById(rootView, id);
            if (llStudyModule == null) {
                break missingId;
            }

            id = R.id.llStudyOrWork;
            LinearLayout llStudyOrWork = ViewBindings.findChildViewById(rootView, id);
            if (llStudyOrWork == null) {
                break missingId;
            }

            id = R.id.ll_switch_models;
            LinearLayout llSwitchModels = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchModels == null) {
                break missingId;
            }

            id = R.id.llWordModule;
            ConstraintLayout llWordModule = ViewBindings.findChildViewById(rootView, id);
            if (llWordModule == null) {
                break missingId;
            }

            id = R.id.llWork;
            LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
            if (llWork == null) {
                break missingId;
            }

            // rbMySave, rbRecentlyPrinted and rgTemplateGroup are looked up separately. bind only
            // checks that each ID exists under the root; it does not check that the buttons are
            // nested in the group.
            id = R.id.rbMySave;
            RadioButton rbMySave = ViewBindings.findChildViewById(rootView, id);
            if (rbMySave == null) {
                break missingId;
            }

            id = R.id.rbRecentlyPrinted;
            RadioButton rbRecentlyPrinted = ViewBindings.findChildViewById(rootView, id);
            if (rbRecentlyPrinted == null) {
                break missingId;
            }

            id = R.id.rgTemplateGroup;
            RadioGroup rgTemplateGroup = ViewBindings.findChildViewById(rootView, id);
            if (rgTemplateGroup == null) {
                break missingId;
            }

            id = R.id.rl_connect;
            ShapeRelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
            if (rlConnect == null) {
                break missingId;
            }

            id = R.id.series_img;
            ImageView seriesImg = ViewBindings.findChildViewById(rootView, id);
            if (seriesImg == null) {
                break missingId;
            }

            id = R.id.similarQuestions;
            ImageView similarQuestions = ViewBindings.findChildViewById(rootView, id);
            if (similarQuestions == null) {
                break missingId;
            }

            id = R.id.testPaperRestoration;
            ImageView testPaperRestoration = ViewBindings.findChildViewById(rootView, id);
            if (testPaperRestoration == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tvDocumentScanning;
            TextView tvDocumentScanning = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentScanning == null) {
                break missingId;
            }

            id = R.id.tvInvoicePrint;
            TextView tvInvoicePrint = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoicePrint == null) {
                break missingId;
            }

            id = R.id.tvManagement;
            TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
            if (tvManagement == null) {
                break missingId;
            }

            id = R.id.tv_select_series;
            TextView tvSelectSeries = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSeries == null) {
                break missingId;
            }

            id = R.id.tvStudy;
            TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
            if (tvStudy == null) {
                break missingId;
            }

            id = R.id.tvWork;
            TextView tvWork = ViewBindings.findChildViewById(rootView, id);
            if (tvWork == null) {
                break missingId;
            }

            // Found here like any other child. Giving it an adapter or pages is left to the
            // caller.
            id = R.id.viewPagerTemplate;
            ViewPager2 viewPagerTemplate = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerTemplate == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all the lookups in this block
            // succeeded.
            id = R.id.wrongQuestionBook;
            ImageView wrongQuestionBook = ViewBindings.findChildViewById(rootView, id);
            if (wrongQuestionBook == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A tree with the wrong root type
            // but all children present fails here with a ClassCastException, not with the
            // missing-view error.
            return new FragmentHomeA4Binding((LinearLayoutCompat) rootView, DocumentScanning,
                appbar, flTattooCamera, flTattooPrint, homeworkCorrection, imPlaceholder1,
                imPlaceholder2, invoicePrint, ivDeviceList, ivStudy, ivWork, llDocumentsPrinting,
                llPicturePrinting, llPrintTypeA4, llPrintTypeTattoo, llScanPrinting, llSeriesInfo,
                llStudy, llStudyModule, llStudyOrWork, llSwitchModels, llWordModule, llWork,
                rbMySave, rbRecentlyPrinted, rgTemplateGroup, rlConnect, seriesImg,
                similarQuestions, testPaperRestoration, textView, textView1, textView2, tvConnect,
                tvDocumentScanning, tvInvoicePrint, tvManagement, tvSelectSeries, tvStudy, tvWork,
                viewPagerTemplate, wrongQuestionBook);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry.
        // For example, a missing appbar gives a name ending in id/appbar.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resolved name appended to the fixed prefix.
        // Callers get no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, null-checked access to the views of the label edit screen's layout. inflate loads
 * R.layout.activity_tfprinter_label_edit without letting the inflater attach it, adds it to the
 * parent only when asked, and hands the root to bind. bind looks up each required child id in a
 * fixed order, wraps each included attribute panel in its own binding class, and passes everything
 * to the private constructor, so a built instance never holds a null field. The first id that
 * cannot be found stops the lookup and is reported by name in a NullPointerException; a root that
 * is not a LinearLayout fails its cast instead.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.view.SlidingViewPager;
import com.telrovex.app.view.stv2.HVScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Fields are public and final and are set once in the constructor; callers read them directly, and
 * nothing in this class replaces them afterwards.
 */
public final class ActivityTfprinterLabelEditBinding implements ViewBinding {
    /**
     * The inflated root as passed to bind and cast to LinearLayout; getRoot returns it, and it is
     * the same object as layoutRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAlign;

    /**
     * Despite the btn prefix this is an ImageView, as is btnResume; click handling and any casts
     * must use ImageView, not Button.
     */
    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final Button btnChooseMode;

    @NonNull
    public final Button btnCopy;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnDeleteParagraph;

    @NonNull
    public final Button btnElement;

    @NonNull
    public final Button btnLock;

    /**
     * An ImageButton, unlike the plain Button fields around it.
     */
    @NonNull
    public final ImageButton btnMenuSwitch;

    @NonNull
    public final Button btnNewIncreaseParagraph;

    @NonNull
    public final Button btnPreview;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final ImageView btnResume;

    @NonNull
    public final Button btnRotate;

    /**
     * Looked up under R.id.clear_all, so the resource id is spelled differently from the field
     * name.
     */
    @NonNull
    public final ImageView clearAll;

    /**
     * HVScrollView is an app class; bind assigns the looked-up view to this type, so a view of
     * another class under this id fails with ClassCastException during bind.
     */
    @NonNull
    public final HVScrollView hvScrollView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgMenuSetting;

    @NonNull
    public final ImageView imgMenuSwitchDirect;

    @NonNull
    public final ImageView imgParagraphNext;

    @NonNull
    public final ImageView imgParagraphPrevious;

    /**
     * CircleIndicator comes from the circleindicator library; like the other typed fields, a view
     * of a different class under R.id.indicator breaks bind with a cast error.
     */
    @NonNull
    public final CircleIndicator indicator;

    /**
     * Holds a child binding built from the included view with this id, not the view itself; the
     * same pattern applies to every field typed as a LayoutAttr binding.
     */
    @NonNull
    public final LayoutAttrAlignBinding layoutAlignAttribute;

    /**
     * A plain FrameLayout looked up by id, not a child binding, unlike the LayoutAttr panel fields
     * around it.
     */
    @NonNull
    public final FrameLayout layoutAttributeContainer;

    /**
     * Typed LayoutAttrQrCodeBinding, the same class as layoutQrCodeAttribute, but built from the
     * view under R.id.layoutBarCodeAttribute, so the two fields are separate binding objects over
     * separate views.
     */
    @NonNull
    public final LayoutAttrQrCodeBinding layoutBarCodeAttribute;

    @NonNull
    public final LayoutAttrBorderBgBinding layoutBorderBgAttribute;

    @NonNull
    public final LinearLayout layoutBottomMenu;

    @NonNull
    public final LinearLayout layoutElementMenu;

    @NonNull
    public final LayoutAttrImageBinding layoutImageAttribute;

    @NonNull
    public final LayoutAttrLineBinding layoutLineAttribute;

    @NonNull
    public final LayoutAttrLogoBinding layoutLogoAttribute;

    @NonNull
    public final LayoutAttrQrCodeBinding layoutQrCodeAttribute;

    /**
     * Not looked up by id: bind sets it to rootView itself, so it and getRoot() return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutScroll;

    @NonNull
    public final LayoutAttrShapeBinding layoutShapeAttribute;

    @NonNull
    public final LayoutAttrSymbolBinding layoutSymbolAttribute;

    @NonNull
    public final LayoutAttrTableBinding layoutTableAttribute;

    @NonNull
    public final LayoutAttrTerminalBinding layoutTerminalAttribute;

    @NonNull
    public final LayoutAttrTextBinding layoutTextAttribute;

    @NonNull
    public final LayoutAttrTimeBinding layoutTimeAttribute;

    /**
     * Looked up under R.id.page_fram, and pageFramParent under R.id.page_fram_parent.
     */
    @NonNull
    public final RelativeLayout pageFram;

    @NonNull
    public final RelativeLayout pageFramParent;

    @NonNull
    public final Button tbnSave;

    @NonNull
    public final TextView tvMenuResetZoom;

    @NonNull
    public final TextView tvParagraphLength;

    @NonNull
    public final TextView tvParagraphPage;

    @NonNull
    public final TextView tvRepeatCount;

    /**
     * Typed only as View, so any view class under R.id.viewPadding is accepted.
     */
    @NonNull
    public final View viewPadding;

    /**
     * SlidingViewPager is an app class, checked by cast during bind like hvScrollView.
     */
    @NonNull
    public final SlidingViewPager vpElement;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * this constructor stores each one without checks. Its parameter order must match the argument
     * order at the end of bind: many neighbouring parameters share a type, so a swap still
     * compiles but wires the wrong view to a field.
     */
    private ActivityTfprinterLabelEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlign,
            @NonNull ImageView btnCancel, @NonNull Button btnChooseMode, @NonNull Button btnCopy,
            @NonNull Button btnDelete, @NonNull Button btnDeleteParagraph, @NonNull Button btnElement,
            @NonNull Button btnLock, @NonNull ImageButton btnMenuSwitch,
            @NonNull Button btnNewIncreaseParagraph, @NonNull Button btnPreview, @NonNull Button btnPrint,
            @NonNull ImageView btnResume, @NonNull Button btnRotate, @NonNull ImageView clearAll,
            @NonNull HVScrollView hvScrollView, @NonNull ImageView imgBack, @NonNull ImageView imgMenuSetting,
            @NonNull ImageView imgMenuSwitchDirect, @NonNull ImageView imgParagraphNext,
            @NonNull ImageView imgParagraphPrevious, @NonNull CircleIndicator indicator,
            @NonNull LayoutAttrAlignBinding layoutAlignAttribute, @NonNull FrameLayout layoutAttributeContainer,
            @NonNull LayoutAttrQrCodeBinding layoutBarCodeAttribute,
            @NonNull LayoutAttrBorderBgBinding layoutBorderBgAttribute,
            @NonNull LinearLayout layoutBottomMenu, @NonNull LinearLayout layoutElementMenu,
            @NonNull LayoutAttrImageBinding layoutImageAttribute, @NonNull LayoutAttrLineBinding layoutLineAttribute,
            @NonNull LayoutAttrLogoBinding layoutLogoAttribute,
            @NonNull LayoutAttrQrCodeBinding layoutQrCodeAttribute, @NonNull LinearLayout layoutRoot,
            @NonNull LinearLayout layoutScroll, @NonNull LayoutAttrShapeBinding layoutShapeAttribute,
            @NonNull LayoutAttrSymbolBinding layoutSymbolAttribute,
            @NonNull LayoutAttrTableBinding layoutTableAttribute,
            @NonNull LayoutAttrTerminalBinding layoutTerminalAttribute, @NonNull LayoutAttrTextBinding layoutTextAttribute,
            @NonNull LayoutAttrTimeBinding layoutTimeAttribute, @NonNull RelativeLayout pageFram,
            @NonNull RelativeLayout pageFramParent, @NonNull Button tbnSave, @NonNull TextView tvMenuResetZoom,
            @NonNull TextView tvParagraphLength, @NonNull TextView tvParagraphPage,
            @NonNull TextView tvRepeatCount, @NonNull View viewPadding, @NonNull SlidingViewPager vpElement) {
        // Plain assignment: the fields keep exactly the views and child bindings that bind found.
        this.rootView = rootView;
        this.btnAlign = btnAlign;
        this.btnCancel = btnCancel;
        this.btnChooseMode = btnChooseMode;
        this.btnCopy = btnCopy;
        this.btnDelete = btnDelete;
        this.btnDeleteParagraph = btnDeleteParagraph;
        this.btnElement = btnElement;
        this.btnLock = btnLock;
        this.btnMenuSwitch = btnMenuSwitch;
        this.btnNewIncreaseParagraph = btnNewIncreaseParagraph;
        this.btnPreview = btnPreview;
        this.btnPrint = btnPrint;
        this.btnResume = btnResume;
        this.btnRotate = btnRotate;
        this.clearAll = clearAll;
        this.hvScrollView = hvScrollView;
        this.imgBack = imgBack;
        this.imgMenuSetting = imgMenuSetting;
        this.imgMenuSwitchDirect = imgMenuSwitchDirect;
        this.imgParagraphNext = imgParagraphNext;
        this.imgParagraphPrevious = imgParagraphPrevious;
        this.indicator = indicator;
        this.layoutAlignAttribute = layoutAlignAttribute;
        this.layoutAttributeContainer = layoutAttributeContainer;
        this.layoutBarCodeAttribute = layoutBarCodeAttribute;
        this.layoutBorderBgAttribute = layoutBorderBgAttribute;
        this.layoutBottomMenu = layoutBottomMenu;
        this.layoutElementMenu = layoutElementMenu;
        this.layoutImageAttribute = layoutImageAttribute;
        this.layoutLineAttribute = layoutLineAttribute;
        this.layoutLogoAttribute = layoutLogoAttribute;
        this.layoutQrCodeAttribute = layoutQrCodeAttribute;
        this.layoutRoot = layoutRoot;
        this.layoutScroll = layoutScroll;
        this.layoutShapeAttribute = layoutShapeAttribute;
        this.layoutSymbolAttribute = layoutSymbolAttribute;
        this.layoutTableAttribute = layoutTableAttribute;
        this.layoutTerminalAttribute = layoutTerminalAttribute;
        this.layoutTextAttribute = layoutTextAttribute;
        this.layoutTimeAttribute = layoutTimeAttribute;
        this.pageFram = pageFram;
        this.pageFramParent = pageFramParent;
        this.tbnSave = tbnSave;
        this.tvMenuResetZoom = tvMenuResetZoom;
        this.tvParagraphLength = tvParagraphLength;
        this.tvParagraphPage = tvParagraphPage;
        this.tvRepeatCount = tvRepeatCount;
        this.viewPadding = viewPadding;
        this.vpElement = vpElement;
    }

    /**
     * Returns the root given to bind, typed as LinearLayout rather than View so callers can use it
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; with a null parent the inflater builds no layout
     * params for the root, so the caller must supply them when adding it somewhere.
     */
    @NonNull
    public static ActivityTfprinterLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root gets layout params for that parent;
     * attachment is done here instead, because inflating with attachToRoot true would return the
     * parent rather than the layout root that bind needs. When attachToParent is true, parent must
     * be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityTfprinterLabelEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent may be null here, as the one-argument inflate passes, and inflation still
        // proceeds; only the root's layout params differ.
        View root = inflater.inflate(R.layout.activity_tfprinter_label_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is given the inflated root, whether or not it was just added to parent.
        return bind(root);
    }

    /**
     * Each lookup searches the tree under rootView by id and checks the result for null before
     * moving on, so one missing view stops the method at that point. The order of the blocks
     * decides which id is reported when several are missing, and each included panel is bound
     * right after its own lookup.
     */
    @NonNull
    public static ActivityTfprinterLabelEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
        // Example: if the layout lacks both btnAlign and btnPrint, the first check breaks out with
        // id still R.id.btnAlign, and only that name reaches the exception.
        id = R.id.btnAlign;
        Button btnAlign = ViewBindings.findChildViewById(rootView, id);
        // findChildViewById returns null rather than throwing when no view has the id, which is
        // what each of these checks relies on.
        if (btnAlign == null) {
            break missingId;
        }

        id = R.id.btnCancel;
        ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            break missingId;
        }

        id = R.id.btnChooseMode;
        Button btnChooseMode = ViewBindings.findChildViewById(rootView, id);
        if (btnChooseMode == null) {
            break missingId;
        }

        id = R.id.btnCopy;
        Button btnCopy = ViewBindings.findChildViewById(rootView, id);
        if (btnCopy == null) {
            break missingId;
        }

        id = R.id.btnDelete;
        Button btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete == null) {
            break missingId;
        }

        id = R.id.btnDeleteParagraph;
        Button btnDeleteParagraph = ViewBindings.findChildViewById(rootView, id);
        if (btnDeleteParagraph == null) {
            break missingId;
        }

        id = R.id.btnElement;
        Button btnElement = ViewBindings.findChildViewById(rootView, id);
        if (btnElement == null) {
            break missingId;
        }

        id = R.id.btnLock;
        Button btnLock = ViewBindings.findChildViewById(rootView, id);
        if (btnLock == null) {
            break missingId;
        }

        id = R.id.btnMenuSwitch;
        ImageButton btnMenuSwitch = ViewBindings.findChildViewById(rootView, id);
        if (btnMenuSwitch == null) {
            break missingId;
        }

        id = R.id.btnNewIncreaseParagraph;
        Button btnNewIncreaseParagraph = ViewBindings.findChildViewById(rootView, id);
        if (btnNewIncreaseParagraph == null) {
            break missingId;
        }

        id = R.id.btnPreview;
        Button btnPreview = ViewBindings.findChildViewById(rootView, id);
        if (btnPreview == null) {
            break missingId;
        }

        id = R.id.btnPrint;
        Button btnPrint = ViewBindings.findChildViewById(rootView, id);
        if (btnPrint == null) {
            break missingId;
        }

        id = R.id.btnResume;
        ImageView btnResume = ViewBindings.findChildViewById(rootView, id);
        if (btnResume == null) {
            break missingId;
        }

        id = R.id.btnRotate;
        Button btnRotate = ViewBindings.findChildViewById(rootView, id);
        if (btnRotate == null) {
            break missingId;
        }

        id = R.id.clear_all;
        ImageView clearAll = ViewBindings.findChildViewById(rootView, id);
        if (clearAll == null) {
            break missingId;
        }

        id = R.id.hvScrollView;
        // The assignment to HVScrollView performs the type check; a view of the wrong class throws
        // here, before the null check, and is not reported as a missing id.
        HVScrollView hvScrollView = ViewBindings.findChildViewById(rootView, id);
        if (hvScrollView == null) {
            break missingId;
        }

        id = R.id.imgBack;
        ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack == null) {
            break missingId;
        }

        id = R.id.imgMenuSetting;
        ImageView imgMenuSetting = ViewBindings.findChildViewById(rootView, id);
        if (imgMenuSetting == null) {
            break missingId;
        }

        id = R.id.imgMenuSwitchDirect;
        ImageView imgMenuSwitchDirect = ViewBindings.findChildViewById(rootView, id);
        if (imgMenuSwitchDirect == null) {
            break missingId;
        }

        id = R.id.imgParagraphNext;
        ImageView imgParagraphNext = ViewBindings.findChildViewById(rootView, id);
        if (imgParagraphNext == null) {
            break missingId;
        }

        id = R.id.imgParagraphPrevious;
        ImageView imgParagraphPrevious = ViewBindings.findChildViewById(rootView, id);
        if (imgParagraphPrevious == null) {
            break missingId;
        }

        id = R.id.indicator;
        CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            break missingId;
        }

        id = R.id.layoutAlignAttribute;
        // Looked up as a plain View; typed access to its children comes from the binding built
        // from it on the next line.
        View layoutAlignAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutAlignAttribute == null) {
            break missingId;
        }
        // Runs only after the null check above, so the child binding always receives a non-null
        // view.
        LayoutAttrAlignBinding binding_layoutAlignAttribute = LayoutAttrAlignBinding.bind(layoutAlignAttribute);

        id = R.id.layoutAttributeContainer;
        FrameLayout layoutAttributeContainer = ViewBindings.findChildViewById(rootView, id);
        if (layoutAttributeContainer == null) {
            break missingId;
        }

        id = R.id.layoutBarCodeAttribute;
        // Each include block keeps the raw view under the field's name and the binding under a
        // binding_ name, and only the binding_ value reaches the constructor.
        View layoutBarCodeAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutBarCodeAttribute == null) {
            break missingId;
        }
        // The barcode panel is bound with LayoutAttrQrCodeBinding, the same class used for the QR
        // code panel below.
        LayoutAttrQrCodeBinding binding_layoutBarCodeAttribute = LayoutAttrQrCodeBinding.bind(layoutBarCodeAttribute);

        id = R.id.layoutBorderBgAttribute;
        View layoutBorderBgAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutBorderBgAttribute == null) {
            break missingId;
        }
        LayoutAttrBorderBgBinding binding_layoutBorderBgAttribute = LayoutAttrBorderBgBinding.bind(layoutBorderBgAttribute);

        id = R.id.layoutBottomMenu;
        LinearLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
        if (layoutBottomMenu == null) {
            break missingId;
        }

        id = R.id.layoutElementMenu;
        LinearLayout layoutElementMenu = ViewBindings.findChildViewById(rootView, id);
        if (layoutElementMenu == null) {
            break missingId;
        }

        id = R.id.layoutImageAttribute;
        View layoutImageAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutImageAttribute == null) {
            break missingId;
        }
        LayoutAttrImageBinding binding_layoutImageAttribute = LayoutAttrImageBinding.bind(layoutImageAttribute);

        id = R.id.layoutLineAttribute;
        View layoutLineAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutLineAttribute == null) {
            break missingId;
        }
        LayoutAttrLineBinding binding_layoutLineAttribute = LayoutAttrLineBinding.bind(layoutLineAttribute);

        id = R.id.layoutLogoAttribute;
        View layoutLogoAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutLogoAttribute == null) {
            break missingId;
        }
        LayoutAttrLogoBinding binding_layoutLogoAttribute = LayoutAttrLogoBinding.bind(layoutLogoAttribute);

        id = R.id.layoutQrCodeAttribute;
        View layoutQrCodeAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutQrCodeAttribute == null) {
            break missingId;
        }
        LayoutAttrQrCodeBinding binding_layoutQrCodeAttribute = LayoutAttrQrCodeBinding.bind(layoutQrCodeAttribute);

        // Taken by casting rootView instead of by id lookup. A root that is not a LinearLayout
        // fails here with ClassCastException, and only after every earlier lookup has succeeded;
        // the same cast is repeated for the constructor's first argument.
        LinearLayout layoutRoot = (LinearLayout) rootView;

        id = R.id.layoutScroll;
        LinearLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
        if (layoutScroll == null) {
            break missingId;
        }

        id = R.id.layoutShapeAttribute;
        View layoutShapeAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutShapeAttribute == null) {
            break missingId;
        }
        LayoutAttrShapeBinding binding_layoutShapeAttribute = LayoutAttrShapeBinding.bind(layoutShapeAttribute);

        id = R.id.layoutSymbolAttribute;
        View layoutSymbolAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutSymbolAttribute == null) {
            break missingId;
        }
        LayoutAttrSymbolBinding binding_layoutSymbolAttribute = LayoutAttrSymbolBinding.bind(layoutSymbolAttribute);

        id = R.id.layoutTableAttribute;
        View layoutTableAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutTableAttribute == null) {
            break missingId;
        }
        LayoutAttrTableBinding binding_layoutTableAttribute = LayoutAttrTableBinding.bind(layoutTableAttribute);

        id = R.id.layoutTerminalAttribute;
        View layoutTerminalAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutTerminalAttribute == null) {
            break missingId;
        }
        LayoutAttrTerminalBinding binding_layoutTerminalAttribute = LayoutAttrTerminalBinding.bind(layoutTerminalAttribute);

        id = R.id.layoutTextAttribute;
        View layoutTextAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutTextAttribute == null) {
            break missingId;
        }
        LayoutAttrTextBinding binding_layoutTextAttribute = LayoutAttrTextBinding.bind(layoutTextAttribute);

        id = R.id.layoutTimeAttribute;
        View layoutTimeAttribute = ViewBindings.findChildViewById(rootView, id);
        if (layoutTimeAttribute == null) {
            break missingId;
        }
        LayoutAttrTimeBinding binding_layoutTimeAttribute = LayoutAttrTimeBinding.bind(layoutTimeAttribute);

        id = R.id.page_fram;
        RelativeLayout pageFram = ViewBindings.findChildViewById(rootView, id);
        if (pageFram == null) {
            break missingId;
        }

        id = R.id.page_fram_parent;
        RelativeLayout pageFramParent = ViewBindings.findChildViewById(rootView, id);
        if (pageFramParent == null) {
            break missingId;
        }

        id = R.id.tbnSave;
        Button tbnSave = ViewBindings.findChildViewById(rootView, id);
        if (tbnSave == null) {
            break missingId;
        }

        id = R.id.tvMenuResetZoom;
        TextView tvMenuResetZoom = ViewBindings.findChildViewById(rootView, id);
        if (tvMenuResetZoom == null) {
            break missingId;
        }

        id = R.id.tvParagraphLength;
        TextView tvParagraphLength = ViewBindings.findChildViewById(rootView, id);
        if (tvParagraphLength == null) {
            break missingId;
        }

        id = R.id.tvParagraphPage;
        TextView tvParagraphPage = ViewBindings.findChildViewById(rootView, id);
        if (tvParagraphPage == null) {
            break missingId;
        }

        id = R.id.tvRepeatCount;
        TextView tvRepeatCount = ViewBindings.findChildViewById(rootView, id);
        if (tvRepeatCount == null) {
            break missingId;
        }

        id = R.id.viewPadding;
        View viewPadding = ViewBindings.findChildViewById(rootView, id);
        if (viewPadding == null) {
            break missingId;
        }

        id = R.id.vpElement;
        SlidingViewPager vpElement = ViewBindings.findChildViewById(rootView, id);
        if (vpElement == null) {
            break missingId;
        }

        // Reached only when no check broke out of the block, so every argument is non-null; the
        // included panels are passed as their bindings, not as the raw views.
        return new ActivityTfprinterLabelEditBinding((LinearLayout) rootView, btnAlign, btnCancel,
                btnChooseMode, btnCopy, btnDelete, btnDeleteParagraph, btnElement, btnLock,
                btnMenuSwitch, btnNewIncreaseParagraph, btnPreview, btnPrint, btnResume, btnRotate,
                clearAll, hvScrollView, imgBack, imgMenuSetting, imgMenuSwitchDirect,
                imgParagraphNext, imgParagraphPrevious, indicator, binding_layoutAlignAttribute,
                layoutAttributeContainer, binding_layoutBarCodeAttribute, binding_layoutBorderBgAttribute,
                layoutBottomMenu, layoutElementMenu, binding_layoutImageAttribute, binding_layoutLineAttribute,
                binding_layoutLogoAttribute, binding_layoutQrCodeAttribute, layoutRoot, layoutScroll,
                binding_layoutShapeAttribute, binding_layoutSymbolAttribute, binding_layoutTableAttribute,
                binding_layoutTerminalAttribute, binding_layoutTextAttribute, binding_layoutTimeAttribute,
                pageFram, pageFramParent, tbnSave, tvMenuResetZoom, tvParagraphLength, tvParagraphPage,
                tvRepeatCount, viewPadding, vpElement);
        }
        // The numeric id is turned into its full resource name so that the error names the view,
        // for example "com.telrovex.app:id/btnPrint".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it passes through inflate to the caller unless caught there; bind never
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

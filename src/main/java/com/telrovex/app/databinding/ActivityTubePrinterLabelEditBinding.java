/*
 * Binds the views of the activity_tube_printer_label_edit layout to typed final fields, so callers
 * can reach them without their own lookups. An instance comes only from inflate or bind. inflate
 * expands the layout and passes its root to bind. bind resolves every required id under that root,
 * wraps the attribute sub-layouts in their own binding types, and hands the results to the private
 * constructor. If any id cannot be resolved, bind throws a NullPointerException naming it rather
 * than returning a partly filled object, and the root must be a LinearLayout, which both getRoot
 * and layoutRoot expose.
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
 * Implements ViewBinding so getRoot exposes the top view; every other member is a final reference
 * fixed once at construction, so an instance holds no state that changes after bind returns.
 */
public final class ActivityTubePrinterLabelEditBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and layoutRoot holds the
   * very same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlign;

  /**
   * Typed as ImageView rather than Button, so only ImageView and View methods are available on it
   * without a cast; btnResume and clearAll are typed the same way.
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
   * The only ImageButton among the fields, so the view at this id must be an ImageButton or a
   * subclass of it for bind to succeed.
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

  @NonNull
  public final ImageView clearAll;

  /**
   * Typed as the app's own HVScrollView, so the view at this id must be that class or a subclass,
   * or bind fails with ClassCastException.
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
   * Typed as CircleIndicator from the me.relex.circleindicator library; the same class requirement
   * applies as for the other typed fields.
   */
  @NonNull
  public final CircleIndicator indicator;

  /**
   * Holds the nested binding object built from the view at this id, not the view itself; its views
   * are reached through that object's own fields.
   */
  @NonNull
  public final LayoutAttrAlignBinding layoutAlignAttribute;

  @NonNull
  public final FrameLayout layoutAttributeContainer;

  /**
   * Uses LayoutAttrQrCodeBinding, the same type as layoutQrCodeAttribute; the two are separate
   * instances bound to views with different ids.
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
   * Not found by id: bind assigns it the root view itself, so it is the same object as rootView
   * and as the value of getRoot().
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
   * Typed as plain View, so any view class at this id satisfies the lookup and only its absence
   * can make bind fail.
   */
  @NonNull
  public final View viewPadding;

  @NonNull
  public final SlidingViewPager vpElement;

  /**
   * Private, so bind is the only way to build an instance; it performs no checks and relies on
   * bind having already rejected every absent view.
   */
  private ActivityTubePrinterLabelEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlign, @NonNull ImageView btnCancel, @NonNull Button btnChooseMode,
      @NonNull Button btnCopy, @NonNull Button btnDelete, @NonNull Button btnDeleteParagraph,
      @NonNull Button btnElement, @NonNull Button btnLock, @NonNull ImageButton btnMenuSwitch,
      @NonNull Button btnNewIncreaseParagraph, @NonNull Button btnPreview, @NonNull Button btnPrint,
      @NonNull ImageView btnResume, @NonNull Button btnRotate, @NonNull ImageView clearAll,
      @NonNull HVScrollView hvScrollView, @NonNull ImageView imgBack,
      @NonNull ImageView imgMenuSetting, @NonNull ImageView imgMenuSwitchDirect,
      @NonNull ImageView imgParagraphNext, @NonNull ImageView imgParagraphPrevious,
      @NonNull CircleIndicator indicator, @NonNull LayoutAttrAlignBinding layoutAlignAttribute,
      @NonNull FrameLayout layoutAttributeContainer,
      @NonNull LayoutAttrQrCodeBinding layoutBarCodeAttribute,
      @NonNull LayoutAttrBorderBgBinding layoutBorderBgAttribute,
      @NonNull LinearLayout layoutBottomMenu, @NonNull LinearLayout layoutElementMenu,
      @NonNull LayoutAttrImageBinding layoutImageAttribute,
      @NonNull LayoutAttrLineBinding layoutLineAttribute,
      @NonNull LayoutAttrLogoBinding layoutLogoAttribute,
      @NonNull LayoutAttrQrCodeBinding layoutQrCodeAttribute, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutScroll, @NonNull LayoutAttrShapeBinding layoutShapeAttribute,
      @NonNull LayoutAttrSymbolBinding layoutSymbolAttribute,
      @NonNull LayoutAttrTableBinding layoutTableAttribute,
      @NonNull LayoutAttrTerminalBinding layoutTerminalAttribute,
      @NonNull LayoutAttrTextBinding layoutTextAttribute,
      @NonNull LayoutAttrTimeBinding layoutTimeAttribute, @NonNull RelativeLayout pageFram,
      @NonNull RelativeLayout pageFramParent, @NonNull Button tbnSave,
      @NonNull TextView tvMenuResetZoom, @NonNull TextView tvParagraphLength,
      @NonNull TextView tvParagraphPage, @NonNull TextView tvRepeatCount, @NonNull View viewPadding,
      @NonNull SlidingViewPager vpElement) {
    // Each parameter goes to the field of the same name. The argument list in bind must match this
    // parameter order exactly, because neighbouring parameters such as btnCopy and btnDelete share
    // a type, and swapping them would still compile.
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
   * Returns the LinearLayout root fixed at construction; the narrower return type than
   * ViewBinding's View lets callers use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is expanded with no parent, so the caller
   * must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityTubePrinterLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityTubePrinterLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root can take layout params from it, but always with attach set to
    // false; attaching is done just below instead, which keeps root as the inflated view rather
    // than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_tube_printer_label_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the views of the freshly inflated tree. A layout lacking any required id fails here
    // with NullPointerException, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be a LinearLayout containing every required id with a matching
   * class; otherwise it throws NullPointerException for an absent id or ClassCastException for a
   * wrong class or root.
   */
  @NonNull
  public static ActivityTubePrinterLabelEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets every failed lookup jump to the shared throw after it. Its only
    // normal exit is the return at its end, so reaching the code after the block always means a
    // view was absent.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that was not
      // found, which the error message then reports.
      id = R.id.btnAlign;
      // findChildViewById searches below rootView and yields null for an absent id; its generic
      // result is cast to Button at this assignment, so a view of another class at this id throws
      // ClassCastException here.
      Button btnAlign = ViewBindings.findChildViewById(rootView, id);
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

      // The resource name clear_all differs from the field name clearAll; an error for this step
      // reports the resource name.
      id = R.id.clear_all;
      ImageView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.hvScrollView;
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
      // Kept as a plain View first so the null check runs before any nested binding is created
      // from it.
      View layoutAlignAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlignAttribute == null) {
        break missingId;
      }
      // Only the nested binding object reaches the constructor; the raw view found by id is not
      // stored in any field.
      LayoutAttrAlignBinding binding_layoutAlignAttribute = LayoutAttrAlignBinding.bind(layoutAlignAttribute);

      id = R.id.layoutAttributeContainer;
      FrameLayout layoutAttributeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttributeContainer == null) {
        break missingId;
      }

      id = R.id.layoutBarCodeAttribute;
      View layoutBarCodeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarCodeAttribute == null) {
        break missingId;
      }
      // Bound with LayoutAttrQrCodeBinding, the same binding class used for layoutQrCodeAttribute
      // further down.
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

      // The root is taken as layoutRoot without a lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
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

      // The resource names page_fram and page_fram_parent map to the fields pageFram and
      // pageFramParent; both must be RelativeLayout views.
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

      // Any View subclass satisfies this lookup, so the only way this step can fail is an absent
      // viewPadding id.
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

      // Reached only when every lookup has succeeded. The nested binding objects are passed rather
      // than their views, in the exact order the constructor declares.
      return new ActivityTubePrinterLabelEditBinding((LinearLayout) rootView, btnAlign, btnCancel,
          btnChooseMode, btnCopy, btnDelete, btnDeleteParagraph, btnElement, btnLock,
          btnMenuSwitch, btnNewIncreaseParagraph, btnPreview, btnPrint, btnResume, btnRotate,
          clearAll, hvScrollView, imgBack, imgMenuSetting, imgMenuSwitchDirect, imgParagraphNext,
          imgParagraphPrevious, indicator, binding_layoutAlignAttribute, layoutAttributeContainer,
          binding_layoutBarCodeAttribute, binding_layoutBorderBgAttribute, layoutBottomMenu,
          layoutElementMenu, binding_layoutImageAttribute, binding_layoutLineAttribute,
          binding_layoutLogoAttribute, binding_layoutQrCodeAttribute, layoutRoot, layoutScroll,
          binding_layoutShapeAttribute, binding_layoutSymbolAttribute, binding_layoutTableAttribute,
          binding_layoutTerminalAttribute, binding_layoutTextAttribute, binding_layoutTimeAttribute,
          pageFram, pageFramParent, tbnSave, tvMenuResetZoom, tvParagraphLength, tvParagraphPage,
          tvRepeatCount, viewPadding, vpElement);
    }
    // After a break, id holds the first unresolved id, and getResourceName turns it into
    // package:type/entry form. An absent btnLock, for example, is reported by a full name ending
    // in id/btnLock rather than a raw integer. The local missingId may share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // binding whose fields point at absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

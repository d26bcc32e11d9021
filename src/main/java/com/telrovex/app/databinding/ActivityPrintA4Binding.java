/*
 * Binds the views of the A4 print screen layout to typed fields so that callers can reach them
 * without their own view lookups. A caller gets an instance from one of the two inflate methods or
 * from bind. The inflate methods build the view tree and then pass it to bind. bind looks up each
 * required child by its resource id, stops at the first one that is absent, and otherwise hands
 * every view to the private constructor. The resulting fields are final, so one binding object
 * always refers to one fixed view tree.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.view.SegmentControlView;

/**
 * Holds references to the views of one inflated tree. It has no state of its own beyond these
 * references, so there is one instance per inflated tree, and a new tree needs a new call to bind.
 */
public final class ActivityPrintA4Binding implements ViewBinding {
  /**
   * Root of the tree. It is exposed through getRoot rather than as a public field, and it is typed
   * LinearLayoutCompat because bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ConstraintLayout helper, which lays out other views but shows nothing itself; it is still
   * required, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final TextView cbCheckBoxText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivPrintImage;

  @NonNull
  public final ShapeImageView ivPrintNumberAdd;

  @NonNull
  public final ShapeImageView ivPrintNumberSub;

  @NonNull
  public final LinearLayout layoutPrint;

  @NonNull
  public final LinearLayout layoutPrintMode;

  @NonNull
  public final LinearLayout llPageSetting;

  @NonNull
  public final LinearLayout llPaperType;

  @NonNull
  public final LinearLayout llPrintDensity;

  @NonNull
  public final LinearLayout llPrintList;

  @NonNull
  public final LinearLayout llPrintNumber;

  @NonNull
  public final LinearLayout llPrintSetting;

  @NonNull
  public final LinearLayout llPrintSingle;

  @NonNull
  public final LinearLayoutCompat llPrintStyle;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView printLabel;

  @NonNull
  public final RadioButton rbMySave;

  @NonNull
  public final RadioButton rbRecentlyPrinted;

  @NonNull
  public final RecyclerView rvPrintList;

  /**
   * The four SegmentControlView fields hold the app's own view type, looked up like any other
   * view, so renaming or retyping that class changes this binding too.
   */
  @NonNull
  public final SegmentControlView segmentControlViewDensity;

  @NonNull
  public final SegmentControlView segmentControlViewDirection;

  @NonNull
  public final SegmentControlView segmentControlViewPaperType;

  @NonNull
  public final SegmentControlView segmentControlViewPrintMode;

  @NonNull
  public final RadioGroup tabLayout;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final ShapeTextView tvPageSize;

  @NonNull
  public final TextView tvPrintDensity;

  @NonNull
  public final TextView tvPrintMode;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvPrintSetting;

  @NonNull
  public final TextView tvSelectedPage;

  private ActivityPrintA4Binding(@NonNull LinearLayoutCompat rootView, @NonNull Barrier barrier,
      @NonNull CheckBox cbCheckBox, @NonNull TextView cbCheckBoxText, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeviceList, @NonNull ImageView ivPrintImage,
      @NonNull ShapeImageView ivPrintNumberAdd, @NonNull ShapeImageView ivPrintNumberSub,
      @NonNull LinearLayout layoutPrint, @NonNull LinearLayout layoutPrintMode,
      @NonNull LinearLayout llPageSetting, @NonNull LinearLayout llPaperType,
      @NonNull LinearLayout llPrintDensity, @NonNull LinearLayout llPrintList,
      @NonNull LinearLayout llPrintNumber, @NonNull LinearLayout llPrintSetting,
      @NonNull LinearLayout llPrintSingle, @NonNull LinearLayoutCompat llPrintStyle,
      @NonNull LinearLayout llSetting, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView printLabel, @NonNull RadioButton rbMySave,
      @NonNull RadioButton rbRecentlyPrinted, @NonNull RecyclerView rvPrintList,
      @NonNull SegmentControlView segmentControlViewDensity,
      @NonNull SegmentControlView segmentControlViewDirection,
      @NonNull SegmentControlView segmentControlViewPaperType,
      @NonNull SegmentControlView segmentControlViewPrintMode, @NonNull RadioGroup tabLayout,
      @NonNull TextView tvBreakTitle, @NonNull TextView tvPageCount,
      @NonNull ShapeTextView tvPageSize, @NonNull TextView tvPrintDensity,
      @NonNull TextView tvPrintMode, @NonNull TextView tvPrintNumber,
      @NonNull TextView tvPrintSetting, @NonNull TextView tvSelectedPage) {
    // Each assignment only stores a reference; their order has no effect, because no field is read
    // during construction.
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbCheckBox = cbCheckBox;
    this.cbCheckBoxText = cbCheckBoxText;
    this.ivBack = ivBack;
    this.ivDeviceList = ivDeviceList;
    this.ivPrintImage = ivPrintImage;
    this.ivPrintNumberAdd = ivPrintNumberAdd;
    this.ivPrintNumberSub = ivPrintNumberSub;
    this.layoutPrint = layoutPrint;
    this.layoutPrintMode = layoutPrintMode;
    this.llPageSetting = llPageSetting;
    this.llPaperType = llPaperType;
    this.llPrintDensity = llPrintDensity;
    this.llPrintList = llPrintList;
    this.llPrintNumber = llPrintNumber;
    this.llPrintSetting = llPrintSetting;
    this.llPrintSingle = llPrintSingle;
    this.llPrintStyle = llPrintStyle;
    this.llSetting = llSetting;
    this.nestedScrollView = nestedScrollView;
    this.printLabel = printLabel;
    this.rbMySave = rbMySave;
    this.rbRecentlyPrinted = rbRecentlyPrinted;
    this.rvPrintList = rvPrintList;
    this.segmentControlViewDensity = segmentControlViewDensity;
    this.segmentControlViewDirection = segmentControlViewDirection;
    this.segmentControlViewPaperType = segmentControlViewPaperType;
    this.segmentControlViewPrintMode = segmentControlViewPrintMode;
    this.tabLayout = tabLayout;
    this.tvBreakTitle = tvBreakTitle;
    this.tvPageCount = tvPageCount;
    this.tvPageSize = tvPageSize;
    this.tvPrintDensity = tvPrintDensity;
    this.tvPrintMode = tvPrintMode;
    this.tvPrintNumber = tvPrintNumber;
    this.tvPrintSetting = tvPrintSetting;
    this.tvSelectedPage = tvSelectedPage;
  }

  /**
   * Returns the same view that was passed to bind, so a caller can hand it to setContentView or
   * add it to a container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout params on the root element of the XML are not resolved against
   * any container, and the tree is not attached anywhere.
   */
  @NonNull
  public static ActivityPrintA4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the method
   * calls parent.addView directly. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityPrintA4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller asks to attach. The inflater then
    // uses parent only to build layout params for the root, and the attach is done as a separate
    // step below.
    View root = inflater.inflate(R.layout.activity_print_a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on a tree that already exists, such as one inflated elsewhere, and creates no views. The
   * lookups run in a fixed order, and the first one that returns null ends the method with an
   * exception, so the error never names more than one missing id.
   */
  @NonNull
  public static ActivityPrintA4Binding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so that after a break it still names the view that
    // was not found.
    int id;
    // A labelled block used as a jump target. Any break skips the constructor call at the end and
    // falls through to the exception below the block.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no view has that id. The result is cast to the declared local type, so a view
      // with the right id but the wrong class throws ClassCastException here instead of the
      // missing-id error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cb_check_box;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_check_box_text;
      TextView cbCheckBoxText = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBoxText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ImageView ivDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.ivPrintImage;
      ImageView ivPrintImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintImage == null) {
        break missingId;
      }

      id = R.id.ivPrintNumberAdd;
      // The ShapeImageView type comes from the hjq shape library. A plain ImageView with this id
      // in the XML would fail the cast, not the null check.
      ShapeImageView ivPrintNumberAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintNumberAdd == null) {
        break missingId;
      }

      id = R.id.ivPrintNumberSub;
      ShapeImageView ivPrintNumberSub = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintNumberSub == null) {
        break missingId;
      }

      id = R.id.layoutPrint;
      LinearLayout layoutPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrint == null) {
        break missingId;
      }

      id = R.id.layoutPrintMode;
      LinearLayout layoutPrintMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintMode == null) {
        break missingId;
      }

      id = R.id.llPageSetting;
      LinearLayout llPageSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPageSetting == null) {
        break missingId;
      }

      id = R.id.llPaperType;
      LinearLayout llPaperType = ViewBindings.findChildViewById(rootView, id);
      if (llPaperType == null) {
        break missingId;
      }

      id = R.id.llPrintDensity;
      LinearLayout llPrintDensity = ViewBindings.findChildViewById(rootView, id);
      if (llPrintDensity == null) {
        break missingId;
      }

      id = R.id.llPrintList;
      LinearLayout llPrintList = ViewBindings.findChildViewById(rootView, id);
      if (llPrintList == null) {
        break missingId;
      }

      id = R.id.llPrintNumber;
      LinearLayout llPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPrintNumber == null) {
        break missingId;
      }

      id = R.id.llPrintSetting;
      LinearLayout llPrintSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSetting == null) {
        break missingId;
      }

      id = R.id.llPrintSingle;
      LinearLayout llPrintSingle = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSingle == null) {
        break missingId;
      }

      id = R.id.llPrintStyle;
      // Unlike the other ll containers, this one is typed LinearLayoutCompat, so the XML element
      // for this id must be that class or a subclass of it.
      LinearLayoutCompat llPrintStyle = ViewBindings.findChildViewById(rootView, id);
      if (llPrintStyle == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.printLabel;
      TextView printLabel = ViewBindings.findChildViewById(rootView, id);
      if (printLabel == null) {
        break missingId;
      }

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

      id = R.id.rv_print_list;
      // A null check here only proves that the RecyclerView exists. It starts with no adapter or
      // layout manager, and this binding sets neither.
      RecyclerView rvPrintList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrintList == null) {
        break missingId;
      }

      id = R.id.segmentControlViewDensity;
      SegmentControlView segmentControlViewDensity = ViewBindings.findChildViewById(rootView, id);
      if (segmentControlViewDensity == null) {
        break missingId;
      }

      id = R.id.segmentControlViewDirection;
      SegmentControlView segmentControlViewDirection = ViewBindings.findChildViewById(rootView, id);
      if (segmentControlViewDirection == null) {
        break missingId;
      }

      id = R.id.segmentControlViewPaperType;
      SegmentControlView segmentControlViewPaperType = ViewBindings.findChildViewById(rootView, id);
      if (segmentControlViewPaperType == null) {
        break missingId;
      }

      id = R.id.segmentControlViewPrintMode;
      SegmentControlView segmentControlViewPrintMode = ViewBindings.findChildViewById(rootView, id);
      if (segmentControlViewPrintMode == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The field name says tab, but the type is RadioGroup, so the XML element must be a
      // RadioGroup. The two RadioButton fields above are looked up separately, with no check that
      // they sit inside this group.
      RadioGroup tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tvPageCount;
      TextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.tvPageSize;
      // Another view type from the hjq shape library. Its lookup follows the same rule: null
      // breaks out, and the wrong class throws ClassCastException.
      ShapeTextView tvPageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSize == null) {
        break missingId;
      }

      id = R.id.tvPrintDensity;
      TextView tvPrintDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      id = R.id.tvPrintMode;
      TextView tvPrintMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintMode == null) {
        break missingId;
      }

      id = R.id.tvPrintNumber;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_print_setting;
      TextView tvPrintSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSetting == null) {
        break missingId;
      }

      id = R.id.tv_selected_page;
      // This is the last required lookup. Reaching the return below means that every id was found
      // with a compatible type.
      TextView tvSelectedPage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPage == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast. If the layout's top element is not a
      // LinearLayoutCompat, this throws ClassCastException even though every child was found.
      return new ActivityPrintA4Binding((LinearLayoutCompat) rootView, barrier, cbCheckBox,
          cbCheckBoxText, ivBack, ivDeviceList, ivPrintImage, ivPrintNumberAdd, ivPrintNumberSub,
          layoutPrint, layoutPrintMode, llPageSetting, llPaperType, llPrintDensity, llPrintList,
          llPrintNumber, llPrintSetting, llPrintSingle, llPrintStyle, llSetting, nestedScrollView,
          printLabel, rbMySave, rbRecentlyPrinted, rvPrintList, segmentControlViewDensity,
          segmentControlViewDirection, segmentControlViewPaperType, segmentControlViewPrintMode,
          tabLayout, tvBreakTitle, tvPageCount, tvPageSize, tvPrintDensity, tvPrintMode,
          tvPrintNumber, tvPrintSetting, tvSelectedPage);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry. For example,
    // if the tabLayout lookup failed, id still holds R.id.tabLayout, and the name ends in
    // id/tabLayout. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means a caller never receives a partly filled binding.
    // The message holds only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

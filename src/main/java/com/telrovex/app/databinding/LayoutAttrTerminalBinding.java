/*
 * Binds the views of the terminal attribute layout (R.layout.layout_attr_terminal) to typed final
 * fields, so callers can reach them without repeated id lookups. Callers either inflate the layout
 * through inflate, which hands the new tree to bind, or pass an already inflated tree straight to
 * bind. bind looks up each required id beneath the root in a fixed order and wraps the two
 * included sub-layouts in their own binding objects. It then passes every result to the private
 * constructor, and the first id it cannot find aborts the whole binding with an exception naming
 * that id. An instance holds only references into one view tree and keeps no other state.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Instances come only from bind, because the constructor is private, so every field points into
 * the tree that bind was given.
 */
public final class LayoutAttrTerminalBinding implements ViewBinding {
  /**
   * The root of the bound tree, which getRoot returns; it is the very same object as layoutRoot,
   * not a separate lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTerminalNumberAdd;

  @NonNull
  public final ImageView imgTerminalNumberSub;

  /**
   * Built by calling LayoutAttrExcelBinding.bind on the view found under this id, so views inside
   * the included layout are reached through this nested object rather than through fields of this
   * class.
   */
  @NonNull
  public final LayoutAttrExcelBinding layoutAttrExcel;

  @NonNull
  public final LayoutAttrTypefaceBinding layoutAttrTypeface;

  /**
   * A scrolling container in this layout, whereas the text attribute binding types its
   * layoutContent as a plain LinearLayout, so code shared between the two cannot treat this field
   * as one type.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * Not found by id: bind casts the root view itself, so this field and rootView always hold the
   * same reference.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final NestedScrollView layoutSetting;

  @NonNull
  public final LinearLayout layoutSpacing;

  @NonNull
  public final LinearLayout layoutTypeface;

  @NonNull
  public final LinearLayout llTF980Terminal;

  @NonNull
  public final ShapeRadioButton rdbContent;

  @NonNull
  public final ShapeRadioButton rdbDividerDashed;

  @NonNull
  public final ShapeRadioButton rdbDividerNo;

  @NonNull
  public final ShapeRadioButton rdbDividerSolid;

  @NonNull
  public final ShapeRadioButton rdbHorizontal;

  @NonNull
  public final ShapeRadioButton rdbSetting;

  @NonNull
  public final ShapeRadioButton rdbSpacing;

  @NonNull
  public final ShapeRadioButton rdbTypeface;

  @NonNull
  public final ShapeRadioButton rdbVertical;

  @NonNull
  public final RadioGroup rgDivider;

  @NonNull
  public final RadioGroup rgSettingOptions;

  @NonNull
  public final RadioGroup rgTerminal;

  @NonNull
  public final RadioGroup rgTerminalDirection;

  @NonNull
  public final ShapeRadioButton rgTerminalStyle01;

  @NonNull
  public final ShapeRadioButton rgTerminalStyle02;

  @NonNull
  public final ShapeRadioButton rgTerminalStyle03;

  @NonNull
  public final ShapeRadioButton rgTerminalStyle04;

  @NonNull
  public final ShapeRadioButton rgTerminalStyle05;

  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final SeekbarControl seekbarTerminalHeight;

  @NonNull
  public final SeekbarControl seekbarTerminalWidth;

  @NonNull
  public final SeekbarControl seekbarWordSpace;

  @NonNull
  public final Switch switchBorder;

  @NonNull
  public final TextView tvTerminalNumber;

  private LayoutAttrTerminalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTerminalNumberAdd, @NonNull ImageView imgTerminalNumberSub,
      @NonNull LayoutAttrExcelBinding layoutAttrExcel,
      @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutRoot,
      @NonNull NestedScrollView layoutSetting, @NonNull LinearLayout layoutSpacing,
      @NonNull LinearLayout layoutTypeface, @NonNull LinearLayout llTF980Terminal,
      @NonNull ShapeRadioButton rdbContent, @NonNull ShapeRadioButton rdbDividerDashed,
      @NonNull ShapeRadioButton rdbDividerNo, @NonNull ShapeRadioButton rdbDividerSolid,
      @NonNull ShapeRadioButton rdbHorizontal, @NonNull ShapeRadioButton rdbSetting,
      @NonNull ShapeRadioButton rdbSpacing, @NonNull ShapeRadioButton rdbTypeface,
      @NonNull ShapeRadioButton rdbVertical, @NonNull RadioGroup rgDivider,
      @NonNull RadioGroup rgSettingOptions, @NonNull RadioGroup rgTerminal,
      @NonNull RadioGroup rgTerminalDirection, @NonNull ShapeRadioButton rgTerminalStyle01,
      @NonNull ShapeRadioButton rgTerminalStyle02, @NonNull ShapeRadioButton rgTerminalStyle03,
      @NonNull ShapeRadioButton rgTerminalStyle04, @NonNull ShapeRadioButton rgTerminalStyle05,
      @NonNull SeekbarControl seekbarLineSpace, @NonNull SeekbarControl seekbarTerminalHeight,
      @NonNull SeekbarControl seekbarTerminalWidth, @NonNull SeekbarControl seekbarWordSpace,
      @NonNull Switch switchBorder, @NonNull TextView tvTerminalNumber) {
    this.rootView = rootView;
    this.imgTerminalNumberAdd = imgTerminalNumberAdd;
    this.imgTerminalNumberSub = imgTerminalNumberSub;
    this.layoutAttrExcel = layoutAttrExcel;
    this.layoutAttrTypeface = layoutAttrTypeface;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutSetting = layoutSetting;
    this.layoutSpacing = layoutSpacing;
    this.layoutTypeface = layoutTypeface;
    this.llTF980Terminal = llTF980Terminal;
    this.rdbContent = rdbContent;
    this.rdbDividerDashed = rdbDividerDashed;
    this.rdbDividerNo = rdbDividerNo;
    this.rdbDividerSolid = rdbDividerSolid;
    this.rdbHorizontal = rdbHorizontal;
    this.rdbSetting = rdbSetting;
    this.rdbSpacing = rdbSpacing;
    this.rdbTypeface = rdbTypeface;
    this.rdbVertical = rdbVertical;
    this.rgDivider = rgDivider;
    this.rgSettingOptions = rgSettingOptions;
    this.rgTerminal = rgTerminal;
    this.rgTerminalDirection = rgTerminalDirection;
    this.rgTerminalStyle01 = rgTerminalStyle01;
    this.rgTerminalStyle02 = rgTerminalStyle02;
    this.rgTerminalStyle03 = rgTerminalStyle03;
    this.rgTerminalStyle04 = rgTerminalStyle04;
    this.rgTerminalStyle05 = rgTerminalStyle05;
    this.seekbarLineSpace = seekbarLineSpace;
    this.seekbarTerminalHeight = seekbarTerminalHeight;
    this.seekbarTerminalWidth = seekbarTerminalWidth;
    this.seekbarWordSpace = seekbarWordSpace;
    this.switchBorder = switchBorder;
    this.tvTerminalNumber = tvTerminalNumber;
  }

  /**
   * Satisfies ViewBinding, so generic code can add or remove the layout without knowing the
   * concrete binding class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container until the caller adds
   * it somewhere itself.
   */
  @NonNull
  public static LayoutAttrTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets the root's layout attributes resolve for that container type.
   * Attachment happens only when asked, and attachToParent set to true needs a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static LayoutAttrTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.layout_attr_terminal, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view turns out to be missing, the exception is
      // thrown with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains every listed id. A view of
   * some other class under an expected id fails with ClassCastException at its assignment, because
   * the generic lookup result is cast there.
   */
  @NonNull
  public static LayoutAttrTerminalBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.imgTerminalNumberAdd;
      // findChildViewById searches beneath rootView and returns null when the id is absent, which
      // is what the null check below relies on.
      ImageView imgTerminalNumberAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgTerminalNumberAdd == null) {
        break missingId;
      }

      id = R.id.imgTerminalNumberSub;
      ImageView imgTerminalNumberSub = ViewBindings.findChildViewById(rootView, id);
      if (imgTerminalNumberSub == null) {
        break missingId;
      }

      id = R.id.layoutAttrExcel;
      View layoutAttrExcel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttrExcel == null) {
        break missingId;
      }
      // The sub-binding is built at once, so any exception from that class's bind propagates out
      // before the remaining ids here are checked.
      LayoutAttrExcelBinding binding_layoutAttrExcel = LayoutAttrExcelBinding.bind(layoutAttrExcel);

      id = R.id.layoutAttrTypeface;
      View layoutAttrTypeface = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttrTypeface == null) {
        break missingId;
      }
      LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);

      id = R.id.layoutContent;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root cast happens after the first five lookups. A root that is not a LinearLayout and
      // also lacks, say, imgTerminalNumberSub therefore reports the missing id rather than a
      // ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutSetting;
      NestedScrollView layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layoutSpacing;
      LinearLayout layoutSpacing = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpacing == null) {
        break missingId;
      }

      id = R.id.layoutTypeface;
      LinearLayout layoutTypeface = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeface == null) {
        break missingId;
      }

      id = R.id.llTF980Terminal;
      LinearLayout llTF980Terminal = ViewBindings.findChildViewById(rootView, id);
      if (llTF980Terminal == null) {
        break missingId;
      }

      id = R.id.rdbContent;
      ShapeRadioButton rdbContent = ViewBindings.findChildViewById(rootView, id);
      if (rdbContent == null) {
        break missingId;
      }

      id = R.id.rdbDividerDashed;
      ShapeRadioButton rdbDividerDashed = ViewBindings.findChildViewById(rootView, id);
      if (rdbDividerDashed == null) {
        break missingId;
      }

      id = R.id.rdbDividerNo;
      ShapeRadioButton rdbDividerNo = ViewBindings.findChildViewById(rootView, id);
      if (rdbDividerNo == null) {
        break missingId;
      }

      id = R.id.rdbDividerSolid;
      ShapeRadioButton rdbDividerSolid = ViewBindings.findChildViewById(rootView, id);
      if (rdbDividerSolid == null) {
        break missingId;
      }

      id = R.id.rdbHorizontal;
      ShapeRadioButton rdbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rdbHorizontal == null) {
        break missingId;
      }

      id = R.id.rdbSetting;
      ShapeRadioButton rdbSetting = ViewBindings.findChildViewById(rootView, id);
      if (rdbSetting == null) {
        break missingId;
      }

      id = R.id.rdbSpacing;
      ShapeRadioButton rdbSpacing = ViewBindings.findChildViewById(rootView, id);
      if (rdbSpacing == null) {
        break missingId;
      }

      id = R.id.rdbTypeface;
      ShapeRadioButton rdbTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rdbTypeface == null) {
        break missingId;
      }

      id = R.id.rdbVertical;
      ShapeRadioButton rdbVertical = ViewBindings.findChildViewById(rootView, id);
      if (rdbVertical == null) {
        break missingId;
      }

      id = R.id.rgDivider;
      RadioGroup rgDivider = ViewBindings.findChildViewById(rootView, id);
      if (rgDivider == null) {
        break missingId;
      }

      id = R.id.rgSettingOptions;
      RadioGroup rgSettingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingOptions == null) {
        break missingId;
      }

      id = R.id.rgTerminal;
      RadioGroup rgTerminal = ViewBindings.findChildViewById(rootView, id);
      if (rgTerminal == null) {
        break missingId;
      }

      id = R.id.rgTerminalDirection;
      RadioGroup rgTerminalDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgTerminalDirection == null) {
        break missingId;
      }

      // The five style entries carry an rg prefix, but each is typed and looked up as a single
      // ShapeRadioButton, not as a group.
      id = R.id.rgTerminalStyle01;
      ShapeRadioButton rgTerminalStyle01 = ViewBindings.findChildViewById(rootView, id);
      if (rgTerminalStyle01 == null) {
        break missingId;
      }

      id = R.id.rgTerminalStyle02;
      ShapeRadioButton rgTerminalStyle02 = ViewBindings.findChildViewById(rootView, id);
      if (rgTerminalStyle02 == null) {
        break missingId;
      }

      id = R.id.rgTerminalStyle03;
      ShapeRadioButton rgTerminalStyle03 = ViewBindings.findChildViewById(rootView, id);
      if (rgTerminalStyle03 == null) {
        break missingId;
      }

      id = R.id.rgTerminalStyle04;
      ShapeRadioButton rgTerminalStyle04 = ViewBindings.findChildViewById(rootView, id);
      if (rgTerminalStyle04 == null) {
        break missingId;
      }

      id = R.id.rgTerminalStyle05;
      ShapeRadioButton rgTerminalStyle05 = ViewBindings.findChildViewById(rootView, id);
      if (rgTerminalStyle05 == null) {
        break missingId;
      }

      id = R.id.seekbarLineSpace;
      SeekbarControl seekbarLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLineSpace == null) {
        break missingId;
      }

      id = R.id.seekbarTerminalHeight;
      SeekbarControl seekbarTerminalHeight = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTerminalHeight == null) {
        break missingId;
      }

      id = R.id.seekbarTerminalWidth;
      SeekbarControl seekbarTerminalWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTerminalWidth == null) {
        break missingId;
      }

      id = R.id.seekbarWordSpace;
      SeekbarControl seekbarWordSpace = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWordSpace == null) {
        break missingId;
      }

      id = R.id.switchBorder;
      Switch switchBorder = ViewBindings.findChildViewById(rootView, id);
      if (switchBorder == null) {
        break missingId;
      }

      id = R.id.tvTerminalNumber;
      TextView tvTerminalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalNumber == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; many neighbouring
      // parameters share the ShapeRadioButton or SeekbarControl type, so a swap would still
      // compile and wire the wrong view into a field.
      return new LayoutAttrTerminalBinding((LinearLayout) rootView, imgTerminalNumberAdd,
          imgTerminalNumberSub, binding_layoutAttrExcel, binding_layoutAttrTypeface, layoutContent,
          layoutRoot, layoutSetting, layoutSpacing, layoutTypeface, llTF980Terminal, rdbContent,
          rdbDividerDashed, rdbDividerNo, rdbDividerSolid, rdbHorizontal, rdbSetting, rdbSpacing,
          rdbTypeface, rdbVertical, rgDivider, rgSettingOptions, rgTerminal, rgTerminalDirection,
          rgTerminalStyle01, rgTerminalStyle02, rgTerminalStyle03, rgTerminalStyle04,
          rgTerminalStyle05, seekbarLineSpace, seekbarTerminalHeight, seekbarTerminalWidth,
          seekbarWordSpace, switchBorder, tvTerminalNumber);
    }
    // Only the first missing id in lookup order is reported, so further missing views show up one
    // run at a time. The name has package:type/entry form, e.g. com.telrovex.app:id/rdbContent.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException carrying the full resource name, so a handler catching
    // resource-lookup exceptions will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

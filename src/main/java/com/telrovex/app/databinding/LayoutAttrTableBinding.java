/*
 * Builds and holds the view tree of the table attribute panel (R.layout.layout_attr_table). Either
 * inflate method creates the tree and passes its root to bind, which finds each required child by
 * id, wraps the two included sub-layouts in their own binding objects, and hands everything to the
 * private constructor. Callers then read the views through the final fields instead of searching
 * by id again. The constructor is private, so the only ways in are inflate and bind, and bind
 * throws if any required child is absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
 * Each field is assigned once in the constructor and never changes, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class LayoutAttrTableBinding implements ViewBinding {
  /**
   * The outer LinearLayout. bind passes rootView, cast to LinearLayout, as both this value and
   * layoutRoot, so the two fields hold the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView btnCellSplitMerge;

  @NonNull
  public final ImageView imgColumAdd;

  @NonNull
  public final ImageView imgColumSub;

  @NonNull
  public final ImageView imgRowAdd;

  @NonNull
  public final ImageView imgRowSub;

  /**
   * This is a nested binding, not a view: bind found the included layout's root by id and passed
   * it to LayoutAttrExcelBinding.bind. Its inner views are reached through that object's own
   * fields.
   */
  @NonNull
  public final LayoutAttrExcelBinding layoutAttrExcel;

  /**
   * A nested binding built the same way as layoutAttrExcel, from the view with id
   * layoutAttrTypeface.
   */
  @NonNull
  public final LayoutAttrTypefaceBinding layoutAttrTypeface;

  @NonNull
  public final LinearLayout layoutCellChooseMode;

  @NonNull
  public final LinearLayout layoutFormat;

  /**
   * The same instance as rootView, exposed publicly under this name. bind never looks it up by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSpacing;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final LinearLayout layoutTable;

  @NonNull
  public final LinearLayout layoutTableColum;

  @NonNull
  public final LinearLayout layoutTableRow;

  @NonNull
  public final LinearLayout layoutTypeface;

  @NonNull
  public final ShapeRadioButton rdbCellMultiple;

  @NonNull
  public final ShapeRadioButton rdbCellSingle;

  @NonNull
  public final ShapeRadioButton rdbFormat;

  /**
   * Unlike the other rdb-prefixed fields, which are ShapeRadioButton, this one is typed as
   * RadioGroup, matching the type bind looks it up as.
   */
  @NonNull
  public final RadioGroup rdbLineStyle;

  @NonNull
  public final ShapeRadioButton rdbSpacing;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  @NonNull
  public final ShapeRadioButton rdbTable;

  @NonNull
  public final ShapeRadioButton rdbTypeface;

  @NonNull
  public final RadioGroup rgSettingOptions;

  @NonNull
  public final SeekbarControl seekbarLineSize;

  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final SeekbarControl seekbarWordSpace;

  @NonNull
  public final TextView tvColum;

  @NonNull
  public final TextView tvRow;

  /**
   * Only bind calls this, after every lookup has succeeded, so each reference it receives is
   * non-null. The argument order must match the call in bind exactly, because many parameters
   * share the same type and a swap would still compile.
   */
  private LayoutAttrTableBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView btnCellSplitMerge, @NonNull ImageView imgColumAdd,
      @NonNull ImageView imgColumSub, @NonNull ImageView imgRowAdd, @NonNull ImageView imgRowSub,
      @NonNull LayoutAttrExcelBinding layoutAttrExcel,
      @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface,
      @NonNull LinearLayout layoutCellChooseMode, @NonNull LinearLayout layoutFormat,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutSpacing,
      @NonNull LinearLayout layoutStyle, @NonNull LinearLayout layoutTable,
      @NonNull LinearLayout layoutTableColum, @NonNull LinearLayout layoutTableRow,
      @NonNull LinearLayout layoutTypeface, @NonNull ShapeRadioButton rdbCellMultiple,
      @NonNull ShapeRadioButton rdbCellSingle, @NonNull ShapeRadioButton rdbFormat,
      @NonNull RadioGroup rdbLineStyle, @NonNull ShapeRadioButton rdbSpacing,
      @NonNull ShapeRadioButton rdbStyle, @NonNull ShapeRadioButton rdbTable,
      @NonNull ShapeRadioButton rdbTypeface, @NonNull RadioGroup rgSettingOptions,
      @NonNull SeekbarControl seekbarLineSize, @NonNull SeekbarControl seekbarLineSpace,
      @NonNull SeekbarControl seekbarWordSpace, @NonNull TextView tvColum, @NonNull TextView tvRow) {
    this.rootView = rootView;
    this.btnCellSplitMerge = btnCellSplitMerge;
    this.imgColumAdd = imgColumAdd;
    this.imgColumSub = imgColumSub;
    this.imgRowAdd = imgRowAdd;
    this.imgRowSub = imgRowSub;
    this.layoutAttrExcel = layoutAttrExcel;
    this.layoutAttrTypeface = layoutAttrTypeface;
    this.layoutCellChooseMode = layoutCellChooseMode;
    this.layoutFormat = layoutFormat;
    this.layoutRoot = layoutRoot;
    this.layoutSpacing = layoutSpacing;
    this.layoutStyle = layoutStyle;
    this.layoutTable = layoutTable;
    this.layoutTableColum = layoutTableColum;
    this.layoutTableRow = layoutTableRow;
    this.layoutTypeface = layoutTypeface;
    this.rdbCellMultiple = rdbCellMultiple;
    this.rdbCellSingle = rdbCellSingle;
    this.rdbFormat = rdbFormat;
    this.rdbLineStyle = rdbLineStyle;
    this.rdbSpacing = rdbSpacing;
    this.rdbStyle = rdbStyle;
    this.rdbTable = rdbTable;
    this.rdbTypeface = rdbTypeface;
    this.rgSettingOptions = rgSettingOptions;
    this.seekbarLineSize = seekbarLineSize;
    this.seekbarLineSpace = seekbarLineSpace;
    this.seekbarWordSpace = seekbarWordSpace;
    this.tvColum = tvColum;
    this.tvRow = tvRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_* attributes are not applied and the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent only supplies layout params here, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_attr_table, parent, false);
    // A true attachToParent requires a non-null parent: with a null parent, the addView call on
    // the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search only the subtree under root, so the
    // result is the same either way.
    return bind(root);
  }

  @NonNull
  public static LayoutAttrTableBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets every failed check jump straight to the error code below it, while a
    // successful pass returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that
      // failed. For example, if the first two image views are found but imgColumSub is not, id
      // holds R.id.imgColumSub and the error names imgColumSub.
      id = R.id.btnCellSplitMerge;
      ShapeImageView btnCellSplitMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnCellSplitMerge == null) {
        break missingId;
      }

      id = R.id.imgColumAdd;
      ImageView imgColumAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgColumAdd == null) {
        break missingId;
      }

      id = R.id.imgColumSub;
      ImageView imgColumSub = ViewBindings.findChildViewById(rootView, id);
      if (imgColumSub == null) {
        break missingId;
      }

      id = R.id.imgRowAdd;
      ImageView imgRowAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgRowAdd == null) {
        break missingId;
      }

      id = R.id.imgRowSub;
      ImageView imgRowSub = ViewBindings.findChildViewById(rootView, id);
      if (imgRowSub == null) {
        break missingId;
      }

      id = R.id.layoutAttrExcel;
      // An included layout is found as a plain View, because only its root id is known here. Its
      // own children are resolved by the nested binding on the next line.
      View layoutAttrExcel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttrExcel == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutAttrExcelBinding binding_layoutAttrExcel = LayoutAttrExcelBinding.bind(layoutAttrExcel);

      id = R.id.layoutAttrTypeface;
      View layoutAttrTypeface = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttrTypeface == null) {
        break missingId;
      }
      LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);

      id = R.id.layoutCellChooseMode;
      LinearLayout layoutCellChooseMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCellChooseMode == null) {
        break missingId;
      }

      id = R.id.layoutFormat;
      LinearLayout layoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormat == null) {
        break missingId;
      }

      // layoutRoot is the root itself, not a looked-up child. id is left unchanged because nothing
      // can be missing here, but the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutSpacing;
      LinearLayout layoutSpacing = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpacing == null) {
        break missingId;
      }

      id = R.id.layoutStyle;
      LinearLayout layoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      LinearLayout layoutTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.layoutTableColum;
      LinearLayout layoutTableColum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableColum == null) {
        break missingId;
      }

      id = R.id.layoutTableRow;
      LinearLayout layoutTableRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableRow == null) {
        break missingId;
      }

      id = R.id.layoutTypeface;
      LinearLayout layoutTypeface = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeface == null) {
        break missingId;
      }

      id = R.id.rdbCellMultiple;
      ShapeRadioButton rdbCellMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rdbCellMultiple == null) {
        break missingId;
      }

      id = R.id.rdbCellSingle;
      ShapeRadioButton rdbCellSingle = ViewBindings.findChildViewById(rootView, id);
      if (rdbCellSingle == null) {
        break missingId;
      }

      id = R.id.rdbFormat;
      ShapeRadioButton rdbFormat = ViewBindings.findChildViewById(rootView, id);
      if (rdbFormat == null) {
        break missingId;
      }

      id = R.id.rdbLineStyle;
      // The declared type decides the cast that findChildViewById performs, so a view with this id
      // of another type fails with ClassCastException, not with the missing-view error.
      RadioGroup rdbLineStyle = ViewBindings.findChildViewById(rootView, id);
      if (rdbLineStyle == null) {
        break missingId;
      }

      id = R.id.rdbSpacing;
      ShapeRadioButton rdbSpacing = ViewBindings.findChildViewById(rootView, id);
      if (rdbSpacing == null) {
        break missingId;
      }

      id = R.id.rdbStyle;
      ShapeRadioButton rdbStyle = ViewBindings.findChildViewById(rootView, id);
      if (rdbStyle == null) {
        break missingId;
      }

      id = R.id.rdbTable;
      ShapeRadioButton rdbTable = ViewBindings.findChildViewById(rootView, id);
      if (rdbTable == null) {
        break missingId;
      }

      id = R.id.rdbTypeface;
      ShapeRadioButton rdbTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rdbTypeface == null) {
        break missingId;
      }

      id = R.id.rgSettingOptions;
      RadioGroup rgSettingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingOptions == null) {
        break missingId;
      }

      id = R.id.seekbarLineSize;
      SeekbarControl seekbarLineSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLineSize == null) {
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

      id = R.id.tvColum;
      TextView tvColum = ViewBindings.findChildViewById(rootView, id);
      if (tvColum == null) {
        break missingId;
      }

      id = R.id.tvRow;
      // This is the last lookup. Passing it means every required id resolved.
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast again here, so the root field and
      // layoutRoot end up referring to the same LinearLayout.
      return new LayoutAttrTableBinding((LinearLayout) rootView, btnCellSplitMerge, imgColumAdd,
          imgColumSub, imgRowAdd, imgRowSub, binding_layoutAttrExcel, binding_layoutAttrTypeface,
          layoutCellChooseMode, layoutFormat, layoutRoot, layoutSpacing, layoutStyle, layoutTable,
          layoutTableColum, layoutTableRow, layoutTypeface, rdbCellMultiple, rdbCellSingle,
          rdbFormat, rdbLineStyle, rdbSpacing, rdbStyle, rdbTable, rdbTypeface, rgSettingOptions,
          seekbarLineSize, seekbarLineSpace, seekbarWordSpace, tvColum, tvRow);
    }
    // The id is turned into its full resource name for the message, e.g. "Missing required view
    // with ID: com.telrovex.app:id/tvRow" when tvRow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // plus the resource name found above. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

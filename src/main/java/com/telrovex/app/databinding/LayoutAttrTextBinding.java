/*
 * Binds the views of the text attribute layout (R.layout.layout_attr_text) to typed final fields.
 * inflate creates the tree and passes it to bind, and bind can also be called directly on an
 * existing tree. bind looks up each required id in a fixed order, wraps the two included
 * sub-layouts in nested bindings, and hands everything to the private constructor, failing on the
 * first id it cannot find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Holds final references only; the private constructor limits creation to bind.
 */
public final class LayoutAttrTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under this id via LayoutAttrExcelBinding.bind, so children of the
   * included layout are reached through this nested binding.
   */
  @NonNull
  public final LayoutAttrExcelBinding layoutAttrExcel;

  @NonNull
  public final LayoutAttrTypefaceBinding layoutAttrTypeface;

  /**
   * A plain LinearLayout here, while the terminal binding declares a NestedScrollView under the
   * same field name.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Taken from the root cast in bind, not from an id lookup, so this field and rootView are the
   * same object.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSpacing;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final LinearLayout layoutTypeface;

  @NonNull
  public final ShapeRadioButton rdbDirectionHorizontal;

  @NonNull
  public final ShapeRadioButton rdbDirectionNormal;

  @NonNull
  public final ShapeRadioButton rdbDirectionVertical;

  @NonNull
  public final ShapeRadioButton rdbEdit;

  @NonNull
  public final ShapeRadioButton rdbSpacing;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  @NonNull
  public final ShapeRadioButton rdbTypeface;

  @NonNull
  public final RadioGroup rgDivider;

  @NonNull
  public final RadioGroup rgSettingOptions;

  @NonNull
  public final SeekbarControl seekbarLineSpace;

  @NonNull
  public final SeekbarControl seekbarWordSpace;

  @NonNull
  public final Switch switchHighlight;

  /**
   * Argument order must match the call in bind exactly; several adjacent parameters share the
   * ShapeRadioButton or LinearLayout type, so a swap compiles but binds the wrong view.
   */
  private LayoutAttrTextBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttrExcelBinding layoutAttrExcel,
      @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutSpacing,
      @NonNull LinearLayout layoutStyle, @NonNull LinearLayout layoutTypeface,
      @NonNull ShapeRadioButton rdbDirectionHorizontal,
      @NonNull ShapeRadioButton rdbDirectionNormal,
      @NonNull ShapeRadioButton rdbDirectionVertical, @NonNull ShapeRadioButton rdbEdit,
      @NonNull ShapeRadioButton rdbSpacing, @NonNull ShapeRadioButton rdbStyle,
      @NonNull ShapeRadioButton rdbTypeface, @NonNull RadioGroup rgDivider,
      @NonNull RadioGroup rgSettingOptions, @NonNull SeekbarControl seekbarLineSpace,
      @NonNull SeekbarControl seekbarWordSpace, @NonNull Switch switchHighlight) {
    this.rootView = rootView;
    this.layoutAttrExcel = layoutAttrExcel;
    this.layoutAttrTypeface = layoutAttrTypeface;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutSpacing = layoutSpacing;
    this.layoutStyle = layoutStyle;
    this.layoutTypeface = layoutTypeface;
    this.rdbDirectionHorizontal = rdbDirectionHorizontal;
    this.rdbDirectionNormal = rdbDirectionNormal;
    this.rdbDirectionVertical = rdbDirectionVertical;
    this.rdbEdit = rdbEdit;
    this.rdbSpacing = rdbSpacing;
    this.rdbStyle = rdbStyle;
    this.rdbTypeface = rdbTypeface;
    this.rgDivider = rgDivider;
    this.rgSettingOptions = rgSettingOptions;
    this.seekbarLineSpace = seekbarLineSpace;
    this.seekbarWordSpace = seekbarWordSpace;
    this.switchHighlight = switchHighlight;
  }

  /**
   * Returns the root that bind cast, letting ViewBinding-based code attach or detach the layout
   * generically.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root without container layout parameters until the caller
   * adds it.
   */
  @NonNull
  public static LayoutAttrTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is invoked on it
   * without a check.
   */
  @NonNull
  public static LayoutAttrTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind receives the layout's own root;
    // attachment is done by hand below when requested.
    View root = inflater.inflate(R.layout.layout_attr_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and each id must map to a view of its declared class, or the
   * corresponding cast throws ClassCastException.
   */
  @NonNull
  public static LayoutAttrTextBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutAttrExcel;
      View layoutAttrExcel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttrExcel == null) {
        break missingId;
      }
      // Built before the later ids are checked, so any exception from LayoutAttrExcelBinding.bind
      // propagates out first.
      LayoutAttrExcelBinding binding_layoutAttrExcel = LayoutAttrExcelBinding.bind(layoutAttrExcel);

      id = R.id.layoutAttrTypeface;
      View layoutAttrTypeface = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttrTypeface == null) {
        break missingId;
      }
      LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast runs after three lookups. A non-LinearLayout root that also lacks layoutContent
      // therefore fails with the missing-view exception, not a ClassCastException.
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

      id = R.id.layoutTypeface;
      LinearLayout layoutTypeface = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeface == null) {
        break missingId;
      }

      id = R.id.rdbDirectionHorizontal;
      ShapeRadioButton rdbDirectionHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rdbDirectionHorizontal == null) {
        break missingId;
      }

      id = R.id.rdbDirectionNormal;
      ShapeRadioButton rdbDirectionNormal = ViewBindings.findChildViewById(rootView, id);
      if (rdbDirectionNormal == null) {
        break missingId;
      }

      id = R.id.rdbDirectionVertical;
      ShapeRadioButton rdbDirectionVertical = ViewBindings.findChildViewById(rootView, id);
      if (rdbDirectionVertical == null) {
        break missingId;
      }

      id = R.id.rdbEdit;
      ShapeRadioButton rdbEdit = ViewBindings.findChildViewById(rootView, id);
      if (rdbEdit == null) {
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

      id = R.id.rdbTypeface;
      ShapeRadioButton rdbTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rdbTypeface == null) {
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

      id = R.id.switchHighlight;
      Switch switchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (switchHighlight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again here, matching
      // layoutRoot.
      return new LayoutAttrTextBinding((LinearLayout) rootView, binding_layoutAttrExcel,
          binding_layoutAttrTypeface, layoutContent, layoutRoot, layoutSpacing, layoutStyle,
          layoutTypeface, rdbDirectionHorizontal, rdbDirectionNormal, rdbDirectionVertical, rdbEdit,
          rdbSpacing, rdbStyle, rdbTypeface, rgDivider, rgSettingOptions, seekbarLineSpace,
          seekbarWordSpace, switchHighlight);
    }
    // Names only the first missing id in lookup order, e.g. com.telrovex.app:id/rdbEdit. The exception
    // type is NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

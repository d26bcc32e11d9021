/*
 * Holds typed references to the views of the layout_attr_qr_code layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds that layout and passes the new
 * root to bind. bind finds every required descendant by id, wraps the two included sub-layouts in
 * their own bindings, and hands all of them to the private constructor. After that the object only
 * returns the references it was given and does no further lookups.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;

public final class LayoutAttrQrCodeBinding implements ViewBinding {
  /**
   * The inflated root, reached through getRoot; it is the same LinearLayout object that layoutRoot
   * points to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These two fields are bindings for included sub-layouts, built by their own bind on the view
   * found under each id, so their inner views are reached through them.
   */
  @NonNull
  public final LayoutAttrExcelBinding layoutAttrExcel;

  @NonNull
  public final LayoutAttrTypefaceBinding layoutAttrTypeface;

  @NonNull
  public final LinearLayout layoutFormat;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final ShapeLinearLayout layoutTextPosition;

  @NonNull
  public final LinearLayout layoutTypeface;

  @NonNull
  public final ShapeRadioButton rdbFormat;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  @NonNull
  public final ShapeRadioButton rdbTypeface;

  @NonNull
  public final RadioGroup rgSettingOptions;

  @NonNull
  public final ShapeImageView tvTextPositionBottom;

  @NonNull
  public final ShapeImageView tvTextPositionNo;

  @NonNull
  public final ShapeImageView tvTextPositionTop;

  /**
   * Only bind calls this, and only after every view has been found, so no field of a built
   * instance is null.
   */
  private LayoutAttrQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttrExcelBinding layoutAttrExcel,
      @NonNull LayoutAttrTypefaceBinding layoutAttrTypeface, @NonNull LinearLayout layoutFormat,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutStyle,
      @NonNull ShapeLinearLayout layoutTextPosition, @NonNull LinearLayout layoutTypeface,
      @NonNull ShapeRadioButton rdbFormat, @NonNull ShapeRadioButton rdbStyle,
      @NonNull ShapeRadioButton rdbTypeface, @NonNull RadioGroup rgSettingOptions,
      @NonNull ShapeImageView tvTextPositionBottom, @NonNull ShapeImageView tvTextPositionNo,
      @NonNull ShapeImageView tvTextPositionTop) {
    this.rootView = rootView;
    this.layoutAttrExcel = layoutAttrExcel;
    this.layoutAttrTypeface = layoutAttrTypeface;
    this.layoutFormat = layoutFormat;
    this.layoutRoot = layoutRoot;
    this.layoutStyle = layoutStyle;
    this.layoutTextPosition = layoutTextPosition;
    this.layoutTypeface = layoutTypeface;
    this.rdbFormat = rdbFormat;
    this.rdbStyle = rdbStyle;
    this.rdbTypeface = rdbTypeface;
    this.rgSettingOptions = rgSettingOptions;
    this.tvTextPositionBottom = tvTextPositionBottom;
    this.tvTextPositionNo = tvTextPositionNo;
    this.tvTextPositionTop = tvTextPositionTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attaching is done by hand
    // below; parent must be non-null whenever attachToParent is true, or addView is called on
    // null.
    View root = inflater.inflate(R.layout.layout_attr_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id naming the first view not found; lookups run in this fixed order and stop at the first
    // miss.
    missingId: {
      id = R.id.layoutAttrExcel;
      View layoutAttrExcel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttrExcel == null) {
        break missingId;
      }
      // If the nested bind throws, its own error propagates before any later id is checked.
      LayoutAttrExcelBinding binding_layoutAttrExcel = LayoutAttrExcelBinding.bind(layoutAttrExcel);

      id = R.id.layoutAttrTypeface;
      View layoutAttrTypeface = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttrTypeface == null) {
        break missingId;
      }
      LayoutAttrTypefaceBinding binding_layoutAttrTypeface = LayoutAttrTypefaceBinding.bind(layoutAttrTypeface);

      id = R.id.layoutFormat;
      LinearLayout layoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormat == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot, so no lookup is made for it; a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutStyle;
      LinearLayout layoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.layoutTextPosition;
      ShapeLinearLayout layoutTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextPosition == null) {
        break missingId;
      }

      id = R.id.layoutTypeface;
      LinearLayout layoutTypeface = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeface == null) {
        break missingId;
      }

      id = R.id.rdbFormat;
      ShapeRadioButton rdbFormat = ViewBindings.findChildViewById(rootView, id);
      if (rdbFormat == null) {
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

      id = R.id.rgSettingOptions;
      RadioGroup rgSettingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingOptions == null) {
        break missingId;
      }

      id = R.id.tvTextPositionBottom;
      ShapeImageView tvTextPositionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPositionBottom == null) {
        break missingId;
      }

      id = R.id.tvTextPositionNo;
      ShapeImageView tvTextPositionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPositionNo == null) {
        break missingId;
      }

      id = R.id.tvTextPositionTop;
      ShapeImageView tvTextPositionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPositionTop == null) {
        break missingId;
      }

      return new LayoutAttrQrCodeBinding((LinearLayout) rootView, binding_layoutAttrExcel,
          binding_layoutAttrTypeface, layoutFormat, layoutRoot, layoutStyle, layoutTextPosition,
          layoutTypeface, rdbFormat, rdbStyle, rdbTypeface, rgSettingOptions, tvTextPositionBottom,
          tvTextPositionNo, tvTextPositionTop);
    }
    // Reached only through a break. For example, if layoutFormat is absent, id still holds
    // R.id.layoutFormat, getResourceName turns it into its package:id/layoutFormat form, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the layout_attr_shape layout: three shape-choice images,
 * several sections, radio buttons and groups, three SeekbarControl sliders and a Switch. inflate
 * builds the view tree from that layout, and bind finds each required descendant by id in a fixed
 * order. bind fails on the first one that is absent; only when all are present does the private
 * constructor store them. The instance does not change after that and only returns those
 * references, and the root is also exposed as layoutRoot.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class LayoutAttrShapeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; layoutRoot holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView imgRdbRect;

  @NonNull
  public final ShapeImageView imgRdbRound;

  @NonNull
  public final ShapeImageView imgRdbTriangle;

  @NonNull
  public final LinearLayout layoutCircle;

  @NonNull
  public final LinearLayout layoutFormat;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutShape;

  @NonNull
  public final ShapeLinearLayout layoutShapeChoose;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final ShapeRadioButton rdbElliptic;

  @NonNull
  public final ShapeRadioButton rdbFormat;

  @NonNull
  public final ShapeRadioButton rdbLineDash;

  @NonNull
  public final ShapeRadioButton rdbLineSolid;

  /**
   * Unlike the ShapeRadioButton fields around it, this field is typed as a RadioGroup, so the view
   * under this id must be a RadioGroup or a subclass of one.
   */
  @NonNull
  public final RadioGroup rdbLineStyle;

  @NonNull
  public final ShapeRadioButton rdbPerfectCircle;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  /**
   * rgRoundStyle is the only group typed as ShapeRadioGroup, while rgSettingOptions and
   * rdbLineStyle are plain RadioGroup.
   */
  @NonNull
  public final ShapeRadioGroup rgRoundStyle;

  @NonNull
  public final RadioGroup rgSettingOptions;

  /**
   * The three sliders are SeekbarControl views; findChildViewById returns a generic type, so a
   * view of another class under these ids throws ClassCastException at the assignment instead of
   * the missing-view error.
   */
  @NonNull
  public final SeekbarControl seekbarLineSize;

  @NonNull
  public final SeekbarControl seekbarRadius;

  @NonNull
  public final SeekbarControl seekbarSides;

  @NonNull
  public final Switch switchInnerPadding;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field of a built instance is
   * non-null.
   */
  private LayoutAttrShapeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView imgRdbRect, @NonNull ShapeImageView imgRdbRound,
      @NonNull ShapeImageView imgRdbTriangle, @NonNull LinearLayout layoutCircle,
      @NonNull LinearLayout layoutFormat, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutShape, @NonNull ShapeLinearLayout layoutShapeChoose,
      @NonNull LinearLayout layoutStyle, @NonNull ShapeRadioButton rdbElliptic,
      @NonNull ShapeRadioButton rdbFormat, @NonNull ShapeRadioButton rdbLineDash,
      @NonNull ShapeRadioButton rdbLineSolid, @NonNull RadioGroup rdbLineStyle,
      @NonNull ShapeRadioButton rdbPerfectCircle, @NonNull ShapeRadioButton rdbStyle,
      @NonNull ShapeRadioGroup rgRoundStyle, @NonNull RadioGroup rgSettingOptions,
      @NonNull SeekbarControl seekbarLineSize, @NonNull SeekbarControl seekbarRadius,
      @NonNull SeekbarControl seekbarSides, @NonNull Switch switchInnerPadding) {
    this.rootView = rootView;
    this.imgRdbRect = imgRdbRect;
    this.imgRdbRound = imgRdbRound;
    this.imgRdbTriangle = imgRdbTriangle;
    this.layoutCircle = layoutCircle;
    this.layoutFormat = layoutFormat;
    this.layoutRoot = layoutRoot;
    this.layoutShape = layoutShape;
    this.layoutShapeChoose = layoutShapeChoose;
    this.layoutStyle = layoutStyle;
    this.rdbElliptic = rdbElliptic;
    this.rdbFormat = rdbFormat;
    this.rdbLineDash = rdbLineDash;
    this.rdbLineSolid = rdbLineSolid;
    this.rdbLineStyle = rdbLineStyle;
    this.rdbPerfectCircle = rdbPerfectCircle;
    this.rdbStyle = rdbStyle;
    this.rgRoundStyle = rgRoundStyle;
    this.rgSettingOptions = rgSettingOptions;
    this.seekbarLineSize = seekbarLineSize;
    this.seekbarRadius = seekbarRadius;
    this.seekbarSides = seekbarSides;
    this.switchInnerPadding = switchInnerPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached, and its layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved; attaching happens below,
    // and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_attr_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrShapeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves id naming the first missing view, and
    // later views are not looked up.
    missingId: {
      id = R.id.imgRdbRect;
      ShapeImageView imgRdbRect = ViewBindings.findChildViewById(rootView, id);
      if (imgRdbRect == null) {
        break missingId;
      }

      id = R.id.imgRdbRound;
      ShapeImageView imgRdbRound = ViewBindings.findChildViewById(rootView, id);
      if (imgRdbRound == null) {
        break missingId;
      }

      id = R.id.imgRdbTriangle;
      ShapeImageView imgRdbTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRdbTriangle == null) {
        break missingId;
      }

      id = R.id.layoutCircle;
      LinearLayout layoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircle == null) {
        break missingId;
      }

      id = R.id.layoutFormat;
      LinearLayout layoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormat == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout and also lacks
      // imgRdbRect reports the missing view rather than a ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutShape;
      LinearLayout layoutShape = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape == null) {
        break missingId;
      }

      id = R.id.layoutShapeChoose;
      ShapeLinearLayout layoutShapeChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutShapeChoose == null) {
        break missingId;
      }

      id = R.id.layoutStyle;
      LinearLayout layoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.rdbElliptic;
      ShapeRadioButton rdbElliptic = ViewBindings.findChildViewById(rootView, id);
      if (rdbElliptic == null) {
        break missingId;
      }

      id = R.id.rdbFormat;
      ShapeRadioButton rdbFormat = ViewBindings.findChildViewById(rootView, id);
      if (rdbFormat == null) {
        break missingId;
      }

      id = R.id.rdbLineDash;
      ShapeRadioButton rdbLineDash = ViewBindings.findChildViewById(rootView, id);
      if (rdbLineDash == null) {
        break missingId;
      }

      id = R.id.rdbLineSolid;
      ShapeRadioButton rdbLineSolid = ViewBindings.findChildViewById(rootView, id);
      if (rdbLineSolid == null) {
        break missingId;
      }

      id = R.id.rdbLineStyle;
      RadioGroup rdbLineStyle = ViewBindings.findChildViewById(rootView, id);
      if (rdbLineStyle == null) {
        break missingId;
      }

      id = R.id.rdbPerfectCircle;
      ShapeRadioButton rdbPerfectCircle = ViewBindings.findChildViewById(rootView, id);
      if (rdbPerfectCircle == null) {
        break missingId;
      }

      id = R.id.rdbStyle;
      ShapeRadioButton rdbStyle = ViewBindings.findChildViewById(rootView, id);
      if (rdbStyle == null) {
        break missingId;
      }

      id = R.id.rgRoundStyle;
      ShapeRadioGroup rgRoundStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgRoundStyle == null) {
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

      id = R.id.seekbarRadius;
      SeekbarControl seekbarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = R.id.seekbarSides;
      SeekbarControl seekbarSides = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSides == null) {
        break missingId;
      }

      id = R.id.switchInnerPadding;
      // This is the platform Switch widget, not one of the shape-styled views, so the view under
      // switchInnerPadding must be a Switch.
      Switch switchInnerPadding = ViewBindings.findChildViewById(rootView, id);
      if (switchInnerPadding == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; six ShapeRadioButton, six LinearLayout
      // and three SeekbarControl arguments share types, so a swapped pair would still compile and
      // bind the wrong fields.
      return new LayoutAttrShapeBinding((LinearLayout) rootView, imgRdbRect, imgRdbRound,
          imgRdbTriangle, layoutCircle, layoutFormat, layoutRoot, layoutShape, layoutShapeChoose,
          layoutStyle, rdbElliptic, rdbFormat, rdbLineDash, rdbLineSolid, rdbLineStyle,
          rdbPerfectCircle, rdbStyle, rgRoundStyle, rgSettingOptions, seekbarLineSize, seekbarRadius,
          seekbarSides, switchInnerPadding);
    }
    // Reached only by a break. For example, a layout missing seekbarRadius leaves id at
    // R.id.seekbarRadius, and the message ends with its package:id/seekbarRadius name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

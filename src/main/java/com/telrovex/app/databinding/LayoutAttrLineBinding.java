/*
 * Gives typed, non-null access to the views of the layout_attr_line layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind takes the root by cast
 * and then looks up each required child by id, throwing at the first one that is absent. When all
 * are found, it passes them to the private constructor. getRoot and layoutRoot refer to the same
 * root object.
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

import com.hjq.shape.view.ShapeRadioButton;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class LayoutAttrLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTypeface;

  @NonNull
  public final ShapeRadioButton rdbLineDash;

  @NonNull
  public final ShapeRadioButton rdbLineSolid;

  /**
   * Typed as a RadioGroup, unlike the other fields with this prefix, which are ShapeRadioButton.
   */
  @NonNull
  public final RadioGroup rdbLineStyle;

  @NonNull
  public final ShapeRadioButton rdbStyle;

  @NonNull
  public final RadioGroup rgSettingOptions;

  /**
   * A SeekbarControl found by id only; bind configures nothing on it.
   */
  @NonNull
  public final SeekbarControl seekbarLineDash;

  @NonNull
  public final SeekbarControl seekbarLineSize;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutAttrLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutTypeface, @NonNull ShapeRadioButton rdbLineDash,
      @NonNull ShapeRadioButton rdbLineSolid, @NonNull RadioGroup rdbLineStyle,
      @NonNull ShapeRadioButton rdbStyle, @NonNull RadioGroup rgSettingOptions,
      @NonNull SeekbarControl seekbarLineDash, @NonNull SeekbarControl seekbarLineSize) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutTypeface = layoutTypeface;
    this.rdbLineDash = rdbLineDash;
    this.rdbLineSolid = rdbLineSolid;
    this.rdbLineStyle = rdbLineStyle;
    this.rdbStyle = rdbStyle;
    this.rgSettingOptions = rgSettingOptions;
    this.seekbarLineDash = seekbarLineDash;
    this.seekbarLineSize = seekbarLineSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is always false here and done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_attr_line, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrLineBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The cast runs before any id is set. This still compiles because each break follows an
    // assignment to id, and the block can otherwise only end in return.
    missingId: {
      // The root is cast, not looked up, because findChildViewById searches only below it; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutTypeface;
      // id is stored before each lookup so that a null result breaks out with that view's id; the
      // first missing view in this order is the one reported.
      LinearLayout layoutTypeface = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeface == null) {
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

      id = R.id.rdbStyle;
      ShapeRadioButton rdbStyle = ViewBindings.findChildViewById(rootView, id);
      if (rdbStyle == null) {
        break missingId;
      }

      id = R.id.rgSettingOptions;
      RadioGroup rgSettingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingOptions == null) {
        break missingId;
      }

      id = R.id.seekbarLineDash;
      SeekbarControl seekbarLineDash = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLineDash == null) {
        break missingId;
      }

      id = R.id.seekbarLineSize;
      SeekbarControl seekbarLineSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLineSize == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutRoot.
      return new LayoutAttrLineBinding((LinearLayout) rootView, layoutRoot, layoutTypeface,
          rdbLineDash, rdbLineSolid, rdbLineStyle, rdbStyle, rgSettingOptions, seekbarLineDash,
          seekbarLineSize);
    }
    // Only a break reaches here; getResourceName gives the id's full name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

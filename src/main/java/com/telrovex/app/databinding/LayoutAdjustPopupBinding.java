/*
 * Binds the adjust popup layout to typed view references: a seek bar plus image, text and
 * container views named for brightness, contrast and saturation. Callers either use one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by id in a fixed order and casts the root to ShapeLinearLayout. It
 * builds an instance only after every lookup has succeeded, so no public field is ever null. The
 * first missing child ends the search and becomes a NullPointerException that names its id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class LayoutAdjustPopupBinding implements ViewBinding {
  /**
   * Kept apart from the public fields so getRoot can return the root with its ShapeLinearLayout
   * type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivBrightness;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final ImageView ivSaturation;

  /**
   * This is the same object as rootView. bind casts the root itself rather than searching for a
   * child, so it is not a nested layout.
   */
  @NonNull
  public final ShapeLinearLayout layoutAdjustPopup;

  @NonNull
  public final LinearLayout llAdjustOptions;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llContrast;

  @NonNull
  public final LinearLayout llSaturation;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvSaturation;

  /**
   * Private, so instances come only from bind, after all lookups have found their views.
   */
  private LayoutAdjustPopupBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivBrightness,
      @NonNull ImageView ivContrast, @NonNull ImageView ivSaturation,
      @NonNull ShapeLinearLayout layoutAdjustPopup, @NonNull LinearLayout llAdjustOptions,
      @NonNull LinearLayout llBrightness, @NonNull LinearLayout llContrast,
      @NonNull LinearLayout llSaturation, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvBrightness, @NonNull TextView tvContrast, @NonNull TextView tvSaturation) {
    this.rootView = rootView;
    this.ivBrightness = ivBrightness;
    this.ivContrast = ivContrast;
    this.ivSaturation = ivSaturation;
    this.layoutAdjustPopup = layoutAdjustPopup;
    this.llAdjustOptions = llAdjustOptions;
    this.llBrightness = llBrightness;
    this.llContrast = llContrast;
    this.llSaturation = llSaturation;
    this.seekBar = seekBar;
    this.tvBrightness = tvBrightness;
    this.tvContrast = tvContrast;
    this.tvSaturation = tvSaturation;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjustPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params. The returned view is then the layout's own root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.layout_adjust_popup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjustPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_brightness;
      // findChildViewById searches the root's descendants. It returns null when no view has the
      // id, and that null sends control past the block to the throw.
      ImageView ivBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightness == null) {
        break missingId;
      }

      id = R.id.iv_contrast;
      ImageView ivContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivContrast == null) {
        break missingId;
      }

      id = R.id.iv_saturation;
      ImageView ivSaturation = ViewBindings.findChildViewById(rootView, id);
      if (ivSaturation == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ShapeLinearLayout fails with
      // ClassCastException only after the three image lookups pass, so a missing image is reported
      // first.
      ShapeLinearLayout layoutAdjustPopup = (ShapeLinearLayout) rootView;

      id = R.id.ll_adjust_options;
      LinearLayout llAdjustOptions = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustOptions == null) {
        break missingId;
      }

      id = R.id.ll_brightness;
      LinearLayout llBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llBrightness == null) {
        break missingId;
      }

      id = R.id.ll_contrast;
      LinearLayout llContrast = ViewBindings.findChildViewById(rootView, id);
      if (llContrast == null) {
        break missingId;
      }

      id = R.id.ll_saturation;
      LinearLayout llSaturation = ViewBindings.findChildViewById(rootView, id);
      if (llSaturation == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_contrast;
      TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvContrast == null) {
        break missingId;
      }

      id = R.id.tv_saturation;
      TextView tvSaturation = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturation == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root is passed twice, as rootView
      // and as layoutAdjustPopup.
      return new LayoutAdjustPopupBinding((ShapeLinearLayout) rootView, ivBrightness, ivContrast,
          ivSaturation, layoutAdjustPopup, llAdjustOptions, llBrightness, llContrast, llSaturation,
          seekBar, tvBrightness, tvContrast, tvSaturation);
    }
    // id still holds the value of the lookup that failed. getResourceName turns it into a full
    // name of the form package:id/entry, so a missing seek bar yields a message ending in
    // id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the layout_attr_image layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind, and bind looks up each required
 * child by id. It throws at the first absent one, otherwise it builds the instance through the
 * private constructor. layoutRoot and the value returned by getRoot are the same object.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class LayoutAttrImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGrayLevelAdd;

  @NonNull
  public final ImageView imgGrayLevelSub;

  @NonNull
  public final LinearLayout layoutGreyLevel;

  /**
   * Holds the root itself, obtained by a cast in bind, not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Found by id only; bind sets no range, progress or listener on this seek bar, so those come
   * from the layout or the caller.
   */
  @NonNull
  public final AppCompatSeekBar seekBarGrayLevel;

  @NonNull
  public final Switch switchBWDisplay;

  @NonNull
  public final Switch switchZoomType;

  @NonNull
  public final TextView tvGrayLevel;

  @NonNull
  public final TextView tvStyle;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private LayoutAttrImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGrayLevelAdd, @NonNull ImageView imgGrayLevelSub,
      @NonNull LinearLayout layoutGreyLevel, @NonNull LinearLayout layoutRoot,
      @NonNull AppCompatSeekBar seekBarGrayLevel, @NonNull Switch switchBWDisplay,
      @NonNull Switch switchZoomType, @NonNull TextView tvGrayLevel, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.imgGrayLevelAdd = imgGrayLevelAdd;
    this.imgGrayLevelSub = imgGrayLevelSub;
    this.layoutGreyLevel = layoutGreyLevel;
    this.layoutRoot = layoutRoot;
    this.seekBarGrayLevel = seekBarGrayLevel;
    this.switchBWDisplay = switchBWDisplay;
    this.switchZoomType = switchZoomType;
    this.tvGrayLevel = tvGrayLevel;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the root gets layout params from the parent without being
    // added; adding happens below only on request.
    View root = inflater.inflate(R.layout.layout_attr_image, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, otherwise the cast for layoutRoot throws ClassCastException.
   */
  @NonNull
  public static LayoutAttrImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found; with
    // several missing, the first in this order is reported.
    missingId: {
      id = R.id.imgGrayLevelAdd;
      ImageView imgGrayLevelAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgGrayLevelAdd == null) {
        break missingId;
      }

      id = R.id.imgGrayLevelSub;
      ImageView imgGrayLevelSub = ViewBindings.findChildViewById(rootView, id);
      if (imgGrayLevelSub == null) {
        break missingId;
      }

      id = R.id.layoutGreyLevel;
      LinearLayout layoutGreyLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreyLevel == null) {
        break missingId;
      }

      // Cast instead of a lookup, since findChildViewById only searches below the root.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.seekBarGrayLevel;
      AppCompatSeekBar seekBarGrayLevel = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGrayLevel == null) {
        break missingId;
      }

      id = R.id.switchBWDisplay;
      Switch switchBWDisplay = ViewBindings.findChildViewById(rootView, id);
      if (switchBWDisplay == null) {
        break missingId;
      }

      id = R.id.switchZoomType;
      Switch switchZoomType = ViewBindings.findChildViewById(rootView, id);
      if (switchZoomType == null) {
        break missingId;
      }

      id = R.id.tvGrayLevel;
      TextView tvGrayLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayLevel == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      return new LayoutAttrImageBinding((LinearLayout) rootView, imgGrayLevelAdd, imgGrayLevelSub,
          layoutGreyLevel, layoutRoot, seekBarGrayLevel, switchBWDisplay, switchZoomType,
          tvGrayLevel, tvStyle);
    }
    // Only a break reaches here; the numeric id becomes its resource name for the message of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widgets of the image_layout_yy resource to typed fields, using the same
 * inflate-then-bind path. Inflation creates the tree, and bind looks up each required id beneath
 * the root, building an instance only when all are present. The root must be a LinearLayout; it is
 * stored privately and also published as imageLayoutYy. Lookups stop at the first missing id and
 * raise a NullPointerException naming it.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * A view Binding class for the layout file R.layout.image_layout_yy.
 * It provides direct access to the views in that layout file,
 * and creates an instance of this class will inflate that layout.
 */
public final class ImageLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutPictureLayout;

  /**
   * Same object as the root returned by getRoot(). bind assigns it without an id lookup.
   */
  @NonNull
  public final LinearLayout imageLayoutYy;

  @NonNull
  public final View imageLine;

  @NonNull
  public final ScrollView imageScrollView;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioGroup rgTimeLayout;

  /**
   * A custom view type. If the view under seekbar_gray is of another class, the typed assignment
   * in bind throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final SeekbarControl seekbarGray;

  @NonNull
  public final Switch switchBwDisplay;

  @NonNull
  public final Switch switchLockScale;

  private ImageLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutPictureLayout, @NonNull LinearLayout imageLayoutYy,
      @NonNull View imageLine, @NonNull ScrollView imageScrollView, @NonNull LinearLayout llAttrs,
      @NonNull RadioButton rbTimeLayoutFormat, @NonNull RadioGroup rgTimeLayout,
      @NonNull SeekbarControl seekbarGray, @NonNull Switch switchBwDisplay,
      @NonNull Switch switchLockScale) {
    this.rootView = rootView;
    this.btnCarryOutPictureLayout = btnCarryOutPictureLayout;
    this.imageLayoutYy = imageLayoutYy;
    this.imageLine = imageLine;
    this.imageScrollView = imageScrollView;
    this.llAttrs = llAttrs;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rgTimeLayout = rgTimeLayout;
    this.seekbarGray = seekbarGray;
    this.switchBwDisplay = switchBwDisplay;
    this.switchLockScale = switchLockScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static ImageLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout from the given {@link LayoutInflater} as a child of the
   * given {@link ViewGroup}.
   */
  @NonNull
  public static ImageLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root instead of parent. When parent
    // is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.image_layout_yy, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but attachToParent true with a null parent fails here, so
      // attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ImageLayoutYyBinding}.
   */
  @NonNull
  public static ImageLayoutYyBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.btn_carry_out_picture_layout;
      Button btnCarryOutPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutPictureLayout == null) {
        break missingId;
      }

      // The root cast comes after the button lookup, so a missing btn_carry_out_picture_layout is
      // reported even when the root is not a LinearLayout.
      LinearLayout imageLayoutYy = (LinearLayout) rootView;

      id = R.id.image_line;
      View imageLine = ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.imageScrollView;
      ScrollView imageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (imageScrollView == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_gray;
      SeekbarControl seekbarGray = ViewBindings.findChildViewById(rootView, id);
      if (seekbarGray == null) {
        break missingId;
      }

      id = R.id.switch_bw_display;
      Switch switchBwDisplay = ViewBindings.findChildViewById(rootView, id);
      if (switchBwDisplay == null) {
        break missingId;
      }

      id = R.id.switch_lock_scale;
      Switch switchLockScale = ViewBindings.findChildViewById(rootView, id);
      if (switchLockScale == null) {
        break missingId;
      }

      // Reached only when all nine looked-up views are non-null. The root is passed twice, as
      // rootView and as imageLayoutYy.
      return new ImageLayoutYyBinding((LinearLayout) rootView, btnCarryOutPictureLayout,
          imageLayoutYy, imageLine, imageScrollView, llAttrs, rbTimeLayoutFormat, rgTimeLayout,
          seekbarGray, switchBwDisplay, switchLockScale);
    }
    // Converts the failing id to its resource name for the message. Ids are tried in the order
    // above, so only the first absent one is reported; for example, if both image_line and
    // switch_lock_scale were missing, the message would name image_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

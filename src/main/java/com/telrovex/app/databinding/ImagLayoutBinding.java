/*
 * Holds typed references to the widgets of the imag_layout resource so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind, or a caller passes
 * an existing tree to bind directly. bind resolves each required id beneath the root and casts the
 * root to LinearLayout. It calls the private constructor only when every id is found. All fields
 * are final and set once, so a binding keeps pointing at the views found at bind time even if the
 * tree is later changed. A missing id stops binding with a NullPointerException that names the
 * resource.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * A view Binding class for the layout file R.layout.imag_layout.
 * It provides direct access to the views in that layout file,
 * and creates an instance of this class will inflate that layout.
 */
public final class ImagLayoutBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar grayseek;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same instance.
   */
  @NonNull
  public final LinearLayout imagLayout;

  @NonNull
  public final ScrollView imageScrollView;

  @NonNull
  public final ImageView imgGrayLevelAdd;

  @NonNull
  public final ImageView imgGrayLevelSub;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox isscale;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView jiaHBitmap;

  @NonNull
  public final ImageView jiaWBimap;

  @NonNull
  public final ImageView jiaXBitmap;

  @NonNull
  public final ImageView jiaYBitmap;

  @NonNull
  public final ImageView jianHBitmap;

  @NonNull
  public final ImageView jianWBitmap;

  @NonNull
  public final ImageView jianXBitmap;

  @NonNull
  public final ImageView jianYBitmap;

  /**
   * Declared as a plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llgrayseek;

  @NonNull
  public final Switch rgBlackWhite;

  @NonNull
  public final Switch rgLockRatio;

  @NonNull
  public final TextView textHBitmap;

  @NonNull
  public final TextView textWBitmap;

  @NonNull
  public final TextView textXBitmap;

  @NonNull
  public final TextView textYBitmap;

  @NonNull
  public final TextView tvGrayLevel;

  @NonNull
  public final TextView tvNow;

  private ImagLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSeekBar grayseek,
      @NonNull LinearLayout imagLayout, @NonNull ScrollView imageScrollView,
      @NonNull ImageView imgGrayLevelAdd, @NonNull ImageView imgGrayLevelSub,
      @NonNull CheckBox isprint, @NonNull CheckBox isscale, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView jiaHBitmap, @NonNull ImageView jiaWBimap, @NonNull ImageView jiaXBitmap,
      @NonNull ImageView jiaYBitmap, @NonNull ImageView jianHBitmap,
      @NonNull ImageView jianWBitmap, @NonNull ImageView jianXBitmap,
      @NonNull ImageView jianYBitmap, @NonNull View line, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llgrayseek, @NonNull Switch rgBlackWhite, @NonNull Switch rgLockRatio,
      @NonNull TextView textHBitmap, @NonNull TextView textWBitmap, @NonNull TextView textXBitmap,
      @NonNull TextView textYBitmap, @NonNull TextView tvGrayLevel, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.grayseek = grayseek;
    this.imagLayout = imagLayout;
    this.imageScrollView = imageScrollView;
    this.imgGrayLevelAdd = imgGrayLevelAdd;
    this.imgGrayLevelSub = imgGrayLevelSub;
    this.isprint = isprint;
    this.isscale = isscale;
    this.ivScanGetContent = ivScanGetContent;
    this.jiaHBitmap = jiaHBitmap;
    this.jiaWBimap = jiaWBimap;
    this.jiaXBitmap = jiaXBitmap;
    this.jiaYBitmap = jiaYBitmap;
    this.jianHBitmap = jianHBitmap;
    this.jianWBitmap = jianWBitmap;
    this.jianXBitmap = jianXBitmap;
    this.jianYBitmap = jianYBitmap;
    this.line = line;
    this.llAttrs = llAttrs;
    this.llgrayseek = llgrayseek;
    this.rgBlackWhite = rgBlackWhite;
    this.rgLockRatio = rgLockRatio;
    this.textHBitmap = textHBitmap;
    this.textWBitmap = textWBitmap;
    this.textXBitmap = textXBitmap;
    this.textYBitmap = textYBitmap;
    this.tvGrayLevel = tvGrayLevel;
    this.tvNow = tvNow;
  }

  /**
   * A view Binding class for the layout file R.layout.imag_layout.
   * Create an instance of this class will inflate that layout.
   */
  @NonNull
  public static ImagLayoutBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own layout_ attributes get no
    // parent to resolve against, and the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * A view Binding class for the layout file R.layout.imag_layout.
   * Create an instance of this class will inflate that layout. Passing true for the
   * attachToParent argument specifies that the Binding class should automatically connect this layout to the specified parent.
   */
  @NonNull
  public static ImagLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new layout. Passing parent still lets the root's layout
    // attributes produce params suited to that parent.
    View root = inflater.inflate(R.layout.imag_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the layout has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link ImagLayoutBinding}.
   */
  @NonNull
  public static ImagLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup so that, when the labeled
    // block is left early, it still names the view that was not found.
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path.
    // Returning from inside it is the only way to succeed.
    missingId: {
      id = R.id.grayseek;
      // The lookup result is assigned to a typed local, so if a view with this id exists but is
      // not an AppCompatSeekBar, a ClassCastException is thrown instead of taking the missing-id
      // path.
      AppCompatSeekBar grayseek = ViewBindings.findChildViewById(rootView, id);
      if (grayseek == null) {
        break missingId;
      }

      // This cast throws ClassCastException at once if the root is not a LinearLayout, before the
      // remaining ids are checked. It comes after the grayseek lookup, so a tree without grayseek
      // reports that id first, whatever its root type.
      LinearLayout imagLayout = (LinearLayout) rootView;

      id = R.id.imageScrollView;
      ScrollView imageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (imageScrollView == null) {
        break missingId;
      }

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

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.isscale;
      CheckBox isscale = ViewBindings.findChildViewById(rootView, id);
      if (isscale == null) {
        break missingId;
      }

      id = R.id.iv_scan_get_content;
      ImageView ivScanGetContent = ViewBindings.findChildViewById(rootView, id);
      if (ivScanGetContent == null) {
        break missingId;
      }

      id = R.id.jia_h_bitmap;
      ImageView jiaHBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jiaHBitmap == null) {
        break missingId;
      }

      id = R.id.jia_w_bimap;
      ImageView jiaWBimap = ViewBindings.findChildViewById(rootView, id);
      if (jiaWBimap == null) {
        break missingId;
      }

      id = R.id.jia_x_bitmap;
      ImageView jiaXBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jiaXBitmap == null) {
        break missingId;
      }

      id = R.id.jia_y_bitmap;
      ImageView jiaYBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jiaYBitmap == null) {
        break missingId;
      }

      id = R.id.jian_h_bitmap;
      ImageView jianHBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianHBitmap == null) {
        break missingId;
      }

      id = R.id.jian_w_bitmap;
      ImageView jianWBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianWBitmap == null) {
        break missingId;
      }

      id = R.id.jian_x_bitmap;
      ImageView jianXBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianXBitmap == null) {
        break missingId;
      }

      id = R.id.jian_y_bitmap;
      ImageView jianYBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianYBitmap == null) {
        break missingId;
      }

      // Checks run in a fixed order and stop at the first miss. For example, if both line and
      // tv_now were absent, the exception would name line only.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.llgrayseek;
      LinearLayout llgrayseek = ViewBindings.findChildViewById(rootView, id);
      if (llgrayseek == null) {
        break missingId;
      }

      id = R.id.rg_black_white;
      Switch rgBlackWhite = ViewBindings.findChildViewById(rootView, id);
      if (rgBlackWhite == null) {
        break missingId;
      }

      id = R.id.rg_lock_ratio;
      Switch rgLockRatio = ViewBindings.findChildViewById(rootView, id);
      if (rgLockRatio == null) {
        break missingId;
      }

      id = R.id.text_h_bitmap;
      TextView textHBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textHBitmap == null) {
        break missingId;
      }

      id = R.id.text_w_bitmap;
      TextView textWBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textWBitmap == null) {
        break missingId;
      }

      id = R.id.text_x_bitmap;
      TextView textXBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textXBitmap == null) {
        break missingId;
      }

      id = R.id.text_y_bitmap;
      TextView textYBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textYBitmap == null) {
        break missingId;
      }

      id = R.id.tvGrayLevel;
      TextView tvGrayLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayLevel == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument; it is the same object already
      // held in imagLayout.
      return new ImagLayoutBinding((LinearLayout) rootView, grayseek, imagLayout, imageScrollView,
          imgGrayLevelAdd, imgGrayLevelSub, isprint, isscale, ivScanGetContent, jiaHBitmap,
          jiaWBimap, jiaXBitmap, jiaYBitmap, jianHBitmap, jianWBitmap, jianXBitmap, jianYBitmap,
          line, llAttrs, llgrayseek, rgBlackWhite, rgLockRatio, textHBitmap, textWBitmap,
          textXBitmap, textYBitmap, tvGrayLevel, tvNow);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message is readable. getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the field that bind filled in, the same object as imagLayout.
    return rootView;
  }
}

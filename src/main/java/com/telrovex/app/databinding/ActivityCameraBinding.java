/*
 * Binds the activity_camera layout, rooted at a RelativeLayout, to seven typed view fields, among
 * them a TextureView. Either inflate overload inflates the layout and calls bind. bind looks up
 * each id in order and builds the binding only when all are present. Otherwise it throws with the
 * resource name of the first missing id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnTakePic;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Typed as TextureView, so bind fails with ClassCastException if the view under the texture id
   * is a different class.
   */
  @NonNull
  public final TextureView texture;

  /**
   * Private; bind is the only caller, and it has already confirmed all seven views exist.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnTakePic, @NonNull ImageView ivAlbum, @NonNull ImageView ivBack,
      @NonNull ImageView ivExchange, @NonNull ImageView ivFlash, @NonNull RelativeLayout rlBottom,
      @NonNull TextureView texture) {
    this.rootView = rootView;
    this.btnTakePic = btnTakePic;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivExchange = ivExchange;
    this.ivFlash = ivFlash;
    this.rlBottom = rlBottom;
    this.texture = texture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands false to the inflater so the root is returned; parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnTakePic;
      ImageButton btnTakePic = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePic == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.texture;
      TextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds; a root of another
      // type throws ClassCastException here.
      return new ActivityCameraBinding((RelativeLayout) rootView, btnTakePic, ivAlbum, ivBack,
          ivExchange, ivFlash, rlBottom, texture);
    }
    // If only ivFlash is missing, the four lookups before it pass, id equals R.id.ivFlash, and the
    // message ends in id/ivFlash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

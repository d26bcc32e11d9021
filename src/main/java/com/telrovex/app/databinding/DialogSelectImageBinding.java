/*
 * Inflates or wraps the dialog_select_image layout and keeps typed references to its root
 * RelativeLayout and three Buttons. bind looks up the buttons by id and stores the root itself as
 * rlSelectImage as well, so that field and getRoot return the same object. A missing button makes
 * bind throw with that button's id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlbum;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnTakePhoto;

  /**
   * This is the same RelativeLayout instance as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlSelectImage;

  private DialogSelectImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAlbum,
      @NonNull Button btnCancel, @NonNull Button btnTakePhoto,
      @NonNull RelativeLayout rlSelectImage) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.btnTakePhoto = btnTakePhoto;
    this.rlSelectImage = rlSelectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout's root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A view with this id that is not a Button fails with ClassCastException on assignment
      // rather than reaching the missing-id error.
      id = R.id.btn_album;
      Button btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and no missing-id case. The cast
      // fails only if the root is not a RelativeLayout.
      RelativeLayout rlSelectImage = (RelativeLayout) rootView;

      return new DialogSelectImageBinding((RelativeLayout) rootView, btnAlbum, btnCancel,
          btnTakePhoto, rlSelectImage);
    }
    // id names the first button not found, for example one ending :id/btn_take_photo when only
    // that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

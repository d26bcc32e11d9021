/*
 * View binding for mirror_image_layout. inflate creates the layout and hands its root to bind,
 * which looks up five ImageViews by id and wraps them with the root in an immutable holder. bind
 * throws if any of the five views is absent. The root LinearLayoutCompat is exposed both through
 * getRoot and as layoutMirrorImage.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class MirrorImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgMirrorImageClose;

  @NonNull
  public final ImageView imgMirrorImageFour;

  @NonNull
  public final ImageView imgMirrorImageOne;

  @NonNull
  public final ImageView imgMirrorImageThree;

  @NonNull
  public final ImageView imgMirrorImageTwo;

  /**
   * This is the same object as rootView, because bind casts the root view for both fields.
   */
  @NonNull
  public final LinearLayoutCompat layoutMirrorImage;

  private MirrorImageLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgMirrorImageClose, @NonNull ImageView imgMirrorImageFour,
      @NonNull ImageView imgMirrorImageOne, @NonNull ImageView imgMirrorImageThree,
      @NonNull ImageView imgMirrorImageTwo, @NonNull LinearLayoutCompat layoutMirrorImage) {
    this.rootView = rootView;
    this.imgMirrorImageClose = imgMirrorImageClose;
    this.imgMirrorImageFour = imgMirrorImageFour;
    this.imgMirrorImageOne = imgMirrorImageOne;
    this.imgMirrorImageThree = imgMirrorImageThree;
    this.imgMirrorImageTwo = imgMirrorImageTwo;
    this.layoutMirrorImage = layoutMirrorImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MirrorImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.mirror_image_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorImageLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any null lookup breaks out to the error path below; reaching the return means
    // all five views were found.
    missingId: {
      id = R.id.imgMirrorImageClose;
      // findChildViewById searches only the root's descendants, not rootView itself.
      ImageView imgMirrorImageClose = ViewBindings.findChildViewById(rootView, id);
      if (imgMirrorImageClose == null) {
        break missingId;
      }

      id = R.id.imgMirrorImageFour;
      ImageView imgMirrorImageFour = ViewBindings.findChildViewById(rootView, id);
      if (imgMirrorImageFour == null) {
        break missingId;
      }

      id = R.id.imgMirrorImageOne;
      ImageView imgMirrorImageOne = ViewBindings.findChildViewById(rootView, id);
      if (imgMirrorImageOne == null) {
        break missingId;
      }

      id = R.id.imgMirrorImageThree;
      ImageView imgMirrorImageThree = ViewBindings.findChildViewById(rootView, id);
      if (imgMirrorImageThree == null) {
        break missingId;
      }

      id = R.id.imgMirrorImageTwo;
      ImageView imgMirrorImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgMirrorImageTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayoutCompat.
      LinearLayoutCompat layoutMirrorImage = (LinearLayoutCompat) rootView;

      return new MirrorImageLayoutBinding((LinearLayoutCompat) rootView, imgMirrorImageClose,
          imgMirrorImageFour, imgMirrorImageOne, imgMirrorImageThree, imgMirrorImageTwo,
          layoutMirrorImage);
    }
    // Example: if imgMirrorImageThree is missing, the first three lookups succeed, id is left as
    // R.id.imgMirrorImageThree, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_dialog_right_print_preview layout, a RelativeLayout root with an ImageView, a
 * FrameLayout and two TextViews, each held in a public final field. Creation always flows through
 * bind, which checks the four children in a fixed order and either builds the instance with all of
 * them or throws a NullPointerException naming the first absent ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemDialogRightPrintPreviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPrintPreview;

  @NonNull
  public final FrameLayout layoutPreviewImage;

  @NonNull
  public final TextView tvLabelWH;

  @NonNull
  public final TextView tvRepeatCount;

  private ItemDialogRightPrintPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPrintPreview, @NonNull FrameLayout layoutPreviewImage,
      @NonNull TextView tvLabelWH, @NonNull TextView tvRepeatCount) {
    this.rootView = rootView;
    this.imgPrintPreview = imgPrintPreview;
    this.layoutPreviewImage = layoutPreviewImage;
    this.tvLabelWH = tvLabelWH;
    this.tvRepeatCount = tvRepeatCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRightPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRightPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is this layout's own root rather than parent;
    // parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.item_dialog_right_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRightPrintPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Order matters for error reporting: with imgPrintPreview present and both layoutPreviewImage
    // and tvLabelWH absent, the exception names layoutPreviewImage only.
    missingId: {
      id = R.id.imgPrintPreview;
      ImageView imgPrintPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintPreview == null) {
        break missingId;
      }

      id = R.id.layoutPreviewImage;
      FrameLayout layoutPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewImage == null) {
        break missingId;
      }

      id = R.id.tvLabelWH;
      TextView tvLabelWH = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWH == null) {
        break missingId;
      }

      id = R.id.tvRepeatCount;
      TextView tvRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCount == null) {
        break missingId;
      }

      // All four lookups succeeded by this point, so no constructor argument is null.
      return new ItemDialogRightPrintPreviewBinding((RelativeLayout) rootView, imgPrintPreview,
          layoutPreviewImage, tvLabelWH, tvRepeatCount);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

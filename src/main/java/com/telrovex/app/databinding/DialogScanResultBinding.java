/*
 * Inflates or wraps the dialog_scan_result layout and keeps typed references to its root
 * LinearLayout and twelve child views: two ImageViews, a FrameLayout, three RadioButtons, a
 * RadioGroup and five TextViews. Both inflate overloads hand the inflated root to bind, which
 * finds each child by id in a fixed order. It builds the holder only when every lookup succeeds;
 * otherwise it throws with the first missing id. The instance holds no state beyond these
 * references, all set once in the constructor.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class DialogScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBarCode;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RadioButton rdbBarCode;

  @NonNull
  public final RadioButton rdbQRCode;

  @NonNull
  public final RadioButton rdbText;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvScanText;

  @NonNull
  public final TextView tvTitle;

  private DialogScanResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBarCode,
      @NonNull ImageView imgQRCode, @NonNull FrameLayout layoutContent,
      @NonNull RadioButton rdbBarCode, @NonNull RadioButton rdbQRCode,
      @NonNull RadioButton rdbText, @NonNull RadioGroup rgType, @NonNull TextView tvCancel,
      @NonNull TextView tvErrorHint, @NonNull TextView tvOk, @NonNull TextView tvScanText,
      @NonNull TextView tvTitle) {
    // The arguments arrive in the order bind found them. Swapping two of the same type, such as
    // the three RadioButtons, would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.imgBarCode = imgBarCode;
    this.imgQRCode = imgQRCode;
    this.layoutContent = layoutContent;
    this.rdbBarCode = rdbBarCode;
    this.rdbQRCode = rdbQRCode;
    this.rdbText = rdbText;
    this.rgType = rgType;
    this.tvCancel = tvCancel;
    this.tvErrorHint = tvErrorHint;
    this.tvOk = tvOk;
    this.tvScanText = tvScanText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not parent; attaching,
    // if requested, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_scan_result, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgBarCode;
      // Each lookup returns null when no view below rootView has the id, and that null is what
      // routes control to the throw.
      ImageView imgBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarCode == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // The result is cast to the declared type on assignment. A view with this id that is not a
      // FrameLayout throws ClassCastException instead of reaching the missing-id error.
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rdbBarCode;
      RadioButton rdbBarCode = ViewBindings.findChildViewById(rootView, id);
      if (rdbBarCode == null) {
        break missingId;
      }

      id = R.id.rdbQRCode;
      RadioButton rdbQRCode = ViewBindings.findChildViewById(rootView, id);
      if (rdbQRCode == null) {
        break missingId;
      }

      id = R.id.rdbText;
      RadioButton rdbText = ViewBindings.findChildViewById(rootView, id);
      if (rdbText == null) {
        break missingId;
      }

      id = R.id.rgType;
      // Ids are checked in the order written, not in the layout's nesting. If both rdbText and
      // rgType are missing, the error names rdbText.
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvScanText;
      TextView tvScanText = ViewBindings.findChildViewById(rootView, id);
      if (tvScanText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast needs the layout's root to be a
      // LinearLayout.
      return new DialogScanResultBinding((LinearLayout) rootView, imgBarCode, imgQRCode,
          layoutContent, rdbBarCode, rdbQRCode, rdbText, rgType, tvCancel, tvErrorHint, tvOk,
          tvScanText, tvTitle);
    }
    // id holds the failed id, so for a layout without tvOk the message ends in :id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

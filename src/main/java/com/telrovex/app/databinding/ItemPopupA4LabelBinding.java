/*
 * Binds the item_popup_a4_label layout, a RelativeLayout root with a selection image and a label
 * text. Both inflate overloads end in bind. bind looks up the image first and the text second, and
 * throws naming the first ID it cannot find, so a holder exists only when both views are present.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemPopupA4LabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLabel;

  private ItemPopupA4LabelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupA4LabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row standalone; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupA4LabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_popup_a4_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupA4LabelBinding bind(@NonNull View rootView) {
    int id;
    // If ivSelect is missing, tvLabel is never searched and the message names ivSelect; if only
    // tvLabel is missing, the message names tvLabel.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Any root type other than RelativeLayout throws ClassCastException.
      return new ItemPopupA4LabelBinding((RelativeLayout) rootView, ivSelect, tvLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

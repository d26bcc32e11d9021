/*
 * Binds the item_construction_template_dialog layout, a RelativeLayout root with two TextViews, to
 * typed fields. Both inflate overloads end in bind, which resolves each child by ID and throws a
 * NullPointerException naming the first ID it cannot find, so any returned instance has every
 * field set.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemConstructionTemplateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvScanMode;

  @NonNull
  public final TextView tvSelectType;

  private ItemConstructionTemplateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvScanMode, @NonNull TextView tvSelectType) {
    this.rootView = rootView;
    this.tvScanMode = tvScanMode;
    this.tvSelectType = tvSelectType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConstructionTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstructionTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but without attaching gives the root the parent's layout params
    // while still returning the item root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_construction_template_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConstructionTemplateDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_scan_mode;
      TextView tvScanMode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMode == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      return new ItemConstructionTemplateDialogBinding((RelativeLayout) rootView, tvScanMode,
          tvSelectType);
    }
    // Reached only through a break, so id still holds the failed lookup's ID, e.g. tv_select_type
    // when tv_scan_mode was found but tv_select_type was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_folder_popup_label layout, a LinearLayout root with a plain View, an ImageView
 * and a TextView, to public final fields. Instances come only from bind, reached directly or
 * through either inflate overload; it finds the three children by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemFolderPopupLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerFolderPotWindow;

  @NonNull
  public final ImageView ivFolderPotWindow;

  @NonNull
  public final TextView tvFolderPotWindow;

  private ItemFolderPopupLabelBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerFolderPotWindow, @NonNull ImageView ivFolderPotWindow,
      @NonNull TextView tvFolderPotWindow) {
    this.rootView = rootView;
    this.dividerFolderPotWindow = dividerFolderPotWindow;
    this.ivFolderPotWindow = ivFolderPotWindow;
    this.tvFolderPotWindow = tvFolderPotWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderPopupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderPopupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, not parent, which keeps bind
    // working on the right view.
    View root = inflater.inflate(R.layout.item_folder_popup_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderPopupLabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider_folder_pot_window;
      View dividerFolderPotWindow = ViewBindings.findChildViewById(rootView, id);
      if (dividerFolderPotWindow == null) {
        break missingId;
      }

      id = R.id.iv_folder_pot_window;
      ImageView ivFolderPotWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderPotWindow == null) {
        break missingId;
      }

      id = R.id.tv_folder_pot_window;
      TextView tvFolderPotWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderPotWindow == null) {
        break missingId;
      }

      // All three children were found, so the constructor receives no null.
      return new ItemFolderPopupLabelBinding((LinearLayout) rootView, dividerFolderPotWindow,
          ivFolderPotWindow, tvFolderPotWindow);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

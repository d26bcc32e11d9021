/*
 * Inflates or wraps the dialog_select_theme layout and keeps typed references to its root
 * RelativeLayout and three LinearLayouts: llGongyeItem, llJiayongItem and llQ1Item. bind finds
 * these by id in that order and also stores the root as rlSelectImage, so that field and getRoot
 * refer to one object. Any missing item makes bind throw with its id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class DialogSelectThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGongyeItem;

  @NonNull
  public final LinearLayout llJiayongItem;

  @NonNull
  public final LinearLayout llQ1Item;

  /**
   * Holds the root itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlSelectImage;

  private DialogSelectThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGongyeItem, @NonNull LinearLayout llJiayongItem,
      @NonNull LinearLayout llQ1Item, @NonNull RelativeLayout rlSelectImage) {
    this.rootView = rootView;
    this.llGongyeItem = llGongyeItem;
    this.llJiayongItem = llJiayongItem;
    this.llQ1Item = llQ1Item;
    this.rlSelectImage = rlSelectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is this layout's root; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_theme, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_gongye_item;
      // A view with this id that is not a LinearLayout fails with ClassCastException on assignment
      // instead of reaching the missing-id error.
      LinearLayout llGongyeItem = ViewBindings.findChildViewById(rootView, id);
      if (llGongyeItem == null) {
        break missingId;
      }

      id = R.id.ll_jiayong_item;
      LinearLayout llJiayongItem = ViewBindings.findChildViewById(rootView, id);
      if (llJiayongItem == null) {
        break missingId;
      }

      id = R.id.ll_q1_item;
      LinearLayout llQ1Item = ViewBindings.findChildViewById(rootView, id);
      if (llQ1Item == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot fail for a missing id.
      RelativeLayout rlSelectImage = (RelativeLayout) rootView;

      return new DialogSelectThemeBinding((RelativeLayout) rootView, llGongyeItem, llJiayongItem,
          llQ1Item, rlSelectImage);
    }
    // With several views missing, only the first in lookup order is named. If both ll_jiayong_item
    // and ll_q1_item are absent, the message ends in :id/ll_jiayong_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

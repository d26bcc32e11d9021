/*
 * Binds the layout listview_item_label_element_yy. bind looks up an image and a text view under
 * the root and pairs them with the root, which serves both as rootView and as llLabelElement.
 * inflate creates the tree and forwards it to bind, so both routes yield a binding only when both
 * children exist.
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

public final class ListviewItemLabelElementYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabelElementImg;

  @NonNull
  public final TextView ivLabelElementName;

  /**
   * Always the same object as rootView, because bind takes it from the root by a cast rather than
   * by a lookup.
   */
  @NonNull
  public final LinearLayout llLabelElement;

  private ListviewItemLabelElementYyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLabelElementImg, @NonNull TextView ivLabelElementName,
      @NonNull LinearLayout llLabelElement) {
    this.rootView = rootView;
    this.ivLabelElementImg = ivLabelElementImg;
    this.ivLabelElementName = ivLabelElementName;
    this.llLabelElement = llLabelElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLabelElementYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLabelElementYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never attaches during inflation, so the returned view is this layout's
    // root. Attachment, when asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_item_label_element_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLabelElementYyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_label_element_img;
      ImageView ivLabelElementImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelElementImg == null) {
        break missingId;
      }

      id = R.id.iv_label_element_name;
      TextView ivLabelElementName = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelElementName == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root cannot be found by its
      // own id and is taken by a cast instead. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llLabelElement = (LinearLayout) rootView;

      return new ListviewItemLabelElementYyBinding((LinearLayout) rootView, ivLabelElementImg,
          ivLabelElementName, llLabelElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

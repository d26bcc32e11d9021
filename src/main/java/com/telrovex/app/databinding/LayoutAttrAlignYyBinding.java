/*
 * Binds a variant of the alignment layout that adds a close image and a text view to the same
 * twelve align and move images, all under a LinearLayout root. The inflate methods inflate the
 * layout unattached, add it to the parent only on request, and then delegate to bind. bind
 * resolves fourteen children in a fixed order: the close image, then the twelve align and move
 * images, then the text view. The root cast happens just before the text view lookup. An instance
 * exists only when all fourteen were found; otherwise the first missing id becomes a
 * NullPointerException naming it.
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

public final class LayoutAttrAlignYyBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, so a layout missing both this and any align image reports align_close.
   */
  @NonNull
  public final ImageView alignClose;

  @NonNull
  public final ImageView imgAlignBottom;

  @NonNull
  public final ImageView imgAlignHorizontalAverage;

  @NonNull
  public final ImageView imgAlignHorizontalCenter;

  @NonNull
  public final ImageView imgAlignLeft;

  @NonNull
  public final ImageView imgAlignRight;

  @NonNull
  public final ImageView imgAlignTop;

  @NonNull
  public final ImageView imgAlignVerticalAverage;

  @NonNull
  public final ImageView imgAlignVerticalCenter;

  @NonNull
  public final ImageView imgMoveBottom;

  @NonNull
  public final ImageView imgMoveLeft;

  @NonNull
  public final ImageView imgMoveRight;

  @NonNull
  public final ImageView imgMoveTop;

  /**
   * Not a child: bind fills it by casting rootView, so it is the very object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Despite its prefix, this field is bound as a plain TextView; bind casts the found view to
   * TextView and nothing more specific.
   */
  @NonNull
  public final TextView rbTextLayoutAlignment;

  /**
   * Private, so bind is the only source of instances, and bind passes only non-null views.
   */
  private LayoutAttrAlignYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView alignClose,
      @NonNull ImageView imgAlignBottom, @NonNull ImageView imgAlignHorizontalAverage,
      @NonNull ImageView imgAlignHorizontalCenter, @NonNull ImageView imgAlignLeft,
      @NonNull ImageView imgAlignRight, @NonNull ImageView imgAlignTop,
      @NonNull ImageView imgAlignVerticalAverage, @NonNull ImageView imgAlignVerticalCenter,
      @NonNull ImageView imgMoveBottom, @NonNull ImageView imgMoveLeft,
      @NonNull ImageView imgMoveRight, @NonNull ImageView imgMoveTop,
      @NonNull LinearLayout layoutRoot, @NonNull TextView rbTextLayoutAlignment) {
    this.rootView = rootView;
    this.alignClose = alignClose;
    this.imgAlignBottom = imgAlignBottom;
    this.imgAlignHorizontalAverage = imgAlignHorizontalAverage;
    this.imgAlignHorizontalCenter = imgAlignHorizontalCenter;
    this.imgAlignLeft = imgAlignLeft;
    this.imgAlignRight = imgAlignRight;
    this.imgAlignTop = imgAlignTop;
    this.imgAlignVerticalAverage = imgAlignVerticalAverage;
    this.imgAlignVerticalCenter = imgAlignVerticalCenter;
    this.imgMoveBottom = imgMoveBottom;
    this.imgMoveLeft = imgMoveLeft;
    this.imgMoveRight = imgMoveRight;
    this.imgMoveTop = imgMoveTop;
    this.layoutRoot = layoutRoot;
    this.rbTextLayoutAlignment = rbTextLayoutAlignment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrAlignYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrAlignYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than the
    // parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_attr_align_yy, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrAlignYyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.align_close;
      // findChildViewById looks through the descendants of rootView and yields null if none has
      // the id. Each null breaks out of the labelled block with id still set to the failed lookup.
      ImageView alignClose = ViewBindings.findChildViewById(rootView, id);
      if (alignClose == null) {
        break missingId;
      }

      id = R.id.imgAlignBottom;
      ImageView imgAlignBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignBottom == null) {
        break missingId;
      }

      id = R.id.imgAlignHorizontalAverage;
      ImageView imgAlignHorizontalAverage = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignHorizontalAverage == null) {
        break missingId;
      }

      id = R.id.imgAlignHorizontalCenter;
      ImageView imgAlignHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.imgAlignLeft;
      ImageView imgAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignLeft == null) {
        break missingId;
      }

      id = R.id.imgAlignRight;
      ImageView imgAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignRight == null) {
        break missingId;
      }

      id = R.id.imgAlignTop;
      ImageView imgAlignTop = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignTop == null) {
        break missingId;
      }

      id = R.id.imgAlignVerticalAverage;
      ImageView imgAlignVerticalAverage = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignVerticalAverage == null) {
        break missingId;
      }

      id = R.id.imgAlignVerticalCenter;
      ImageView imgAlignVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imgMoveBottom;
      ImageView imgMoveBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveBottom == null) {
        break missingId;
      }

      id = R.id.imgMoveLeft;
      ImageView imgMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveLeft == null) {
        break missingId;
      }

      id = R.id.imgMoveRight;
      ImageView imgMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveRight == null) {
        break missingId;
      }

      id = R.id.imgMoveTop;
      ImageView imgMoveTop = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveTop == null) {
        break missingId;
      }

      // The cast comes after thirteen lookups and before the last one. A non-LinearLayout root
      // raises ClassCastException only once all thirteen images were found, and before the text
      // view is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The only lookup after the root cast. A missing text view is therefore reported only for a
      // root that is already a LinearLayout.
      id = R.id.rb_text_layout_alignment;
      TextView rbTextLayoutAlignment = ViewBindings.findChildViewById(rootView, id);
      if (rbTextLayoutAlignment == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. rootView and layoutRoot receive the same
      // reference.
      return new LayoutAttrAlignYyBinding((LinearLayout) rootView, alignClose, imgAlignBottom,
          imgAlignHorizontalAverage, imgAlignHorizontalCenter, imgAlignLeft, imgAlignRight,
          imgAlignTop, imgAlignVerticalAverage, imgAlignVerticalCenter, imgMoveBottom, imgMoveLeft,
          imgMoveRight, imgMoveTop, layoutRoot, rbTextLayoutAlignment);
    }
    // Converts the failing id to its full resource name. A missing close image, for example, gives
    // a name ending in id/align_close, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the alignment attribute layout to typed references: twelve ImageViews for aligning to
 * edges, centring, averaging and moving in four directions, all under a LinearLayout root. Both
 * inflate methods inflate the layout without attaching it, optionally add it to a parent, and then
 * hand the root to bind. bind resolves the twelve images in a fixed order and casts the root last.
 * It constructs the binding only when every image was found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class LayoutAttrAlignBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete root type without a cast at the call
   * site.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Refers to the root itself, not a child: bind assigns it from a cast of rootView, so layoutRoot
   * == getRoot().
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees that every argument
   * is non-null.
   */
  private LayoutAttrAlignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlignBottom,
      @NonNull ImageView imgAlignHorizontalAverage,
      @NonNull ImageView imgAlignHorizontalCenter, @NonNull ImageView imgAlignLeft,
      @NonNull ImageView imgAlignRight, @NonNull ImageView imgAlignTop,
      @NonNull ImageView imgAlignVerticalAverage, @NonNull ImageView imgAlignVerticalCenter,
      @NonNull ImageView imgMoveBottom, @NonNull ImageView imgMoveLeft,
      @NonNull ImageView imgMoveRight, @NonNull ImageView imgMoveTop,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, even
    // when a parent is supplied; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_attr_align, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrAlignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgAlignBottom;
      // A null result means no descendant of rootView carries this id. The break skips every later
      // lookup, and the error path then reports this id.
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

      // The cast runs after all twelve lookups. A root that is not a LinearLayout therefore
      // surfaces as ClassCastException only when every image exists.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The same root reference fills both rootView and layoutRoot.
      return new LayoutAttrAlignBinding((LinearLayout) rootView, imgAlignBottom,
          imgAlignHorizontalAverage, imgAlignHorizontalCenter, imgAlignLeft, imgAlignRight,
          imgAlignTop, imgAlignVerticalAverage, imgAlignVerticalCenter, imgMoveBottom, imgMoveLeft,
          imgMoveRight, imgMoveTop, layoutRoot);
    }
    // id keeps the value of the failed lookup. For example, if imgMoveTop is absent,
    // getResourceName gives a package:id/imgMoveTop name, and the message reads "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

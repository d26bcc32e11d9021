/*
 * Gives typed access to the views of the dialog_bottom_time_why layout: a close image, a text view
 * and a ShapeTextView under a LinearLayout root. The inflate overloads create the tree and
 * delegate to bind. bind looks up the three views in order and throws on the first absent one;
 * otherwise it returns an object that holds them unchanged.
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

import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;

/**
 * The constructor is private, so only bind creates instances, and each field is non-null.
 */
public final class DialogBottomTimeWhyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final TextView realTime;

  @NonNull
  public final ShapeTextView tvSure;

  private DialogBottomTimeWhyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseWindow, @NonNull TextView realTime,
      @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.ivCloseWindow = ivCloseWindow;
    this.realTime = realTime;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTimeWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTimeWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView attaches the root at most once; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_time_why, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTimeWhyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id set to the lookup that failed, which the throw below reports.
    missingId: {
      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      // The layout id real_time maps to the field realTime.
      id = R.id.real_time;
      TextView realTime = ViewBindings.findChildViewById(rootView, id);
      if (realTime == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new DialogBottomTimeWhyBinding((LinearLayout) rootView, ivCloseWindow, realTime,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

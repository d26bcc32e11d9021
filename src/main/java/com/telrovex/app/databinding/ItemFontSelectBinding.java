/*
 * Binds the item_font_select layout, a LinearLayout root with three ImageViews, a
 * CircleProgressBar and two TextViews, plus a second reference to the root. bind checks six
 * children by ID in order, takes the root itself for layoutRoot, and either builds the instance or
 * throws a NullPointerException naming the first ID that is absent. Both inflate overloads hand
 * their root to bind, so every path applies the same checks.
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
import com.telrovex.app.view.CircleProgressBar;

public final class ItemFontSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFontDownload;

  @NonNull
  public final ImageView ivFontDownloadSuccess;

  @NonNull
  public final ImageView ivFontImg;

  /**
   * Refers to the same LinearLayout as rootView rather than to a child.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * A view type from com.telrovex.app.view; bind resolves it by ID like the platform views.
   */
  @NonNull
  public final CircleProgressBar psvProgressBar1;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvFontName;

  private ItemFontSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFontDownload,
      @NonNull ImageView ivFontDownloadSuccess, @NonNull ImageView ivFontImg,
      @NonNull LinearLayout layoutRoot, @NonNull CircleProgressBar psvProgressBar1,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvFontName) {
    this.rootView = rootView;
    this.ivFontDownload = ivFontDownload;
    this.ivFontDownloadSuccess = ivFontDownloadSuccess;
    this.ivFontImg = ivFontImg;
    this.layoutRoot = layoutRoot;
    this.psvProgressBar1 = psvProgressBar1;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvFontName = tvFontName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the item root; when attaching, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_font_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_font_download;
      ImageView ivFontDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivFontDownload == null) {
        break missingId;
      }

      id = R.id.iv_font_download_success;
      ImageView ivFontDownloadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivFontDownloadSuccess == null) {
        break missingId;
      }

      id = R.id.iv_font_img;
      ImageView ivFontImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFontImg == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it never reaches the missing-ID path; a root
      // that is not a LinearLayout fails this cast instead.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // Lookups continue after layoutRoot, so with only psv_progressBar1 absent the exception
      // names psv_progressBar1.
      id = R.id.psv_progressBar1;
      CircleProgressBar psvProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (psvProgressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_font_name;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      // The root is in effect passed twice, once as rootView and once as layoutRoot.
      return new ItemFontSelectBinding((LinearLayout) rootView, ivFontDownload,
          ivFontDownloadSuccess, ivFontImg, layoutRoot, psvProgressBar1, tvDownloadProgress,
          tvFontName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

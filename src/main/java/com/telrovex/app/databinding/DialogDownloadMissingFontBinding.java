/*
 * Wraps the dialog_download_missing_font layout, exposing its LinearLayout root, a title, font
 * name and font number text views, a ProgressBar, a divider view and a cancel text view. The
 * inflate overloads create the tree and pass it to bind. bind checks the six ids in a fixed order
 * and either builds the binding or throws an exception naming the first id it could not find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class DialogDownloadMissingFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View divideLine;

  /**
   * The progress bar is bound as it is. Its range and current value are whatever the layout
   * declares until a caller changes them.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFontName;

  @NonNull
  public final TextView tvFontNumber;

  private DialogDownloadMissingFontBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull View divideLine, @NonNull ProgressBar progressBar,
      @NonNull TextView title, @NonNull TextView tvFontName, @NonNull TextView tvFontNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.divideLine = divideLine;
    this.progressBar = progressBar;
    this.title = title;
    this.tvFontName = tvFontName;
    this.tvFontNumber = tvFontNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadMissingFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadMissingFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Attaching happens through
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download_missing_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadMissingFontBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The lookups run btn_cancel, divide_line, progress_bar, title, tv_font_name, tv_font_number.
    // For example, if progress_bar and tv_font_number are both absent, the break at progress_bar
    // leaves id at R.id.progress_bar, so only that one appears in the message.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_font_name;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      id = R.id.tv_font_number;
      TextView tvFontNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFontNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogDownloadMissingFontBinding((LinearLayout) rootView, btnCancel, divideLine,
          progressBar, title, tvFontName, tvFontNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

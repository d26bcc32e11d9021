/*
 * Binds the include_download_font_style layout, whose RelativeLayout root holds two background
 * views and two text views, to final typed fields. The two inflate overloads both end in bind,
 * which resolves the children by id one after another. It gives up at the first missing one with a
 * NullPointerException naming that id. The constructor is private, so bind is the only way a
 * binding comes into being, and it does so only once all four views have been found.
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

public final class IncludeDownloadFontStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View downloadedBg;

  @NonNull
  public final View notDownloadedBg;

  @NonNull
  public final TextView tvDownloaded;

  @NonNull
  public final TextView tvNotDownloaded;

  private IncludeDownloadFontStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull View downloadedBg, @NonNull View notDownloadedBg, @NonNull TextView tvDownloaded,
      @NonNull TextView tvNotDownloaded) {
    this.rootView = rootView;
    this.downloadedBg = downloadedBg;
    this.notDownloadedBg = notDownloadedBg;
    this.tvDownloaded = tvDownloaded;
    this.tvNotDownloaded = tvNotDownloaded;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDownloadFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDownloadFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters; the explicit
    // addView below then attaches the root when asked.
    View root = inflater.inflate(R.layout.include_download_font_style, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDownloadFontStyleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any failed lookup skips straight to the exception after this block; only the
    // success path returns from inside it.
    missingId: {
      id = R.id.downloaded_bg;
      View downloadedBg = ViewBindings.findChildViewById(rootView, id);
      if (downloadedBg == null) {
        break missingId;
      }

      id = R.id.not_downloaded_bg;
      View notDownloadedBg = ViewBindings.findChildViewById(rootView, id);
      if (notDownloadedBg == null) {
        break missingId;
      }

      id = R.id.tv_downloaded;
      TextView tvDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloaded == null) {
        break missingId;
      }

      id = R.id.tv_not_downloaded;
      TextView tvNotDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDownloaded == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new IncludeDownloadFontStyleBinding((RelativeLayout) rootView, downloadedBg,
          notDownloadedBg, tvDownloaded, tvNotDownloaded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the include_common_and_private layout: a RelativeLayout root holding two
 * plain background views and two text views. Both inflate overloads end in bind, which looks the
 * four children up by id in a fixed order. It stops at the first one that is absent and throws a
 * NullPointerException carrying that id's resource name. All fields are final and set once by the
 * private constructor, so a caller can only get a binding through bind, with every view present.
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

public final class IncludeCommonAndPrivateBinding implements ViewBinding {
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

  private IncludeCommonAndPrivateBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeCommonAndPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonAndPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent is used only to build layout parameters for the root;
    // attaching is done separately below so both cases share one path into bind.
    View root = inflater.inflate(R.layout.include_common_and_private, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonAndPrivateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives all failures one exit: any break lands on the exception code after
    // the block, while the success path returns from inside it.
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

      // The root must be a RelativeLayout; any other type makes this cast throw ClassCastException
      // instead of the missing-view error.
      return new IncludeCommonAndPrivateBinding((RelativeLayout) rootView, downloadedBg,
          notDownloadedBg, tvDownloaded, tvNotDownloaded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * A view binding object inflates the XML layout resource and directly references all views in it that have
 * IDs.
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class LineSeriesHeightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popRvItemTv;

  private LineSeriesHeightItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popRvItemTv) {
    this.rootView = rootView;
    this.popRvItemTv = popRvItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSeriesHeightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSeriesHeightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; when attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.line_series_height_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSeriesHeightItemBinding bind(@NonNull View rootView) {
    // The missing child view's id is reported in the exception below.
    int id;
    TextView popRvItemTv;
    missingId: {
      // This is the only required child. A view with the id but not a TextView throws
      // ClassCastException here instead.
      popRvItemTv = ViewBindings.findChildViewById(rootView, R.id.pop_rv_item_tv);
      if (popRvItemTv == null) {
        id = R.id.pop_rv_item_tv;
        break missingId;
      }
      // The root must be a LinearLayout or this throws ClassCastException.
      return new LineSeriesHeightItemBinding((LinearLayout) rootView, popRvItemTv);
    }
    // The message carries the full resource name, for example "com.telrovex.app:id/pop_rv_item_tv",
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

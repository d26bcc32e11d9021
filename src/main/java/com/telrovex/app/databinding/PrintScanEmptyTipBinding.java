/*
 * Wraps the root LinearLayout of the print_scan_empty_tip layout; the binding exposes no child
 * views, so bind only checks the root and casts it.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class PrintScanEmptyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PrintScanEmptyTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintScanEmptyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintScanEmptyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; it is added to the
    // parent below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.print_scan_empty_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintScanEmptyTipBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would succeed and leave a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrintScanEmptyTipBinding((LinearLayout) rootView);
  }
}

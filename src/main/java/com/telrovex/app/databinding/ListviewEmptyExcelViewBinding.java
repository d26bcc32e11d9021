/*
 * Inflates or wraps the listview_empty_excel_view layout and keeps a typed reference to its one
 * required child, a Button under a LinearLayout root. The inflate overloads build the tree and
 * delegate to bind. With only one lookup, bind checks the result directly and needs no shared id
 * variable.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListviewEmptyExcelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  private ListviewEmptyExcelViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyExcelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEmptyExcelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.listview_empty_excel_view, parent, false);
    // This branch calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEmptyExcelViewBinding bind(@NonNull View rootView) {
    // The result is cast to Button on assignment, so a child of another class with this id throws
    // ClassCastException instead of giving null.
    Button btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_login);
    if (btnLogin == null) {
      // The constant is looked up again here because there is only one candidate for the missing
      // view.
      String missingId = rootView.getResources().getResourceName(R.id.btn_login);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must be a LinearLayout, or this cast throws.
    return new ListviewEmptyExcelViewBinding((LinearLayout) rootView, btnLogin);
  }
}

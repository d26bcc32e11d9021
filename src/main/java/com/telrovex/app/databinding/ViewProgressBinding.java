/*
 * Binds the view_progress layout to typed fields: inflate builds the view tree and hands its root
 * to bind, which finds pbPsv and pro by id and wraps them with the RelativeLayout root. If either
 * id is absent, bind throws a NullPointerException naming it, so the fields are never null.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPsv;

  @NonNull
  public final TextView pro;

  private ViewProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbPsv,
      @NonNull TextView pro) {
    this.rootView = rootView;
    this.pbPsv = pbPsv;
    this.pro = pro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, container-dependent attributes on the layout's root produce no layout
    // parameters, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply only layout parameters, and the single addView
    // below attaches the view. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pb_psv;
      ProgressBar pbPsv = ViewBindings.findChildViewById(rootView, id);
      if (pbPsv == null) {
        break missingId;
      }

      id = R.id.pro;
      TextView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ViewProgressBinding((RelativeLayout) rootView, pbPsv, pro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

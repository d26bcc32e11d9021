/*
 * Wraps the line_1dp layout, whose root is a LinearLayout with no child views held by id. inflate
 * builds the view tree and hands it to bind, which only checks and casts the root.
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

/**
 * A view binding object inflates the XML layout resource and directly references all views in it that have
 * IDs.
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class Line1dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Line1dpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Line1dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Line1dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens through the addView below, not through the inflater, so attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.line_1dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Line1dpBinding bind(@NonNull View rootView) {
    // This check runs despite the annotation, so a null root fails here with the message rootView
    // instead of being stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Line1dpBinding((LinearLayout) rootView);
  }
}

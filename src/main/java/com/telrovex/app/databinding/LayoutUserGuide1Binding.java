/*
 * Binds the first user guide layout, a RelativeLayout root with one ImageView and three TextViews,
 * to final fields. inflate creates the view tree from layout_user_guide1 and passes it to bind.
 * bind resolves iv_line, tv_content, tv_know and tv_skip in order and creates the binding only
 * when all four exist.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class LayoutUserGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvSkip;

  private LayoutUserGuide1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLine,
      @NonNull TextView tvContent, @NonNull TextView tvKnow, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the RelativeLayout root. A given parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.layout_user_guide1, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; null makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserGuide1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the first child not found.
      // If tv_know is missing, for example, the message names tv_know.
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutUserGuide1Binding((RelativeLayout) rootView, ivLine, tvContent, tvKnow,
          tvSkip);
    }
    // Maps the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second user guide layout, a RelativeLayout root with one ImageView and three
 * TextViews, to final fields. It uses the same ids as the first guide layout, but lookups search
 * only beneath the rootView passed to bind. inflate feeds the tree from layout_user_guide2 to
 * bind, which builds the binding only after all four children are found.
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

public final class LayoutUserGuide2Binding implements ViewBinding {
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

  private LayoutUserGuide2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLine,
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
  public static LayoutUserGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the result is a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the RelativeLayout root. parent,
    // if given, supplies its layout params.
    View root = inflater.inflate(R.layout.layout_user_guide2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserGuide2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Setting id before each lookup lets the failure path report exactly which of the four views
      // was absent; the earliest absent one in this order wins.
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

      // Requires a RelativeLayout root; any other type fails the cast with ClassCastException.
      return new LayoutUserGuide2Binding((RelativeLayout) rootView, ivLine, tvContent, tvKnow,
          tvSkip);
    }
    // Only reached through a break; the resource name, of the form package:id/entry, replaces the
    // bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_user_guide4 layout, whose root is a ConstraintLayout. Both inflate overloads
 * build the view tree and pass it to bind. bind finds five required child views by id and stores
 * them in final fields next to the root. If any child is missing, bind throws instead of returning
 * a partly filled object, so any view can be bound this way, wherever it was inflated.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * A view binding object inflates the XML layout resource and directly references all views in it that have
 * IDs.
 */
@SuppressWarnings({"unchecked", "deprecation", "NullableProblems"})
public final class LayoutUserGuide4Binding implements ViewBinding {
  // Returned by getRoot. bind casts whatever view it receives to ConstraintLayout, so a root of
  // any other class fails with ClassCastException.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llKnow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  private LayoutUserGuide4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llKnow,
      @NonNull TextView tvContent, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.linearLayout = linearLayout;
    this.llKnow = llKnow;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done only by the addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserGuide4Binding bind(@NonNull View rootView) {
    // The first missing child view's id is reported in the exception below.
    int id;
    // A failed lookup records its id and breaks out of this labelled block, which skips the return
    // and reaches the throw. The checks run in field order, so if both tv_content and tv_know are
    // absent, tv_content is the one reported.
    missingId: {
      ImageView ivLine = ViewBindings.findChildViewById(rootView, R.id.iv_line);
      if (ivLine == null) {
        id = R.id.iv_line;
        break missingId;
      }
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }
      LinearLayout llKnow = ViewBindings.findChildViewById(rootView, R.id.ll_know);
      if (llKnow == null) {
        id = R.id.ll_know;
        break missingId;
      }
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }
      TextView tvKnow = ViewBindings.findChildViewById(rootView, R.id.tv_know);
      if (tvKnow == null) {
        id = R.id.tv_know;
        break missingId;
      }
      return new LayoutUserGuide4Binding((ConstraintLayout) rootView, ivLine, linearLayout, llKnow,
          tvContent, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

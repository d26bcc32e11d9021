/*
 * Binds the activity_import_tutorial layout: eight image views in two sets of four, an included
 * title layout, and a tip text view. Both inflate overloads produce a view tree and delegate to
 * bind. bind finds each child under the root in a fixed order and wraps the include's root in a
 * nested binding. It then passes everything to the private constructor. A missing child ends the
 * search and raises an exception naming that child. The holder's fields are final, so a binding
 * always refers to the views it was built with.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * All ten child references plus the root are fixed at construction; changing a view in the layout
 * means changing a field, a constructor parameter and a lookup in bind together.
 */
public final class ActivityImportTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageViewTutorial;

  @NonNull
  public final ImageView imageViewTutorial1;

  @NonNull
  public final ImageView imageViewTutorial2;

  @NonNull
  public final ImageView imageViewTutorial3;

  /**
   * The Bg fields pair with the plain tutorial fields by suffix, for example imageViewTutorialBg2
   * next to imageViewTutorial2, both found under the same root.
   */
  @NonNull
  public final ImageView imageViewTutorialBg;

  @NonNull
  public final ImageView imageViewTutorialBg1;

  @NonNull
  public final ImageView imageViewTutorialBg2;

  @NonNull
  public final ImageView imageViewTutorialBg3;

  /**
   * Nested binding for the included title; its children are reached through its own fields.
   */
  @NonNull
  public final IncludeBreakTitleBinding includeBreakTitle;

  @NonNull
  public final TextView textViewTutorialTip;

  private ActivityImportTutorialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageViewTutorial, @NonNull ImageView imageViewTutorial1,
      @NonNull ImageView imageViewTutorial2, @NonNull ImageView imageViewTutorial3,
      @NonNull ImageView imageViewTutorialBg, @NonNull ImageView imageViewTutorialBg1,
      @NonNull ImageView imageViewTutorialBg2, @NonNull ImageView imageViewTutorialBg3,
      @NonNull IncludeBreakTitleBinding includeBreakTitle,
      @NonNull TextView textViewTutorialTip) {
    this.rootView = rootView;
    this.imageViewTutorial = imageViewTutorial;
    this.imageViewTutorial1 = imageViewTutorial1;
    this.imageViewTutorial2 = imageViewTutorial2;
    this.imageViewTutorial3 = imageViewTutorial3;
    this.imageViewTutorialBg = imageViewTutorialBg;
    this.imageViewTutorialBg1 = imageViewTutorialBg1;
    this.imageViewTutorialBg2 = imageViewTutorialBg2;
    this.imageViewTutorialBg3 = imageViewTutorialBg3;
    this.includeBreakTitle = includeBreakTitle;
    this.textViewTutorialTip = textViewTutorialTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point; adding happens
    // separately so that bind always receives the detached or newly added root.
    View root = inflater.inflate(R.layout.activity_import_tutorial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportTutorialBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The eight image views are checked before the include and the tip text, so the report names
    // the earliest gap in this order. If image_view_tutorial_bg2 and text_view_tutorial_tip are
    // both absent, id still holds image_view_tutorial_bg2 at the break.
    missingId: {
      id = R.id.image_view_tutorial;
      ImageView imageViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorial == null) {
        break missingId;
      }

      id = R.id.image_view_tutorial1;
      ImageView imageViewTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorial1 == null) {
        break missingId;
      }

      id = R.id.image_view_tutorial2;
      ImageView imageViewTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorial2 == null) {
        break missingId;
      }

      id = R.id.image_view_tutorial3;
      ImageView imageViewTutorial3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorial3 == null) {
        break missingId;
      }

      id = R.id.image_view_tutorial_bg;
      ImageView imageViewTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorialBg == null) {
        break missingId;
      }

      id = R.id.image_view_tutorial_bg1;
      ImageView imageViewTutorialBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorialBg1 == null) {
        break missingId;
      }

      id = R.id.image_view_tutorial_bg2;
      ImageView imageViewTutorialBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorialBg2 == null) {
        break missingId;
      }

      id = R.id.image_view_tutorial_bg3;
      ImageView imageViewTutorialBg3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorialBg3 == null) {
        break missingId;
      }

      id = R.id.include_break_title;
      // The include is found as a plain View because only its root is needed to build the nested
      // binding.
      View includeBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBreakTitle == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it never receives a null root.
      IncludeBreakTitleBinding binding_includeBreakTitle = IncludeBreakTitleBinding.bind(includeBreakTitle);

      id = R.id.text_view_tutorial_tip;
      TextView textViewTutorialTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTutorialTip == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws a ClassCastException; the
      // argument order must match the constructor, because several arguments share the ImageView
      // type and a swap would still compile.
      return new ActivityImportTutorialBinding((LinearLayoutCompat) rootView, imageViewTutorial,
          imageViewTutorial1, imageViewTutorial2, imageViewTutorial3, imageViewTutorialBg,
          imageViewTutorialBg1, imageViewTutorialBg2, imageViewTutorialBg3, binding_includeBreakTitle,
          textViewTutorialTip);
    }
    // The message carries the resource name, such as com.telrovex.app:id/text_view_tutorial_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

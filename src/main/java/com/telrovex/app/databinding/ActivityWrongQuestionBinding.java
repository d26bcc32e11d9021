/*
 * Binds the activity_wrong_question layout, whose root is a LinearLayoutCompat. Its title section
 * is included from another layout. That section is exposed as a nested IncludeBreakTitleBinding
 * rather than a raw View, so its inner views are reached through includeBreakTitle. inflate builds
 * the tree and hands it to bind. bind looks up each child in a fixed order, binds the included
 * section as soon as it is found, and throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityWrongQuestionBinding implements ViewBinding {
  /**
   * No field duplicates this root; it is reachable only through getRoot().
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ImageView imageView2;

  /**
   * Built by IncludeBreakTitleBinding.bind from the view found under include_break_title. It is
   * not the raw included view.
   */
  @NonNull
  public final IncludeBreakTitleBinding includeBreakTitle;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvManagement;

  @NonNull
  public final TextView tvPhoto;

  private ActivityWrongQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clPhoto, @NonNull ImageView imageView2,
      @NonNull IncludeBreakTitleBinding includeBreakTitle, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView textView5, @NonNull TextView tvManagement, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.clPhoto = clPhoto;
    this.imageView2 = imageView2;
    this.includeBreakTitle = includeBreakTitle;
    this.rvRecyclerView = rvRecyclerView;
    this.textView5 = textView5;
    this.tvManagement = tvManagement;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned root is this layout's own root view, then
   * attaches it only if asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing; clPhoto is checked
      // first, so its absence hides all later ones.
      id = R.id.clPhoto;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.include_break_title;
      // Found as a plain View first so a missing include_break_title goes through the labelled
      // break and is reported by name. Anything thrown by the nested bind call below propagates as
      // is, not as this message.
      View includeBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBreakTitle == null) {
        break missingId;
      }
      IncludeBreakTitleBinding binding_includeBreakTitle = IncludeBreakTitleBinding.bind(includeBreakTitle);

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvManagement;
      TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvManagement == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup succeeded. A root that is not a
      // LinearLayoutCompat is therefore detected last, as a ClassCastException.
      return new ActivityWrongQuestionBinding((LinearLayoutCompat) rootView, clPhoto, imageView2,
          binding_includeBreakTitle, rvRecyclerView, textView5, tvManagement, tvPhoto);
    }
    // getResourceName returns the package:id/entry form of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

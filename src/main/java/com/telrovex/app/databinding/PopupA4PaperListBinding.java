/*
 * Binds a paper-list popup layout: a RecyclerView alongside a RelativeLayout, a TextView and an
 * ImageView, all under a LinearLayout root. bind resolves the four children in field order and
 * either builds the holder or throws, naming the first id it did not find. The inflate overloads
 * add only the optional attach step before delegating to bind.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Gives direct, typed access to the list and the extra views so callers can set adapters and
 * listeners without calling findViewById.
 */
public final class PopupA4PaperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final TextView tvCustom;

  /**
   * Private constructor: bind is the only place instances are created, after every view has been
   * found.
   */
  private PopupA4PaperListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCustom,
      @NonNull TextView tvCustom) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.rlCustom = rlCustom;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupA4PaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupA4PaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added in the next
    // step, and parent must not be null.
    View root = inflater.inflate(R.layout.popup_a4_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupA4PaperListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order ivSelect, recyclerView, rlCustom, tvCustom. With both rlCustom and
    // tvCustom absent, the exception names rlCustom.
    missingId: {
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, R.id.ivSelect);
      if (ivSelect == null) {
        id = R.id.ivSelect;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      RelativeLayout rlCustom = ViewBindings.findChildViewById(rootView, R.id.rlCustom);
      if (rlCustom == null) {
        id = R.id.rlCustom;
        break missingId;
      }

      TextView tvCustom = ViewBindings.findChildViewById(rootView, R.id.tvCustom);
      if (tvCustom == null) {
        id = R.id.tvCustom;
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new PopupA4PaperListBinding((LinearLayout) rootView, ivSelect, recyclerView, rlCustom,
          tvCustom);
    }
    // Converts the failing int id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

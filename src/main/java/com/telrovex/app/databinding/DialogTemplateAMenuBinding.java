/*
 * Inflates or wraps the dialog_template_a_menu layout and keeps typed references to its root
 * RelativeLayout, a RecyclerView and two TextViews. bind stores the root again as rlTemplate, then
 * finds the other three by id and throws with the first id it cannot find. rlTemplate and getRoot
 * return the same object.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class DialogTemplateAMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlTemplate;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvShutDown;

  @NonNull
  public final TextView tvSure;

  private DialogTemplateAMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTemplate, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvShutDown, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rlTemplate = rlTemplate;
    this.rvRecyclerView = rvRecyclerView;
    this.tvShutDown = tvShutDown;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateAMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateAMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root is returned and a given parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_template_a_menu, parent, false);
    // Passing true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateAMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // rlTemplate needs no lookup, so id is first assigned at the recycler step. Every break
      // follows an assignment, which keeps id definitely assigned where the error is built.
      RelativeLayout rlTemplate = (RelativeLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_shut_down;
      TextView tvShutDown = ViewBindings.findChildViewById(rootView, id);
      if (tvShutDown == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // This cast needs the layout root to be a RelativeLayout; the same cast already ran on
      // entering the block, so it cannot fail here.
      return new DialogTemplateAMenuBinding((RelativeLayout) rootView, rlTemplate, rvRecyclerView,
          tvShutDown, tvSure);
    }
    // id holds the first id not found, for example one ending :id/tv_sure when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

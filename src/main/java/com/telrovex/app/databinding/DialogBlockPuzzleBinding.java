/*
 * Binds the dialog_block_puzzle layout: a DragImageView plus cancel, delete and refresh controls
 * under a ShapeLinearLayout root. inflate creates the tree and calls bind. bind resolves each
 * child by id and returns a filled binding only if all four are present; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.DragImageView;

public final class DialogBlockPuzzleBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * The app's own DragImageView, found by the id dragView.
   */
  @NonNull
  public final DragImageView dragView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed ImageView even though the id is tv_delete; the same holds for tvRefresh.
   */
  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final ImageView tvRefresh;

  /**
   * Only bind calls this, so every field is set to a view that was actually found.
   */
  private DialogBlockPuzzleBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull DragImageView dragView, @NonNull TextView tvCancel, @NonNull ImageView tvDelete,
      @NonNull ImageView tvRefresh) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attachment happens via addView.
    View root = inflater.inflate(R.layout.dialog_block_puzzle, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockPuzzleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dragView;
      // The result is cast to the declared type on assignment, so a view of another class at this
      // id throws ClassCastException instead of returning null.
      DragImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      ImageView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Requires a ShapeLinearLayout root, or the cast throws.
      return new DialogBlockPuzzleBinding((ShapeLinearLayout) rootView, dragView, tvCancel,
          tvDelete, tvRefresh);
    }
    // Reached only through a break, after at least one id has been assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

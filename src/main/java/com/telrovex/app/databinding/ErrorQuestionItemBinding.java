/*
 * Binds the error_question_item layout, whose root is a LinearLayoutCompat, to typed fields for a
 * CheckBox, an ImageView and a TextView. Both inflate overloads build the tree and call bind. bind
 * looks up the three children in order and throws NullPointerException naming the first absent id.
 * If all three are found, it casts the root and creates the binding.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ErrorQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbCheckBoxRight;

  @NonNull
  public final ImageView ivErrorQuestionImg;

  @NonNull
  public final TextView tvErrorQuestionNote;

  private ErrorQuestionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox cbCheckBoxRight, @NonNull ImageView ivErrorQuestionImg,
      @NonNull TextView tvErrorQuestionNote) {
    this.rootView = rootView;
    this.cbCheckBoxRight = cbCheckBoxRight;
    this.ivErrorQuestionImg = ivErrorQuestionImg;
    this.tvErrorQuestionNote = tvErrorQuestionNote;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the inflater build the root's layout params
    // for that parent while leaving the adding to the caller.
    View root = inflater.inflate(R.layout.error_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorQuestionItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The lookup order is cb_check_box_right, then ivErrorQuestionImg, then tvErrorQuestionNote.
    // If the first two are both absent, only cb_check_box_right is named.
    missingId: {
      id = R.id.cb_check_box_right;
      CheckBox cbCheckBoxRight = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBoxRight == null) {
        break missingId;
      }

      id = R.id.ivErrorQuestionImg;
      ImageView ivErrorQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorQuestionImg == null) {
        break missingId;
      }

      id = R.id.tvErrorQuestionNote;
      TextView tvErrorQuestionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorQuestionNote == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class throws ClassCastException after all
      // three children are found.
      return new ErrorQuestionItemBinding((LinearLayoutCompat) rootView, cbCheckBoxRight,
          ivErrorQuestionImg, tvErrorQuestionNote);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

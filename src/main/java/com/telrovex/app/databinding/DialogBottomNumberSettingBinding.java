/*
 * Gives typed access to the views of the dialog_bottom_number_setting layout: one button, five
 * text inputs and three text labels under a LinearLayout root. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up every required child by id and constructs the
 * object, and it can also be called directly on a tree inflated elsewhere. All fields are set once
 * at construction and never reassigned.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * The constructor is private, so instances come only from bind, and every public field therefore
 * holds a view that was actually found.
 */
public final class DialogBottomNumberSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editEnd;

  @NonNull
  public final EditText editInterval;

  @NonNull
  public final EditText editPrefix;

  @NonNull
  public final EditText editStart;

  @NonNull
  public final EditText editSuffix;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views that bind has already located; it does no lookups or checks of its own.
   */
  private DialogBottomNumberSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText editEnd, @NonNull EditText editInterval, @NonNull EditText editPrefix,
      @NonNull EditText editStart, @NonNull EditText editSuffix, @NonNull TextView tvCancel,
      @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editEnd = editEnd;
    this.editInterval = editInterval;
    this.editPrefix = editPrefix;
    this.editStart = editStart;
    this.editSuffix = editSuffix;
    this.tvCancel = tvCancel;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomNumberSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so the parent only supplies layout
   * parameters, and the root is then added by hand when requested. parent must therefore be
   * non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static DialogBottomNumberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_number_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomNumberSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so a break out of this block leaves id naming the view
    // that was not found. The checks run in this fixed order: if both editEnd and tvTitle are
    // absent, editEnd is checked first and is the one reported.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editEnd;
      EditText editEnd = ViewBindings.findChildViewById(rootView, id);
      if (editEnd == null) {
        break missingId;
      }

      id = R.id.editInterval;
      EditText editInterval = ViewBindings.findChildViewById(rootView, id);
      if (editInterval == null) {
        break missingId;
      }

      id = R.id.editPrefix;
      EditText editPrefix = ViewBindings.findChildViewById(rootView, id);
      if (editPrefix == null) {
        break missingId;
      }

      id = R.id.editStart;
      EditText editStart = ViewBindings.findChildViewById(rootView, id);
      if (editStart == null) {
        break missingId;
      }

      id = R.id.editSuffix;
      EditText editSuffix = ViewBindings.findChildViewById(rootView, id);
      if (editSuffix == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new DialogBottomNumberSettingBinding((LinearLayout) rootView, btnOk, editEnd,
          editInterval, editPrefix, editStart, editSuffix, tvCancel, tvStyle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_forget_password layout, rooted at a LinearLayout. The fields
 * are two EditTexts, a Button, an ImageView, two TextViews, a FrameLayout, a plain View and the
 * root under its own field. Creation runs from inflate to bind. bind finds the eight children by
 * id in order and either constructs the holder or throws a NullPointerException naming the first
 * one not found, so a returned instance never has a null field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, not Button, so only TextView methods are reachable through this field.
   * The view under btn_get_code must be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  /**
   * Refers to the root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llForgetPassword;

  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final View viewPlaceHolder;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetCode, @NonNull Button btnNextStep, @NonNull EditText etCode,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull LinearLayout llForgetPassword, @NonNull FrameLayout scrollview,
      @NonNull TextView tvAreaCode, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnNextStep = btnNextStep;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.llForgetPassword = llForgetPassword;
    this.scrollview = scrollview;
    this.tvAreaCode = tvAreaCode;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only shapes the root's LayoutParams. Attaching
    // happens below so that bind receives the layout root. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.btn_get_code;
      // Lookups run in this order; the first null ends the search, so later views are not checked.
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number;
      ImageView ivDeletePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoneNumber == null) {
        break missingId;
      }

      // Taken by cast from the root instead of looked up, so it has no null check and never
      // triggers the error path.
      LinearLayout llForgetPassword = (LinearLayout) rootView;

      id = R.id.scrollview;
      FrameLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnGetCode, btnNextStep,
          etCode, etPhoneNumber, ivDeletePhoneNumber, llForgetPassword, scrollview, tvAreaCode,
          viewPlaceHolder);
    }
    // Worked case: if et_code is absent, btn_get_code and btn_next_step were already found, id
    // equals the et_code id, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

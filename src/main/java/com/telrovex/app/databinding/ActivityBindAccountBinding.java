/*
 * Binds the activity_bind_account layout to eleven typed fields and its LinearLayout root. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves ten ids in a fixed
 * order and reuses the root itself for llForgetPassword. It then either constructs the binding or
 * throws, naming the first id it could not find.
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

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindPhone;

  /**
   * Typed as TextView, while btnNextStep is a Button. bind accepts any view under btn_get_code
   * that is a TextView or a subclass of it.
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
   * Not a child lookup: bind stores the root here, so llForgetPassword and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llForgetPassword;

  /**
   * Typed as FrameLayout, so any FrameLayout subclass under the scrollview id satisfies the
   * assignment in bind.
   */
  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so bind checks only that a view with the viewPlaceHolder id exists, not its
   * class.
   */
  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private, so only bind creates instances, and it passes only views it has already found.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView bindPhone,
      @NonNull TextView btnGetCode, @NonNull Button btnNextStep, @NonNull EditText etCode,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull LinearLayout llForgetPassword, @NonNull FrameLayout scrollview,
      @NonNull TextView tvAreaCode, @NonNull TextView tvTitle, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.bindPhone = bindPhone;
    this.btnGetCode = btnGetCode;
    this.btnNextStep = btnNextStep;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.llForgetPassword = llForgetPassword;
    this.scrollview = scrollview;
    this.tvAreaCode = tvAreaCode;
    this.tvTitle = tvTitle;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the layout root is returned and parent serves only for layout
    // params. Attaching is done below.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can report exactly which view is
    // absent.
    int id;
    missingId: {
      id = R.id.bind_phone;
      TextView bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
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

      // The root is cast directly. A root that is not a LinearLayout throws ClassCastException
      // here, after the six lookups above have passed.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it is the same object as llForgetPassword.
      return new ActivityBindAccountBinding((LinearLayout) rootView, bindPhone, btnGetCode,
          btnNextStep, etCode, etPhoneNumber, ivDeletePhoneNumber, llForgetPassword, scrollview,
          tvAreaCode, tvTitle, viewPlaceHolder);
    }
    // Only reached by a break. The failing id becomes a package:type/entry name; if only
    // tv_area_code is missing, the message ends in id/tv_area_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

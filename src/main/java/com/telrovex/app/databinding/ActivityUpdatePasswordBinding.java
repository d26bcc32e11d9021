/*
 * Holds typed references to the views of the activity_update_password layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind can also be called directly on a root inflated elsewhere. It resolves each required child
 * by id in a fixed order and builds the instance through the private constructor. A root that is
 * not a LinearLayout, or a child missing from it, makes bind throw, so a partly filled binding is
 * never returned.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as llUpdatePassword, because bind fills both from
   * one cast of the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegistered;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final CheckBox cbShowPasswordNew;

  @NonNull
  public final CheckBox cbShowTwoPasswordNew;

  @NonNull
  public final EditText etNewPassword1;

  @NonNull
  public final EditText etNewPassword2;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivDeleteNewPassword1;

  @NonNull
  public final ImageView ivDeleteNewPassword2;

  @NonNull
  public final ImageView ivDeleteOldPassword;

  @NonNull
  public final LinearLayout llUpdatePassword;

  /**
   * Typed as FrameLayout, so the view carrying the scrollview id must be a FrameLayout or a
   * subclass; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private, so instances come only from bind, which has checked that every argument was found
   * before this runs.
   */
  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegistered,
      @NonNull CheckBox cbShowPassword, @NonNull CheckBox cbShowPasswordNew,
      @NonNull CheckBox cbShowTwoPasswordNew, @NonNull EditText etNewPassword1,
      @NonNull EditText etNewPassword2, @NonNull EditText etOldPassword,
      @NonNull ImageView ivDeleteNewPassword1, @NonNull ImageView ivDeleteNewPassword2,
      @NonNull ImageView ivDeleteOldPassword, @NonNull LinearLayout llUpdatePassword,
      @NonNull FrameLayout scrollview, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnRegistered = btnRegistered;
    this.cbShowPassword = cbShowPassword;
    this.cbShowPasswordNew = cbShowPasswordNew;
    this.cbShowTwoPasswordNew = cbShowTwoPasswordNew;
    this.etNewPassword1 = etNewPassword1;
    this.etNewPassword2 = etNewPassword2;
    this.etOldPassword = etOldPassword;
    this.ivDeleteNewPassword1 = ivDeleteNewPassword1;
    this.ivDeleteNewPassword2 = ivDeleteNewPassword2;
    this.ivDeleteOldPassword = ivDeleteOldPassword;
    this.llUpdatePassword = llUpdatePassword;
    this.scrollview = scrollview;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. This keeps the
   * returned root the inflated view itself rather than the parent that inflate would return on
   * attaching. Passing parent still lets the inflater build layout params for the root. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this order and the first missing one ends the search, so only the
      // earliest absent view is reported. For example, with both et_old_password and scrollview
      // absent, the message names et_old_password.
      id = R.id.btn_registered;
      Button btnRegistered = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistered == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_password_new;
      CheckBox cbShowPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPasswordNew == null) {
        break missingId;
      }

      id = R.id.cb_show_two_password_new;
      CheckBox cbShowTwoPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (cbShowTwoPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_new_password1;
      EditText etNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword1 == null) {
        break missingId;
      }

      id = R.id.et_new_password2;
      EditText etNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_new_password1;
      ImageView ivDeleteNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNewPassword1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_new_password2;
      ImageView ivDeleteNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNewPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_old_password;
      ImageView ivDeleteOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteOldPassword == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById searches only beneath
      // rootView and would not match the root itself. A root of another type throws
      // ClassCastException here.
      LinearLayout llUpdatePassword = (LinearLayout) rootView;

      id = R.id.scrollview;
      FrameLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, btnRegistered,
          cbShowPassword, cbShowPasswordNew, cbShowTwoPasswordNew, etNewPassword1, etNewPassword2,
          etOldPassword, ivDeleteNewPassword1, ivDeleteNewPassword2, ivDeleteOldPassword,
          llUpdatePassword, scrollview, viewPlaceHolder);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // of the form package:id/scrollview rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

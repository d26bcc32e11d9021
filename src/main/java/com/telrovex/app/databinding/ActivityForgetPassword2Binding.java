/*
 * Exposes the views of the activity_forget_password2 layout, rooted at a LinearLayout, as final
 * typed fields. These are a Button, two CheckBoxes, two EditTexts with an ImageView each, a
 * FrameLayout, a plain View and the root itself. Both inflate methods inflate without attaching,
 * add the root to the parent if asked, then call bind. bind resolves nine children by id in a
 * fixed order and takes the root by cast. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id that had no matching child.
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

public final class ActivityForgetPassword2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgetPassword;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final CheckBox cbShowTwoPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivDeletePassword;

  @NonNull
  public final ImageView ivDeletePassword2;

  /**
   * Same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout llForgetPassword2;

  /**
   * Typed as FrameLayout, so bind accepts a view of that class or any subclass under the
   * scrollview id.
   */
  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final View viewPlaceHolder;

  private ActivityForgetPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnForgetPassword, @NonNull CheckBox cbShowPassword,
      @NonNull CheckBox cbShowTwoPassword, @NonNull EditText etPassword,
      @NonNull EditText etPassword2, @NonNull ImageView ivDeletePassword,
      @NonNull ImageView ivDeletePassword2, @NonNull LinearLayout llForgetPassword2,
      @NonNull FrameLayout scrollview, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.cbShowPassword = cbShowPassword;
    this.cbShowTwoPassword = cbShowTwoPassword;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivDeletePassword = ivDeletePassword;
    this.ivDeletePassword2 = ivDeletePassword2;
    this.llForgetPassword2 = llForgetPassword2;
    this.scrollview = scrollview;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's own layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the layout root and not the parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_forget_password2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can report it.
    int id;
    missingId: {
      id = R.id.btn_forget_password;
      Button btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      // The cast to CheckBox happens on assignment, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-id path.
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_two_password;
      CheckBox cbShowTwoPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowTwoPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_password;
      ImageView ivDeletePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_password2;
      ImageView ivDeletePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePassword2 == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so there is no null check and no break on
      // its behalf.
      LinearLayout llForgetPassword2 = (LinearLayout) rootView;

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

      // rootView and llForgetPassword2 receive the same object, cast from the root twice.
      return new ActivityForgetPassword2Binding((LinearLayout) rootView, btnForgetPassword,
          cbShowPassword, cbShowTwoPassword, etPassword, etPassword2, ivDeletePassword,
          ivDeletePassword2, llForgetPassword2, scrollview, viewPlaceHolder);
    }
    // Only reached through a break. For example, if et_password2 is absent, the search stops
    // there, iv_delete_password2 is never checked, and the message carries the resource name of
    // et_password2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

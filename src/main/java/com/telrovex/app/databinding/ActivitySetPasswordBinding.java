/*
 * Wraps the set-password screen's layout in an object whose final fields hold its views, so
 * callers need no further lookups. Callers get an instance from inflate, which builds the layout
 * and hands its root to bind, or by calling bind directly on a tree that is already inflated. bind
 * looks up each required view below the root in a fixed order. It either builds the instance with
 * all of them or throws a NullPointerException naming the first id it could not find. Every field
 * is set in the constructor and never reassigned, so one instance stays tied to one view tree.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegistered;

  @NonNull
  public final CheckBox cbShowPasswordNew;

  @NonNull
  public final CheckBox cbShowTwoPasswordNew;

  @NonNull
  public final EditText etNewPassword1;

  @NonNull
  public final EditText etNewPassword2;

  @NonNull
  public final ImageView ivDeleteNewPassword1;

  @NonNull
  public final ImageView ivDeleteNewPassword2;

  @NonNull
  public final LinearLayout llUpdatePassword;

  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final View viewPlaceHolder;

  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegistered,
      @NonNull CheckBox cbShowPasswordNew, @NonNull CheckBox cbShowTwoPasswordNew,
      @NonNull EditText etNewPassword1, @NonNull EditText etNewPassword2,
      @NonNull ImageView ivDeleteNewPassword1, @NonNull ImageView ivDeleteNewPassword2,
      @NonNull LinearLayout llUpdatePassword, @NonNull FrameLayout scrollview,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnRegistered = btnRegistered;
    this.cbShowPasswordNew = cbShowPasswordNew;
    this.cbShowTwoPasswordNew = cbShowTwoPasswordNew;
    this.etNewPassword1 = etNewPassword1;
    this.etNewPassword2 = etNewPassword2;
    this.ivDeleteNewPassword1 = ivDeleteNewPassword1;
    this.ivDeleteNewPassword2 = ivDeleteNewPassword2;
    this.llUpdatePassword = llUpdatePassword;
    this.scrollview = scrollview;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build the root's layout parameters from, and the
    // new tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than the parent, which
    // is what bind needs; a given parent only supplies layout parameters. Attaching is then done
    // by hand, so attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_registered;
      Button btnRegistered = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistered == null) {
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

      // This field is the root view itself, cast rather than looked up, because findChildViewById
      // only searches the root's children. getRoot() and llUpdatePassword therefore return the
      // same object, and a root that is not a LinearLayout throws ClassCastException here.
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

      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnRegistered,
          cbShowPasswordNew, cbShowTwoPasswordNew, etNewPassword1, etNewPassword2,
          ivDeleteNewPassword1, ivDeleteNewPassword2, llUpdatePassword, scrollview,
          viewPlaceHolder);
    }
    // Lookups stop at the first null, so the message names only the first missing view in the
    // order above. If both et_new_password1 and scrollview are absent, it names et_new_password1,
    // and scrollview is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

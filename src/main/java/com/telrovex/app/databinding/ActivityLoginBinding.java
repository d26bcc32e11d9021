/*
 * Gives typed access to the sixteen views of the activity_login layout. inflate builds the tree
 * and hands its root to bind. bind resolves fifteen children by ID in a fixed order, takes the
 * LinearLayout root itself as llLoginActivity, and builds the binding only when every lookup
 * succeeds. The first failed lookup ends binding with a NullPointerException naming that ID, so
 * later IDs are never checked. getRoot returns the same object as llLoginActivity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbIsProtocol;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView imWechatLogin;

  @NonNull
  public final ImageView ivDeletePassword;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  @NonNull
  public final LinearLayout llLoginActivity;

  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  @NonNull
  public final TextView tvRegisteredAccount;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private, so bind is the only way an instance is built, and every field is filled from a lookup
   * already checked for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbIsProtocol, @NonNull CheckBox cbShowPassword,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNumber,
      @NonNull ImageView imWechatLogin, @NonNull ImageView ivDeletePassword,
      @NonNull ImageView ivDeletePhoneNumber, @NonNull LinearLayout llLoginActivity,
      @NonNull FrameLayout scrollview, @NonNull TextView tvAreaCode,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvProtocol1,
      @NonNull TextView tvProtocol2, @NonNull TextView tvRegisteredAccount,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbIsProtocol = cbIsProtocol;
    this.cbShowPassword = cbShowPassword;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.imWechatLogin = imWechatLogin;
    this.ivDeletePassword = ivDeletePassword;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.llLoginActivity = llLoginActivity;
    this.scrollview = scrollview;
    this.tvAreaCode = tvAreaCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvRegisteredAccount = tvRegisteredAccount;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params;
    // attaching is left to the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_login;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view of
      // another class under btn_login throws ClassCastException rather than the missing-view
      // NullPointerException.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Each lookup sets id first, so a break leaves id on the view that was not found. For
      // example, with both cb_is_protocol and tv_protocol2 absent, the message names
      // cb_is_protocol because it is checked first.
      id = R.id.cb_is_protocol;
      CheckBox cbIsProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbIsProtocol == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.im_wechat_login;
      ImageView imWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (imWechatLogin == null) {
        break missingId;
      }

      id = R.id.iv_delete_password;
      ImageView ivDeletePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number;
      ImageView ivDeletePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoneNumber == null) {
        break missingId;
      }

      // The root is bound by a cast, not a lookup, and the cast sits between lookups, so a
      // non-LinearLayout root is detected only after the eight earlier lookups pass.
      LinearLayout llLoginActivity = (LinearLayout) rootView;

      // scrollview is bound as a FrameLayout, so the view under this ID must be a FrameLayout or a
      // subclass of it.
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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_protocol1;
      TextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol2;
      TextView tvProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      id = R.id.tv_registered_account;
      TextView tvRegisteredAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredAccount == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under viewPlaceHolder binds without a cast failure.
      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root is passed twice: as
      // rootView and again as llLoginActivity.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, cbIsProtocol,
          cbShowPassword, etPassword, etPhoneNumber, imWechatLogin, ivDeletePassword,
          ivDeletePhoneNumber, llLoginActivity, scrollview, tvAreaCode, tvForgetPassword,
          tvProtocol1, tvProtocol2, tvRegisteredAccount, viewPlaceHolder);
    }
    // getResourceName resolves the ID that the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as
    // com.telrovex.app:id/btn_login.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the profile screen from its layout and exposes fifteen typed view fields. Fourteen come
 * from id lookups in bind; the root LinearLayout, held as llProfileActivity, is the fifteenth. The
 * inflate overloads inflate the layout and hand the root to bind. bind stops at the first id it
 * cannot resolve and throws a NullPointerException that names it, so a binding exists only when
 * all views are present.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.view.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivCenterImgHead;

  @NonNull
  public final LinearLayout llAfterLogin;

  /**
   * This is the root view itself, set in bind by casting, and the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llProfileActivity;

  @NonNull
  public final TextView revokeTv1;

  @NonNull
  public final TextView revokeTv2;

  /**
   * Despite the shared prefix, the rl fields do not share one type: this one is a LinearLayout and
   * rlSignOut is a Button. Code that handles them together must use the declared types.
   */
  @NonNull
  public final LinearLayout rlAccount;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlChangePhoneNumber;

  @NonNull
  public final RelativeLayout rlMyAvatar;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlRevoke;

  /**
   * The lookup casts the found view to Button, so a view of another class under rl_sign_out raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Button rlSignOut;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUpdatePassword;

  /**
   * This constructor is only called at the end of bind, once every lookup has returned a view. Its
   * parameter order must match the arguments there.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCenterImgHead, @NonNull LinearLayout llAfterLogin,
      @NonNull LinearLayout llProfileActivity, @NonNull TextView revokeTv1,
      @NonNull TextView revokeTv2, @NonNull LinearLayout rlAccount,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlChangePhoneNumber,
      @NonNull RelativeLayout rlMyAvatar, @NonNull RelativeLayout rlNickname,
      @NonNull RelativeLayout rlRevoke, @NonNull Button rlSignOut, @NonNull TextView tvAccount,
      @NonNull TextView tvNickname, @NonNull TextView tvUpdatePassword) {
    this.rootView = rootView;
    this.ivCenterImgHead = ivCenterImgHead;
    this.llAfterLogin = llAfterLogin;
    this.llProfileActivity = llProfileActivity;
    this.revokeTv1 = revokeTv1;
    this.revokeTv2 = revokeTv2;
    this.rlAccount = rlAccount;
    this.rlChangePassword = rlChangePassword;
    this.rlChangePhoneNumber = rlChangePhoneNumber;
    this.rlMyAvatar = rlMyAvatar;
    this.rlNickname = rlNickname;
    this.rlRevoke = rlRevoke;
    this.rlSignOut = rlSignOut;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
    this.tvUpdatePassword = tvUpdatePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach means the root has no container LayoutParams until it is added
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, so a requested attach is done only by the addView
    // below. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves the id that failed. For example, if
    // ll_after_login is missing, id equals R.id.ll_after_login when the block exits, and the
    // remaining lookups never run.
    missingId: {
      id = R.id.iv_center_img_head;
      CircleImageView ivCenterImgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImgHead == null) {
        break missingId;
      }

      id = R.id.ll_after_login;
      LinearLayout llAfterLogin = ViewBindings.findChildViewById(rootView, id);
      if (llAfterLogin == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the child search covers only descendants. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llProfileActivity = (LinearLayout) rootView;

      id = R.id.revoke_tv1;
      TextView revokeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (revokeTv1 == null) {
        break missingId;
      }

      id = R.id.revoke_tv2;
      TextView revokeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (revokeTv2 == null) {
        break missingId;
      }

      id = R.id.rl_account;
      LinearLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_change_password;
      RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_change_phone_number;
      RelativeLayout rlChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.rl_my_avatar;
      RelativeLayout rlMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlMyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_revoke;
      RelativeLayout rlRevoke = ViewBindings.findChildViewById(rootView, id);
      if (rlRevoke == null) {
        break missingId;
      }

      id = R.id.rl_sign_out;
      Button rlSignOut = ViewBindings.findChildViewById(rootView, id);
      if (rlSignOut == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_update_password;
      TextView tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePassword == null) {
        break missingId;
      }

      // Both the first argument and llProfileActivity come from casting rootView, so they refer to
      // the same view.
      return new ActivityProfileBinding((LinearLayout) rootView, ivCenterImgHead, llAfterLogin,
          llProfileActivity, revokeTv1, revokeTv2, rlAccount, rlChangePassword, rlChangePhoneNumber,
          rlMyAvatar, rlNickname, rlRevoke, rlSignOut, tvAccount, tvNickname, tvUpdatePassword);
    }
    // The kept id is turned into a full name such as package:id/rl_nickname and appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

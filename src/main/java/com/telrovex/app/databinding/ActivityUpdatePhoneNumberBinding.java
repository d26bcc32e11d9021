/*
 * Holds typed references to the views of the activity_update_phone_number layout. Several views
 * come in look-alike pairs (revokeCall and revokeCall1, tvAreaCode and tvAreaCode1, and the rest),
 * and bind requires every one of them separately. inflate builds the tree and passes its root to
 * bind, which looks each child up by id and calls the private constructor only after all of them
 * are found. A missing child stops bind with an exception naming that id, and a root that is not a
 * LinearLayout fails the cast.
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

public final class ActivityUpdatePhoneNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot() and also stored as llUpdatePhoneNumber; both come from the same cast in
   * bind, so they are one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOut;

  /**
   * Typed as TextView although named like a button; any TextView subclass, Button included,
   * satisfies the lookup for btn_get_code.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  @NonNull
  public final ImageView ivDeletePhoneNumber1;

  @NonNull
  public final LinearLayout llUpdatePhoneNumber;

  @NonNull
  public final LinearLayout revokeCall;

  @NonNull
  public final LinearLayout revokeCall1;

  /**
   * Typed only as View, so the lookup accepts any view class for revoke_v, and no cast can fail
   * for this field or for revokeV1.
   */
  @NonNull
  public final View revokeV;

  @NonNull
  public final View revokeV1;

  /**
   * Must be a FrameLayout or a subclass; a view of another class under the scrollview id makes
   * bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreaCode1;

  @NonNull
  public final TextView tvPhoneNumber1;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private ActivityUpdatePhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOut, @NonNull TextView btnGetCode, @NonNull EditText etCode,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull ImageView ivDeletePhoneNumber1, @NonNull LinearLayout llUpdatePhoneNumber,
      @NonNull LinearLayout revokeCall, @NonNull LinearLayout revokeCall1, @NonNull View revokeV,
      @NonNull View revokeV1, @NonNull FrameLayout scrollview, @NonNull TextView titleText,
      @NonNull TextView tvAreaCode, @NonNull TextView tvAreaCode1, @NonNull TextView tvPhoneNumber1,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnCarryOut = btnCarryOut;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.ivDeletePhoneNumber1 = ivDeletePhoneNumber1;
    this.llUpdatePhoneNumber = llUpdatePhoneNumber;
    this.revokeCall = revokeCall;
    this.revokeCall1 = revokeCall1;
    this.revokeV = revokeV;
    this.revokeV1 = revokeV1;
    this.scrollview = scrollview;
    this.titleText = titleText;
    this.tvAreaCode = tvAreaCode;
    this.tvAreaCode1 = tvAreaCode1;
    this.tvPhoneNumber1 = tvPhoneNumber1;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned root is the inflated layout, then adds
   * it to parent only when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search stops at the first absent id in this order. For example, if both title_text and
      // tv_area_code are missing, only title_text is reported, because it is checked earlier.
      id = R.id.btn_carry_out;
      Button btnCarryOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOut == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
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

      id = R.id.iv_delete_phone_number1;
      ImageView ivDeletePhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoneNumber1 == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only the root's descendants.
      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout llUpdatePhoneNumber = (LinearLayout) rootView;

      id = R.id.revoke_call;
      LinearLayout revokeCall = ViewBindings.findChildViewById(rootView, id);
      if (revokeCall == null) {
        break missingId;
      }

      id = R.id.revoke_call1;
      LinearLayout revokeCall1 = ViewBindings.findChildViewById(rootView, id);
      if (revokeCall1 == null) {
        break missingId;
      }

      id = R.id.revoke_v;
      View revokeV = ViewBindings.findChildViewById(rootView, id);
      if (revokeV == null) {
        break missingId;
      }

      id = R.id.revoke_v1;
      View revokeV1 = ViewBindings.findChildViewById(rootView, id);
      if (revokeV1 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      FrameLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code1;
      TextView tvAreaCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_number1;
      TextView tvPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityUpdatePhoneNumberBinding((LinearLayout) rootView, btnCarryOut, btnGetCode,
          etCode, etPhoneNumber, ivDeletePhoneNumber, ivDeletePhoneNumber1, llUpdatePhoneNumber,
          revokeCall, revokeCall1, revokeV, revokeV1, scrollview, titleText, tvAreaCode, tvAreaCode1,
          tvPhoneNumber1, viewPlaceHolder);
    }
    // getResourceName yields the full package:id/entry form, which makes the exception text
    // identify the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

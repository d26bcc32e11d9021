/*
 * Turns the activity_graffiti_yy layout into a typed holder of its views. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child by id and calls the
 * private constructor only when every lookup succeeds, so a built instance never holds a null
 * view. The LinearLayout root is held twice: as the private rootView returned by getRoot, and as
 * the public llGraffitiYy. All references are final and set once; the class keeps no other state.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityGraffitiYyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as llGraffitiYy, so both fields refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOut;

  @NonNull
  public final FrameLayout flGraffiti;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackOff;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final LinearLayout llGraffitiYy;

  @NonNull
  public final RadioButton rbBrushFunction1;

  @NonNull
  public final RadioButton rbBrushFunction2;

  @NonNull
  public final RadioButton rbSelectBrushSize1;

  @NonNull
  public final RadioButton rbSelectBrushSize2;

  @NonNull
  public final RadioButton rbSelectBrushSize3;

  @NonNull
  public final RadioButton rbSelectBrushSize4;

  @NonNull
  public final RadioButton rbSelectBrushSize5;

  @NonNull
  public final RadioGroup rgBrushFunction;

  @NonNull
  public final RelativeLayout rlSelectBrushSize1;

  @NonNull
  public final RelativeLayout rlSelectBrushSize2;

  @NonNull
  public final RelativeLayout rlSelectBrushSize3;

  @NonNull
  public final RelativeLayout rlSelectBrushSize4;

  @NonNull
  public final RelativeLayout rlSelectBrushSize5;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null;
   * it only stores the references.
   */
  private ActivityGraffitiYyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCarryOut,
      @NonNull FrameLayout flGraffiti, @NonNull ImageView ivBack, @NonNull ImageView ivBackOff,
      @NonNull ImageView ivRevoke, @NonNull LinearLayout llGraffitiYy,
      @NonNull RadioButton rbBrushFunction1, @NonNull RadioButton rbBrushFunction2,
      @NonNull RadioButton rbSelectBrushSize1, @NonNull RadioButton rbSelectBrushSize2,
      @NonNull RadioButton rbSelectBrushSize3, @NonNull RadioButton rbSelectBrushSize4,
      @NonNull RadioButton rbSelectBrushSize5, @NonNull RadioGroup rgBrushFunction,
      @NonNull RelativeLayout rlSelectBrushSize1, @NonNull RelativeLayout rlSelectBrushSize2,
      @NonNull RelativeLayout rlSelectBrushSize3, @NonNull RelativeLayout rlSelectBrushSize4,
      @NonNull RelativeLayout rlSelectBrushSize5) {
    this.rootView = rootView;
    this.btnCarryOut = btnCarryOut;
    this.flGraffiti = flGraffiti;
    this.ivBack = ivBack;
    this.ivBackOff = ivBackOff;
    this.ivRevoke = ivRevoke;
    this.llGraffitiYy = llGraffitiYy;
    this.rbBrushFunction1 = rbBrushFunction1;
    this.rbBrushFunction2 = rbBrushFunction2;
    this.rbSelectBrushSize1 = rbSelectBrushSize1;
    this.rbSelectBrushSize2 = rbSelectBrushSize2;
    this.rbSelectBrushSize3 = rbSelectBrushSize3;
    this.rbSelectBrushSize4 = rbSelectBrushSize4;
    this.rbSelectBrushSize5 = rbSelectBrushSize5;
    this.rgBrushFunction = rgBrushFunction;
    this.rlSelectBrushSize1 = rlSelectBrushSize1;
    this.rlSelectBrushSize2 = rlSelectBrushSize2;
    this.rlSelectBrushSize3 = rlSelectBrushSize3;
    this.rlSelectBrushSize4 = rlSelectBrushSize4;
    this.rlSelectBrushSize5 = rlSelectBrushSize5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the XML root are not resolved against any
   * container; use the three-argument form when those params matter.
   */
  @NonNull
  public static ActivityGraffitiYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraffitiYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the root's layout params without attaching
    // it, so inflate returns the layout's own root and bind receives it. Attaching is left to
    // addView. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_graffiti_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraffitiYyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in the order below, and the first null breaks out of this block with id still
    // holding that lookup's id. For example, if both iv_back and iv_revoke are absent, the error
    // names only iv_back. Reaching the return means all eighteen child lookups found a view.
    missingId: {
      id = R.id.btn_carry_out;
      Button btnCarryOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOut == null) {
        break missingId;
      }

      id = R.id.fl_graffiti;
      FrameLayout flGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (flGraffiti == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_off;
      ImageView ivBackOff = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOff == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so id is not updated. If rootView is not a
      // LinearLayout, this cast throws ClassCastException instead of the missing-view error.
      LinearLayout llGraffitiYy = (LinearLayout) rootView;

      id = R.id.rb_brush_function1;
      RadioButton rbBrushFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBrushFunction1 == null) {
        break missingId;
      }

      id = R.id.rb_brush_function2;
      RadioButton rbBrushFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBrushFunction2 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size1;
      RadioButton rbSelectBrushSize1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize1 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size2;
      RadioButton rbSelectBrushSize2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize2 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size3;
      RadioButton rbSelectBrushSize3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize3 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size4;
      RadioButton rbSelectBrushSize4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize4 == null) {
        break missingId;
      }

      id = R.id.rb_select_brush_size5;
      RadioButton rbSelectBrushSize5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectBrushSize5 == null) {
        break missingId;
      }

      // The RadioGroup is searched after its buttons. The order only decides which id is reported
      // when several are missing; it has no effect on the view tree.
      id = R.id.rg_brush_function;
      RadioGroup rgBrushFunction = ViewBindings.findChildViewById(rootView, id);
      if (rgBrushFunction == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size1;
      RelativeLayout rlSelectBrushSize1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize1 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size2;
      RelativeLayout rlSelectBrushSize2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize2 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size3;
      RelativeLayout rlSelectBrushSize3 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize3 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size4;
      RelativeLayout rlSelectBrushSize4 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize4 == null) {
        break missingId;
      }

      id = R.id.rl_select_brush_size5;
      RelativeLayout rlSelectBrushSize5 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBrushSize5 == null) {
        break missingId;
      }

      return new ActivityGraffitiYyBinding((LinearLayout) rootView, btnCarryOut, flGraffiti, ivBack,
          ivBackOff, ivRevoke, llGraffitiYy, rbBrushFunction1, rbBrushFunction2, rbSelectBrushSize1,
          rbSelectBrushSize2, rbSelectBrushSize3, rbSelectBrushSize4, rbSelectBrushSize5,
          rgBrushFunction, rlSelectBrushSize1, rlSelectBrushSize2, rlSelectBrushSize3,
          rlSelectBrushSize4, rlSelectBrushSize5);
    }
    // getResourceName gives the package-qualified name for the recorded id, in the form
    // package:type/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

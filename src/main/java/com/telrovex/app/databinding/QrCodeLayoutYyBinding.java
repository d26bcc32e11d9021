/*
 * Binds the qr_code_layout_yy layout to twelve typed fields: a button, two offset-x image views,
 * three text views, a radio group, two radio buttons and three LinearLayouts, one of which is the
 * root itself. The inflate overloads inflate detached, add the root to the parent only on request,
 * and hand it to bind. bind looks up eleven children by id in a fixed order and builds the binding
 * only if all are found; otherwise it throws for the first one missing.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class QrCodeLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutQrCodeLayout;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivLessOffsetX;

  @NonNull
  public final LinearLayout llOffsetX;

  /**
   * Refers to the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout llQrCodeLayoutYy;

  @NonNull
  public final LinearLayout llTextLayoutStyle;

  @NonNull
  public final RadioButton rbTextLayoutText;

  @NonNull
  public final RadioGroup rgTextLayout;

  @NonNull
  public final RadioButton serialNumberSetting;

  @NonNull
  public final TextView tvOffsetX;

  @NonNull
  public final TextView tvQrCodeLayoutDigitalInput;

  @NonNull
  public final TextView tvQrCodeLayoutSweepToEnter;

  /**
   * Receives the root twice, once as rootView and once as llQrCodeLayoutYy; the constructor does
   * no checks, so the views are verified only in bind before it is called.
   */
  private QrCodeLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutQrCodeLayout, @NonNull ImageView ivAddOffsetX,
      @NonNull ImageView ivLessOffsetX, @NonNull LinearLayout llOffsetX,
      @NonNull LinearLayout llQrCodeLayoutYy, @NonNull LinearLayout llTextLayoutStyle,
      @NonNull RadioButton rbTextLayoutText, @NonNull RadioGroup rgTextLayout,
      @NonNull RadioButton serialNumberSetting, @NonNull TextView tvOffsetX,
      @NonNull TextView tvQrCodeLayoutDigitalInput,
      @NonNull TextView tvQrCodeLayoutSweepToEnter) {
    this.rootView = rootView;
    this.btnCarryOutQrCodeLayout = btnCarryOutQrCodeLayout;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivLessOffsetX = ivLessOffsetX;
    this.llOffsetX = llOffsetX;
    this.llQrCodeLayoutYy = llQrCodeLayoutYy;
    this.llTextLayoutStyle = llTextLayoutStyle;
    this.rbTextLayoutText = rbTextLayoutText;
    this.rgTextLayout = rgTextLayout;
    this.serialNumberSetting = serialNumberSetting;
    this.tvOffsetX = tvOffsetX;
    this.tvQrCodeLayoutDigitalInput = tvQrCodeLayoutDigitalInput;
    this.tvQrCodeLayoutSweepToEnter = tvQrCodeLayoutSweepToEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own LinearLayout rather than the parent; if
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.qr_code_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeLayoutYyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the id left in place
    // names that view; for example, with the button and both offset-x images present but
    // ll_offset_x absent, the block is left with id equal to R.id.ll_offset_x.
    missingId: {
      id = R.id.btn_carry_out_qr_code_layout;
      // The lookup's result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      Button btnCarryOutQrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutQrCodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_x;
      ImageView ivAddOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_x;
      ImageView ivLessOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivLessOffsetX == null) {
        break missingId;
      }

      id = R.id.ll_offset_x;
      LinearLayout llOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (llOffsetX == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so no id check applies to it, and a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llQrCodeLayoutYy = (LinearLayout) rootView;

      id = R.id.llTextLayoutStyle;
      LinearLayout llTextLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTextLayoutStyle == null) {
        break missingId;
      }

      id = R.id.rb_text_layout_text;
      RadioButton rbTextLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (rbTextLayoutText == null) {
        break missingId;
      }

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.serial_number_setting;
      RadioButton serialNumberSetting = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberSetting == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      TextView tvOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetX == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_layout_digital_input;
      TextView tvQrCodeLayoutDigitalInput = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeLayoutDigitalInput == null) {
        break missingId;
      }

      // Last check; reaching the return below means all eleven lookups succeeded.
      id = R.id.tv_qr_code_layout_sweep_to_enter;
      TextView tvQrCodeLayoutSweepToEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeLayoutSweepToEnter == null) {
        break missingId;
      }

      return new QrCodeLayoutYyBinding((LinearLayout) rootView, btnCarryOutQrCodeLayout,
          ivAddOffsetX, ivLessOffsetX, llOffsetX, llQrCodeLayoutYy, llTextLayoutStyle,
          rbTextLayoutText, rgTextLayout, serialNumberSetting, tvOffsetX,
          tvQrCodeLayoutDigitalInput, tvQrCodeLayoutSweepToEnter);
    }
    // getResourceName gives the package:type/entry form, such as "com.telrovex.app:id/tv_offset_x"
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bar_code_layout_yy layout, a LinearLayout root holding a Button, two ImageViews, three
 * TextViews, two RadioButtons, a RadioGroup and two nested LinearLayouts. inflate builds the view
 * tree and hands its root to bind. bind looks up those eleven children by id in a fixed order and
 * returns a binding only when every one is present. The first absent child ends the search, and
 * its resource name is thrown in a NullPointerException; later children are not looked up.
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

public final class BarCodeLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutBarCodeLayout;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivLessOffsetX;

  /**
   * Refers to the same LinearLayout that getRoot returns, because bind takes it from the root
   * rather than finding it by id.
   */
  @NonNull
  public final LinearLayout llBarCodeLayoutYy;

  @NonNull
  public final LinearLayout llOffsetX;

  @NonNull
  public final LinearLayout llTextLayoutStyle;

  @NonNull
  public final RadioButton rbTextLayoutText;

  @NonNull
  public final RadioGroup rgTextLayout;

  /**
   * Typed as a RadioButton, so callers get a checkable button here rather than a container.
   */
  @NonNull
  public final RadioButton serialNumberSetting;

  @NonNull
  public final TextView tvBarCodeLayoutDigitalInput;

  @NonNull
  public final TextView tvBarCodeLayoutSweepToEnter;

  @NonNull
  public final TextView tvOffsetX;

  private BarCodeLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutBarCodeLayout, @NonNull ImageView ivAddOffsetX,
      @NonNull ImageView ivLessOffsetX, @NonNull LinearLayout llBarCodeLayoutYy,
      @NonNull LinearLayout llOffsetX, @NonNull LinearLayout llTextLayoutStyle,
      @NonNull RadioButton rbTextLayoutText, @NonNull RadioGroup rgTextLayout,
      @NonNull RadioButton serialNumberSetting, @NonNull TextView tvBarCodeLayoutDigitalInput,
      @NonNull TextView tvBarCodeLayoutSweepToEnter, @NonNull TextView tvOffsetX) {
    this.rootView = rootView;
    this.btnCarryOutBarCodeLayout = btnCarryOutBarCodeLayout;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivLessOffsetX = ivLessOffsetX;
    this.llBarCodeLayoutYy = llBarCodeLayoutYy;
    this.llOffsetX = llOffsetX;
    this.llTextLayoutStyle = llTextLayoutStyle;
    this.rbTextLayoutText = rbTextLayoutText;
    this.rgTextLayout = rgTextLayout;
    this.serialNumberSetting = serialNumberSetting;
    this.tvBarCodeLayoutDigitalInput = tvBarCodeLayoutDigitalInput;
    this.tvBarCodeLayoutSweepToEnter = tvBarCodeLayoutSweepToEnter;
    this.tvOffsetX = tvOffsetX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while returning the
    // layout's own root. The root is attached by hand only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.bar_code_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarCodeLayoutYyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still naming the view it sought. For
    // example, if ll_offset_x and tv_offset_x are both missing, the search breaks at ll_offset_x,
    // the message names only it, and tv_offset_x is never checked.
    missingId: {
      id = R.id.btn_carry_out_bar_code_layout;
      Button btnCarryOutBarCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutBarCodeLayout == null) {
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

      // The root is reused here, not found by id, so id keeps the previous lookup's value. A root
      // that is not a LinearLayout fails with a ClassCastException rather than the missing-view
      // exception.
      LinearLayout llBarCodeLayoutYy = (LinearLayout) rootView;

      id = R.id.ll_offset_x;
      LinearLayout llOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (llOffsetX == null) {
        break missingId;
      }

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

      id = R.id.tv_bar_code_layout_digital_input;
      TextView tvBarCodeLayoutDigitalInput = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeLayoutDigitalInput == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_layout_sweep_to_enter;
      TextView tvBarCodeLayoutSweepToEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeLayoutSweepToEnter == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      TextView tvOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetX == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups succeeded. The root is cast again for the private
      // constructor, giving rootView and llBarCodeLayoutYy the same reference.
      return new BarCodeLayoutYyBinding((LinearLayout) rootView, btnCarryOutBarCodeLayout,
          ivAddOffsetX, ivLessOffsetX, llBarCodeLayoutYy, llOffsetX, llTextLayoutStyle,
          rbTextLayoutText, rgTextLayout, serialNumberSetting, tvBarCodeLayoutDigitalInput,
          tvBarCodeLayoutSweepToEnter, tvOffsetX);
    }
    // id holds the lookup that failed, and getResourceName turns it into the resource's full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the time_layout_yy view tree and exposes its required children, including three WheelView
 * pickers, as typed fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child by ID, stores the root itself as llTimeLayoutYy, and calls the private
 * constructor only when every lookup has succeeded. Otherwise it throws a NullPointerException
 * that names the first missing ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.telrovex.app.R;

/**
 * All fields are final and assigned once, so the binding always refers to the tree passed to bind.
 */
public final class TimeLayoutYyBinding implements ViewBinding {
  /**
   * The same object as llTimeLayoutYy; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutTimeLayout;

  @NonNull
  public final FrameLayout flTimeLayoutFrame1;

  @NonNull
  public final FrameLayout flTimeLayoutFrame2;

  @NonNull
  public final FrameLayout flTimeLayoutFrame3;

  @NonNull
  public final LinearLayout llTimeLayoutSelectTime;

  @NonNull
  public final LinearLayout llTimeLayoutStyle;

  /**
   * Filled from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llTimeLayoutYy;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioButton rbTimeLayoutSelectTime1;

  @NonNull
  public final RadioButton rbTimeLayoutSelectTime2;

  @NonNull
  public final RadioButton rbTimeLayoutSelectTime3;

  @NonNull
  public final RadioButton rbTimeLayoutStyle;

  @NonNull
  public final RadioGroup rgTimeLayout;

  @NonNull
  public final RadioGroup rgTimeLayoutSelectTime;

  @NonNull
  public final WheelView wvTimeFont;

  @NonNull
  public final WheelView wvTimeSize;

  @NonNull
  public final WheelView wvTimeStyle;

  /**
   * Private, so instances come only from bind, which guarantees no argument is null.
   */
  private TimeLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutTimeLayout, @NonNull FrameLayout flTimeLayoutFrame1,
      @NonNull FrameLayout flTimeLayoutFrame2, @NonNull FrameLayout flTimeLayoutFrame3,
      @NonNull LinearLayout llTimeLayoutSelectTime, @NonNull LinearLayout llTimeLayoutStyle,
      @NonNull LinearLayout llTimeLayoutYy, @NonNull RadioButton rbTimeLayoutFormat,
      @NonNull RadioButton rbTimeLayoutSelectTime1, @NonNull RadioButton rbTimeLayoutSelectTime2,
      @NonNull RadioButton rbTimeLayoutSelectTime3, @NonNull RadioButton rbTimeLayoutStyle,
      @NonNull RadioGroup rgTimeLayout, @NonNull RadioGroup rgTimeLayoutSelectTime,
      @NonNull WheelView wvTimeFont, @NonNull WheelView wvTimeSize,
      @NonNull WheelView wvTimeStyle) {
    this.rootView = rootView;
    this.btnCarryOutTimeLayout = btnCarryOutTimeLayout;
    this.flTimeLayoutFrame1 = flTimeLayoutFrame1;
    this.flTimeLayoutFrame2 = flTimeLayoutFrame2;
    this.flTimeLayoutFrame3 = flTimeLayoutFrame3;
    this.llTimeLayoutSelectTime = llTimeLayoutSelectTime;
    this.llTimeLayoutStyle = llTimeLayoutStyle;
    this.llTimeLayoutYy = llTimeLayoutYy;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rbTimeLayoutSelectTime1 = rbTimeLayoutSelectTime1;
    this.rbTimeLayoutSelectTime2 = rbTimeLayoutSelectTime2;
    this.rbTimeLayoutSelectTime3 = rbTimeLayoutSelectTime3;
    this.rbTimeLayoutStyle = rbTimeLayoutStyle;
    this.rgTimeLayout = rgTimeLayout;
    this.rgTimeLayoutSelectTime = rgTimeLayoutSelectTime;
    this.wvTimeFont = wvTimeFont;
    this.wvTimeSize = wvTimeSize;
    this.wvTimeStyle = wvTimeStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the root gets layout params only when a
   * caller adds it to a container.
   */
  @NonNull
  public static TimeLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Adding to
    // the parent is done separately and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.time_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the casts below throw ClassCastException for any other type.
   */
  @NonNull
  public static TimeLayoutYyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in this order and stop at the first miss, with id still set to that view's ID.
    missingId: {
      id = R.id.btn_carry_out_time_layout;
      // Returns null when no child or deeper descendant of rootView has the ID. The root itself is
      // never matched. A view with the ID but of another class throws ClassCastException on
      // assignment.
      Button btnCarryOutTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutTimeLayout == null) {
        break missingId;
      }

      id = R.id.fl_time_layout_frame1;
      FrameLayout flTimeLayoutFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (flTimeLayoutFrame1 == null) {
        break missingId;
      }

      id = R.id.fl_time_layout_frame2;
      FrameLayout flTimeLayoutFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (flTimeLayoutFrame2 == null) {
        break missingId;
      }

      id = R.id.fl_time_layout_frame3;
      FrameLayout flTimeLayoutFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (flTimeLayoutFrame3 == null) {
        break missingId;
      }

      id = R.id.ll_time_layout_select_time;
      LinearLayout llTimeLayoutSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLayoutSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_time_layout_style;
      LinearLayout llTimeLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLayoutStyle == null) {
        break missingId;
      }

      // Taken by cast because the child lookup cannot return the root. A non-LinearLayout root
      // fails here, after the six lookups above.
      LinearLayout llTimeLayoutYy = (LinearLayout) rootView;

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_select_time1;
      RadioButton rbTimeLayoutSelectTime1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutSelectTime1 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_select_time2;
      RadioButton rbTimeLayoutSelectTime2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutSelectTime2 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_select_time3;
      RadioButton rbTimeLayoutSelectTime3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutSelectTime3 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_style;
      RadioButton rbTimeLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutStyle == null) {
        break missingId;
      }

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.rg_time_layout_select_time;
      RadioGroup rgTimeLayoutSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeLayoutSelectTime == null) {
        break missingId;
      }

      id = R.id.wv_time_font;
      // Typed as the library's WheelView, so the view declared with this ID in the layout must be
      // of that class.
      WheelView wvTimeFont = ViewBindings.findChildViewById(rootView, id);
      if (wvTimeFont == null) {
        break missingId;
      }

      id = R.id.wv_time_size;
      WheelView wvTimeSize = ViewBindings.findChildViewById(rootView, id);
      if (wvTimeSize == null) {
        break missingId;
      }

      id = R.id.wv_time_style;
      WheelView wvTimeStyle = ViewBindings.findChildViewById(rootView, id);
      if (wvTimeStyle == null) {
        break missingId;
      }

      // rootView and llTimeLayoutYy receive the same object.
      return new TimeLayoutYyBinding((LinearLayout) rootView, btnCarryOutTimeLayout,
          flTimeLayoutFrame1, flTimeLayoutFrame2, flTimeLayoutFrame3, llTimeLayoutSelectTime,
          llTimeLayoutStyle, llTimeLayoutYy, rbTimeLayoutFormat, rbTimeLayoutSelectTime1,
          rbTimeLayoutSelectTime2, rbTimeLayoutSelectTime3, rbTimeLayoutStyle, rgTimeLayout,
          rgTimeLayoutSelectTime, wvTimeFont, wvTimeSize, wvTimeStyle);
    }
    // id still holds the ID whose lookup failed, so the message reads like "Missing required view
    // with ID: com.telrovex.app:id/wv_time_size".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

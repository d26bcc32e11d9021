/*
 * Builds the time_layout_family view tree and exposes its required children as typed fields. The
 * inflate overloads inflate the layout resource and pass its root to bind, which finds each child
 * by ID and hands them all to the private constructor. Callers that already hold a root view can
 * call bind directly. The root must be a LinearLayout and fills both rootView and llTimeLayoutYy.
 * If any required child is absent, bind throws a NullPointerException naming the first missing ID
 * and returns no binding.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; to get a fresh tree, inflate again.
 */
public final class TimeLayoutFamilyBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as llTimeLayoutYy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch ivActualTime;

  @NonNull
  public final ImageView ivTimeWhy;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llAttrs;

  @NonNull
  public final LinearLayout llAutomaticDate;

  @NonNull
  public final LinearLayout llAutomaticTime;

  @NonNull
  public final ShapeLinearLayout llCreateTime;

  @NonNull
  public final LinearLayoutCompat llParentTime;

  /**
   * Not found by ID: bind stores the root view itself here.
   */
  @NonNull
  public final LinearLayout llTimeLayoutYy;

  @NonNull
  public final RadioGroup rgTextLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon2;

  @NonNull
  public final RelativeLayout rlFormatDate;

  @NonNull
  public final RelativeLayout rlTimePrefix;

  @NonNull
  public final TextView timePrefix;

  @NonNull
  public final ScrollView timeScrollView;

  @NonNull
  public final TextView tvAutomaticDate;

  @NonNull
  public final TextView tvAutomaticTime;

  @NonNull
  public final TextView tvFormatDate;

  @NonNull
  public final RadioButton tvStyleGroup;

  @NonNull
  public final RadioButton tvTimeGroup;

  /**
   * Called only from bind after every lookup has returned a view, so each argument is non-null as
   * annotated.
   */
  private TimeLayoutFamilyBinding(@NonNull LinearLayout rootView, @NonNull Switch ivActualTime,
      @NonNull ImageView ivTimeWhy, @NonNull View line, @NonNull LinearLayoutCompat llAttrs,
      @NonNull LinearLayout llAutomaticDate, @NonNull LinearLayout llAutomaticTime,
      @NonNull ShapeLinearLayout llCreateTime, @NonNull LinearLayoutCompat llParentTime,
      @NonNull LinearLayout llTimeLayoutYy, @NonNull RadioGroup rgTextLayout,
      @NonNull ImageView rightIcon, @NonNull ImageView rightIcon2,
      @NonNull RelativeLayout rlFormatDate, @NonNull RelativeLayout rlTimePrefix,
      @NonNull TextView timePrefix, @NonNull ScrollView timeScrollView,
      @NonNull TextView tvAutomaticDate, @NonNull TextView tvAutomaticTime,
      @NonNull TextView tvFormatDate, @NonNull RadioButton tvStyleGroup,
      @NonNull RadioButton tvTimeGroup) {
    this.rootView = rootView;
    this.ivActualTime = ivActualTime;
    this.ivTimeWhy = ivTimeWhy;
    this.line = line;
    this.llAttrs = llAttrs;
    this.llAutomaticDate = llAutomaticDate;
    this.llAutomaticTime = llAutomaticTime;
    this.llCreateTime = llCreateTime;
    this.llParentTime = llParentTime;
    this.llTimeLayoutYy = llTimeLayoutYy;
    this.rgTextLayout = rgTextLayout;
    this.rightIcon = rightIcon;
    this.rightIcon2 = rightIcon2;
    this.rlFormatDate = rlFormatDate;
    this.rlTimePrefix = rlTimePrefix;
    this.timePrefix = timePrefix;
    this.timeScrollView = timeScrollView;
    this.tvAutomaticDate = tvAutomaticDate;
    this.tvAutomaticTime = tvAutomaticTime;
    this.tvFormatDate = tvFormatDate;
    this.tvStyleGroup = tvStyleGroup;
    this.tvTimeGroup = tvTimeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params for the root, so the root
   * has none until a caller adds it somewhere.
   */
  @NonNull
  public static TimeLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the root from the
    // parent's type without adding it. The add happens below only on request, so a caller passing
    // true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.time_layout_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated here or elsewhere; the root must be a LinearLayout or the casts below
   * throw ClassCastException.
   */
  @NonNull
  public static TimeLayoutFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id just before its lookup, so a break leaves id on the view that failed. When
    // several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.iv_actual_time;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has the ID. The result is cast to the declared type, so
      // a view of another class with this ID throws ClassCastException here.
      Switch ivActualTime = ViewBindings.findChildViewById(rootView, id);
      if (ivActualTime == null) {
        break missingId;
      }

      id = R.id.ivTimeWhy;
      ImageView ivTimeWhy = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeWhy == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayoutCompat llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_automatic_date;
      LinearLayout llAutomaticDate = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticDate == null) {
        break missingId;
      }

      id = R.id.ll_automatic_time;
      LinearLayout llAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticTime == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      ShapeLinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_parent_time;
      LinearLayoutCompat llParentTime = ViewBindings.findChildViewById(rootView, id);
      if (llParentTime == null) {
        break missingId;
      }

      // The root can't be found by findChildViewById, which skips the view it starts from, so it
      // is taken by cast. A root that is not a LinearLayout throws here, after the eight lookups
      // above have run.
      LinearLayout llTimeLayoutYy = (LinearLayout) rootView;

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon2;
      ImageView rightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon2 == null) {
        break missingId;
      }

      id = R.id.rl_format_date;
      RelativeLayout rlFormatDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFormatDate == null) {
        break missingId;
      }

      id = R.id.rl_time_prefix;
      RelativeLayout rlTimePrefix = ViewBindings.findChildViewById(rootView, id);
      if (rlTimePrefix == null) {
        break missingId;
      }

      id = R.id.time_prefix;
      TextView timePrefix = ViewBindings.findChildViewById(rootView, id);
      if (timePrefix == null) {
        break missingId;
      }

      id = R.id.timeScrollView;
      ScrollView timeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (timeScrollView == null) {
        break missingId;
      }

      id = R.id.tv_automatic_date;
      TextView tvAutomaticDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticDate == null) {
        break missingId;
      }

      id = R.id.tv_automatic_time;
      TextView tvAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticTime == null) {
        break missingId;
      }

      id = R.id.tv_format_date;
      TextView tvFormatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatDate == null) {
        break missingId;
      }

      id = R.id.tv_style_group;
      RadioButton tvStyleGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleGroup == null) {
        break missingId;
      }

      id = R.id.tv_time_group;
      RadioButton tvTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGroup == null) {
        break missingId;
      }

      return new TimeLayoutFamilyBinding((LinearLayout) rootView, ivActualTime, ivTimeWhy, line,
          llAttrs, llAutomaticDate, llAutomaticTime, llCreateTime, llParentTime, llTimeLayoutYy,
          rgTextLayout, rightIcon, rightIcon2, rlFormatDate, rlTimePrefix, timePrefix, timeScrollView,
          tvAutomaticDate, tvAutomaticTime, tvFormatDate, tvStyleGroup, tvTimeGroup);
    }
    // Reached only through a break. getResourceName returns the full name, so a missing line view
    // gives "Missing required view with ID: com.telrovex.app:id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

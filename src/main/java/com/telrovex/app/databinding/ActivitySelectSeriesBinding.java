/*
 * Binds the activity_select_series layout to typed fields for a back button, a title, a skip
 * control and nine row containers. inflate builds the tree and bind checks each required ID in
 * turn, stopping at the first absent view with a NullPointerException that names it. The root
 * LinearLayout is exposed both through getRoot and as llSelectSeries. Callers reach every view
 * through the returned holder's final fields.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * 选择机器
 */
public final class ActivitySelectSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The nine row fields from here through llWidthSeries, skipping llSelectSeries, are each looked
   * up by their own ID. All of them must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout ll210eSeries;

  @NonNull
  public final LinearLayout ll50Series;

  @NonNull
  public final LinearLayout ll66Series;

  @NonNull
  public final LinearLayout ll80Series;

  @NonNull
  public final LinearLayout llPt801Series;

  @NonNull
  public final LinearLayout llQ1Series;

  @NonNull
  public final LinearLayout llQ20Series;

  @NonNull
  public final LinearLayout llRfidSeries;

  /**
   * The root view itself, not a child, so it holds the same object as rootView.
   */
  @NonNull
  public final LinearLayout llSelectSeries;

  @NonNull
  public final LinearLayout llWidthSeries;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvSkip;

  private ActivitySelectSeriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll210eSeries, @NonNull LinearLayout ll50Series,
      @NonNull LinearLayout ll66Series, @NonNull LinearLayout ll80Series,
      @NonNull LinearLayout llPt801Series, @NonNull LinearLayout llQ1Series,
      @NonNull LinearLayout llQ20Series, @NonNull LinearLayout llRfidSeries,
      @NonNull LinearLayout llSelectSeries, @NonNull LinearLayout llWidthSeries,
      @NonNull TextView tvBreakTitle, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ll210eSeries = ll210eSeries;
    this.ll50Series = ll50Series;
    this.ll66Series = ll66Series;
    this.ll80Series = ll80Series;
    this.llPt801Series = llPt801Series;
    this.llQ1Series = llQ1Series;
    this.llQ20Series = llQ20Series;
    this.llRfidSeries = llRfidSeries;
    this.llSelectSeries = llSelectSeries;
    this.llWidthSeries = llWidthSeries;
    this.tvBreakTitle = tvBreakTitle;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the parent only shapes layout params. Attaching
    // happens in the next step, and that step requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_select_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break always carries the ID of the view that was not
    // found. For example, with ll_q1_series absent, the earlier seven lookups succeed, and id is
    // R.id.ll_q1_series at the exit.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_210e_series;
      LinearLayout ll210eSeries = ViewBindings.findChildViewById(rootView, id);
      if (ll210eSeries == null) {
        break missingId;
      }

      id = R.id.ll_50_series;
      LinearLayout ll50Series = ViewBindings.findChildViewById(rootView, id);
      if (ll50Series == null) {
        break missingId;
      }

      id = R.id.ll_66_series;
      LinearLayout ll66Series = ViewBindings.findChildViewById(rootView, id);
      if (ll66Series == null) {
        break missingId;
      }

      id = R.id.ll_80_series;
      LinearLayout ll80Series = ViewBindings.findChildViewById(rootView, id);
      if (ll80Series == null) {
        break missingId;
      }

      id = R.id.ll_pt801_series;
      LinearLayout llPt801Series = ViewBindings.findChildViewById(rootView, id);
      if (llPt801Series == null) {
        break missingId;
      }

      id = R.id.ll_q1_series;
      LinearLayout llQ1Series = ViewBindings.findChildViewById(rootView, id);
      if (llQ1Series == null) {
        break missingId;
      }

      id = R.id.ll_q20_series;
      LinearLayout llQ20Series = ViewBindings.findChildViewById(rootView, id);
      if (llQ20Series == null) {
        break missingId;
      }

      id = R.id.ll_rfid_series;
      LinearLayout llRfidSeries = ViewBindings.findChildViewById(rootView, id);
      if (llRfidSeries == null) {
        break missingId;
      }

      // Uses the root directly, so it adds no null check. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llSelectSeries = (LinearLayout) rootView;

      id = R.id.ll_width_series;
      LinearLayout llWidthSeries = ViewBindings.findChildViewById(rootView, id);
      if (llWidthSeries == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order, since several consecutive
      // parameters share the LinearLayout type. A swap would compile but wire the wrong rows to
      // the fields.
      return new ActivitySelectSeriesBinding((LinearLayout) rootView, ivBack, ll210eSeries,
          ll50Series, ll66Series, ll80Series, llPt801Series, llQ1Series, llQ20Series, llRfidSeries,
          llSelectSeries, llWidthSeries, tvBreakTitle, tvSkip);
    }
    // getResourceName maps the stored id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

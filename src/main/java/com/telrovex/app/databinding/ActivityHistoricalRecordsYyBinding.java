/*
 * Binds the activity_historical_records_yy layout to typed fields: two image views, two radio
 * buttons with their RadioGroup, a text view, a ViewPager, and the LinearLayout root. inflate
 * inflates the layout and hands the root to bind. bind finds each child by id in a fixed order and
 * builds the binding only when all seven are present; otherwise it throws a NullPointerException
 * naming the first missing id. The references never change after construction.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrovex.app.R;

public final class ActivityHistoricalRecordsYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchLabel;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llHistoricalRecordsYy;

  @NonNull
  public final RadioButton rbHistoryButton1;

  @NonNull
  public final RadioButton rbHistoryButton2;

  @NonNull
  public final RadioGroup rgHistoryGroup;

  @NonNull
  public final TextView tvAdministration;

  @NonNull
  public final ViewPager vpViewPager;

  /**
   * Reached only through bind, once every view has been found.
   */
  private ActivityHistoricalRecordsYyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearchLabel,
      @NonNull LinearLayout llHistoricalRecordsYy, @NonNull RadioButton rbHistoryButton1,
      @NonNull RadioButton rbHistoryButton2, @NonNull RadioGroup rgHistoryGroup,
      @NonNull TextView tvAdministration, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearchLabel = ivSearchLabel;
    this.llHistoricalRecordsYy = llHistoricalRecordsYy;
    this.rbHistoryButton1 = rbHistoryButton1;
    this.rbHistoryButton2 = rbHistoryButton2;
    this.rgHistoryGroup = rgHistoryGroup;
    this.tvAdministration = tvAdministration;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalRecordsYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalRecordsYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done by addView, so bind
    // receives this layout's root rather than the parent. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_historical_records_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalRecordsYyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break skips the return and leaves id at the failed lookup. For instance, a layout lacking
    // both rg_history_group and vp_view_pager reports rg_history_group, which is searched first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_label;
      ImageView ivSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLabel == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its last value. A root that is not a LinearLayout
      // throws ClassCastException rather than reaching the missing-view message.
      LinearLayout llHistoricalRecordsYy = (LinearLayout) rootView;

      id = R.id.rb_history_button1;
      RadioButton rbHistoryButton1 = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryButton1 == null) {
        break missingId;
      }

      id = R.id.rb_history_button2;
      RadioButton rbHistoryButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryButton2 == null) {
        break missingId;
      }

      id = R.id.rg_history_group;
      RadioGroup rgHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgHistoryGroup == null) {
        break missingId;
      }

      id = R.id.tv_administration;
      TextView tvAdministration = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministration == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityHistoricalRecordsYyBinding((LinearLayout) rootView, ivBack, ivSearchLabel,
          llHistoricalRecordsYy, rbHistoryButton1, rbHistoryButton2, rgHistoryGroup,
          tvAdministration, vpViewPager);
    }
    // Turns the numeric id into its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the fragment_new_home layout to one object that holds a typed, non-null reference for each
 * listed view, so callers reach views by field instead of by id lookup. Both inflate overloads end
 * in bind, which looks up each view by id in a fixed order and only then calls the private
 * constructor, so a FragmentNewHomeBinding is never built with a view missing. The layout's root
 * must be a LinearLayout, because it backs both getRoot() and the llNewHome field. All fields are
 * final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeView;
import com.telrovex.app.R;
import com.youth.banner.Banner;

/**
 * Generated class from view fragment_new_home.xml. Prefer using this class
 * instead of {@link android.view.View#findViewById(int)} to avoid runtime
 * Exceptions caused by using incorrect IDs.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * The inflated root view, kept private and returned by getRoot(); bind stores this same object
   * in llNewHome, so both name one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner bBanner;

  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final ImageView iv210ENewLabel;

  @NonNull
  public final ImageView iv210ETemplates;

  @NonNull
  public final ImageView ivCurrentTemplatePreview;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivIndustryTemplates;

  @NonNull
  public final ImageView ivNewLabel;

  @NonNull
  public final ImageView ivScanMode;

  @NonNull
  public final LinearLayout linearLayout210ENewLabel;

  @NonNull
  public final LinearLayout linearLayout210ETemplates;

  @NonNull
  public final LinearLayout linearLayoutIndustryTemplates;

  @NonNull
  public final LinearLayout linearLayoutNewLabel;

  @NonNull
  public final LinearLayout linearLayoutScanMode;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout llNewHome;

  @NonNull
  public final LinearLayout llNewHomeScanMode;

  @NonNull
  public final LinearLayout llSeriesInfo;

  @NonNull
  public final LinearLayout llSwitchModels;

  @NonNull
  public final LinearLayout recentlyPrinted;

  @NonNull
  public final ShapeView remindRed;

  @NonNull
  public final RelativeLayout rl210ETemplates;

  @NonNull
  public final ShapeRelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlEditList;

  /**
   * Its declared type, LinearLayout, is what bind casts the found view to; a view of another class
   * under this id makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout rlIndustryTemplates;

  @NonNull
  public final RecyclerView rvRecentlyPrinted;

  @NonNull
  public final ImageView seriesImg;

  @NonNull
  public final SwipeRefreshLayout swipeRecentlyPrinted;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCurrentConsumablesTitle;

  @NonNull
  public final TextView tvManagement;

  @NonNull
  public final TextView tvNoIdentify;

  @NonNull
  public final TextView tvPaper;

  @NonNull
  public final TextView tvRecentlyPrinted;

  @NonNull
  public final TextView tvSelectSeries;

  @NonNull
  public final ShapeRelativeLayout viewConsumable;

  /**
   * Only bind calls this, after every lookup has succeeded, and it passes the views by position;
   * many neighbouring parameters share a type, such as the LinearLayouts, ImageViews and
   * TextViews, so reordering them would still compile but store views in the wrong fields.
   */
  private FragmentNewHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner bBanner, @NonNull ShapeButton btnDelete, @NonNull CheckBox cbCheckBox,
      @NonNull ImageView iv210ENewLabel, @NonNull ImageView iv210ETemplates,
      @NonNull ImageView ivCurrentTemplatePreview, @NonNull ImageView ivDeviceList,
      @NonNull ImageView ivIndustryTemplates, @NonNull ImageView ivNewLabel,
      @NonNull ImageView ivScanMode, @NonNull LinearLayout linearLayout210ENewLabel,
      @NonNull LinearLayout linearLayout210ETemplates,
      @NonNull LinearLayout linearLayoutIndustryTemplates,
      @NonNull LinearLayout linearLayoutNewLabel, @NonNull LinearLayout linearLayoutScanMode,
      @NonNull LinearLayout llNewHome, @NonNull LinearLayout llNewHomeScanMode,
      @NonNull LinearLayout llSeriesInfo, @NonNull LinearLayout llSwitchModels,
      @NonNull LinearLayout recentlyPrinted, @NonNull ShapeView remindRed,
      @NonNull RelativeLayout rl210ETemplates,
      @NonNull ShapeRelativeLayout rlConnect, @NonNull RelativeLayout rlEditList,
      @NonNull LinearLayout rlIndustryTemplates, @NonNull RecyclerView rvRecentlyPrinted,
      @NonNull ImageView seriesImg, @NonNull SwipeRefreshLayout swipeRecentlyPrinted,
      @NonNull TextView tipContent, @NonNull TextView tvBreakTitle, @NonNull TextView tvConnect,
      @NonNull TextView tvCurrentConsumablesTitle, @NonNull TextView tvManagement,
      @NonNull TextView tvNoIdentify, @NonNull TextView tvPaper,
      @NonNull TextView tvRecentlyPrinted, @NonNull TextView tvSelectSeries,
      @NonNull ShapeRelativeLayout viewConsumable) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bBanner = bBanner;
    this.btnDelete = btnDelete;
    this.cbCheckBox = cbCheckBox;
    this.iv210ENewLabel = iv210ENewLabel;
    this.iv210ETemplates = iv210ETemplates;
    this.ivCurrentTemplatePreview = ivCurrentTemplatePreview;
    this.ivDeviceList = ivDeviceList;
    this.ivIndustryTemplates = ivIndustryTemplates;
    this.ivNewLabel = ivNewLabel;
    this.ivScanMode = ivScanMode;
    this.linearLayout210ENewLabel = linearLayout210ENewLabel;
    this.linearLayout210ETemplates = linearLayout210ETemplates;
    this.linearLayoutIndustryTemplates = linearLayoutIndustryTemplates;
    this.linearLayoutNewLabel = linearLayoutNewLabel;
    this.linearLayoutScanMode = linearLayoutScanMode;
    this.llNewHome = llNewHome;
    this.llNewHomeScanMode = llNewHomeScanMode;
    this.llSeriesInfo = llSeriesInfo;
    this.llSwitchModels = llSwitchModels;
    this.recentlyPrinted = recentlyPrinted;
    this.remindRed = remindRed;
    this.rl210ETemplates = rl210ETemplates;
    this.rlConnect = rlConnect;
    this.rlEditList = rlEditList;
    this.rlIndustryTemplates = rlIndustryTemplates;
    this.rvRecentlyPrinted = rvRecentlyPrinted;
    this.seriesImg = seriesImg;
    this.swipeRecentlyPrinted = swipeRecentlyPrinted;
    this.tipContent = tipContent;
    this.tvBreakTitle = tvBreakTitle;
    this.tvConnect = tvConnect;
    this.tvCurrentConsumablesTitle = tvCurrentConsumablesTitle;
    this.tvManagement = tvManagement;
    this.tvNoIdentify = tvNoIdentify;
    this.tvPaper = tvPaper;
    this.tvRecentlyPrinted = tvRecentlyPrinted;
    this.tvSelectSeries = tvSelectSeries;
    this.viewConsumable = viewConsumable;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast; it is
   * the same object held in llNewHome.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout's root and bind would search the wrong view, while passing parent still lets
    // the inflater build layout params for that parent.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child, so the view later returned by getRoot() is the one
      // now inside parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks each expected child id under rootView in declaration order and stops at the first one
   * not found, so the error names only the first missing view even when several are absent;
   * rootView must be the layout's LinearLayout root, or the casts to LinearLayout throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so the found view is cast to the variable's declared type at
      // this assignment; a view of another class under this id throws ClassCastException here
      // rather than the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Every lookup from here on follows the same three steps: set id, find and cast, break out
      // on null.
      id = R.id.b_banner;
      Banner bBanner = ViewBindings.findChildViewById(rootView, id);
      if (bBanner == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ShapeButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_check_box;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_210E_new_label;
      ImageView iv210ENewLabel = ViewBindings.findChildViewById(rootView, id);
      if (iv210ENewLabel == null) {
        break missingId;
      }

      id = R.id.iv_210E_templates;
      ImageView iv210ETemplates = ViewBindings.findChildViewById(rootView, id);
      if (iv210ETemplates == null) {
        break missingId;
      }

      id = R.id.iv_current_template_preview;
      ImageView ivCurrentTemplatePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTemplatePreview == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ImageView ivDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_industry_templates;
      ImageView ivIndustryTemplates = ViewBindings.findChildViewById(rootView, id);
      if (ivIndustryTemplates == null) {
        break missingId;
      }

      id = R.id.iv_new_label;
      ImageView ivNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLabel == null) {
        break missingId;
      }

      id = R.id.iv_scan_mode;
      ImageView ivScanMode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMode == null) {
        break missingId;
      }

      id = R.id.linearLayout_210E_new_label;
      LinearLayout linearLayout210ENewLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout210ENewLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout_210E_templates;
      LinearLayout linearLayout210ETemplates = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout210ETemplates == null) {
        break missingId;
      }

      id = R.id.linearLayout_industry_templates;
      LinearLayout linearLayoutIndustryTemplates = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndustryTemplates == null) {
        break missingId;
      }

      id = R.id.linearLayout_new_label;
      LinearLayout linearLayoutNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNewLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout_scan_mode;
      LinearLayout linearLayoutScanMode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScanMode == null) {
        break missingId;
      }

      // The root is used for llNewHome with no lookup or null check, so id is left unchanged here;
      // a failure at the next step still reports ll_new_home_scan_mode because id is reassigned
      // first.
      LinearLayout llNewHome = (LinearLayout) rootView;

      id = R.id.ll_new_home_scan_mode;
      LinearLayout llNewHomeScanMode = ViewBindings.findChildViewById(rootView, id);
      if (llNewHomeScanMode == null) {
        break missingId;
      }

      id = R.id.ll_series_info;
      LinearLayout llSeriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSeriesInfo == null) {
        break missingId;
      }

      id = R.id.ll_switch_models;
      LinearLayout llSwitchModels = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchModels == null) {
        break missingId;
      }

      id = R.id.recently_printed;
      LinearLayout recentlyPrinted = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPrinted == null) {
        break missingId;
      }

      id = R.id.remind_red;
      ShapeView remindRed = ViewBindings.findChildViewById(rootView, id);
      if (remindRed == null) {
        break missingId;
      }

      id = R.id.rl_210E_templates;
      RelativeLayout rl210ETemplates = ViewBindings.findChildViewById(rootView, id);
      if (rl210ETemplates == null) {
        break missingId;
      }

      id = R.id.rl_connect;
      ShapeRelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rl_edit_list;
      RelativeLayout rlEditList = ViewBindings.findChildViewById(rootView, id);
      if (rlEditList == null) {
        break missingId;
      }

      id = R.id.rl_industry_templates;
      LinearLayout rlIndustryTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rlIndustryTemplates == null) {
        break missingId;
      }

      id = R.id.rv_recently_printed;
      RecyclerView rvRecentlyPrinted = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyPrinted == null) {
        break missingId;
      }

      id = R.id.series_img;
      ImageView seriesImg = ViewBindings.findChildViewById(rootView, id);
      if (seriesImg == null) {
        break missingId;
      }

      id = R.id.swipeRecentlyPrinted;
      SwipeRefreshLayout swipeRecentlyPrinted = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecentlyPrinted == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_current_consumables_title;
      TextView tvCurrentConsumablesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentConsumablesTitle == null) {
        break missingId;
      }

      id = R.id.tvManagement;
      TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvManagement == null) {
        break missingId;
      }

      id = R.id.tv_no_identify;
      TextView tvNoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIdentify == null) {
        break missingId;
      }

      id = R.id.tvPaper;
      TextView tvPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaper == null) {
        break missingId;
      }

      id = R.id.tv_recently_printed;
      TextView tvRecentlyPrinted = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyPrinted == null) {
        break missingId;
      }

      id = R.id.tv_select_series;
      TextView tvSelectSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeries == null) {
        break missingId;
      }

      id = R.id.view_consumable;
      ShapeRelativeLayout viewConsumable = ViewBindings.findChildViewById(rootView, id);
      if (viewConsumable == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every local passed here is non-null, matching
      // the @NonNull fields; the rootView cast is repeated instead of reusing llNewHome, but both
      // give the same object.
      return new FragmentNewHomeBinding((LinearLayout) rootView, appbar, bBanner, btnDelete,
          cbCheckBox, iv210ENewLabel, iv210ETemplates, ivCurrentTemplatePreview, ivDeviceList,
          ivIndustryTemplates, ivNewLabel, ivScanMode, linearLayout210ENewLabel,
          linearLayout210ETemplates, linearLayoutIndustryTemplates, linearLayoutNewLabel,
          linearLayoutScanMode, llNewHome, llNewHomeScanMode, llSeriesInfo, llSwitchModels,
          recentlyPrinted, remindRed, rl210ETemplates, rlConnect, rlEditList,
          rlIndustryTemplates, rvRecentlyPrinted, seriesImg, swipeRecentlyPrinted, tipContent,
          tvBreakTitle, tvConnect, tvCurrentConsumablesTitle, tvManagement, tvNoIdentify, tvPaper,
          tvRecentlyPrinted, tvSelectSeries, viewConsumable);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name,
    // so a missing tvPaper produces a message ending in a name of the form package:id/tvPaper.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

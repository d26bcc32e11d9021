/*
 * Looks up NewHomeFragment's views in an inflated layout, assigns them to its fields, and sends
 * clicks on nine of them to one method, onViewClicked, which receives the clicked view. Each
 * required lookup throws an exception that names the field when the id is missing or the view has
 * another type, rather than leaving the field null. The nine clickable views are also stored in
 * this object's own fields, because unbind must reach them to remove their listeners after the
 * fragment's fields have been nulled. The constructor runs once per inflated view, and unbind may
 * follow only once.
 */
package com.telrovex.app.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telrovex.app.R;
import com.youth.banner.Banner;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks the bindings as already
   * cleared.
   */
  private NewHomeFragment target;

  /**
   * Each of these nine fields holds the same view as one clickable fragment field. It is kept here
   * so that unbind can remove its listener after the matching fragment field has been set to null.
   */
  private View ivDeviceListView;

  private View llSwitchModelsView;

  private View ivCurrentTemplatePreviewView;

  private View tvManagementView;

  private View linearLayoutIndustryTemplatesView;

  private View linearLayoutYyTemplatesView;

  private View linearLayoutYyNewLabelView;

  private View linearLayoutNewLabelView;

  private View linearLayoutScanModeView;

  /**
   * target is final because each anonymous listener captures it. The listeners keep calling
   * target.onViewClicked until unbind removes them.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are bound in two steps, findRequiredView and then castView, so the same View
    // is stored typed in the fragment and untyped here. The message names both the field and the
    // method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    ivDeviceListView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards a click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which looks up and casts in one
    // call and keeps no extra reference here.
    target.bBanner = Utils.findRequiredViewAsType(source, R.id.b_banner, "field 'bBanner'", Banner.class);
    target.tvSelectSeries = Utils.findRequiredViewAsType(source, R.id.tv_select_series, "field 'tvSelectSeries'", TextView.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.recentlyPrinted = Utils.findRequiredViewAsType(source, R.id.recently_printed, "field 'recentlyPrinted'", LinearLayout.class);
    target.tvRecentlyPrinted = Utils.findRequiredViewAsType(source, R.id.tv_recently_printed, "field 'tvRecentlyPrinted'", TextView.class);
    target.llNewHome = Utils.findRequiredViewAsType(source, R.id.ll_new_home, "field 'llNewHome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_switch_models, "field 'llSwitchModels' and method 'onViewClicked'");
    target.llSwitchModels = Utils.castView(view, R.id.ll_switch_models, "field 'llSwitchModels'", LinearLayout.class);
    llSwitchModelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaper = Utils.findRequiredViewAsType(source, R.id.tvPaper, "field 'tvPaper'", TextView.class);
    target.tvNoIdentify = Utils.findRequiredViewAsType(source, R.id.tv_no_identify, "field 'tvNoIdentify'", TextView.class);
    target.rlConnect = Utils.findRequiredViewAsType(source, R.id.rl_connect, "field 'rlConnect'", ShapeRelativeLayout.class);
    // viewConsumable is declared as a plain View, so the result needs no cast.
    target.viewConsumable = Utils.findRequiredView(source, R.id.view_consumable, "field 'viewConsumable'");
    target.tvCurrentConsumablesTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_consumables_title, "field 'tvCurrentConsumablesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_current_template_preview, "field 'ivCurrentTemplatePreview' and method 'onViewClicked'");
    target.ivCurrentTemplatePreview = Utils.castView(view, R.id.iv_current_template_preview, "field 'ivCurrentTemplatePreview'", ImageView.class);
    ivCurrentTemplatePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seriesImg = Utils.findRequiredViewAsType(source, R.id.series_img, "field 'seriesImg'", ImageView.class);
    target.rvRecentlyPrinted = Utils.findRequiredViewAsType(source, R.id.rv_recently_printed, "field 'rvRecentlyPrinted'", RecyclerView.class);
    target.swipeRecentlyPrinted = Utils.findRequiredViewAsType(source, R.id.swipeRecentlyPrinted, "field 'swipeRecentlyPrinted'", SwipeRefreshLayout.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvManagement, "field 'tvManagement' and method 'onViewClicked'");
    target.tvManagement = Utils.castView(view, R.id.tvManagement, "field 'tvManagement'", TextView.class);
    tvManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIndustryTemplates = Utils.findRequiredViewAsType(source, R.id.iv_industry_templates, "field 'ivIndustryTemplates'", ImageView.class);
    target.ivNewLabel = Utils.findRequiredViewAsType(source, R.id.iv_new_label, "field 'ivNewLabel'", ImageView.class);
    target.ivScanMode = Utils.findRequiredViewAsType(source, R.id.iv_scan_mode, "field 'ivScanMode'", ImageView.class);
    // The five entry rows from here on follow the same pattern. Because every click goes to the
    // same onViewClicked, only the View argument tells the fragment which row was pressed.
    view = Utils.findRequiredView(source, R.id.linearLayout_industry_templates, "field 'linearLayoutIndustryTemplates' and method 'onViewClicked'");
    target.linearLayoutIndustryTemplates = Utils.castView(view, R.id.linearLayout_industry_templates, "field 'linearLayoutIndustryTemplates'", LinearLayout.class);
    linearLayoutIndustryTemplatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id spelled with 210E is bound to a field spelled with Yy. The quoted string appears only
    // in error messages, so only the R.id has to match the layout.
    view = Utils.findRequiredView(source, R.id.linearLayout_210E_templates, "field 'linearLayoutYyTemplates' and method 'onViewClicked'");
    target.linearLayoutYyTemplates = Utils.castView(view, R.id.linearLayout_210E_templates, "field 'linearLayoutYyTemplates'", LinearLayout.class);
    linearLayoutYyTemplatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_210E_new_label, "field 'linearLayoutYyNewLabel' and method 'onViewClicked'");
    target.linearLayoutYyNewLabel = Utils.castView(view, R.id.linearLayout_210E_new_label, "field 'linearLayoutYyNewLabel'", LinearLayout.class);
    linearLayoutYyNewLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_new_label, "field 'linearLayoutNewLabel' and method 'onViewClicked'");
    target.linearLayoutNewLabel = Utils.castView(view, R.id.linearLayout_new_label, "field 'linearLayoutNewLabel'", LinearLayout.class);
    linearLayoutNewLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_scan_mode, "field 'linearLayoutScanMode' and method 'onViewClicked'");
    target.linearLayoutScanMode = Utils.castView(view, R.id.linearLayout_scan_mode, "field 'linearLayoutScanMode'", LinearLayout.class);
    linearLayoutScanModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlIndustryTemplates = Utils.findRequiredViewAsType(source, R.id.rl_industry_templates, "field 'rlIndustryTemplates'", LinearLayout.class);
    // rl210ETemplates is cast to RelativeLayout, while rlIndustryTemplates above is cast to
    // LinearLayout. Each class argument must match the view type in the layout, or the cast fails
    // when binding.
    target.rl210ETemplates = Utils.findRequiredViewAsType(source, R.id.rl_210E_templates, "field 'rl210ETemplates'", RelativeLayout.class);
    // The field name keeps its underscores, and the quoted name matches it, so error messages name
    // the real field.
    target.ll_new_home_scan_mode = Utils.findRequiredViewAsType(source, R.id.ll_new_home_scan_mode, "field 'll_new_home_scan_mode'", LinearLayout.class);
    // The id is appbar and the field is appBar, so a rename must keep the R.id in step with the
    // layout.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any views are touched, so a
    // second call throws instead of clearing twice.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound fragment field is null, so fragment code that runs later, such as a
    // late network callback, must check its views for null before using them.
    target.ivDeviceList = null;
    target.bBanner = null;
    target.tvSelectSeries = null;
    target.tvBreakTitle = null;
    target.recentlyPrinted = null;
    target.tvRecentlyPrinted = null;
    target.llNewHome = null;
    target.llSwitchModels = null;
    target.tvPaper = null;
    target.tvNoIdentify = null;
    target.rlConnect = null;
    target.viewConsumable = null;
    target.tvCurrentConsumablesTitle = null;
    target.ivCurrentTemplatePreview = null;
    target.seriesImg = null;
    target.rvRecentlyPrinted = null;
    target.swipeRecentlyPrinted = null;
    target.tvConnect = null;
    target.tvManagement = null;
    target.ivIndustryTemplates = null;
    target.ivNewLabel = null;
    target.ivScanMode = null;
    target.linearLayoutIndustryTemplates = null;
    target.linearLayoutYyTemplates = null;
    target.linearLayoutYyNewLabel = null;
    target.linearLayoutNewLabel = null;
    target.linearLayoutScanMode = null;
    target.rlIndustryTemplates = null;
    target.rl210ETemplates = null;
    target.ll_new_home_scan_mode = null;
    target.appBar = null;

    // Listeners are removed through the stored views, because the fragment fields were just
    // nulled. All nine stored views were set in the constructor, so none is null when unbind gets
    // past the target check.
    ivDeviceListView.setOnClickListener(null);
    ivDeviceListView = null;
    llSwitchModelsView.setOnClickListener(null);
    llSwitchModelsView = null;
    ivCurrentTemplatePreviewView.setOnClickListener(null);
    ivCurrentTemplatePreviewView = null;
    tvManagementView.setOnClickListener(null);
    tvManagementView = null;
    linearLayoutIndustryTemplatesView.setOnClickListener(null);
    linearLayoutIndustryTemplatesView = null;
    linearLayoutYyTemplatesView.setOnClickListener(null);
    linearLayoutYyTemplatesView = null;
    linearLayoutYyNewLabelView.setOnClickListener(null);
    linearLayoutYyNewLabelView = null;
    linearLayoutNewLabelView.setOnClickListener(null);
    linearLayoutNewLabelView = null;
    linearLayoutScanModeView.setOnClickListener(null);
    linearLayoutScanModeView = null;
  }
}

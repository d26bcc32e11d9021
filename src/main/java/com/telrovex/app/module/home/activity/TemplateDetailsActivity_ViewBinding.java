/*
 * Connects TemplateDetailsActivity's views to its fields and wires five clickable views (delete
 * area, print button, back, share and update icons) to the activity's single onViewClicked
 * handler. The constructor finds every view by id under a root view, casts the typed fields and
 * keeps the clickable views in fields of its own. unbind reverses that by nulling the activity's
 * fields and removing each listener. It may run only once because it clears target before anything
 * else.
 */
package com.telrovex.app.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TemplateDetailsActivity_ViewBinding implements Unbinder {
  private TemplateDetailsActivity target;

  /**
   * Holds the delete view so unbind can clear its listener; like the other view fields below, it
   * is set once in the constructor.
   */
  private View view7f09039f;

  private View view7f09012d;

  private View view7f09037b;

  private View view7f0903f0;

  private View view7f0903ff;

  public TemplateDetailsActivity_ViewBinding(TemplateDetailsActivity target) {
    // Looks up views in the whole window, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateDetailsActivity_ViewBinding(final TemplateDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.ivPreviewImage = Utils.findRequiredViewAsType(source, R.id.iv_preview_image, "field 'ivPreviewImage'", ImageView.class);
    target.ivBGImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'ivBGImage'", ImageView.class);
    // One lookup serves both the field and the click binding; the description names both, so an
    // error for a missing view says which bindings failed.
    view = Utils.findRequiredView(source, R.id.iv_details_delete, "field 'ivDetailsDelete' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws otherwise, so the layout
    // must use that type for this id.
    target.ivDetailsDelete = Utils.castView(view, R.id.iv_details_delete, "field 'ivDetailsDelete'", LinearLayout.class);
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.tvAdaptationModel = Utils.findRequiredViewAsType(source, R.id.tv_adaptation_model, "field 'tvAdaptationModel'", TextView.class);
    target.tvTemplateWidthHeight = Utils.findRequiredViewAsType(source, R.id.tv_template_width_height, "field 'tvTemplateWidthHeight'", TextView.class);
    target.tvPrintDirection = Utils.findRequiredViewAsType(source, R.id.tv_print_direction, "field 'tvPrintDirection'", TextView.class);
    target.tvPaperType = Utils.findRequiredViewAsType(source, R.id.tv_paper_type, "field 'tvPaperType'", TextView.class);
    target.tvTailDirection = Utils.findRequiredViewAsType(source, R.id.tv_tail_direction, "field 'tvTailDirection'", TextView.class);
    target.tvTailLength = Utils.findRequiredViewAsType(source, R.id.tv_tail_length, "field 'tvTailLength'", TextView.class);
    target.tvSpecificationType = Utils.findRequiredViewAsType(source, R.id.tv_specification_type, "field 'tvSpecificationType'", TextView.class);
    // Like the delete view, the print button is bound as a LinearLayout field and also gets a
    // debounced click listener.
    view = Utils.findRequiredView(source, R.id.btn_print_label, "field 'btnPrintLabel' and method 'onViewClicked'");
    target.btnPrintLabel = Utils.castView(view, R.id.btn_print_label, "field 'btnPrintLabel'", LinearLayout.class);
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are taken as plain Views with no type check, so any view type in the layout is
    // accepted for them.
    target.llTailInfo = Utils.findRequiredView(source, R.id.ll_tail_info, "field 'llTailInfo'");
    target.llTailLength = Utils.findRequiredView(source, R.id.ll_tail_length, "field 'llTailLength'");
    target.llPrintDirection = Utils.findRequiredView(source, R.id.ll_print_direction, "field 'llPrintDirection'");
    target.llPaperType = Utils.findRequiredViewAsType(source, R.id.ll_paper_type, "field 'llPaperType'", LinearLayout.class);
    target.tvPageTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_type_title, "field 'tvPageTypeTitle'", TextView.class);
    // deleteOrScan and printOrAdd are bound as TextViews only and get no listeners here.
    target.deleteOrScan = Utils.findRequiredViewAsType(source, R.id.delete_or_scan, "field 'deleteOrScan'", TextView.class);
    target.printOrAdd = Utils.findRequiredViewAsType(source, R.id.print_or_add, "field 'printOrAdd'", TextView.class);
    target.ll_specification_type = Utils.findRequiredViewAsType(source, R.id.ll_specification_type, "field 'll_specification_type'", LinearLayout.class);
    target.viewBlank = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
    // The back, share and update icons have no activity field; they are found only to attach
    // listeners, all routed to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_template, "method 'onViewClicked'");
    view7f0903f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_template, "method 'onViewClicked'");
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateDetailsActivity target = this.target;
    // Guards against a second unbind, since every field below has already been nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.ivPreviewImage = null;
    target.ivBGImage = null;
    target.ivDetailsDelete = null;
    target.tvTemplateName = null;
    target.tvAdaptationModel = null;
    target.tvTemplateWidthHeight = null;
    target.tvPrintDirection = null;
    target.tvPaperType = null;
    target.tvTailDirection = null;
    target.tvTailLength = null;
    target.tvSpecificationType = null;
    target.btnPrintLabel = null;
    target.llTailInfo = null;
    target.llTailLength = null;
    target.llPrintDirection = null;
    target.llPaperType = null;
    target.tvPageTypeTitle = null;
    target.deleteOrScan = null;
    target.printOrAdd = null;
    target.ll_specification_type = null;
    target.viewBlank = null;

    // Each listener captures target, so removing it keeps the views from holding on to the
    // activity after unbind.
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
  }
}

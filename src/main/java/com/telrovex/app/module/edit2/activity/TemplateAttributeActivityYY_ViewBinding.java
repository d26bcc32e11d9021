/*
 * Looks up each view of the template attribute screen, stores it in the activity's fields and
 * gives six views click listeners that all forward to the activity's onViewClicked. Views that
 * carry listeners are also kept in this object's own fields, so unbind can later detach those
 * listeners and null every field it set. The constructor must run before unbind, and unbind may
 * run only once: a second call throws.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TemplateAttributeActivityYY_ViewBinding implements Unbinder {
  private TemplateAttributeActivityYY target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views after it has nulled
   * the target's fields.
   */
  private View tvMachineTypeView;

  private View btnSureView;

  private View paperTypeView;

  private View ivBackView;

  private View jiaBlankView;

  private View jianBlankView;

  public TemplateAttributeActivityYY_ViewBinding(TemplateAttributeActivityYY target) {
    // Searches the whole window from its decor view, so the activity's content must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateAttributeActivityYY_ViewBinding(final TemplateAttributeActivityYY target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // Found first and cast second because this one view serves both as a field and as a click
    // target, which the description string records.
    view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
    target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    tvMachineTypeView = view;
    // The debouncing listener lets a rapid second tap be ignored, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the clicked view, so the activity must
        // tell the views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
    target.llTemplateWidth = Utils.findRequiredViewAsType(source, R.id.ll_template_width, "field 'llTemplateWidth'", LinearLayout.class);
    target.etTemplateWidth = Utils.findRequiredViewAsType(source, R.id.et_template_width, "field 'etTemplateWidth'", EditText.class);
    target.llTemplateHeight = Utils.findRequiredViewAsType(source, R.id.ll_template_height, "field 'llTemplateHeight'", LinearLayout.class);
    target.etTemplateHeight = Utils.findRequiredViewAsType(source, R.id.et_template_height, "field 'etTemplateHeight'", EditText.class);
    target.rlPaperType = Utils.findRequiredViewAsType(source, R.id.rl_paper_type, "field 'rlPaperType'", RelativeLayout.class);
    target.rbWidthAutomatic = Utils.findRequiredViewAsType(source, R.id.rb_set_template_width_automatic, "field 'rbWidthAutomatic'", RadioButton.class);
    target.rlWidthMode = Utils.findRequiredViewAsType(source, R.id.rl_width_mode, "field 'rlWidthMode'", RelativeLayout.class);
    target.rgWidthMode = Utils.findRequiredViewAsType(source, R.id.rg_width_mode, "field 'rgWidthMode'", RadioGroup.class);
    target.rlBlankArea = Utils.findRequiredViewAsType(source, R.id.rl_blank_area, "field 'rlBlankArea'", RelativeLayout.class);
    target.rgBlankArea = Utils.findRequiredViewAsType(source, R.id.rg_blank_area, "field 'rgBlankArea'", RadioGroup.class);
    target.rbBlankNomal = Utils.findRequiredViewAsType(source, R.id.rb_blank_normal, "field 'rbBlankNomal'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper_type, "field 'TXpaperType' and method 'onViewClicked'");
    target.TXpaperType = Utils.castView(view, R.id.paper_type, "field 'TXpaperType'", TextView.class);
    paperTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemplateName = Utils.findRequiredViewAsType(source, R.id.ll_template_name, "field 'llTemplateName'", LinearLayout.class);
    target.llLeftRightBlank = Utils.findRequiredViewAsType(source, R.id.llLeftRightBlank, "field 'llLeftRightBlank'", LinearLayout.class);
    target.tvLabelBlank = Utils.findRequiredViewAsType(source, R.id.tv_label_blank, "field 'tvLabelBlank'", TextView.class);
    // The back, jia_blank and jian_blank views get no field on the activity and are held here only
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_blank, "method 'onViewClicked'");
    jiaBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_blank, "method 'onViewClicked'");
    jianBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then nulled before any other clearing, so a second unbind hits the
    // exception instead of clearing the fields twice.
    TemplateAttributeActivityYY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views once unbound.
    target.tvBreakTitle = null;
    target.tvMachineType = null;
    target.etTemplateName = null;
    target.llTemplateWidth = null;
    target.etTemplateWidth = null;
    target.llTemplateHeight = null;
    target.etTemplateHeight = null;
    target.rlPaperType = null;
    target.rbWidthAutomatic = null;
    target.rlWidthMode = null;
    target.rgWidthMode = null;
    target.rlBlankArea = null;
    target.rgBlankArea = null;
    target.rbBlankNomal = null;
    target.btnSure = null;
    target.TXpaperType = null;
    target.llTemplateName = null;
    target.llLeftRightBlank = null;
    target.tvLabelBlank = null;

    // Each listener captures the activity, so removing it breaks the reference from the view back
    // to the activity.
    tvMachineTypeView.setOnClickListener(null);
    tvMachineTypeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    paperTypeView.setOnClickListener(null);
    paperTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    jiaBlankView.setOnClickListener(null);
    jiaBlankView = null;
    jianBlankView.setOnClickListener(null);
    jianBlankView = null;
  }
}

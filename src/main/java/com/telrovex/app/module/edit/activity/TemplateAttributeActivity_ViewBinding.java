/*
 * Connects TemplateAttributeActivity's form views to its fields and sends clicks from fifteen
 * views to its single onViewClicked method. The constructor resolves every view once and throws as
 * soon as a required id is missing or a view has an unexpected class. Six views are both fields
 * and click sources; nine are click sources only. Each clickable view is kept in a private field
 * so unbind can detach its listener. unbind must run at most once, after the activity is done with
 * these views; it nulls every field it set.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TemplateAttributeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already released and a second unbind
   * throws.
   */
  private TemplateAttributeActivity target;

  /**
   * The fifteen view7f fields exist only so unbind can reach each clicked view again and clear its
   * listener; they are never read anywhere else.
   */
  private View view7f0909cf;

  private View view7f090138;

  private View view7f0909e2;

  private View view7f0909a9;

  private View view7f0909b1;

  private View view7f090627;

  private View view7f09037b;

  private View view7f0903e4;

  private View view7f0903c2;

  private View view7f0903bd;

  private View view7f09075c;

  private View view7f09037f;

  private View view7f090645;

  private View view7f090601;

  private View view7f0903ef;

  public TemplateAttributeActivity_ViewBinding(TemplateAttributeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // view first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateAttributeActivity_ViewBinding(final TemplateAttributeActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequiredViewAsType call checks both presence and class; the quoted string only
    // names the field in the exception message if the check fails.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // tv_machine_type is both a field and a click source, so it is looked up once with
    // findRequiredView, cast separately for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
    target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    view7f0909cf = view;
    // Each debounced listener forwards the clicked view to onViewClicked, which has to tell the
    // fifteen sources apart by view id. A click that arrives before the previous debounced click
    // is re-enabled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
    target.etTemplateWidth = Utils.findRequiredViewAsType(source, R.id.et_template_width, "field 'etTemplateWidth'", EditText.class);
    target.etTemplateHeight = Utils.findRequiredViewAsType(source, R.id.et_template_height, "field 'etTemplateHeight'", EditText.class);
    target.rgPrintingDirection = Utils.findRequiredViewAsType(source, R.id.rg_printing_direction, "field 'rgPrintingDirection'", RadioGroup.class);
    target.rgTailDirection = Utils.findRequiredViewAsType(source, R.id.rg_tail_direction, "field 'rgTailDirection'", RadioGroup.class);
    target.llTailDirection = Utils.findRequiredViewAsType(source, R.id.ll_tail_direction, "field 'llTailDirection'", LinearLayout.class);
    target.etTailLength = Utils.findRequiredViewAsType(source, R.id.et_tail_length, "field 'etTailLength'", EditText.class);
    target.llTailLength = Utils.findRequiredViewAsType(source, R.id.ll_tail_length, "field 'llTailLength'", LinearLayout.class);
    // rgCableLabel and rgRfidLabel are bound as Switch, not RadioGroup. If either layout element
    // is changed to another class, this cast throws when the screen opens.
    target.rgCableLabel = Utils.findRequiredViewAsType(source, R.id.rg_cable_label, "field 'rgCableLabel'", Switch.class);
    // The layout id rg_rfid_label60 differs from the field name rgRfidLabel, so searching by field
    // name will not find the id.
    target.rgRfidLabel = Utils.findRequiredViewAsType(source, R.id.rg_rfid_label60, "field 'rgRfidLabel'", Switch.class);
    target.rgImageLabel = Utils.findRequiredViewAsType(source, R.id.rg_image_label, "field 'rgImageLabel'", RadioGroup.class);
    // btnSure is both a field and a click source; the activity can change the button through the
    // field while clicks still go through the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIsRfid60 = Utils.findRequiredViewAsType(source, R.id.ll_is_rfid60, "field 'llIsRfid60'", LinearLayout.class);
    target.llDataSourceSelect = Utils.findRequiredViewAsType(source, R.id.ll_data_source_select, "field 'llDataSourceSelect'", LinearLayout.class);
    target.rgDataSource = Utils.findRequiredViewAsType(source, R.id.rg_data_source_select, "field 'rgDataSource'", RadioGroup.class);
    target.llInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'llInputContent'", LinearLayout.class);
    target.llFileName = Utils.findRequiredViewAsType(source, R.id.ll_file_name, "field 'llFileName'", LinearLayout.class);
    target.llDataListing = Utils.findRequiredViewAsType(source, R.id.ll_data_listing, "field 'llDataListing'", LinearLayout.class);
    target.llDataPreview = Utils.findRequiredViewAsType(source, R.id.ll_data_preview, "field 'llDataPreview'", LinearLayout.class);
    target.llJumpPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_page, "field 'llJumpPage'", LinearLayout.class);
    // rlDibian is bound as LinearLayout, so the element with id rl_dibian must stay a LinearLayout
    // or a subclass of it.
    target.rlDibian = Utils.findRequiredViewAsType(source, R.id.rl_dibian, "field 'rlDibian'", LinearLayout.class);
    // tvNow, tvDibian and tvFileName follow the same pattern of one lookup, one cast and one
    // listener each.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    view7f0909e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dibian, "field 'tvDibian' and method 'onViewClicked'");
    target.tvDibian = Utils.castView(view, R.id.tv_dibian, "field 'tvDibian'", TextView.class);
    view7f0909a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = Utils.castView(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    view7f0909b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDataListingName = Utils.findRequiredViewAsType(source, R.id.tv_data_listing_name, "field 'tvDataListingName'", TextView.class);
    target.tvDataPreview = Utils.findRequiredViewAsType(source, R.id.tv_data_preview, "field 'tvDataPreview'", TextView.class);
    target.tvDataPages = Utils.findRequiredViewAsType(source, R.id.tv_data_pages, "field 'tvDataPages'", TextView.class);
    // rgRfidLabel68 is a RadioGroup, unlike the Switch bound to rgRfidLabel, so the activity reads
    // the two controls in different ways.
    target.rgRfidLabel68 = Utils.findRequiredViewAsType(source, R.id.rg_rfid_label68, "field 'rgRfidLabel68'", RadioGroup.class);
    target.llIsRfid68 = Utils.findRequiredViewAsType(source, R.id.ll_is_rfid68, "field 'llIsRfid68'", LinearLayout.class);
    // These three height bindings use different classes, RelativeLayout, LinearLayout and Spinner,
    // and each must match its layout element exactly or the cast fails.
    target.height_sp_ll = Utils.findRequiredViewAsType(source, R.id.template_height_ll_sp, "field 'height_sp_ll'", RelativeLayout.class);
    target.height_tv_ll = Utils.findRequiredViewAsType(source, R.id.template_height_ll_tv, "field 'height_tv_ll'", LinearLayout.class);
    target.height_sp = Utils.findRequiredViewAsType(source, R.id.template_height_sp, "field 'height_sp'", Spinner.class);
    // The field TXpaperType is bound to id paper_type; the description string keeps the field name
    // so a failure message points at the Java field.
    view = Utils.findRequiredView(source, R.id.paper_type, "field 'TXpaperType' and method 'onViewClicked'");
    target.TXpaperType = Utils.castView(view, R.id.paper_type, "field 'TXpaperType'", TextView.class);
    view7f090627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCable = Utils.findRequiredViewAsType(source, R.id.ll_cable, "field 'llCable'", LinearLayout.class);
    target.llTemplateWidth = Utils.findRequiredViewAsType(source, R.id.ll_template_width, "field 'llTemplateWidth'", LinearLayout.class);
    target.llPrintDirection = Utils.findRequiredViewAsType(source, R.id.ll_print_direction, "field 'llPrintDirection'", LinearLayout.class);
    target.llPaperType = Utils.findRequiredViewAsType(source, R.id.ll_paper_type, "field 'llPaperType'", LinearLayout.class);
    target.llTemplateName = Utils.findRequiredViewAsType(source, R.id.ll_template_name, "field 'llTemplateName'", LinearLayout.class);
    // From here on, the nine views are only click targets. No activity field receives them, just
    // the private references that unbind needs.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_get_content, "method 'onViewClicked'");
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_jian_dibian and iv_jia_dibian have separate listeners but the same handler, so the
    // activity tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.iv_jian_dibian, "method 'onViewClicked'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia_dibian, "method 'onViewClicked'");
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_listing_name, "method 'onViewClicked'");
    view7f09075c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_begin, "method 'onViewClicked'");
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // previous and next likewise share onViewClicked with every other source in this binding.
    view = Utils.findRequiredView(source, R.id.previous, "method 'onViewClicked'");
    view7f090645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view7f090601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shadowe, "method 'onViewClicked'");
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateAttributeActivity target = this.target;
    // Because this.target is cleared right after the check, calling unbind twice fails at once
    // instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from using views that belong to a released layout; any
    // later access throws NullPointerException instead of touching stale views.
    target.tvBreakTitle = null;
    target.tvMachineType = null;
    target.etTemplateName = null;
    target.etTemplateWidth = null;
    target.etTemplateHeight = null;
    target.rgPrintingDirection = null;
    target.rgTailDirection = null;
    target.llTailDirection = null;
    target.etTailLength = null;
    target.llTailLength = null;
    target.rgCableLabel = null;
    target.rgRfidLabel = null;
    target.rgImageLabel = null;
    target.btnSure = null;
    target.llIsRfid60 = null;
    target.llDataSourceSelect = null;
    target.rgDataSource = null;
    target.llInputContent = null;
    target.llFileName = null;
    target.llDataListing = null;
    target.llDataPreview = null;
    target.llJumpPage = null;
    target.rlDibian = null;
    target.tvNow = null;
    target.tvDibian = null;
    target.tvFileName = null;
    target.tvDataListingName = null;
    target.tvDataPreview = null;
    target.tvDataPages = null;
    target.rgRfidLabel68 = null;
    target.llIsRfid68 = null;
    target.height_sp_ll = null;
    target.height_tv_ll = null;
    target.height_sp = null;
    target.TXpaperType = null;
    target.llCable = null;
    target.llTemplateWidth = null;
    target.llPrintDirection = null;
    target.llPaperType = null;
    target.llTemplateName = null;

    // Listeners are removed after the fields are nulled. Each removal releases an anonymous
    // listener that captured target, so the views no longer keep the activity reachable.
    view7f0909cf.setOnClickListener(null);
    view7f0909cf = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f0909e2.setOnClickListener(null);
    view7f0909e2 = null;
    view7f0909a9.setOnClickListener(null);
    view7f0909a9 = null;
    view7f0909b1.setOnClickListener(null);
    view7f0909b1 = null;
    view7f090627.setOnClickListener(null);
    view7f090627 = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f09075c.setOnClickListener(null);
    view7f09075c = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f090601.setOnClickListener(null);
    view7f090601 = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
  }
}

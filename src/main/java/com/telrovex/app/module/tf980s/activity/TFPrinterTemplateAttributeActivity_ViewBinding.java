/*
 * Binds the views of an already inflated layout to the activity's fields and routes their clicks
 * to the activity. The constructor looks up each view by id and stores it in the matching field on
 * target. For every clickable view it attaches a debounced listener that calls
 * target.onViewClicked with the clicked view. It also keeps its own reference to each clickable
 * view so that unbind can later detach those listeners. The binding must be created once and
 * unbound at most once: unbind clears every field and listener, and a second call throws.
 */
package com.telrovex.app.module.tf980s.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TFPrinterTemplateAttributeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, and unbind checks for
   * that.
   */
  private TFPrinterTemplateAttributeActivity target;

  /**
   * The View fields hold only the clickable views, so unbind can remove their listeners. This
   * includes iv_back and llParagraphLength, which have no field in the activity.
   */
  private View tvMachineTypeView;

  private View tvChooseConsumablesSpecView;

  private View tvChooseBlankView;

  private View imgParagraphLengthAddView;

  private View imgParagraphLengthSubView;

  private View btnNewBuiltView;

  private View ivBackView;

  private View llParagraphLengthView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set first or the
   * required lookups fail.
   */
  public TFPrinterTemplateAttributeActivity_ViewBinding(TFPrinterTemplateAttributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TFPrinterTemplateAttributeActivity_ViewBinding(final TFPrinterTemplateAttributeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception, and the quoted description names the
    // field in its message.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // The view is looked up once and then cast, because the same instance serves as the typed
    // field and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
    target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    tvMachineTypeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this single method, which has to tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
    target.rgParagraph = Utils.findRequiredViewAsType(source, R.id.rgParagraph, "field 'rgParagraph'", RadioGroup.class);
    target.rdbAuto = Utils.findRequiredViewAsType(source, R.id.rdb_auto, "field 'rdbAuto'", RadioButton.class);
    target.rdbFixed = Utils.findRequiredViewAsType(source, R.id.rdb_fixed, "field 'rdbFixed'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tvChooseConsumablesSpec, "field 'tvChooseConsumablesSpec' and method 'onViewClicked'");
    target.tvChooseConsumablesSpec = Utils.castView(view, R.id.tvChooseConsumablesSpec, "field 'tvChooseConsumablesSpec'", TextView.class);
    tvChooseConsumablesSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutParagraphLength = Utils.findRequiredViewAsType(source, R.id.layoutParagraphLength, "field 'layoutParagraphLength'", LinearLayout.class);
    target.tvParagraphLength = Utils.findRequiredViewAsType(source, R.id.tvParagraphLength, "field 'tvParagraphLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChooseBlank, "field 'tvChooseBlank' and method 'onViewClicked'");
    target.tvChooseBlank = Utils.castView(view, R.id.tvChooseBlank, "field 'tvChooseBlank'", TextView.class);
    tvChooseBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgParagraphLengthAdd, "field 'imgParagraphLengthAdd' and method 'onViewClicked'");
    target.imgParagraphLengthAdd = Utils.castView(view, R.id.imgParagraphLengthAdd, "field 'imgParagraphLengthAdd'", ImageView.class);
    imgParagraphLengthAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgParagraphLengthSub, "field 'imgParagraphLengthSub' and method 'onViewClicked'");
    target.imgParagraphLengthSub = Utils.castView(view, R.id.imgParagraphLengthSub, "field 'imgParagraphLengthSub'", ImageView.class);
    imgParagraphLengthSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNewBuilt, "field 'btnNewBuilt' and method 'onViewClicked'");
    target.btnNewBuilt = Utils.castView(view, R.id.btnNewBuilt, "field 'btnNewBuilt'", Button.class);
    btnNewBuiltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llParagraphLength, "method 'onViewClicked'");
    llParagraphLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TFPrinterTemplateAttributeActivity target = this.target;
    // Calling unbind twice lands here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; after this the
    // activity must not read these fields.
    target.layoutRoot = null;
    target.tvBreakTitle = null;
    target.tvMachineType = null;
    target.etTemplateName = null;
    target.rgParagraph = null;
    target.rdbAuto = null;
    target.rdbFixed = null;
    target.tvChooseConsumablesSpec = null;
    target.layoutParagraphLength = null;
    target.tvParagraphLength = null;
    target.tvChooseBlank = null;
    target.imgParagraphLengthAdd = null;
    target.imgParagraphLengthSub = null;
    target.btnNewBuilt = null;

    // Removing each listener also drops the anonymous class, which captures target.
    tvMachineTypeView.setOnClickListener(null);
    tvMachineTypeView = null;
    tvChooseConsumablesSpecView.setOnClickListener(null);
    tvChooseConsumablesSpecView = null;
    tvChooseBlankView.setOnClickListener(null);
    tvChooseBlankView = null;
    imgParagraphLengthAddView.setOnClickListener(null);
    imgParagraphLengthAddView = null;
    imgParagraphLengthSubView.setOnClickListener(null);
    imgParagraphLengthSubView = null;
    btnNewBuiltView.setOnClickListener(null);
    btnNewBuiltView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llParagraphLengthView.setOnClickListener(null);
    llParagraphLengthView = null;
  }
}

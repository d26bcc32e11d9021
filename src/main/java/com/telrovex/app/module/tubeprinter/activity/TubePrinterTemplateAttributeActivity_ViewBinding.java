/*
 * Connects TubePrinterTemplateAttributeActivity to its layout. Inside a source view it finds the
 * root layout, title, template name input, paragraph radio group and its two buttons, the
 * paragraph length and blank texts, and eleven clickable views, writing the typed views into the
 * activity's fields. Every clickable view forwards its tap to the single onViewClicked method,
 * which must tell them apart by the view passed in. The eleven clickable views are also kept here
 * so unbind can detach their listeners and null the activity's fields. Call unbind once, after the
 * constructor has finished; a second call throws.
 */
package com.telrovex.app.module.tubeprinter.activity;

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

public class TubePrinterTemplateAttributeActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views. unbind nulls this, and a null here means the bindings are
     * already cleared.
     */
    private TubePrinterTemplateAttributeActivity target;

    /**
     * Views with listeners attached, held so unbind can reset each listener. The iv_back and
     * layoutBlank views exist only here, with no activity field.
     */
    private View tvMachineTypeView;
    private View tvConsumableTypeView;
    private View tvChooseConsumablesSpecView;
    private View layoutParagraphLengthView;
    private View imgParagraphLengthAddView;
    private View imgParagraphLengthSubView;
    private View imgBlankAddView;
    private View imgBlankSubView;
    private View btnNewBuiltView;
    private View ivBackView;
    private View layoutBlankView;

    /**
     * Uses the window decor view as the search root, so the layout must already be set. Any
     * missing id makes the lookup throw and stops the activity from binding.
     */
    public TubePrinterTemplateAttributeActivity_ViewBinding(TubePrinterTemplateAttributeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TubePrinterTemplateAttributeActivity_ViewBinding(final TubePrinterTemplateAttributeActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType checks that the id exists and casts the view to the given
        // class. If a layout puts a different widget type under the id, binding fails here, and
        // the error message carries the quoted field name.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);

        // Field and click share one lookup, then castView narrows it to TextView. One object
        // serves as the field, the listener owner and the unbind reference.
        View view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
        target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
        tvMachineTypeView = view;
        // Debounced: a second tap arriving before the listener re-enables is ignored, so
        // onViewClicked does not run twice for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
        // The group and both buttons are bound without listeners; any check-change handling is
        // left to the activity.
        target.rgParagraph = Utils.findRequiredViewAsType(source, R.id.rgParagraph, "field 'rgParagraph'", RadioGroup.class);
        target.rdbAuto = Utils.findRequiredViewAsType(source, R.id.rdb_auto, "field 'rdbAuto'", RadioButton.class);
        target.rdbFixed = Utils.findRequiredViewAsType(source, R.id.rdb_fixed, "field 'rdbFixed'", RadioButton.class);

        View view2 = Utils.findRequiredView(source, R.id.tvConsumableType, "field 'tvConsumableType' and method 'onViewClicked'");
        target.tvConsumableType = Utils.castView(view2, R.id.tvConsumableType, "field 'tvConsumableType'", TextView.class);
        tvConsumableTypeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.tvChooseConsumablesSpec, "field 'tvChooseConsumablesSpec' and method 'onViewClicked'");
        target.tvChooseConsumablesSpec = Utils.castView(view3, R.id.tvChooseConsumablesSpec, "field 'tvChooseConsumablesSpec'", TextView.class);
        tvChooseConsumablesSpecView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Tapping the paragraph length row itself also goes to onViewClicked, separately from the
        // add and subtract icons bound below.
        View view4 = Utils.findRequiredView(source, R.id.layoutParagraphLength, "field 'layoutParagraphLength' and method 'onViewClicked'");
        target.layoutParagraphLength = Utils.castView(view4, R.id.layoutParagraphLength, "field 'layoutParagraphLength'", LinearLayout.class);
        layoutParagraphLengthView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvParagraphLength = Utils.findRequiredViewAsType(source, R.id.tvParagraphLength, "field 'tvParagraphLength'", TextView.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tvBlank, "field 'tvBlank'", TextView.class);

        // The add and subtract icons for paragraph length and blank all share onViewClicked. It
        // receives the tapped view as p0 to decide which value to change.
        View view5 = Utils.findRequiredView(source, R.id.imgParagraphLengthAdd, "field 'imgParagraphLengthAdd' and method 'onViewClicked'");
        target.imgParagraphLengthAdd = Utils.castView(view5, R.id.imgParagraphLengthAdd, "field 'imgParagraphLengthAdd'", ImageView.class);
        imgParagraphLengthAddView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.imgParagraphLengthSub, "field 'imgParagraphLengthSub' and method 'onViewClicked'");
        target.imgParagraphLengthSub = Utils.castView(view6, R.id.imgParagraphLengthSub, "field 'imgParagraphLengthSub'", ImageView.class);
        imgParagraphLengthSubView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.imgBlankAdd, "field 'imgBlankAdd' and method 'onViewClicked'");
        target.imgBlankAdd = Utils.castView(view7, R.id.imgBlankAdd, "field 'imgBlankAdd'", ImageView.class);
        imgBlankAddView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view8 = Utils.findRequiredView(source, R.id.imgBlankSub, "field 'imgBlankSub' and method 'onViewClicked'");
        target.imgBlankSub = Utils.castView(view8, R.id.imgBlankSub, "field 'imgBlankSub'", ImageView.class);
        imgBlankSubView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view9 = Utils.findRequiredView(source, R.id.btnNewBuilt, "field 'btnNewBuilt' and method 'onViewClicked'");
        target.btnNewBuilt = Utils.castView(view9, R.id.btnNewBuilt, "field 'btnNewBuilt'", Button.class);
        btnNewBuiltView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Bound by method only: the view never reaches an activity field, so this class's
        // reference is the only one unbind can use.
        View view10 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // layoutBlank likewise has only a click binding and no field in the activity.
        View view11 = Utils.findRequiredView(source, R.id.layoutBlank, "method 'onViewClicked'");
        layoutBlankView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TubePrinterTemplateAttributeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind fails at the check above instead of nulling fields
        // twice.
        this.target = null;

        // Nulling the activity's fields lets the views be released while the activity object still
        // exists. Any activity code that touches them after unbind sees null.
        target.layoutRoot = null;
        target.tvBreakTitle = null;
        target.tvMachineType = null;
        target.etTemplateName = null;

        target.rgParagraph = null;
        target.rdbAuto = null;
        target.rdbFixed = null;

        target.tvConsumableType = null;
        target.tvChooseConsumablesSpec = null;

        target.layoutParagraphLength = null;
        target.tvParagraphLength = null;
        target.tvBlank = null;
        target.imgParagraphLengthAdd = null;
        target.imgParagraphLengthSub = null;
        target.imgBlankAdd = null;
        target.imgBlankSub = null;

        target.btnNewBuilt = null;

        // Each listener holds the activity through the final target parameter, so it is reset
        // before the reference here is dropped.
        tvMachineTypeView.setOnClickListener(null);
        tvMachineTypeView = null;
        tvConsumableTypeView.setOnClickListener(null);
        tvConsumableTypeView = null;
        tvChooseConsumablesSpecView.setOnClickListener(null);
        tvChooseConsumablesSpecView = null;
        layoutParagraphLengthView.setOnClickListener(null);
        layoutParagraphLengthView = null;
        imgParagraphLengthAddView.setOnClickListener(null);
        imgParagraphLengthAddView = null;
        imgParagraphLengthSubView.setOnClickListener(null);
        imgParagraphLengthSubView = null;
        imgBlankAddView.setOnClickListener(null);
        imgBlankAddView = null;
        imgBlankSubView.setOnClickListener(null);
        imgBlankSubView = null;

        btnNewBuiltView.setOnClickListener(null);
        btnNewBuiltView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        layoutBlankView.setOnClickListener(null);
        layoutBlankView = null;

    }
}

/*
 * Drives the property panel for logo image elements. bindElement loads a LogoIndustryElement into
 * the print, scale-permission and anti-white switches and into the position and size fields, and
 * the listeners write changes back to _element and redraw DrawArea.labelView. Fields show pixel
 * values divided by the label scale and 8, and typed x or y is multiplied back by 8 and the
 * element scale. Handlers return early unless the bound element is selected, and the print switch
 * is also ignored while the element is locked.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LogoLayoutBinding;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.LogoIndustryElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 图片属性
 */
public class LogoAttr extends BaseAttr implements View.OnClickListener {


    /**
     * Binding of logo_layout, created in the constructor and reused for every bound element.
     */
    private LogoLayoutBinding binding;

    public LogoLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Rebinds the panel for ele, which must be a LogoIndustryElement. Print, scale and image text
     * are reset only when the entityId changes, while the anti-white switch and all numbers are
     * refreshed on every call.
     */
    @Override
    public void bindElement(Element ele) {
        _context.setAttributeLayoutVisibility(R.id.layoutLogoAttribute);
        if (_element == null || !_element.entityId.equals(ele.entityId)) {
            binding.isprint.setChecked(ele.isPrinter == 1);
            binding.isscale.setChecked(((LogoIndustryElement) ele).isscale == 1);
            binding.tvNow.setText(((LogoIndustryElement) ele).imageUrlString);
        }
        // Must be set before rgAntiWhite.setChecked. setChecked fires the checked-change listener
        // when the state differs, and that listener reads _element, so it then updates the new
        // element and calls init and addRecord for it.
        _element = ele;
        refreshMirrorSetting();
        binding.rgAntiWhite.setChecked(((LogoIndustryElement) ele).isblack == 1);

        // Only elements whose entityId matches this one keep isLastSelected.
        _element.isLastSelected = true;
        for (Element ele2 : DrawArea.labelView.getLabel().elements) {
            if (!ele2.entityId.equals(_element.entityId)) {
                ele2.isLastSelected = false;
            }
        }
        // Values are divided by the label scale and by 8 to one decimal. For example, width 240 at
        // label scale 1.5 shows 240 / 1.5 / 8 = 20.0.
        DecimalFormat df = new DecimalFormat("0.0");
        binding.textXLogo.setText(df.format(BigDecimalUtils.div(ele.left / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
        binding.textYLogo.setText(df.format(BigDecimalUtils.div(ele.top / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
        binding.textWLogo.setText(df.format(BigDecimalUtils.div(ele.width / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
        binding.textHLogo.setText(df.format(BigDecimalUtils.div(ele.height / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
        updateListener();
    }

    /**
     * Binds logo_layout and wires every listener once, and each listener acts on the _element
     * bound at the time of the event.
     */
    public LogoAttr(NewActivity context) {
        super(context, R.id.logo_layout, false);
        binding = LogoLayoutBinding.bind(contentView);

        //是否允许增倍
        binding.isscale.setOnClickListener(new View.OnClickListener() {
            // Stores the scale permission as 1 or 0 and redraws. Unlike the anti-white switch, it
            // calls neither init nor addRecord.
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                ((LogoIndustryElement) _element).isscale = binding.isscale.isChecked() ? 1 : 0;
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        //反白
        binding.rgAntiWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!_element.isselected) {
                    return;
                }
                // isblack mirrors the switch as 1 or 0, and init rebuilds the element before the
                // redraw and addRecord.
                if (b) {
                    ((LogoIndustryElement) _element).isblack = 1;
                } else {
                    ((LogoIndustryElement) _element).isblack = 0;
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        //是否打印
        binding.isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                // Locked elements (isLock 1) keep their isPrinter value.
                if (_element.isLock == 1) {
                    return;
                }
                _element.isPrinter = binding.isprint.isChecked() ? 1 : 0;
            }
        });

        // Step buttons and value fields all route through onClick below.
        binding.jiaWLogo.setOnClickListener(this);
        binding.jianWLogo.setOnClickListener(this);
        binding.jiaHLogo.setOnClickListener(this);
        binding.jianHLogo.setOnClickListener(this);
        binding.jiaXLogo.setOnClickListener(this);
        binding.jianXLogo.setOnClickListener(this);
        binding.jiaYLogo.setOnClickListener(this);
        binding.jianYLogo.setOnClickListener(this);

        binding.textXLogo.setOnClickListener(this);
        binding.textYLogo.setOnClickListener(this);
        binding.textWLogo.setOnClickListener(this);
        binding.textHLogo.setOnClickListener(this);
    }

    /**
     * Clears the llAttrs click listener and re-enables the switches and step buttons, and it is
     * skipped before any element is bound.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        binding.llAttrs.setOnClickListener(null);
        binding.isscale.setClickable(true);
        binding.isprint.setClickable(true);
        binding.jiaWLogo.setClickable(true);
        binding.jianWLogo.setClickable(true);
        binding.jiaHLogo.setClickable(true);
        binding.jianHLogo.setClickable(true);

        binding.jiaXLogo.setClickable(true);
        binding.jianXLogo.setClickable(true);
        binding.jiaYLogo.setClickable(true);
        binding.jianYLogo.setClickable(true);
    }

    /**
     * Maps each step button to the inherited add or sub helper for its axis and each value field
     * to the input dialog, with no rate check as in the line panel.
     */
    @Override
    public void onClick(View v) {
        if (!_element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.jia_h_logo:
                addHeight(binding.textHLogo);
                break;
            case R.id.jia_w_logo:
                addWidth(binding.textWLogo);
                break;
            case R.id.jia_x_logo:
                addX(binding.textXLogo);
                break;
            case R.id.jia_y_logo:
                addY(binding.textYLogo);
                break;
            case R.id.jian_h_logo:
                subHeight(binding.textHLogo);
                break;
            case R.id.jian_w_logo:
                subWidth(binding.textWLogo);
                break;
            case R.id.jian_x_logo:
                subX(binding.textXLogo);
                break;
            case R.id.jian_y_logo:
                subY(binding.textYLogo);
                break;
            case R.id.text_h_logo:
                showDialog(binding.textHLogo, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh));
                break;
            case R.id.text_w_logo:
                showDialog(binding.textWLogo, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_x_logo:
                showDialog(binding.textXLogo, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_logo:
                showDialog(binding.textYLogo, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
        }
    }

    /**
     * Decimal dialog prefilled with the field text. A confirmed non-empty input sets height or
     * width through the inherited helpers, or sets x or y directly, then the label is redrawn and
     * addRecord is called.
     */
    private void showDialog(TextView textView, String tittle, String hint) {
        new TagAttributeInputDialog(_context, tittle, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String inputContext) {
                if (!TextUtils.isEmpty(inputContext)) {
                    // US symbols keep a dot separator, so the text parses back with
                    // Float.parseFloat.
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String contentText = df.format(Float.parseFloat(inputContext));
                    switch (textView.getId()) {
                        case R.id.text_h_logo:
                            inputElementHeight(inputContext, binding.textHLogo);
                            break;
                        case R.id.text_w_logo:
                            inputElementWidth(inputContext, binding.textWLogo);
                            break;
                        case R.id.text_y_logo:
                            // Upper limit for y is (view height - element height - 8) / 8 /
                            // element scale, and only larger inputs are replaced.
                            float maxHeight = (DrawArea.labelView.getHeight() - _element.height - 8) / 8;
                            maxHeight = maxHeight / _element.scale;
                            if (Float.parseFloat(inputContext) > maxHeight) {
                                contentText = String.valueOf(maxHeight);
                            }
                            binding.textYLogo.setText(contentText);
                            _element.top = Float.parseFloat(contentText) * 8 * _element.scale;
                            break;
                        case R.id.text_x_logo:
                            // For example, view width 600, element width 100 and scale 2 give (600
                            // - 100 - 8) / 8 = 61.5, then / 2 = 30.75. An input of 40 shows
                            // "30.75", from String.valueOf and not the one-decimal format, and
                            // left becomes 30.75 * 8 * 2 = 492.
                            float maxWidth = (DrawArea.labelView.getWidth() - _element.width - 8) / 8;
                            maxWidth = maxWidth / _element.scale;
                            if (Float.parseFloat(inputContext) > maxWidth) {
                                contentText = String.valueOf(maxWidth);
                            }
                            binding.textXLogo.setText(contentText);
                            _element.left = Float.parseFloat(contentText) * 8 * _element.scale;
                            break;
                    }
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            }
        });
    }


}

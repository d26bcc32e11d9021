/*
 * Drives the property panel for line elements. bindElement loads a selected LineIndustryElement
 * into the controls, and the listeners wired in the constructor write edits back to _element, then
 * re-init it, redraw it and call addRecord on DrawArea.labelView. Thickness is held in lineHeight
 * and shown in the thickness field and in either the height or the width field, chosen by whether
 * rate is a multiple of 180. Position and size fields show pixel values divided by the label scale
 * and by 8, and the dialog path multiplies typed x or y back by 8 and the element scale. Editing
 * handlers return early unless _element.isselected, so bindElement must have run first.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LineLayoutBinding;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.LineIndustryElement;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 线型属性
 */
public class LineAttr extends BaseAttr implements View.OnClickListener {


    /**
     * View binding of line_layout, created once in the constructor and reused for every bound
     * element.
     */
    private LineLayoutBinding binding;

    public LineLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Called for each newly selected element, and ele is cast to LineIndustryElement, so it must
     * be a line element. Line type, dash seekbar and print checkbox are reset only when nothing
     * was bound yet or the entityId changed, so rebinding the same element keeps these controls as
     * the user left them.
     */
    @Override
    public void bindElement(Element ele) {
        _context.setAttributeLayoutVisibility(R.id.layoutLineAttribute);
        if (_element == null || !_element.entityId.equals(ele.entityId)) {
            binding.isprint.setChecked(ele.isPrinter == 1);
            LineIndustryElement line = ((LineIndustryElement) ele);
            binding.seekbarLineDash.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            if (line.lineType == 1) {
                binding.seekbarLineDash.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
                binding.seekbarLineDash.initViewData(_context.getString(R.string.Line_space), 1.0f, 99.0f, line.lineSpace, 0.1f, "0.0");
            }
            // Selects the radio child whose index equals lineType, while the click handlers read
            // each child's tag as the type, so child order and tags have to agree.
            binding.radio3.check(binding.radio3.getChildAt(line.lineType).getId());
        }
        // Must be assigned before updateListener runs, because updateListener returns early while
        // _element is null.
        _element = ele;
        binding.textJ.setText(String.valueOf(_element.lineHeight));
        refreshMirrorSetting();
        // Marks this element as last selected and clears the flag on each label element with a
        // different entityId.
        _element.isLastSelected = true;
        for (Element ele2 : DrawArea.labelView.getLabel().elements) {
            if (!ele2.entityId.equals(_element.entityId)) {
                ele2.isLastSelected = false;
            }
        }
        // Each field shows a pixel value divided by the label scale and by 8, rounded to one
        // decimal through BigDecimalUtils.div. For example, left 160 at scale 2 gives 160 / 2 / 8
        // = 10.0.
        DecimalFormat df = new DecimalFormat("0.0");
        _context.mXLine.setText(df.format(BigDecimalUtils.div(ele.left / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
        _context.mYLine.setText(df.format(BigDecimalUtils.div(ele.top / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
        _context.widthLine.setText(df.format(BigDecimalUtils.div(ele.width / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
        // When rate is a multiple of 180 (0, 180), the height field shows the thickness lineHeight
        // itself. At other values such as 90, it shows the converted element height.
        if (_element.rate % 180 == 0) {
            _context.heightLine.setText(df.format(ele.lineHeight));
        } else {
            _context.heightLine.setText(df.format(BigDecimalUtils.div(ele.height / DrawArea.labelView.getLabel().scale, 8.0f, 1)));
        }
        updateListener();
    }

    /**
     * Binds line_layout from contentView and attaches every listener once, and each listener acts
     * on whatever _element is bound at event time.
     */
    public LineAttr(NewActivity context) {
        super(context, R.id.line_layout, false);
        binding = LineLayoutBinding.bind(contentView);

        //是否打印
        binding.isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes isPrinter as 1 or 0 from the checkbox state, and no redraw or addRecord
                // follows.
                if (!_element.isselected) {
                    return;
                }
                _element.isPrinter = binding.isprint.isChecked() ? 1 : 0;
            }
        });

        //间隔
        binding.seekbarLineDash.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // Spacing change for dashed lines: the new lineSpace is stored and the element is rebuilt
        // with init before the redraw.
        binding.seekbarLineDash.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float currentValue, boolean touchNoMove) {
                if (!_element.isselected) {
                    return;
                }
                LineIndustryElement ele = ((LineIndustryElement) _element);
                float lineSpace = ele.lineSpace;
                ele.lineSpace = currentValue;
                _element.init();
                // addRecord runs here only when equalFloat reports that the spacing really
                // changed, for example 2.0 to 2.1 but not 2.0 to 2.0.
                if (!BigDecimalUtils.equalFloat(lineSpace, ele.lineSpace)) {
                    DrawArea.labelView.addRecord();
                }
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        //线型
        for (int i = 0, len = binding.radio3.getChildCount(); i < len; i++) {
            // Each radio child carries its line type as a tag string, such as "1", which is parsed
            // to an int and stored in lineType.
            binding.radio3.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) {
                        return;
                    }
                    LineIndustryElement ele = ((LineIndustryElement) _element);
                    ele.lineType = Integer.parseInt(v.getTag().toString());
                    binding.seekbarLineDash.setVisibility(View.GONE);
                    binding.line.setVisibility(View.GONE);
                    // Type 1 is the only type that shows the spacing seekbar and the line view,
                    // initialised from the current lineSpace with range 1.0 to 99.0, step 0.1 and
                    // format "0.0".
                    if (ele.lineType == 1) {
                        binding.seekbarLineDash.setVisibility(View.VISIBLE);
                        binding.line.setVisibility(View.VISIBLE);
                        binding.seekbarLineDash.initViewData(_context.getString(R.string.Line_space), 1.0f, 99.0f, ele.lineSpace, 0.1f, "0.0");
                    }
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            });
        }

        // Publishes the four position and size text views on the activity. bindElement writes to
        // them through _context, so this has to run before the first bindElement.
        _context.mXLine = (TextView) contentView.findViewById(R.id.text_x_line);
        _context.mYLine = (TextView) contentView.findViewById(R.id.text_y_line);
        _context.widthLine = (TextView) contentView.findViewById(R.id.text_w_line);
        _context.heightLine = (TextView) contentView.findViewById(R.id.text_h_line);

        binding.jiaWLine.setOnClickListener(this);
        binding.jianWLine.setOnClickListener(this);
        binding.jiaHLine.setOnClickListener(this);
        binding.jianHLine.setOnClickListener(this);

        binding.jiaXLine.setOnClickListener(this);
        binding.jianXLine.setOnClickListener(this);
        binding.jiaYLine.setOnClickListener(this);
        binding.jianYLine.setOnClickListener(this);
        binding.jiaJ.setOnClickListener(this);
        binding.jianJ.setOnClickListener(this);

        // Tapping a value field opens the numeric input dialog for it instead of stepping the
        // value.
        binding.textXLine.setOnClickListener(this);
        binding.textYLine.setOnClickListener(this);
        binding.textWLine.setOnClickListener(this);
        binding.textHLine.setOnClickListener(this);
        binding.textJ.setOnClickListener(this);
    }

    /**
     * Clears any click listener on llAttrs and makes the print switch, line type buttons and step
     * buttons clickable again, and it does nothing before an element is bound.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        binding.llAttrs.setOnClickListener(null);
        binding.isprint.setClickable(true);

        for (int i = 0, len = binding.radio3.getChildCount(); i < len; i++) {
            binding.radio3.getChildAt(i).setClickable(true);
        }

        binding.jiaWLine.setClickable(true);
        binding.jianWLine.setClickable(true);
        binding.jiaHLine.setClickable(true);
        binding.jianHLine.setClickable(true);

        binding.jiaXLine.setClickable(true);
        binding.jianXLine.setClickable(true);
        binding.jiaYLine.setClickable(true);
        binding.jianYLine.setClickable(true);
    }


    /**
     * Routes taps on step buttons and value fields, and nothing happens unless the bound element
     * is selected.
     */
    @Override
    public void onClick(View v) {
        if (!_element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.jia_h_line:
                // When rate is a multiple of 180, the height buttons step the thickness. Otherwise
                // they step the element height through the inherited addHeight.
                if (_element.rate % 180 == 0) {
                    addLineHeight(binding.textJ);
                } else {
                    addHeight(binding.textHLine);
                }
                break;
            case R.id.jia_j:
                addLineHeight(binding.textJ);
                break;
            case R.id.jia_w_line:
                // The width buttons mirror that rule. At rate multiples of 180 they step the
                // width, and at other values they step the thickness and copy the new value into
                // the width field.
                if (_element.rate % 180 == 0) {
                    addWidth(binding.textWLine);
                } else {
                    addLineHeight(binding.textJ);
                    binding.textWLine.setText(String.valueOf(_element.lineHeight));
                }
                break;
            case R.id.jia_x_line:
                addX(binding.textXLine);
                break;
            case R.id.jia_y_line:
                addY(binding.textYLine);
                break;
            case R.id.jian_h_line:
                if (_element.rate % 180 == 0) {
                    subLineHeight(binding.textJ);
                } else {
                    subHeight(binding.textHLine);
                }
                break;
            case R.id.jian_j:
                subLineHeight(binding.textJ);
                break;
            case R.id.jian_w_line:
                if (_element.rate % 180 == 0) {
                    subWidth(binding.textWLine);
                } else {
                    subLineHeight(binding.textJ);
                    binding.textWLine.setText(String.valueOf(_element.lineHeight));
                }
                break;
            case R.id.jian_x_line:
                subX(binding.textXLine);
                break;
            case R.id.jian_y_line:
                subY(binding.textYLine);
                break;
            case R.id.text_h_line:
                showDialog(binding.textHLine, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh));
                break;
            case R.id.text_j:
                showDialog(binding.textJ, _context.getResources().getString(R.string.line_thickness), _context.getResources().getString(R.string.Plaseh));
                break;
            case R.id.text_w_line:
                showDialog(binding.textWLine, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_x_line:
                showDialog(binding.textXLine, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_line:
                showDialog(binding.textYLine, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
        }
    }

    /**
     * Opens a decimal-number dialog prefilled with the field's current text. On a non-empty
     * confirmation the value is applied to that field's property, then the label is redrawn and
     * addRecord is called once for every case.
     */
    private void showDialog(TextView textView, String tittle, String hint) {
        new TagAttributeInputDialog(_context, tittle, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String inputContext) {
                if (!TextUtils.isEmpty(inputContext)) {
                    // Locale.US symbols force a dot separator, so the formatted text parses back
                    // with Float.parseFloat.
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String contentText = df.format(Float.parseFloat(inputContext));
                    switch (textView.getId()) {
                        case R.id.text_w_line:
                            inputElementWidth(inputContext, binding.textWLine);
                            break;
                        case R.id.text_y_line:
                            // Upper limit for y in field units is (view height - element height -
                            // 8) / 8 / element scale. For example, view 800, element 40 and scale
                            // 1 give 94.0, so an input of 120 is replaced by "94.0" and top
                            // becomes 94 * 8 * 1 = 752.
                            float maxHeight = (DrawArea.labelView.getHeight() - _element.height - 8) / 8;
                            maxHeight = maxHeight / _element.scale;
                            if (Float.parseFloat(inputContext) > maxHeight) {
                                contentText = String.valueOf(maxHeight);
                            }
                            binding.textYLine.setText(contentText);
                            _element.top = Float.parseFloat(contentText) * 8 * _element.scale;
                            break;
                        case R.id.text_x_line:
                            // Applies the same bound to left using widths. The clamped text comes
                            // from String.valueOf rather than the one-decimal format, so it can
                            // show more decimals.
                            float maxWidth = (DrawArea.labelView.getWidth() - _element.width - 8) / 8;
                            maxWidth = maxWidth / _element.scale;
                            if (Float.parseFloat(inputContext) > maxWidth) {
                                contentText = String.valueOf(maxWidth);
                            }
                            binding.textXLine.setText(contentText);
                            _element.left = Float.parseFloat(contentText) * 8 * _element.scale;
                            break;
                        case R.id.text_h_line:
                            inputElementLineHeight(inputContext, binding.textHLine);
                            break;
                        case R.id.text_j:
                            inputElementLineHeight(inputContext, binding.textJ);
                            break;
                    }
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            }
        });
    }

    /**
     * Steps the thickness down by 0.1 through BigDecimalUtils.sub and ignores any result below
     * 0.1, so 0.1 is the floor: 0.1 - 0.1 = 0.0 returns without change.
     */
    protected void subLineHeight(TextView tv_lineWidth) {
        float lineHeight = BigDecimalUtils.sub(_element.lineHeight, 0.1f);
        if (lineHeight < 0.1) {
            return;
        }
        _element.lineHeight = lineHeight;
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        // Copies the new thickness into the height field at rate multiples of 180 and into the
        // width field otherwise, then into the field the caller passed.
        if (_element.rate % 180 == 0) {
            binding.textHLine.setText(String.valueOf(_element.lineHeight));
        } else {
            binding.textWLine.setText(String.valueOf(_element.lineHeight));
        }
        tv_lineWidth.setText(String.valueOf(_element.lineHeight));

    }

    /**
     * Steps the thickness up by 0.1 and ignores any result above the label Height. For example,
     * with Height 30 a thickness of 30.0 would become 30.1, so it is left unchanged.
     */
    protected void addLineHeight(TextView tv_lineWidth) {
        float lineHeight = BigDecimalUtils.add(_element.lineHeight, 0.1f);
        if (lineHeight > DrawArea.labelView.getLabel().Height) {
            return;
        }
        _element.lineHeight = lineHeight;
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
        if (_element.rate % 180 == 0) {
            binding.textHLine.setText(String.valueOf(_element.lineHeight));
        } else {
            binding.textWLine.setText(String.valueOf(_element.lineHeight));
        }
        tv_lineWidth.setText(String.valueOf(_element.lineHeight));
    }

    /**
     * Applies typed thickness. Empty text or a lone "." is ignored, and values outside 0.1 to the
     * label Height raise a toast and are then clamped into that range.
     */
    protected void inputElementLineHeight(String text, TextView textView) {
        if (!TextUtils.isEmpty(text) && !".".equals(text)) {
            float value = Float.parseFloat(text);
            float max = DrawArea.labelView.getLabel().Height;
            if (value > max) {
                TubeToast.show(_context.getString(R.string.not_exceed_maximum) + max);
            }
            if (value < 0.1f) {
                TubeToast.show(_context.getString(R.string.not_minimum_value) + 0.1f);
            }
            value = Math.max(Math.min(value, max), 0.1f);
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            // Rounding DOWN truncates to one decimal, so 2.37 becomes "2.3". The stored lineHeight
            // is parsed from that same text, so the fields and the element agree.
            df.setRoundingMode(RoundingMode.DOWN);
            // Both the thickness field and the height field are written whatever rate is, and the
            // dialog callback redraws and calls addRecord afterwards.
            binding.textJ.setText(df.format(value));
            binding.textHLine.setText(df.format(value));
            _element.lineHeight = Float.parseFloat(df.format(value));
        }
    }

}

/*
 * Runs the shape attribute panel for a RectIndustryElement. The constructor wires every control
 * once, and bindElement loads an element's values into those controls. Most listeners write a
 * change back to one element field, call init(), and have DrawArea.labelView redraw and addRecord.
 * Controls act only on the element held in _element and ignore input while it is not selected.
 * Position, size and radius are shown as the stored value divided by a scale and by 8, and the
 * input dialogs convert back by multiplying. The constructor also hands its position and size text
 * views to the activity, which bindElement then fills.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.databinding.RectangerLayoutBinding;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.RectIndustryElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 矩形属性
 */
public class RectAttr extends BaseAttr implements View.OnClickListener {
    /**
     * 线宽最大值
     */
    private final float maxLineStroke = 99;

    private RectangerLayoutBinding binding;

    public RectangerLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Listeners read _element when the event fires, so this one instance serves whichever element
     * is bound later.
     */
    public RectAttr(final NewActivity context) {
        super(context, R.id.rectanger_layout, false);
        binding = RectangerLayoutBinding.bind(contentView);

        // The activity keeps these references, and bindElement writes the converted position and
        // size through _context.
        _context.mXRecy = (TextView) contentView.findViewById(R.id.text_x_recy);
        _context.mYRecy = (TextView) contentView.findViewById(R.id.text_y_recy);

        _context.widthRecy = (TextView) contentView.findViewById(R.id.text_w_recy); //宽度
        _context.heightRecy = (TextView) contentView.findViewById(R.id.text_h_recy); //高度

        // 是否参与打印
        binding.isprint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                // The click has already toggled the checkbox, so isChecked() gives the new state,
                // stored as 1 or 0.
                _element.isPrinter = binding.isprint.isChecked() ? 1 : 0;
            }
        });

        //是否填充矩形
        binding.rgFillrect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                // The cast requires that only RectIndustryElement instances are bound to this
                // panel.
                RectIndustryElement element = (RectIndustryElement) _element;
                if (isChecked) {
                    element.fillRect = 1;
                } else {
                    element.fillRect = 0;
                }
                // Shape edits here use the same sequence: init() on the element after the field
                // changes, then invalidate, refreshImage and addRecord on the shared label view.
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        // 线头样式
        int childCount = binding.radio1.getChildCount();
        for (int i = 0; i < childCount; i++) {
            binding.radio1.getChildAt(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (_element == null) {
                        return;
                    }
                    if (!_element.isselected) {
                        return;
                    }
                    RectIndustryElement element = (RectIndustryElement) _element;
                    // Each line style button carries its lineType as a numeric tag, so a tag of
                    // "4" stores type 4 and shows the edge count row below.
                    element.lineType = Integer.parseInt(view.getTag().toString());
                    element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.addRecord();

                    // 切换不同线条样式，对应的属性显示隐藏效果不一样
                    if (element.lineType == 1 || element.lineType == 0) {
                        binding.llFilletRadius.setVisibility(View.VISIBLE);
                        binding.llRoundStyle.setVisibility(View.GONE);
                        binding.llNumberEdges.setVisibility(View.GONE);
                    } else if (element.lineType == 2 || element.lineType == 3) {
                        binding.llFilletRadius.setVisibility(View.GONE);
                        binding.llRoundStyle.setVisibility(View.VISIBLE);
                        binding.llNumberEdges.setVisibility(View.GONE);
                        int lineStyleCheckId;
                        // Type 3 maps to rb_round_style1 and type 2 to rb_round_style2. The
                        // isPressed guard in the rgRoundStyle listener filters out this
                        // programmatic check, so it does not rewrite lineType.
                        if (element.lineType == 3) {
                            lineStyleCheckId = R.id.rb_round_style1;
                        } else {
                            lineStyleCheckId = R.id.rb_round_style2;
                        }
                        binding.rgRoundStyle.check(lineStyleCheckId);
                    } else if (element.lineType == 4) {
                        // 正多边形
                        binding.llFilletRadius.setVisibility(View.GONE);
                        binding.llRoundStyle.setVisibility(View.GONE);
                        binding.llNumberEdges.setVisibility(View.VISIBLE);
                    } else {
                        binding.llFilletRadius.setVisibility(View.GONE);
                        binding.llRoundStyle.setVisibility(View.GONE);
                        binding.llNumberEdges.setVisibility(View.GONE);
                    }
                }
            });
        }

        // 线宽+
        binding.jiaJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) {
                    return;
                }
                RectIndustryElement element = (RectIndustryElement) _element;
                element.lineStrokeWidth += 0.1;
                // Steps by 0.1 and caps at maxLineStroke (99), so 98.95 plus 0.1 is held at 99 and
                // shown as 99.0.
                element.lineStrokeWidth = Math.min(element.lineStrokeWidth, maxLineStroke);
                DecimalFormat df = new DecimalFormat("0.0");
                binding.textJ.setText(df.format(element.lineStrokeWidth));
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        // 线宽-
        binding.jianJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (!_element.isselected) {
                    return;
                }
                RectIndustryElement element = (RectIndustryElement) _element;
                element.lineStrokeWidth -= 0.1;
                // Results below 0.1, such as 0.1 minus 0.1, are raised back to 0.1, so the width
                // never reaches zero.
                element.lineStrokeWidth = Math.max(element.lineStrokeWidth, 0.1f);
                DecimalFormat df = new DecimalFormat("0.0");
                binding.textJ.setText(df.format(element.lineStrokeWidth));
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        // 圆角半径seekbar
        binding.seekbarRadius.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        binding.seekbarRadius.setOnChangeListener(new SeekbarControl.OnChangeListener() {

            @Override
            public void onChange(float v, boolean isRefreshView) {
                if (!_element.isselected) {
                    return;
                }
                RectIndustryElement element = (RectIndustryElement) _element;
                // The seekbar works in display units of one eighth of rectRound, so a reading of
                // 1.5 stores 12; bindElement sets its range.
                element.rectRound = v * 8;
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        // 对称线样式
        binding.rgRoundStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                // Continues only for a button the user is pressing. check() calls from bindElement
                // or from the line style buttons therefore neither change lineType nor add a
                // record.
                if (!binding.rgRoundStyle.findViewById(checkedId).isPressed()) {
                    return;
                }
                RectIndustryElement element = (RectIndustryElement) _element;
                if (R.id.rb_round_style1 == checkedId) {
                    element.lineType = 3;
                } else {
                    element.lineType = 2;
                }
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        binding.rgLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                RectIndustryElement element = (RectIndustryElement) _element;
                // rb_line_style1 maps to lineStyle 0, and any other button maps to 1.
                if (checkedId == R.id.rb_line_style1) {
                    element.lineStyle = 0;
                } else {
                    element.lineStyle = 1;
                }
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        // 设置正多边形边数点击事件
        binding.tvNumberEdges.setOnClickListener(this);
        // 设置正多边形边数减事件
        contentView.findViewById(R.id.jian_number_edges).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                RectIndustryElement element = (RectIndustryElement) _element;
                // Decrements down to a floor of 3 edges, so a value of 3 stays 3.
                if (element.numberEdges > 3) {
                    element.numberEdges = element.numberEdges - 1;
                } else {
                    element.numberEdges = 3;
                }
                binding.tvNumberEdges.setText(String.valueOf(element.numberEdges));
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        // 设置正多边形边数加事件
        contentView.findViewById(R.id.jia_number_edges).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                RectIndustryElement element = (RectIndustryElement) _element;
                element.numberEdges = element.numberEdges + 1;
                // Caps at 99 edges, so 99 plus 1 is set back to 99.
                if (element.numberEdges > 99) {
                    element.numberEdges = 99;
                }
                binding.tvNumberEdges.setText(String.valueOf(element.numberEdges));
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        // 加宽
        binding.jiaWRecy.setOnClickListener(this);
        // 减宽
        binding.jianWRecy.setOnClickListener(this);
        // 加高
        binding.jiaHRecy.setOnClickListener(this);
        // 减高
        binding.jianHRecy.setOnClickListener(this);
        // x加
        binding.jiaXRecy.setOnClickListener(this);
        // x减
        binding.jianXRecy.setOnClickListener(this);
        // y加
        binding.jiaYRecy.setOnClickListener(this);
        // y减
        binding.jianYRecy.setOnClickListener(this);

        // 线宽值
        binding.textJ.setOnClickListener(this);
        // Tapping a value label also goes to onClick, which opens an input dialog for that field.
        binding.textXRecy.setOnClickListener(this);
        binding.textYRecy.setOnClickListener(this);
        binding.textWRecy.setOnClickListener(this);
        binding.textHRecy.setOnClickListener(this);
    }


    /**
     * Loads the element into the panel. Controls are reloaded only when no element is bound or a
     * different entityId arrives. Rebinding the same element therefore refreshes only position,
     * size, the radius clamp and range, and the last-selected flags.
     */
    @Override
    public void bindElement(Element element) {
        _context.setAttributeLayoutVisibility(R.id.layoutShapeAttribute);
        DecimalFormat df = new DecimalFormat("0.0");
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            // 是否参与打印
            binding.isprint.setChecked(element.isPrinter == 1 ? true : false);

            //线宽更新
            RectIndustryElement element2 = (RectIndustryElement) element;
            binding.textJ.setText(df.format(element2.lineStrokeWidth));

            // 是否填充矩形
            binding.rgFillrect.setChecked(element2.fillRect == 1 ? true : false);
            // 线头样式更新
            binding.radio1.check(element2.lineType == 1 ? R.id.bt1 : element2.lineType == 4 ? R.id.bt3 : element2.lineType == 0 ? R.id.bt1 : R.id.bt4);
            // The radio set above checks bt1 for types 0 and 1, bt3 for type 4 and bt4 for any
            // other type. The rows shown follow the same lineType rules as the line style buttons.
            int viewId = R.id.rb_round_style1;
            if (element2.lineType == 1 || element2.lineType == 0) {
                binding.llFilletRadius.setVisibility(View.VISIBLE);
                binding.llRoundStyle.setVisibility(View.GONE);
                binding.llNumberEdges.setVisibility(View.GONE);
            } else if (element2.lineType == 2 || element2.lineType == 3) {
                binding.llFilletRadius.setVisibility(View.GONE);
                binding.llRoundStyle.setVisibility(View.VISIBLE);
                binding.llNumberEdges.setVisibility(View.GONE);

                viewId = element2.lineType == 3 ? R.id.rb_round_style1 : R.id.rb_round_style2;
                binding.rgRoundStyle.check(viewId);
            } else if (element2.lineType == 4) {
                binding.llFilletRadius.setVisibility(View.GONE);
                binding.llRoundStyle.setVisibility(View.GONE);
                binding.llNumberEdges.setVisibility(View.VISIBLE);
            } else {
                binding.llFilletRadius.setVisibility(View.GONE);
                binding.llRoundStyle.setVisibility(View.GONE);
                binding.llNumberEdges.setVisibility(View.GONE);
            }

            //对称线样式
            binding.rgRoundStyle.check(element2.lineType == 3 ? R.id.rb_round_style1 : R.id.rb_round_style2);
            binding.rgLineStyle.check(element2.lineStyle == 0 ? R.id.rb_line_style1 : R.id.rb_line_style2);
            //正多边形
            binding.tvNumberEdges.setText(String.valueOf(element2.numberEdges));
        }
        // Assigned after the reload so that the entityId comparison above sees the previously
        // bound element.
        _element = element;
        refreshMirrorSetting();
        // Marks this element as last selected and clears the flag on every other label element
        // with a different entityId.
        _element.isLastSelected = true;
        for (Element e : DrawArea.labelView.getLabel().elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }

        // The displayed value is the stored coordinate divided by the label scale and by 8,
        // rounded to one decimal, so left 160 at scale 2 shows 10.0.
        _context.mXRecy.setText(df.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8f, 1)));
        _context.mYRecy.setText(df.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8f, 1)));

        _context.widthRecy.setText(df.format(BigDecimalUtils.div(element.width / DrawArea.labelView.getLabel().scale, 8f, 1)));
        _context.heightRecy.setText(df.format(BigDecimalUtils.div(element.height / DrawArea.labelView.getLabel().scale, 8f, 1)));
        RectIndustryElement element2 = (RectIndustryElement) element;

        // 圆角半径不超过短边的一半
        if (element2.rectRound >= Math.min(element.width, element.height) / element.scale / 2) {
            element2.rectRound = Math.min(element.width, element.height) / element.scale / 2;
        }

        // The seekbar range runs from 0 to that limit in display units (limit / 8) with a step of
        // 0.1, and it starts at rectRound / 8; in the example above both are 2.5.
        binding.seekbarRadius.initViewData(_context.getString(R.string.rectangle_set2), 0, (Math.min(element.width, element.height) / element.scale / 8) / 2, element2.rectRound / 8, 0.1f, "0.0");
        updateListener();
    }

    /**
     * Removes any click handler from llAttrs and makes the panel's controls clickable again. Does
     * nothing while no element is bound.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        binding.llAttrs.setOnClickListener(null);
        binding.isprint.setClickable(true);
        binding.rgFillrect.setClickable(true);
        int childCount = binding.radio1.getChildCount();
        for (int i = 0; i < childCount; i++) {
            binding.radio1.getChildAt(i).setClickable(true);
        }
        binding.jiaJ.setClickable(true);
        binding.jianJ.setClickable(true);

        binding.jiaWRecy.setClickable(true);
        binding.jianWRecy.setClickable(true);
        binding.jiaHRecy.setClickable(true);
        binding.jianHRecy.setClickable(true);
        binding.jiaXRecy.setClickable(true);
        binding.jianXRecy.setClickable(true);
        binding.jiaYRecy.setClickable(true);
        binding.jianYRecy.setClickable(true);
    }

    /**
     * Ignores every control while the bound element is not selected. Tapping a label opens an
     * input dialog with a maximum length of 5 for size and position, 4 for line width and 2 for
     * edge count. Plus and minus buttons pass the matching label to the inherited add and sub
     * helpers.
     */
    @Override
    public void onClick(View v) {
        if (!_element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.text_w_recy:
                showDialog(binding.textWRecy, _context.getResources().getString(R.string.size),
                        _context.getResources().getString(R.string.Plasew), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 5);
                break;
            case R.id.text_h_recy:
                showDialog(binding.textHRecy, _context.getResources().getString(R.string.size),
                        _context.getResources().getString(R.string.Plaseh), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 5);
                break;
            case R.id.text_j:
                showDialog(binding.textJ, _context.getResources().getString(R.string.line_thickness),
                        _context.getResources().getString(R.string.qsrxtkd), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 4);
                break;
            case R.id.text_x_recy:
                showDialog(binding.textXRecy, _context.getResources().getString(R.string.Locationandsize),
                        _context.getResources().getString(R.string.Plasex), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 5);
                break;
            case R.id.text_y_recy:
                showDialog(binding.textYRecy, _context.getResources().getString(R.string.Locationandsize),
                        _context.getResources().getString(R.string.Plasey), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 5);
                break;
            case R.id.jia_w_recy:
                addWidth(binding.textWRecy);
                break;
            case R.id.jia_h_recy:
                addHeight(binding.textHRecy);
                break;
            case R.id.jia_x_recy:
                addX(binding.textXRecy);
                break;
            case R.id.jia_y_recy:
                addY(binding.textYRecy);
                break;
            case R.id.jian_w_recy:
                subWidth(binding.textWRecy);
                break;
            case R.id.jian_h_recy:
                subHeight(binding.textHRecy);
                break;
            case R.id.jian_x_recy:
                subX(binding.textXRecy);
                break;
            case R.id.jian_y_recy:
                subY(binding.textYRecy);
                break;
            case R.id.tv_number_edges:
                showDialog(binding.tvNumberEdges, _context.getResources().getString(R.string.number_edges2), _context.getResources().getString(R.string.please_enter_number_sides), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 2);
                break;
        }
    }

    /**
     * Opens a dialog prefilled with the label's current text. When the input is confirmed and not
     * empty, it writes the value for the label that opened it, then redraws, records the change
     * and calls _context.update().
     */
    private void showDialog(final TextView textView, String title, String message, int inputType, int maxContentLen) {
        new TagAttributeInputDialog(_context, title, message, inputType, textView.getText().toString(), maxContentLen, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                if (!TextUtils.isEmpty(content)) {
                    // US symbols keep the decimal separator as '.', so Float.parseFloat can read
                    // the formatted value back.
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String value = df.format(Float.parseFloat(content));
                    switch (textView.getId()) {
                        case R.id.text_w_recy:
                            // Width and height receive the raw input and are handled by the
                            // inherited input helpers.
                            inputElementWidth(content, binding.textWRecy);
                            break;
                        case R.id.text_h_recy:
                            inputElementHeight(content, binding.textHRecy);
                            break;
                        case R.id.text_j:
                            RectIndustryElement element = (RectIndustryElement) _element;
                            // The value is first rounded to one decimal and then kept within 0.1
                            // to 99, so an input of 0.04 formats to 0.0 and becomes 0.1.
                            float lineStroke = Float.parseFloat(value) > maxLineStroke ? maxLineStroke : (Float.parseFloat(value) < 0.1 ? 0.1f : Float.parseFloat(value));
                            element.lineStrokeWidth = lineStroke;
                            binding.textJ.setText(df.format(lineStroke));
                            _element.init();
                            DrawArea.labelView.invalidate();
                            break;
                        case R.id.text_x_recy:
                            // The largest X keeps the element 8 pixels inside the view's right
                            // edge, in display units. View width 400, element width 100 and scale
                            // 1 give (400 - 100 - 8) / 8 = 36.5, so an input of 50 becomes 36.5
                            // and left is set to 292.
                            float execWidth = (DrawArea.labelView.getWidth() - _element.width - 8) / 8 / _element.scale;
                            if (Float.parseFloat(content) > execWidth) {
                                value = String.valueOf(execWidth);
                            }
                            binding.textXRecy.setText(value);
                            _element.left = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                        case R.id.text_y_recy:
                            // Y uses the same limit against the view height and sets top.
                            float execHeight = (DrawArea.labelView.getHeight() - _element.height - 8) / 8 / _element.scale;
                            if (Float.parseFloat(content) > execHeight) {
                                value = String.valueOf(execHeight);
                            }
                            binding.textYRecy.setText(value);
                            _element.top = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                        case R.id.tv_number_edges:
                            RectIndustryElement element3 = (RectIndustryElement) _element;
                            // The fraction is dropped when the value is stored, and any value
                            // under 3 becomes 3.
                            float v = Float.valueOf(content).floatValue();
                            if (v < 3) {
                                v = 3;
                            }
                            element3.numberEdges = (int) v;
                            binding.tvNumberEdges.setText(String.valueOf(element3.numberEdges));
                            element3.init();
                            break;
                    }
                    // Runs after every branch, including width and height.
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.addRecord();
                    _context.update();
                }
            }
        });
    }
}

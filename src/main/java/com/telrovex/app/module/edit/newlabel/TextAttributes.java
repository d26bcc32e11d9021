/*
 * Drives the text-element attribute panel of the label editor: it fills the panel's widgets from
 * the selected TextIndustryElement, writes each user edit back into one or more elements, and
 * redraws the shared DrawArea.labelView. bindElement is the entry point when a text element is
 * selected; it fills the widgets through initAttrs and the seekbar setup, mutes listener side
 * effects with isUserClick, and then turns input back on through updateListener. The listeners are
 * installed once in the constructor and read whatever _element holds when they fire; most apply
 * the change to every selected element when the label's isMunSelect flag is 1, and otherwise to
 * _element alone. After a change they re-run init on each element, invalidate and usually refresh
 * the label view and call addRecord. Font sizes are chosen by index into locale-dependent label
 * arrays from Global, either with the font-size seekbar or with the RadioFontSizeUtilDialog opened
 * by initFontSize.
 */
package com.telrovex.app.module.edit.newlabel;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.databinding.TextLayoutBinding;
import com.telrovex.app.dialog.AntiWhiteBottomDialog;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Fields such as _context, _element, contentView, textContent, scanGetContent and tv_datapages,
 * and the addX/subX/addY/subY helpers, are not declared here and come from BaseAttr; the class is
 * its own click listener for the position and help buttons.
 */
public class TextAttributes extends BaseAttr implements View.OnClickListener {
    /**
     * Set to false while bindElement pushes element values into the anti-white widgets, so that
     * the two anti-white listeners skip their element writes and addRecord for those programmatic
     * changes.
     */
    private boolean isUserClick = true;
    /**
     * Java runs this initializer only after the super constructor returns, so BaseAttr must
     * already have assigned contentView by then or the bind has nothing to bind.
     */
    public TextLayoutBinding binding = TextLayoutBinding.bind(contentView);
    /**
     * One entry per font-size label, built in the constructor with the tag equal to the entry's
     * position, so a position in this list and the tag it holds are the same number.
     */
    private ArrayList<EncodingFormat> fontSizeList;
    /**
     * Font index to restore when the size dialog is cancelled; it starts at 7 and is overwritten
     * with the element's fontIndex each time initFontSize opens the dialog.
     */
    private int index = 7;

    /**
     * Copies the static NewActivity.sys string into the content field only; the element's _content
     * is not touched here.
     */
    public void setTxt() {
        textContent.setText(NewActivity.sys);
    }

    public TextLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Wires every panel widget once; the handlers do not capture an element but dereference the
     * _element field when they run, so they follow whatever bindElement last stored.
     */
    TextAttributes(NewActivity context) {
        super(context, R.id.text_layout, true);
        // The activity keeps references to the X and Y position fields, and bindElement later
        // writes the converted coordinates into them.
        _context.mXText = (TextView) _context.findViewById(R.id.text_x_text);
        _context.mYText = (TextView) _context.findViewById(R.id.text_y_text);
        // Anti-white toggle; it acts only when isUserClick is true, so the setChecked call in
        // bindElement does not write back or add a record.
        binding.rgAntiWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isUserClick) {
                    // Multi-select rule used throughout: with isMunSelect equal to 1 every
                    // selected element is changed, otherwise a one-item list holding _element.
                    List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
                    for (Element element : elements) {
                        element.isAntiWhite = isChecked;
                        element.init();
                    }
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    // The redraw and addRecord happen once after the loop, not per element, so one
                    // toggle over several elements produces a single record.
                    DrawArea.labelView.addRecord();
                }
            }
        });
        // Radio choice rb_anti_white3 sets foreground to false; any other checked id sets it to
        // true, matching how bindElement maps foreground back to rb_anti_white4 or rb_anti_white3.
        binding.rgAntiWhiteText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (isUserClick) {
                    List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
                    for (Element element : elements) {
                        if (i == R.id.rb_anti_white3) {
                            element.foreground = false;
                        } else {
                            element.foreground = true;
                        }
                        element.init();
                    }
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            }
        });
        // Print flag is written to _element only, even under multi-select, and no redraw or record
        // follows; the click is ignored when _element is not selected.
        binding.isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                _element.isPrinter = binding.isprint.isChecked() ? 1 : 0;
            }
        });
        // The cast assumes the bound element is a TextIndustryElement; autoBreak is stored as 1 or
        // 0 and the element is re-laid out, but no record is added.
        binding.textAutoWarp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                ((TextIndustryElement) _element).autoBreak = binding.textAutoWarp.isChecked() ? 1 : 0;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        binding.seekbarLineSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        binding.seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isStopChanging) {
                // Clamps the seekbar value into 0..99, so for example 120 becomes 99 and -3
                // becomes 0 before it is stored as row spacing.
                float f = Math.max(Float.parseFloat("0"), Math.min(value, Float.parseFloat("99")));
                List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
                for (Element element : elements) {
                    if (element instanceof TextIndustryElement) {
                        TextIndustryElement element1 = (TextIndustryElement) element;
                        // Dragging the line-spacing seekbar switches the element to row mode 3,
                        // the custom mode, so the stored spacing is the one that applies.
                        element1.textRowMode = 3;
                        element1.textRowSpace = f;
                        element1.init();
                    }
                }
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        // Each radio button in radio1 carries its row mode as a numeric view tag; tags 0 to 2
        // apply at once, any other tag opens the custom-spacing dialog.
        RadioGroup rg = binding.radio1;
        for (int i1 = 0; i1 < rg.getChildCount(); i1++) {
            rg.getChildAt(i1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) {
                        return;
                    }
                    // Tag text must parse as an integer or parseInt throws; the mode is stored
                    // before the branch, so it is set even if the custom dialog is then cancelled.
                    int tag = Integer.parseInt(v.getTag().toString());
                    ((TextIndustryElement) _element).textRowMode = tag;
                    if (tag == 0 || tag == 1 || tag == 2) {
                        ((RadioButton) binding.radio1.getChildAt(3)).setText("自定义");
                        _element.init();
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.refreshImage();
                    } else {
                        // Custom row spacing dialog: a numeric field prefilled with zero, with
                        // cancel and confirm buttons wired below.
                        final TextView textView = (TextView) v;
                        final AlertDialog.Builder builder = new AlertDialog.Builder(_context);
                        final View toView = View.inflate(_context, R.layout.dialog_height, null);
                        builder.setView(toView);
                        builder.setCancelable(true);
                        final AlertDialog dialog = builder.create();
                        TextView tv1 = toView.findViewById(R.id.tv_1);
                        tv1.setText(_context.getResources().getString(R.string.text_set4));
                        TextView tv2 = toView.findViewById(R.id.tv_2);
                        tv2.setText(_context.getResources().getString(R.string.qsrszlx));
                        final EditText et_height = toView.findViewById(R.id.height_et);
                        et_height.setInputType(InputType.TYPE_CLASS_NUMBER);
                        et_height.setSingleLine(false);
                        et_height.setGravity(Gravity.TOP);
                        // The pattern ".00" has no integer digit, so zero formats as ".00".
                        DecimalFormat format = new DecimalFormat("" + ".00");
                        et_height.setText(format.format(0L));
                        // Posted with a 300 ms delay so it runs after dialog.show() below, giving
                        // the field a shown window to take focus, select its text and raise the
                        // soft keyboard.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                et_height.setFocusable(true);
                                et_height.setFocusableInTouchMode(true);
                                et_height.requestFocus();
                                et_height.selectAll();
                                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(et_height, 0);
                            }
                        }, 300);
                        TextView cancel = toView.findViewById(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        TextView sure = toView.findViewById(R.id.sure);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Rechecked on confirm because the selection can change while the
                                // dialog is open.
                                if (!_element.isselected) {
                                    return;
                                }
                                String input = et_height.getText().toString();
                                // Non-numeric input shows a toast and leaves the dialog open, so
                                // Float.parseFloat below only sees text that FormatUtil.isNum
                                // accepted.
                                if (!FormatUtil.isNum(input)) {//判断是否是数字
                                    Toast.makeText(_context, _context.getResources().getString(R.string.qsrszlx), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ((TextIndustryElement) _element).textRowSpace = Float.parseFloat(input);
                                _element.init();
                                DrawArea.labelView.invalidate();
                                // The clicked radio button shows the chosen value in millimetres,
                                // e.g. input 2 gives "2mm".
                                textView.setText(input + "mm");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            });
        }
        binding.seekbarWordSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        binding.seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isStopChanging) {
                // For a type 1 element, changing letter spacing turns off automatic font sizing
                // and unchecks the matching checkbox so the two stay in step.
                if (_element.type == 1) {
                    ((TextIndustryElement) _element).autoFontSize = false;
                    binding.selfAdaption.setChecked(false);
                }
                // Same 0..99 clamp as line spacing, applied to every TextIndustryElement in the
                // target list.
                float f = Math.max(Float.parseFloat("0"), Math.min(value, Float.parseFloat("99")));
                List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
                for (Element element : elements) {
                    if (element instanceof TextIndustryElement) {
                        TextIndustryElement element1 = (TextIndustryElement) element;
                        element1.textCellSpace = f;
                        element1.init();
                    }
                }
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        // Offers three ways to fill the content: scan, speech or picture recognition, by list
        // position 0, 1 or 2.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<String> strList = new ArrayList<>();
                strList.add(_context.getString(R.string.scan_it));
                strList.add(_context.getString(R.string.speech_recognition));
                strList.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, strList, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                // A double click is ignored; otherwise the scan starts with
                                // request code 9633, which whatever receives the result must
                                // match.
                                if (!CheckDoubleClick.isDoubleClick(view))
                                    ScanCodeUtils.startScan(_context, 9633);
                                break;
                            case 1:
                                // Speech result replaces _element's content only, turning off
                                // automatic font sizing for a type 1 element first, as the manual
                                // content edit does.
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String text) {
                                        if (_element.type == 1) {
                                            ((TextIndustryElement) _element).autoFontSize = false;
                                            binding.selfAdaption.setChecked(false);
                                        }
                                        _element._content = text;
                                        _element.init();
                                        DrawArea.labelView.invalidate();
                                        DrawArea.labelView.addRecord();
                                    }
                                });
                                break;
                            case 2:
                                // Picture recognition is started with request code 7533; this
                                // handler does not apply its result itself.
                                new Ocr().takePhoto(_context, 7533);
                                break;
                        }
                    }
                });
            }
        });
        // Tapping the content field opens an input dialog prefilled with the current content;
        // nothing happens when no element is bound or it is not selected.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null || !_element.isselected) {
                    return;
                }
                final TextView textView = (TextView) v;
                // A type 2 element gets a number-only keyboard; every other type gets multi-line
                // text input.
                new TagAttributeInputDialog(_context, "", "", _element.type == 2 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_TEXT_FLAG_MULTI_LINE, _element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        if (!_element.isselected) {
                            return;
                        }
                        // For input mode 0 the mirror field tv_datapages is updated before the
                        // empty check, so an empty entry still clears it even though the element
                        // keeps its content.
                        if (_element.inputMode == 0) {
                            tv_datapages.setText(content);
                        }
                        // Empty input leaves the element, the content field and the record history
                        // unchanged.
                        if (TextUtils.isEmpty(content))
                            return;
                        if (_element.type == 1) {
                            ((TextIndustryElement) _element).autoFontSize = false;
                            binding.selfAdaption.setChecked(false);
                        }
                        _element._content = content;
                        textView.setText(content);
                        _element.init();
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.addRecord();
                    }
                });
            }
        });
        binding.elementFont.tvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFontSelectFialog();
            }
        });

        // Picks the label array by the device's country code: a code containing CN or ZH uses
        // Global.fontTip, TW uses Global.fontTipTw, anything else uses Global.fontTipUs, checked
        // in that order.
        fontSizeList = new ArrayList<>();
        String[] arr;
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            arr = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            arr = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            arr = Global.fontTipTw;
        } else {
            arr = Global.fontTipUs;
        }
        // Each entry pairs position i with its label, e.g. the third entry gets tag 2 and arr[2];
        // the count comes from Global.fontTip, so the other arrays must be at least that long.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, arr[i]));
        }
        binding.elementFont.seekbarFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // Initial converter from seekbar progress to the shown size using Global.fontRealArr;
        // bindElement and initAttrs install other converters later.
        binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return Global.fontRealArr[progress];
            }
        });
        binding.elementFont.seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isStopChanging) {// 字号发生变化时，取消自适应
                binding.selfAdaption.setChecked(false);
                setFontSize((int) value, fontSizeList);
            }
        });
        // Alignment buttons carry their text mode as a numeric tag; initAttrs relies on child
        // order matching that mode when it checks one.
        RadioGroup rgFontStyle = binding.elementFont.radio2;
        for (int i = 0; i < rgFontStyle.getChildCount(); i++) {// 文字水平垂直居中或居左或是居右
            rgFontStyle.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) {
                        return;
                    }
                    List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
                    for (Element element : elements) {
                        if (element instanceof TextIndustryElement) {
                            TextIndustryElement element1 = (TextIndustryElement) element;
                            int tag = Integer.parseInt(v.getTag().toString());
                            element1.textMode = tag;
                            element1.init();

                        }
                    }
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            });
        }
        // Toggle rule: the new value is the inverse of the last element in the list, then applied
        // to all text elements; with two selected and the last one bold (fontBlod 1), both become
        // 0.
        binding.elementFont.ivBloder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
                int b = elements.get(elements.size() - 1).fontBlod == 1 ? 0 : 1;
                for (Element element : elements) {
                    if (element instanceof TextIndustryElement) {
                        TextIndustryElement elem = (TextIndustryElement) element;
                        elem.fontBlod = b;
                        elem.init();
                    }
                }
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();

            }
        });
        // Italic toggle follows the same rule, keyed on the last element's fontItalic.
        binding.elementFont.ivItalics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
                int b = elements.get(elements.size() - 1).fontItalic == 1 ? 0 : 1;
                for (Element element : elements) {
                    if (element instanceof TextIndustryElement) {
                        TextIndustryElement elem = (TextIndustryElement) element;
                        elem.fontItalic = b;
                        elem.init();
                    }
                }
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        // Underline toggle, keyed on the last element's fontUnderline.
        binding.elementFont.ivUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
                int b = elements.get(elements.size() - 1).fontUnderline == 1 ? 0 : 1;
                for (Element element : elements) {
                    if (element instanceof TextIndustryElement) {
                        TextIndustryElement elem = (TextIndustryElement) element;
                        elem.fontUnderline = b;
                        elem.init();
                    }
                }
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        // Strike-through toggle, keyed on the last element's fontDelete.
        binding.elementFont.ivDeletLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
                int b = elements.get(elements.size() - 1).fontDelete == 1 ? 0 : 1;
                for (Element element : elements) {
                    if (element instanceof TextIndustryElement) {
                        TextIndustryElement elem = (TextIndustryElement) element;
                        elem.fontDelete = b;
                        elem.init();
                    }
                }
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        // Turning automatic sizing on makes the element recompute its content width and redraw;
        // turning it off only clears the flag, leaving the current size in place.
        binding.selfAdaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean autoAdjust = binding.selfAdaption.isChecked();
                ((TextIndustryElement) _element).autoFontSize = autoAdjust;
                if (autoAdjust) {
                    TextIndustryElement element = ((TextIndustryElement) _element);
                    element.refreshElementContentWidth();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });
        // Position steppers, the help icon and both coordinate fields are handled in onClick
        // below.
        binding.jiaXText.setOnClickListener(this);
        binding.jianXText.setOnClickListener(this);
        binding.jiaYText.setOnClickListener(this);
        binding.jianYText.setOnClickListener(this);
        binding.ivTextWhy.setOnClickListener(this);
        binding.textXText.setOnClickListener(this);
        binding.textYText.setOnClickListener(this);
    }

    /**
     * Called when a text element becomes selected. A locked element is only stored, leaving the
     * panel as it was; otherwise the panel is made visible and every widget is filled from the
     * element.
     */
    @Override
    public void bindElement(Element element) {
        if (element.isLock == 1) {
            this._element = element;
            return;
        }
        //是否选中多个图形
        if (DrawArea.labelView.getLabel().isMunSelect == 1 && DrawArea.labelView.getSelectedElementSize() >= 2) {
            // With multi-select on and two or more elements selected, the content and position
            // rows are hidden, because those controls only ever edit _element.
            binding.llInputContent.setVisibility(View.GONE);
            binding.llPostion.setVisibility(View.GONE);
        } else {
            binding.llInputContent.setVisibility(View.VISIBLE);
            binding.llPostion.setVisibility(View.VISIBLE);
        }
        _context.setAttributeLayoutVisibility(R.id.layoutTextAttribute);
        // BaseAttr's binding runs before initAttrs; initAttrs uses the element passed in, because
        // _element is not reassigned until later below.
        super.bindElement(element);
        TextIndustryElement txtElement = (TextIndustryElement) element;
        initAttrs(txtElement);
        textContent.setText(element._content);// 显示文本内容
        binding.isprint.setChecked(element.isPrinter == 1);// 是否打印
        binding.elementFont.tvFont.setText(element.familyName);
        _element = element;
        _element.isLastSelected = true;//选中的元素设为最新
        // Exactly one element stays marked as the latest selection; others are cleared by
        // comparing entityId, so entityId must be non-null on the bound element.
        for (Element element1 : DrawArea.labelView.getLabel().elements) {//老选中的元素要设为false
            if (!element1.entityId.equals(_element.entityId)) {
                element1.isLastSelected = false;
            }
        }
        // The flag brackets the two programmatic anti-white updates so their listeners neither
        // rewrite the element nor call addRecord.
        isUserClick = false;
        binding.rgAntiWhite.setChecked(_element.isAntiWhite);
        binding.rgAntiWhiteText.check(_element.foreground ? R.id.rb_anti_white4 : R.id.rb_anti_white3);
        isUserClick = true;
        DecimalFormat format = new DecimalFormat("0.0");
        // Screen position is divided by the label scale and by 8, e.g. left 160 at scale 1 shows
        // "20.0"; showDialog applies the reverse conversion.
        _context.mXText.setText(format.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8f, 1)));
        _context.mYText.setText(format.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8f, 1)));
        // Must come after _element is assigned, since updateListener returns early while _element
        // is null.
        updateListener();
        //下面是设置元素属性
        binding.elementFont.ivBloder.setChecked(element.fontBlod > 0);//加粗
        binding.elementFont.ivItalics.setChecked(element.fontItalic > 0);//斜体
        binding.elementFont.ivUnderline.setChecked(element.fontUnderline > 0);//下划线
        binding.elementFont.ivDeletLine.setChecked(element.fontDelete > 0);//删除线
        // Re-initialises line spacing with an upper bound of 99, replacing the bound of 5 that
        // initAttrs set a few steps earlier.
        binding.seekbarLineSpace.initViewData(_context.getString(R.string.text_set4), Float.parseFloat("0"), Float.parseFloat("99"), ((TextIndustryElement) _element).textRowSpace, Float.parseFloat("0.1"), "0.0");
        //字间距
        binding.seekbarWordSpace.initViewData(_context.getString(R.string.word_space), Float.parseFloat("0"), Float.parseFloat("99"), ((TextIndustryElement) _element).textCellSpace, Float.parseFloat("0.1"), "0.0");
        // Replaces the converter installed by initAttrs with one that always reads Global.fontTip
        // and, unlike that one, does not write fontIndex.
        binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {// 将进度值换成实际值
                return Float.parseFloat(Global.fontTip[progress]);
            }
        });
        // When more than one element is selected, automatic sizing is forced off on this element,
        // and the auto-size row and the llDibian change row are hidden.
        if (DrawArea.labelView.getLabel().isMunSelect == 1 && DrawArea.labelView.getSelectedElementSize() > 1) {
            txtElement.autoFontSize = false;
            binding.selfAdaption.setChecked(false);
            binding.llAutoFontSize.setVisibility(View.GONE);
            binding.llDibian.llChange.setVisibility(View.GONE);
        } else {
            binding.selfAdaption.setChecked(txtElement.autoFontSize);
            binding.llAutoFontSize.setVisibility(View.VISIBLE);
            binding.llDibian.llChange.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the font-size picker. The index at opening is kept so cancel can restore it; each
     * highlighted option previews the size and a confirm makes it the restore point.
     */
    public void initFontSize() {
        index = ((TextIndustryElement) _element).fontIndex;
        ArrayList<EncodingFormat> fontFilter = new ArrayList<>();
        // Only positions up to labelView.maxFontSizeIndex are offered; the result is a prefix of
        // fontSizeList, so positions in it still equal their tags.
        for (int i = 0; i < fontSizeList.size(); i++) {
            if (i <= DrawArea.labelView.maxFontSizeIndex) {
                EncodingFormat object = fontSizeList.get(i);
                fontFilter.add(object);
            }
        }
        final ArrayList<EncodingFormat> list = fontFilter;
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((TextIndustryElement) _element).fontIndex,
                fontFilter, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                setFontSize(options, list);
                index = options;
            }

            @Override
            public void onOptionsSelectChanged(int options) {
                setFontSize(options, list);
            }

            @Override
            public void onCanceled(View v) {
                // Cancel reapplies the size saved on open, undoing any preview from
                // onOptionsSelectChanged.
                setFontSize(index, list);
            }
        }).show();
    }

    /**
     * Applies a size position from the given list to every targeted text element, then reinstalls
     * the seekbar converter for the device locale. Does nothing when no element is bound or it is
     * not selected.
     */
    void setFontSize(int tagPosition, ArrayList<EncodingFormat> list) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }
        List<Element> elements = DrawArea.labelView.getLabel().isMunSelect == 1 ? DrawArea.labelView.getSelectedElement() : Collections.singletonList(_element);
        for (Element element : elements) {
            if (element instanceof TextIndustryElement) {
                TextIndustryElement elem = (TextIndustryElement) element;
                // The element stores the entry's tag, not the position; with the lists built here
                // they match, e.g. position 4 stores fontIndex 4 before setFontSize recomputes the
                // size.
                elem.fontIndex = list.get(tagPosition).getTag();
                elem.setFontSize();
                elem.init();
            }
        }
        DrawArea.labelView.invalidate();
        DrawArea.labelView.addRecord();
        // Same country-code order as the constructor; these converters only map progress to a
        // label value and do not write fontIndex.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {// 将进度值换成实际值
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {// 将进度值换成实际值
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {// 将进度值换成实际值
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {// 将进度值换成实际值
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
    }

    /**
     * Sets externally supplied text as the bound element's content and refreshes the field; a type
     * 1 element loses automatic sizing first. No record is added here.
     */
    public void Currency(String input) {
        textContent.setText(input);// 显示文本内容
        if (_element.type == 1) {
            ((TextIndustryElement) _element).autoFontSize = false;
            binding.selfAdaption.setChecked(false);
        }
        _element._content = input;
        _element.init();
        DrawArea.labelView.invalidate();
    }

    /**
     * Fills the row-mode, spacing, size, wrap and alignment widgets from the given element without
     * writing back, except for the size converter installed below.
     */
    private void initAttrs(TextIndustryElement txtelement) {
        binding.elementFont.tvFont.setText(txtelement.familyName);
        ArrayList<EncodingFormat> fontFilter = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size(); i++) {
            if (i <= DrawArea.labelView.maxFontSizeIndex) {
                EncodingFormat object = fontSizeList.get(i);
                fontFilter.add(object);
            }
        }
        radio(txtelement);
        // Child order of radio1 must match textRowMode values, since the mode is used directly as
        // the child index.
        RadioButton childAt = (RadioButton) binding.radio1.getChildAt(txtelement.textRowMode);
        binding.radio1.check(childAt.getId());
        binding.seekbarWordSpace.initViewData(_context.getString(R.string.word_space), Float.parseFloat("0"), Float.parseFloat("99"), txtelement.textCellSpace, Float.parseFloat("0.1"), "0.0");
        // Line spacing gets an upper bound of 5 here; bindElement then re-initialises the same
        // seekbar with 99.
        binding.seekbarLineSpace.initViewData(_context.getString(R.string.text_set4), Float.parseFloat("0"), Float.parseFloat("5"), txtelement.textRowSpace, Float.parseFloat("0.1"), "0.0");
        // Seekbar range runs from 0 to the last allowed index, e.g. maxFontSizeIndex 10 over 15
        // labels gives 11 entries and a top of 10, starting at the element's fontIndex.
        binding.elementFont.seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable),
                Float.parseFloat("0"), (float) fontFilter.size() - 1.0f, txtelement.fontIndex, 1f, "#.#");
        DecimalFormat mmformat = new DecimalFormat("0.0");
        // In custom row mode the custom button shows the stored spacing with one decimal, e.g.
        // 1.25 becomes "1.2mm" under DecimalFormat's default half-even rounding.
        if (txtelement.textRowMode == 3) {
            childAt.setText(mmformat.format(txtelement.textRowSpace) + "mm");
        }
        binding.textAutoWarp.setChecked(txtelement.autoBreak == 1);
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {// 将进度值换成实际值
                    // This converter also writes the progress into the captured element's
                    // fontIndex each time the seekbar converts a value, until bindElement replaces
                    // it.
                    txtelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {// 将进度值换成实际值
                    txtelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {// 将进度值换成实际值
                    txtelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {// 将进度值换成实际值
                    txtelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
        // Alignment child index equals textMode, so modes must stay within radio2's child count.
        binding.elementFont.radio2.check(binding.elementFont.radio2.getChildAt(txtelement.textMode).getId());
        // Sets every row-mode button's checked state directly so exactly the button at textRowMode
        // is checked.
        for (int i1 = 0; i1 < binding.radio1.getChildCount(); i1++) {
            ((RadioButton) binding.radio1.getChildAt(i1)).setChecked(i1 == txtelement.textRowMode);
        }
    }


    /**
     * Re-enables every editable control of this panel after BaseAttr's own update; it returns
     * early while no element is bound.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        super.updateListener();
        // Clears any click handler on the attribute container so taps reach the child controls.
        binding.llAttrs.setOnClickListener(null);
        binding.isprint.setClickable(true);
        binding.textAutoWarp.setClickable(true);
        RadioGroup rg = binding.radio1;
        for (int i1 = 0; i1 < rg.getChildCount(); i1++) {
            rg.getChildAt(i1).setClickable(true);
        }
        textContent.setClickable(true);
        binding.elementFont.tvFont.setClickable(true);
        RadioGroup rgHorizontal = binding.elementFont.radio2;
        for (int i = 0; i < rgHorizontal.getChildCount(); i++) {// 文字水平垂直居中或居左或是居右
            rgHorizontal.getChildAt(i).setClickable(true);
        }
        binding.elementFont.ivBloder.setClickable(true);
        binding.elementFont.ivItalics.setClickable(true);
        binding.elementFont.ivUnderline.setClickable(true);
        binding.elementFont.ivDeletLine.setClickable(true);
        binding.jiaXText.setClickable(true);
        binding.jianXText.setClickable(true);
        binding.jiaYText.setClickable(true);
        binding.jianYText.setClickable(true);
        binding.ivTextWhy.setClickable(true);
    }

    /**
     * After BaseAttr applies the font, the label shows the element's familyName, which is assumed
     * to reflect the new font.
     */
    @Override
    protected void refreshFonts(Font font) {
        super.refreshFonts(font);
        binding.elementFont.tvFont.setText(_element.familyName);
    }

    /**
     * Shared handler for the position steppers, the anti-white help icon and the two coordinate
     * fields; all are ignored while the bound element is not selected.
     */
    @Override
    public void onClick(View view) {
        if (!_element.isselected) {
            return;
        }
        switch (view.getId()) {
            case R.id.jia_x_text:
                addX(binding.textXText);
                break;
            case R.id.jian_x_text:
                subX(binding.textXText);
                break;
            case R.id.jia_y_text:
                addY(binding.textYText);
                break;
            case R.id.jian_y_text:
                subY(binding.textYText);
                break;
            // Shows the anti-white explanation as a custom XPopup that closes on an outside touch.
            case R.id.ivTextWhy:
                AntiWhiteBottomDialog dialog = new AntiWhiteBottomDialog(_context);
                new XPopup.Builder(_context).dismissOnTouchOutside(true).asCustom(dialog).show();
                break;
            // Tapping a coordinate field opens a numeric input for that axis, prefilled with the
            // shown value.
            case R.id.text_x_text:
                showDialog(binding.textXText, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_text:
                showDialog(binding.textYText, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
        }
    }

    /**
     * Reads a decimal coordinate, clamps it against the label view's size and writes the element's
     * position in view units. Empty input changes nothing.
     */
    private void showDialog(final TextView textView, String title, String hint) {
        new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String input) {
                if (!TextUtils.isEmpty(input)) {
                    // Locale.US forces a dot separator, so the formatted text can be parsed back
                    // with Float.parseFloat on any device locale.
                    DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String content = decimalFormat.format(Float.parseFloat(input));
                    switch (textView.getId()) {
                        case R.id.text_x_text:
                            // Upper bound keeps the element inside the view, e.g. view width 800,
                            // element width 200, scale 1: (800 - 200 - 8) / 8 = 74, so input 80
                            // becomes "74.0".
                            float maxX = (DrawArea.labelView.getWidth() - _element.width - 8.0F) / 8.0F / _element.scale;
                            if (Float.parseFloat(input) > maxX) {
                                content = String.valueOf(maxX);
                            }
                            binding.textXText.setText(content);
                            // Converts back by multiplying by 8 and the element scale, e.g. 74.0
                            // at scale 1 gives left 592.
                            _element.left = (Float.parseFloat(content) * 8.0F * _element.scale);
                            break;
                        case R.id.text_y_text:
                            float maxY = (DrawArea.labelView.getHeight() - _element.height - 8.0F) / 8.0F / _element.scale;
                            if (Float.parseFloat(input) > maxY) {
                                content = String.valueOf(maxY);
                            }
                            binding.textYText.setText(content);
                            _element.top = (Float.parseFloat(content) * 8.0F * _element.scale);
                            break;
                    }
                    // Re-layout, redraw and one record follow either axis; an id matching neither
                    // case still reaches these calls.
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.addRecord();
                }
            }
        });
    }
}

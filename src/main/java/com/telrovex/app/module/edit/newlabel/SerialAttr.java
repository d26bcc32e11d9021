/*
 * Connects the serial-number attribute panel to the SerialIndustryElement currently selected on
 * the label canvas (DrawArea.labelView). The constructor registers every widget listener once.
 * bindElement then stores the element in the shared _element field and fills the widgets from it,
 * and the listeners depend on that field because they cast and change it. Most edits follow the
 * same path: write a field on the element, call init() so it rebuilds, then invalidate the canvas,
 * and usually refresh its image and record an undo step with addRecord. Numbering settings (style,
 * start, end, interval, prefix, suffix) live in element.numberInfoBean. selectedStyleBean and
 * lastStyleType track the chosen style, so that setNumberInputType can tell when the style changed
 * and reset the start, end and interval values.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.databinding.SerialNumberLayoutBinding;
import com.telrovex.app.dialog.AntiWhiteBottomDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.dialog.NumberStyleDropDownListDialog;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.SerialIndustryElement;
import com.telrovex.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 工业标签设置
 */
public class SerialAttr extends BaseAttr implements View.OnClickListener {

    /**
     * View binding for the serial-number layout; it is public and also returned by getBinding, so
     * other classes can reach these widgets.
     */
    public SerialNumberLayoutBinding  binding;
    /**
     * The complete font-size list, with tags 0..n-1 and labels for the device locale. It is built
     * once in the constructor and passed to setFontSize, which looks up the chosen index in it.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    /**
     * Number styles offered in the style drop-down. The list is filled from
     * NumberStyleBean.numberStyleBeans the first time initAttrs runs.
     */
    private List<NumberStyleBean>           styleBeans;
    /**
     * The style currently chosen for the bound element. setEditType and formatString switch on its
     * id, and setNumberInputType stores its style text in lastStyleType.
     */
    private NumberStyleBean                 selectedStyleBean;

    /**
     * Style text as of the last call to setNumberInputType. Comparing it with the element's
     * current style shows whether the style changed, which decides whether start and end are reset
     * to defaults and the interval is set back to 1. It must be set before setNumberInputType is
     * called, because that method calls equals on it.
     */
    private String lastStyleType;
    /**
     * Zero-padding formats used by formatString for styles 0, 1 and 2. For example, 7 becomes "7",
     * "07" or "007".
     */
    private       NumberFormat oneFormat   = new DecimalFormat("0");
    private       NumberFormat twoFormat   = new DecimalFormat("00");
    private       NumberFormat threeFormat = new DecimalFormat("000");

    /**
     * Runs once for the panel. It binds the layout found under R.id.serial_number_layout and
     * registers every listener. Each listener reads _element when it fires, so the listeners act
     * on whatever element bindElement stored most recently.
     */
    public SerialAttr(NewActivity packageActivity) {
        super(packageActivity, R.id.serial_number_layout, false);
        binding = SerialNumberLayoutBinding.bind(contentView);
        _context.mXText = (TextView) _context.findViewById(R.id.tv_x_text);
        _context.mYText = (TextView) _context.findViewById(R.id.tv_y_text);

        /**
         * 反白样式
         */
        binding.rgAntiWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stores the checkbox state as the element's inverse-white flag. This also fires
                // when bindElement calls setChecked with a different state, because CompoundButton
                // reports programmatic changes as well.
                if (b){
                    ((SerialIndustryElement) _element).isAntiWhite=true;
                }else {
                    ((SerialIndustryElement) _element).isAntiWhite=false;
                }
                // Same sequence as every other edit: init() rebuilds the element from its changed
                // fields, the canvas is redrawn and its image refreshed, and addRecord stores an
                // undo step.
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        /**
         * 反白位置
         */
        binding.rgAntiWhiteText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Only rb_anti_white3 gives foreground false; every other checked id gives true.
                // bindElement maps the flag back to rb_anti_white3 or rb_anti_white4.
                // RadioGroup.check in bindElement can fire this listener too.
                if (checkId == R.id.rb_anti_white3) {//正面
                    ((SerialIndustryElement) _element).foreground = false;
                } else {//反面
                    ((SerialIndustryElement) _element).foreground = true;
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        /**
         *  字间距
         */
        binding.seekbarWordSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        binding.seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isChangingStop) {
                SerialIndustryElement element = (SerialIndustryElement) _element;
                // Clamps the word spacing to the range 0..99 before it is stored. For example,
                // -0.3 becomes 0 and 120 becomes 99.
                if(value<=0)value=0;
                else if(value>99)value=99;
                element.textCellSpace = value;
                element.init();
                // 更新视图
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        binding.seekbarLineSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        binding.seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isChangingStop) {
                ((SerialIndustryElement) _element).textRowMode = 3;//固定
                if(value<0)value=0;
                else if(value>99)value = 99;
                ((SerialIndustryElement) _element).textRowSpace = value;
                _element.init();
                // 更新视图
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        //字体监听
        binding.elementFont.tvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontSelectFialog();
            }
        });
        //字体大小
        fontSizeList = new ArrayList<>();
        // Chooses the font-size label array by locale country: CN or ZH use fontTip, TW uses
        // fontTipTw, and anything else uses fontTipUs.
        String[] strings = Global.fontTip;
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {//简体
            strings = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            strings = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {//台湾
            strings = Global.fontTipTw;
        } else {
            strings = Global.fontTipUs;
        }
        // The loop bound comes from Global.fontTip.length whichever array was chosen, so fontTipTw
        // and fontTipUs must have at least that many entries. Each entry's tag is its position, so
        // tag equals index.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, strings[i]));
        }

        binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                // Converts a seekbar progress into the displayed size by using it as an index into
                // Global.fontRealArr. initAttrs and bindElement later replace this converter.
                return Global.fontRealArr[progress];
            }
        });
        binding.elementFont.seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isChangingStop) {
                // The float value is truncated to an int and used as an index into the full
                // fontSizeList.
                setFontSize((int) value, fontSizeList);
            }
        });

        //字体方向
        int childCount = binding.elementFont.radio2.getChildCount();
        // Every child of radio2 gets the same handler. The handler reads the child's tag as an int
        // and stores it as textMode. initAttrs checks the child at position textMode, so each
        // child's tag must equal its position, and a non-numeric tag would throw
        // NumberFormatException.
        for (int i = 0; i < childCount; i++) {
            binding.elementFont.radio2.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores clicks unless the bound element is selected. This guard, like the
                    // toggles below, dereferences _element, so it assumes bindElement has already
                    // run.
                    if (!_element.isselected) return;
                    ((SerialIndustryElement) _element).textMode = Integer.parseInt(v.getTag().toString());
                    _element.init();
                    // 更新视图
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            });
        }
        //加粗
        binding.elementFont.ivBloder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                SerialIndustryElement element = (SerialIndustryElement) _element;
                // Toggles between 0 and 1: 1 becomes 0 and any other value becomes 1. Italic,
                // underline and strike-through below use the same rule, and bindElement shows each
                // one as checked when its value is greater than 0.
                element.fontBlod = element.fontBlod == 1 ? 0 : 1;
                element.init();
                // 更新视图
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        //斜体
        binding.elementFont.ivItalics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                SerialIndustryElement element = (SerialIndustryElement) _element;
                element.fontItalic = element.fontItalic == 1 ? 0 : 1;
                element.init();
                // 更新视图
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        //下划线
        binding.elementFont.ivUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                SerialIndustryElement element = (SerialIndustryElement) _element;
                element.fontUnderline = element.fontUnderline == 1 ? 0 : 1;
                element.init();
                // 更新视图
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        //中划线
        binding.elementFont.ivDeletLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                SerialIndustryElement element = (SerialIndustryElement) _element;
                element.fontDelete = element.fontDelete == 1 ? 0 : 1;
                element.init();
                // 更新视图
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });
        // The position steppers, interval steppers and text fields all go to onClick, which
        // dispatches on the view id.
        binding.jiaXText.setOnClickListener(this);
        binding.jianXText.setOnClickListener(this);
        binding.jiaYText.setOnClickListener(this);
        binding.jianYText.setOnClickListener(this);
        binding.ivTextWhy.setOnClickListener(this);

        binding.jianXDibian.setOnClickListener(this);
        binding.jiaXDibian.setOnClickListener(this);
        binding.tvXText.setOnClickListener(this);
        binding.tvYText.setOnClickListener(this);
        binding.tvSerialNumberStyle.setOnClickListener(this);
        binding.tvSerialNumberPrefix.setOnClickListener(this);
        binding.tvSerialNumberSuffix.setOnClickListener(this);
        binding.tvStartingValue.setOnClickListener(this);
        binding.tvEndValue.setOnClickListener(this);
        binding.textXDibian.setOnClickListener(this);
    }

    public SerialNumberLayoutBinding getBinding() {
        return binding;
    }

    @Override
    public void bindElement(Element element) {
        // A locked element is not bound. The panel keeps its previous _element and widget values.
        if (element.isLock == 1) return;
        _context.setAttributeLayoutVisibility(R.id.layoutSerialAttribute);
        // _element is assigned before super.bindElement and initAttrs, because both work on the
        // new element.
        _element = element;
        super.bindElement(element);
        initAttrs((SerialIndustryElement) _element);
        _element.isLastSelected = true;
        // Makes this element the only one marked isLastSelected, by clearing the flag on every
        // other element whose entityId differs.
        for (Element e : DrawArea.labelView.getLabel().elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        // These calls may fire the inverse-white listeners registered in the constructor, which
        // would call init and addRecord for the element just bound.
        binding.rgAntiWhite.setChecked(_element.isAntiWhite);
        binding.rgAntiWhiteText.check(_element.foreground ? R.id.rb_anti_white4 : R.id.rb_anti_white3);
        DecimalFormat df = new DecimalFormat("0.0");
        // Shows the position as the result of BigDecimalUtils.div(left / scale, 8, 1), formatted
        // to one decimal place. showDialog converts in the opposite direction with value * 8 *
        // scale.
        _context.mXText.setText(df.format(BigDecimalUtils.div( (element.left / DrawArea.labelView.getLabel().scale), 8.0F, 1)));
        _context.mYText.setText(df.format(BigDecimalUtils.div( (element.top / DrawArea.labelView.getLabel().scale), 8.0F, 1)));
        updateListener();
        binding.elementFont.ivBloder.setChecked(element.fontBlod > 0);
        binding.elementFont.ivItalics.setChecked(element.fontItalic > 0);
        binding.elementFont.ivUnderline.setChecked(element.fontUnderline > 0);
        binding.elementFont.ivDeletLine.setChecked(element.fontDelete > 0);

        // Re-initialises both spacing bars with a 0..99 range. Because this runs after initAttrs,
        // it replaces the 0..5 line-space range that initAttrs set.
        binding.seekbarLineSpace.initViewData(_context.getString(R.string.text_set4), 0, 99, _element.textRowSpace, 0.1f, "0.0");
        binding.seekbarWordSpace.initViewData(_context.getString(R.string.word_space), 0, 99, _element.textCellSpace, 0.1f, "0.0");
        // Installed last, so this is the converter active after binding. It always reads
        // Global.fontTip and, unlike the initAttrs converters, does not write fontIndex.
        binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return Float.parseFloat(Global.fontTip[progress]);
            }
        });
    }

    /**
     * 初始化
     */
    private void initAttrs(SerialIndustryElement serialElement) {
        //编号样式,默认十进制
        if (styleBeans == null) styleBeans = NumberStyleBean.numberStyleBeans;
        // A missing style means the element has never been numbered. The first style is assigned
        // and also recorded in lastStyleType, so setNumberInputType sees no style change and keeps
        // the stored start and end only if both are non-empty.
        if (serialElement.numberInfoBean.getNumberStyleBean() == null) {
            styleBeans = NumberStyleBean.numberStyleBeans;
            // styleBeans is reassigned here even if it was already loaded, so the default is
            // always the first entry of NumberStyleBean.numberStyleBeans.
            selectedStyleBean = styleBeans.get(0);
            binding.tvSerialNumberStyle.setText(selectedStyleBean.getStyle());
            serialElement.numberInfoBean.setNumberStyleBean(selectedStyleBean);
            lastStyleType = selectedStyleBean.getStyle();
        } else {//从历史记录过来重新赋值
            // For an element that already has a style, that style becomes both the selection and
            // lastStyleType, so the following setNumberInputType call keeps its stored start, end
            // and interval.
            binding.tvSerialNumberStyle.setText(serialElement.numberInfoBean.getNumberStyleBean().getStyle());
            selectedStyleBean = serialElement.numberInfoBean.getNumberStyleBean();
            lastStyleType = serialElement.numberInfoBean.getNumberStyleBean().getStyle();
        }

        //设置开始、结束值
        setNumberInputType(serialElement);

        //间距值
        binding.textXDibian.setText(String.valueOf(serialElement.numberInfoBean.getInterval()));

        //字体名称
        binding.elementFont.tvFont.setText(serialElement.familyName);
        //字体大小
        ArrayList<EncodingFormat> encodingFormats = new ArrayList<>();
        // Keeps only sizes up to the canvas's maxFontSizeIndex. Only the count is used, as the
        // seekbar's upper bound. For example, a maxFontSizeIndex of 9 gives 10 entries and a range
        // of 0..9.
        for (int i = 0; i < fontSizeList.size(); i++) {
            if (i <= DrawArea.labelView.maxFontSizeIndex) {
                encodingFormats.add(fontSizeList.get(i));
            }
        }
        //字间距
        binding.seekbarWordSpace.initViewData(_context.getString(R.string.word_space), 0, 99, serialElement.textCellSpace, 0.1f, "0.0");
        //行间距
        binding.seekbarLineSpace.initViewData(_context.getString(R.string.text_set4), 0, 5, serialElement.textRowSpace, 0.1f, "0.0");
        //字号
        binding.elementFont.seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable),0,encodingFormats.size()-1,serialElement.fontIndex,1,"#.#");

        // Same locale choice as in the constructor. These converters also store each converted
        // progress into serialElement.fontIndex, so the element follows the bar even before
        // setFontSize runs.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {//简体
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    // A side effect inside a conversion callback: whenever SeekbarControl converts
                    // a progress, the element's fontIndex changes to that progress.
                    serialElement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    serialElement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {//台湾
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    serialElement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    serialElement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
        //字体方向
        binding.elementFont.radio2.check(binding.elementFont.radio2.getChildAt(serialElement.textMode).getId());
    }

    /**
     * Applies a font-size choice. The int index is looked up in encodingFormats, and its tag
     * becomes fontIndex; with the constructor's list, tag equals index. The method returns without
     * doing anything if no element is bound or the element is not selected.
     */
    void setFontSize(int index, ArrayList<EncodingFormat> encodingFormats) {
        if (_element == null) return;
        if (!_element.isselected) return;
        SerialIndustryElement element = (SerialIndustryElement) _element;
        // An index outside encodingFormats throws IndexOutOfBoundsException, so the seekbar range
        // must stay within the list size.
        element.fontIndex = encodingFormats.get(index).getTag();
        element.setFontSize();
        element.init();

        // 更新视图
        DrawArea.labelView.invalidate();
        DrawArea.labelView.addRecord();
        // After each change, the size converter is replaced with one that maps progress to the
        // locale's label and no longer writes fontIndex.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {//简体
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {//台湾
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            binding.elementFont.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
    }

    @Override
    public void updateListener() {
        // Makes the font controls and position steppers clickable again. It does nothing until an
        // element is bound.
        if (_element == null) return;
        binding.elementFont.tvFont.setClickable(true);
        int childCount = binding.elementFont.radio2.getChildCount();
        for (int i = 0; i < childCount; i++) {
            binding.elementFont.radio2.getChildAt(i).setClickable(true);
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

    @Override
    public void onClick(View view) {
        // Every click goes through this selection guard. It dereferences _element, so a click
        // before the first bindElement would throw.
        if (!_element.isselected) return;
        switch (view.getId()) {
            case R.id.jia_x_text:
                addX(binding.tvXText);
                break;
            case R.id.jia_y_text:
                addY(binding.tvYText);
                break;
            case R.id.jian_x_text:
                subX(binding.tvXText);
                break;
            case R.id.jian_y_text:
                subY(binding.tvYText);
                break;
            case R.id.jia_x_dibian:
                addGradual(binding.textXDibian);
                break;
            case R.id.jian_x_dibian:
                subGradual(binding.textXDibian);
                break;
            case R.id.tvSerialNumberStyle:
                showNumberStyleListDialog();
                break;
            case R.id.text_x_dibian://间距值
                // inputType 2 equals InputType.TYPE_CLASS_NUMBER. Input is limited to 3 characters
                // and checked against the start and end difference in showTypeDialog.
                showTypeDialog(binding.textXDibian, _context.getString(R.string.gradual_value), "", 2, 3);
                break;
            case R.id.tvStartingValue://起始值
                setEditType(binding.tvStartingValue);
                break;
            case R.id.tvEndValue://结束值
                setEditType(binding.tvEndValue);
                break;
            case R.id.tv_x_text:
                showDialog(binding.tvXText, _context.getResources().getString(R.string.Locationandsize),
                        _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.tv_y_text:
                showDialog(binding.tvYText, _context.getResources().getString(R.string.Locationandsize),
                        _context.getResources().getString(R.string.Plasey));
                break;
            case R.id.tvSerialNumberPrefix://前缀
                // inputType 1 equals InputType.TYPE_CLASS_TEXT. Prefix and suffix accept up to 10
                // characters, and any non-empty text is stored unchanged.
                showTypeDialog(binding.tvSerialNumberPrefix, _context.getString(R.string.prefix), "", 1, 10);
                break;
            case R.id.tvSerialNumberSuffix://后缀
                showTypeDialog(binding.tvSerialNumberSuffix, _context.getString(R.string.suffix), "", 1, 10);
                break;
            case R.id.ivTextWhy: {
                AntiWhiteBottomDialog font = new AntiWhiteBottomDialog(_context);
                new XPopup.Builder(_context).dismissOnTouchOutside(true).asCustom(font).show();
                break;
            }
        }
    }

    /**
     * 间距值增加
     *
     * @param textView 显示间距值的控件
     */
    private void addGradual(TextView textView) {
        // Works on numberInfoBean directly; the canvas is not redrawn and no undo step is
        // recorded.
        SerialIndustryElement element = (SerialIndustryElement) _element;
        int gradual = element.numberInfoBean.getInterval();
        // An increase is allowed only while the interval is below the start-to-end difference. For
        // example, with 1..5 the difference is 4, so the interval can be raised from 3 to 4 but
        // not beyond.
        if (!validateInterval(element.numberInfoBean.getStart(), element.numberInfoBean.getEnd(),
                gradual, true)) {
            TubeToast.show(_context.getString(R.string.interval_less_than_difference));
            return;
        }
        // The value is checked before it is incremented, so the largest reachable interval equals
        // the difference.
        gradual++;
        element.numberInfoBean.setInterval(gradual);
        textView.setText(Integer.toString(gradual));
    }

    /**
     * 间距值减号
     */
    private void subGradual(TextView textView) {
        SerialIndustryElement element = (SerialIndustryElement) _element;
        int gradual = element.numberInfoBean.getInterval();
        // A decrease is allowed only while the interval is above 1, so 1 is the smallest value the
        // minus button can reach.
        if (!validateInterval(element.numberInfoBean.getStart(), element.numberInfoBean.getEnd(),
                gradual, false)) {
            TubeToast.show(_context.getString(R.string.interval_less_than_difference));
            return;
        }
        gradual--;
        element.numberInfoBean.setInterval(gradual);
        textView.setText(Integer.toString(gradual));
    }

    /**
     * 显示编号样式菜单
     */
    private void showNumberStyleListDialog() {
        // The drop-down is anchored to the style field and given the same width.
        // isDestroyOnDismiss makes each opening build a new NumberStyleDropDownListDialog.
        new XPopup.Builder(_context)
                .atView(binding.tvSerialNumberStyle)
                .isCenterHorizontal(true)//是否与目标水平居中对齐
                .hasShadowBg(false)
                .popupWidth(binding.tvSerialNumberStyle.getWidth())
                .isDestroyOnDismiss(true)
                .asCustom(new NumberStyleDropDownListDialog(_context, styleBeans, selectedStyleBean, new NumberStyleDropDownListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(NumberStyleBean bean) {
                        // selectedStyleBean is updated before setNumberInputType runs, because
                        // that method copies its style text into lastStyleType.
                        selectedStyleBean = bean;
                        binding.tvSerialNumberStyle.setText(selectedStyleBean.getStyle());
                        SerialIndustryElement element = (SerialIndustryElement) _element;
                        element.numberInfoBean.setNumberStyleBean(selectedStyleBean);
                        //设置开始、结束值
                        setNumberInputType(element);
                    }
                }))
                .show();
    }


    private void setNumberInputType(SerialIndustryElement element) {
        //设置开始、结束值
        switch (element.numberInfoBean.getNumberStyleBean().getId()) {
            // Default ranges for each style id. Id 1, for example, fills "01" and "05". An unknown
            // id leaves the fields as they were.
            case 0://1-5
                binding.tvStartingValue.setText("1");
                binding.tvEndValue.setText("5");
                break;
            case 1:// 01-05
                binding.tvStartingValue.setText("01");
                binding.tvEndValue.setText("05");
                break;
            case 2://001-005
                binding.tvStartingValue.setText("001");
                binding.tvEndValue.setText("005");
                break;
            case 3://A-Z
                binding.tvStartingValue.setText("A");
                binding.tvEndValue.setText("Z");
                break;
            case 4://a-z
                binding.tvStartingValue.setText("a");
                binding.tvEndValue.setText("z");
                break;
        }
        // Start and end are reset to the defaults of the current style when the style changed or
        // no values are stored yet; otherwise the stored values are kept.
        if (lastStyleType.equals(element.numberInfoBean.getNumberStyleBean().getStyle())
                && !TextUtils.isEmpty(element.numberInfoBean.getStart())
                && !TextUtils.isEmpty(element.numberInfoBean.getEnd())) {
            binding.tvStartingValue.setText(element.numberInfoBean.getStart());
            binding.tvEndValue.setText(element.numberInfoBean.getEnd());
        }
        // Whatever the fields now show, defaults or restored values, is trimmed and written back,
        // so the bean and the fields agree.
        element.numberInfoBean.setStart(binding.tvStartingValue.getText().toString().trim());
        element.numberInfoBean.setEnd(binding.tvEndValue.getText().toString().trim());

        // A style switch, such as from 1..5 to A..Z, sets the interval back to 1 because the old
        // interval may exceed the new range.
        if (!lastStyleType.equals(element.numberInfoBean.getNumberStyleBean().getStyle())) {
            element.numberInfoBean.setInterval(1);//间距值变为1
        }
        // Taken from selectedStyleBean rather than from the element, so callers must set
        // selectedStyleBean to the element's style first, as initAttrs and the style drop-down
        // both do.
        lastStyleType = selectedStyleBean.getStyle();//保存最后的样式,用于更改间距值
        binding.textXDibian.setText(String.valueOf(element.numberInfoBean.getInterval()));

        // Redraws but does not call addRecord, so style and range changes add no undo step.
        element.init();
        // 更新视图
        DrawArea.labelView.invalidate();
    }

    @Override
    protected void refreshFonts(Font font) {
        // After the base class applies the font, the font field shows the element's familyName.
        super.refreshFonts(font);
        binding.elementFont.tvFont.setText(_element.familyName);
    }

    /**
     * 输入X、Y坐标，超出标签范围时取最大值
     *
     * @param textView 显示坐标的控件
     * @param title    标题
     */
    private void showDialog(final TextView textView, String title, String tips) {
        // The decimal-number dialog is pre-filled with the current value and limited to 5
        // characters.
        new TagAttributeInputDialog(_context, title, tips,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                textView.getText().toString(), 5,
                new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        // An empty confirmation changes nothing and skips the redraw.
                        if (!TextUtils.isEmpty(content)) {
                            // Locale.US symbols force a dot as the decimal separator. Without
                            // them, a comma-decimal locale would produce text that
                            // Float.parseFloat below could not read.
                            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                            String strr = df.format(Float.parseFloat(content));
                            switch (textView.getId()) {
                                case R.id.tv_x_text:
                                    // The largest X that keeps the element inside the canvas,
                                    // minus an 8-pixel margin, in the same units as the field. For
                                    // example, a width of 800, an element width of 160 and scale 1
                                    // give (800-160-8)/8/1 = 79.0, so an input of 100 becomes
                                    // 79.0.
                                    float tempXvalue = (DrawArea.labelView.getWidth() - _element.width - 8.0F)
                                            / 8.0F / _element.scale;
                                    if (Float.parseFloat(content) > tempXvalue) {
                                        strr = String.valueOf(tempXvalue);
                                    }
                                    binding.tvXText.setText(strr);
                                    // Converts the field value back to canvas units. For example,
                                    // 10.0 at scale 2 gives left = 160. A clamped value comes from
                                    // String.valueOf, so it is not rounded to one decimal place.
                                    _element.left = Float.parseFloat(strr) * 8.0F * _element.scale;
                                    break;
                                case R.id.tv_y_text:
                                    float tempYvalue = (DrawArea.labelView.getHeight() - _element.height - 8.0F)
                                            / 8.0F / _element.scale;
                                    if (Float.parseFloat(content) > tempYvalue) {
                                        strr = String.valueOf(tempYvalue);
                                    }
                                    binding.tvYText.setText(strr);
                                    _element.top = Float.parseFloat(strr) * 8.0F * _element.scale;
                                    break;
                            }

                            _element.init();
                            // 更新视图
                            DrawArea.labelView.invalidate();
                            DrawArea.labelView.addRecord();
                        }
                    }
                });
    }

    /**
     * 设置起始值、结束值
     *
     * @param textView 显示输入值的控件
     */
    private void setEditType(final TextView textView) {
        // Styles 0, 1 and 2 take a number of up to 3 digits, and styles 3 and 4 take a single text
        // character. Any other style id opens no dialog.
        switch (selectedStyleBean.getId()) {
            case 0:
            case 1:
            case 2:
                showTypeDialog(textView, _context.getString(R.string.starting_value), "", InputType.TYPE_CLASS_NUMBER, 3);
                break;
            case 3:
            case 4:
                showTypeDialog(textView, _context.getString(R.string.starting_value), "", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 1);
                break;
        }
    }

    /**
     * 弹出输入框
     *
     * @param textView  输入值需要显示控件
     * @param title     标题
     * @param inputType 输入的类型
     * @param maxLen    最大长度
     */
    private void showTypeDialog(final TextView textView, String title, String tips, int inputType, int maxLen) {
        // A shared input dialog for prefix, suffix, start, end and interval. On confirm, the
        // target view's id selects which numberInfoBean field is validated and written.
        new TagAttributeInputDialog(_context, title, tips, inputType, textView.getText().toString(), maxLen, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                SerialIndustryElement element = (SerialIndustryElement) _element;
                // Empty input only shows a toast. Control still reaches init and invalidate at the
                // end.
                if (!TextUtils.isEmpty(content)) {
                    switch (textView.getId()) {
                        case R.id.tvSerialNumberPrefix://前缀
                            binding.tvSerialNumberPrefix.setText(content);
                            element.numberInfoBean.setPrefix(content);
                            break;
                        case R.id.tvSerialNumberSuffix://后缀
                            binding.tvSerialNumberSuffix.setText(content);
                            element.numberInfoBean.setSuffix(content);
                            break;
                        case R.id.tvStartingValue: {//最小值
                            // Normalises the input to the style first, so for style 2 the input
                            // "7" is stored and compared as "007". Non-numeric input for styles 0,
                            // 1 and 2 would throw NumberFormatException.
                            String formatStart = formatString(content);
                            String end = binding.tvEndValue.getText().toString();
                            // The new start is kept only when
                            // StringUtils.isGreaterOrEqual(formatStart, currentEnd) returns true.
                            // Otherwise the field and bean keep their old values and a toast is
                            // shown.
                            if (StringUtils.isGreaterOrEqual(formatStart, end)) {
                                binding.tvStartingValue.setText(formatStart);
                                element.numberInfoBean.setStart(formatStart);
                            } else {
                                TubeToast.show(_context.getString(R.string.number_end_pass_start));
                            }
                            break;
                        }
                        case R.id.tvEndValue: {//最大值
                            String formatEndValue = formatString(content);
                            String startValue = binding.tvStartingValue.getText().toString();
                            // The start combined with the interval through StringUtils.addValues.
                            // The new end must pass both checks; failing the second shows the
                            // interval message, and failing only the first shows the
                            // end-versus-start message.
                            String addValuesStr = StringUtils.addValues(element.numberInfoBean.getInterval(), startValue);
                            if (StringUtils.isGreaterOrEqual(startValue, formatEndValue)
                                    && StringUtils.isGreaterOrEqual(addValuesStr, formatEndValue)) {
                                binding.tvEndValue.setText(formatEndValue);
                                element.numberInfoBean.setEnd(formatEndValue);
                            } else if (!StringUtils.isGreaterOrEqual(addValuesStr, formatEndValue)) {
                                TubeToast.show("起始值加间隔值须小于结束值");
                            } else {
                                TubeToast.show(_context.getString(R.string.number_end_pass_start));
                            }
                            break;
                        }
                        case R.id.text_x_dibian: {//间距值
                            // Integer.valueOf throws NumberFormatException on non-numeric text. An
                            // interval of 0 returns at once, skipping init and the redraw.
                            int difference = Integer.valueOf(content);
                            if (difference == 0) return;
                            String start = binding.tvStartingValue.getText().toString();
                            String end = binding.tvEndValue.getText().toString();
                            // The interval is compared with the start-to-end difference from
                            // getDiff as strings, through StringUtils.isGreaterOrEqual. With 1..5,
                            // for example, the input is compared with "4".
                            if (StringUtils.isGreaterOrEqual(content, Integer.toString(getDiff(start, end)))) {
                                binding.textXDibian.setText(content);
                                element.numberInfoBean.setInterval(Integer.parseInt(binding.textXDibian.getText().toString()));
                            } else {
                                TubeToast.show(_context.getString(R.string.interval_less_than_difference));
                            }
                            break;
                        }
                    }
                } else {
                    TubeToast.show(_context.getString(R.string.please_input_content));
                }
                // Runs for every confirmation, even a rejected or empty one, so the element is
                // rebuilt and the canvas redrawn; no undo step is recorded.
                _element.init();
                // 更新视图
                DrawArea.labelView.invalidate();
            }
        });
    }

    /**
     * @param start        起始值
     * @param end          结束值
     * @param interval     当前间距值
     * @param isIncreament true:间距值加操作，false：间距值减操作
     * @return 是否允许修改间距值
     */
    private boolean validateInterval(String start, String end, int interval, boolean isIncreament) {
        // The difference depends on the style; see getDiff.
        int difference = getDiff(start, end);
        if (isIncreament) {
            // For an increase, the interval must stay strictly below the difference before the +1
            // step. A difference of 1 or less therefore blocks any increase.
            if (interval < difference) {
                return true;
            } else {
                return false;
            }
        } else {
            // For a decrease, the interval must be above 1 before the -1 step, which keeps the
            // interval at 1 or more.
            if (interval > 1) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 获取差值
     */
    private int getDiff(String start, String end) {
        // Defaults to 1 when the style id matches no case, or when a letter style has non-letter
        // values.
        int difference = 1;
        SerialIndustryElement element = (SerialIndustryElement) _element;
        switch (element.numberInfoBean.getNumberStyleBean().getId()) {
            case 0:
            case 1:
            case 2:
                // Numeric styles parse both arguments, so zero padding has no effect: "01" and
                // "05" give 4. Non-numeric text throws NumberFormatException.
                difference = Integer.parseInt(end) - Integer.parseInt(start);
                break;
            case 3:
            case 4:
                // Letter styles ignore the start and end arguments and read the first character of
                // the values stored in numberInfoBean; an empty stored value would throw
                // StringIndexOutOfBoundsException.
                char num1 = element.numberInfoBean.getStart().charAt(0);
                char num2 = element.numberInfoBean.getEnd().charAt(0);
                if (Character.isLetter(num1) && Character.isLetter(num2)) {
                    // The absolute character distance, so A..Z gives 25 and the order of the two
                    // letters does not matter.
                    difference = Math.abs(num2 - num1);
                }
                break;
        }
        return difference;
    }

    /**
     * 格式化起始值，结束值
     */
    private String formatString(String content) {
        // Returns an empty string if the selected style id matches no case.
        String str = "";
        switch (selectedStyleBean.getId()) {
            case 0:
                // Integer parsing drops any leading zeros before formatting, so "007" becomes "7"
                // in style 0.
                str = oneFormat.format(Integer.parseInt(content));
                break;
            case 1:
                // Pads to two digits: "7" becomes "07". A value that already has more digits, such
                // as 123, stays "123".
                str = twoFormat.format(Integer.parseInt(content));
                break;
            case 2:
                str = threeFormat.format(Integer.parseInt(content));
                break;
            case 3:
                // Letter styles only change case: style 3 turns "b" into "B", and style 4 turns
                // "B" into "b".
                str = content.toUpperCase();
                break;
            case 4:
                str = content.toLowerCase();
                break;
        }
        return str;
    }

    /**
     * 更新编号指针
     */
    public void changeData(SerialIndustryElement element, int index) {
        // Sets which number in the sequence the element shows, then rebuilds and redraws it; no
        // undo step is recorded.
        element.index = index;
        element.init();
        // 更新视图
        DrawArea.labelView.invalidate();
    }
}

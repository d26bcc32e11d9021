/*
 * Drives the property panel for a 2D barcode element in the label editor. The constructor wires
 * the layout's controls to listeners that write into the shared _element field and then redraw
 * through DrawArea.labelView. bindElement works the other way, copying a newly selected element's
 * values back into those controls. Most handlers first check that the element is selected, and
 * undoable edits end with addRecord after invalidate and refreshImage. Position and size fields
 * show pixel values divided by the label scale and by 8, and typed values are converted back the
 * same way.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.databinding.ErLayoutBinding;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 二维码属性
 */
public class QRCodeAttr extends BaseAttr implements View.OnClickListener {
    /**
     * 编码格式列表
     */
    private List<EncodingFormat> encodingFormat = null;

    private ErLayoutBinding binding = null;
    /**
     * Font size labels for the device's country, picked once in the constructor; fontSizeList
     * wraps each label with its index as tag.
     */
    private String[] fontTips;
    /**
     * 字号列表
     */
    private final ArrayList<EncodingFormat> fontSizeList;

    /**
     * The handlers wired here read _element only when they fire, so each acts on whichever element
     * was bound most recently.
     */
    QRCodeAttr(NewActivity context) {
        super(context, R.id.er_layout, true);
        binding = ErLayoutBinding.bind(contentView);
        // Must run before any bindElement call, because initAttrs and initEncodingFormat iterate
        // this list.
        initEncodingFormats();
        // 二维码打印开关监听
        binding.isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unselected or locked (isLock == 1) elements ignore the toggle; otherwise the
                // checkbox state maps to isPrinter 1 or 0.
                if (!_element.isselected) return;
                if (_element.isLock == 1) return;
                _element.isPrinter = binding.isprint.isChecked() ? 1 : 0;
            }
        });
        //region 字体大小
        String lang = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase();
        // The upper-cased country code picks the label table: CN and ZH share Global.fontTip, TW
        // uses fontTipTw, and any other country falls back to fontTipUs.
        if (lang.contains("CN")) {
            this.fontTips = Global.fontTip;
        } else if (lang.contains("ZH")) {
            this.fontTips = Global.fontTip;
        } else if (lang.contains("TW")) {
            this.fontTips = Global.fontTipTw;
        } else {
            this.fontTips = Global.fontTipUs;
        }

        // Each entry's tag equals its position, so the third label gets tag 2, and setFontSize can
        // store getTag() as fontIndex in line with the seekbar index.
        fontSizeList = new ArrayList<>();
        for (int i = 0; i < fontTips.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontTips[i]));
        }
        binding.seekbarFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // Provisional mapping from seekbar index to Global.fontRealArr; initAttrs, bindElement and
        // setFontSize replace it with mappings that parse the label tables.
        binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progressIndex) {
                return Global.fontRealArr[progressIndex];
            }
        });
        // 设置 滑动监听
        binding.seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isFromUser) {
                // The float progress is truncated to an int index into fontSizeList.
                setFontSize((int) progress, fontSizeList);
            }
        });
        // 字体选择
        binding.tvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFontSelectFialog();
            }
        });
        int size = binding.radioTextMode.getChildCount();
        for (int i = 0; i < size; i++) {
            View box = binding.radioTextMode.getChildAt(i);
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!_element.isselected) return;
                    // Each child's tag holds the text mode as a string, so a tag that is not an
                    // integer throws NumberFormatException here.
                    int flag = Integer.parseInt(view.getTag().toString());
                    _element.textMode = flag;
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });
        }
        size = binding.rgTextPosition.getChildCount();
        for (int i = 0; i < size; i++) {
            View box = binding.rgTextPosition.getChildAt(i);
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!_element.isselected) return;
                    Barcode2DIndustryElement element = (Barcode2DIndustryElement) _element;
                    element.textPlace = Integer.parseInt(view.getTag().toString());
                    // Tag 0 means no text beside the code, so the font size row and seekbar are
                    // hidden; any other placement shows them.
                    int visibility = element.textPlace == 0 ? View.GONE : View.VISIBLE;
                    binding.llTextSize.setVisibility(visibility);
                    binding.seekbarFontSize.setVisibility(visibility);
                    // resetSize runs before resetElementSizeInfo so the fields show the size after
                    // the placement change; init then rebuilds the element before the redraw and
                    // undo record.
                    element.resetSize();
                    resetElementSizeInfo();
                    element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            });
        }
        binding.cbShowQrCodeLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only null is checked, not selection, so a programmatic setChecked in bindElement
                // that changes the state also lands here and re-inits the element.
                if (_element == null) return;
                Barcode2DIndustryElement ele = ((Barcode2DIndustryElement) _element);
                ele.isShowLogo = checked;
                ele.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        // radio1 children carry the error correction level as their tag, and initAttrs checks the
        // child at index errorCorrectionLevel, so tag values must match child order.
        int count = binding.radio1.getChildCount();
        for (int i = 0; i < count; i++) {
            View box = binding.radio1.getChildAt(i);
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!_element.isselected) return;
                    int flag = Integer.parseInt(view.getTag().toString());
                    ((Barcode2DIndustryElement) _element).errorCorrectionLevel = flag;
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });
        }
        //选择编码格式
        contentView.findViewById(R.id.rl_encoding_format).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEncodingFormat();
            }
        });
        //扫码获取二维码内容
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list order fixes the positions handled in the switch below: 0 scan, 1
                // speech, 2 photo recognition.
                ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, list, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position){
                            case 0://扫一扫
                                // The double-click check keeps a fast second tap from starting
                                // another scan.
                                if (!CheckDoubleClick.isDoubleClick(view)) {
                                    ScanCodeUtils.startScan(_context, CodeConstants.QR_SCAN_CODE_REQUEST_CODE);
                                }
                                break;
                            case 1://语音输入
                                // Recognised speech becomes the element content, is
                                // re-initialised, redrawn and recorded with addRecord.
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String content) {
                                        _element._content = content;
                                        _element.init();
                                        DrawArea.labelView.invalidate();
                                        DrawArea.labelView.refreshImage();
                                        DrawArea.labelView.addRecord();
                                    }
                                });
                                break;
                            case 2://拍照识别
                                Ocr ocr = new Ocr();
                                ocr.takePhoto(_context, 7531);
                                break;
                        }
                    }
                });
            }
        });
        // 内容
        textContent = contentView.findViewById(R.id.tv_now);
        // 内容输入
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content editing needs a bound, selected element.
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TagAttributeInputDialog input = new TagAttributeInputDialog(
                        _context, "", "", -1, _element._content,
                        -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputContext) {
                        // 存之前判断 判断内容是否为空
                        if (TextUtils.isEmpty(inputContext)) {
                            return;
                        }
                        // Encoding 7 is DATA-MATRIX in initEncodingFormats; its content must pass
                        // the B2d check, otherwise the input is dropped and nothing changes.
                        if (_element.encoding == 7 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, inputContext, true)) {
                            return;
                        }
                        // With inputMode 0 and a positive ddStep, tv_datapages mirrors the new
                        // content as well.
                        if (_element.inputMode == 0){
                            if (_element.ddStep > 0){
                                tv_datapages.setText(inputContext);
                            }
                        }

                        textContent.setText(inputContext);
                        _element._content = inputContext;
                        _element.init();
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.refreshImage();
                        DrawArea.labelView.addRecord();
                    }
                });
            }
        });
        // The eight step buttons and four value fields all route to onClick below, which switches
        // on the view id.
        binding.jiaWQr.setOnClickListener(this);
        binding.jianWQr.setOnClickListener(this);
        binding.jiaHQr.setOnClickListener(this);
        binding.jianHQr.setOnClickListener(this);
        binding.jiaXQr.setOnClickListener(this);
        binding.jianXQr.setOnClickListener(this);
        binding.jiaYQr.setOnClickListener(this);
        binding.jianYQr.setOnClickListener(this);

        binding.textXQr.setOnClickListener(this);
        binding.textYQr.setOnClickListener(this);
        binding.textWQr.setOnClickListener(this);
        binding.textHQr.setOnClickListener(this);

    }

    /**
     * Shows NewActivity.sys as the content text only; _element._content is left as it was.
     */
    public void setTxt() {
        textContent.setText(NewActivity.sys);
    }

    public ErLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Loads a newly selected element into the panel. A locked element is only stored, leaving the
     * controls as they were. Otherwise the QR attribute layout is shown and the controls are
     * filled from the element. This element becomes the only one on the label flagged
     * isLastSelected. As a last step, the font seekbar gets a fontTip-based value mapping in place
     * of the one initAttrs installed.
     */
    @Override
    public void bindElement(Element element) {
        if (element.isLock == 1) {
            this._element = element;
            return;
        }
        _context.setAttributeLayoutVisibility(R.id.layoutQrCodeAttribute);

        super.bindElement(element);
        Barcode2DIndustryElement ele = (Barcode2DIndustryElement) element;

        textContent.setText(element._content);
        initAttrs(ele);

        //region 是否打印
        binding.isprint.setChecked(element.isPrinter == 1);
        //endregion
        this._element = element;
        // Elements are matched by entityId; every other element on the label has isLastSelected
        // cleared.
        this._element.isLastSelected = true;
        List<Element> elements = DrawArea.labelView.getLabel().elements;
        for (Element e : elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        // Runs after _element points at the new element, so if setChecked changes the box state,
        // the listener it fires updates isShowLogo on this element and re-inits it.
        binding.cbShowQrCodeLogo.setChecked(((Barcode2DIndustryElement) _element).isShowLogo);
        resetElementSizeInfo();
        // Only DATA-MATRIX (7) offers a text position. textPlace is used as a child index of
        // rgTextPosition, and the font size controls show only when it is non-zero.
        if (element.encoding == 7) {
            binding.llSwitchTextPostion.setVisibility(View.VISIBLE);
            binding.rgTextPosition.check(binding.rgTextPosition.getChildAt(element.textPlace).getId());
            int visibility = ele.textPlace == 0 ? View.GONE : View.VISIBLE;
            binding.llTextSize.setVisibility(visibility);
            binding.seekbarFontSize.setVisibility(visibility);
        } else {
            binding.llSwitchTextPostion.setVisibility(View.GONE);
            binding.llTextSize.setVisibility(View.GONE);
            binding.seekbarFontSize.setVisibility(View.GONE);
        }

        // textMode is used directly as a child index of radioTextMode.
        binding.radioTextMode.check(binding.radioTextMode.getChildAt(element.textMode).getId());

        binding.tvFont.setText(element.familyName);
        updateListener();

        // Set last, so it replaces the locale-specific mapping from initAttrs and no longer writes
        // fontIndex back when the seekbar maps an index.
        binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progressIndex) {
                return Float.parseFloat(Global.fontTip[progressIndex]);
            }
        });
    }

    /**
     * Fills X, Y, W and H with pixel values divided by the label scale and then by 8, shown to one
     * decimal. Example: left 240 at scale 2 gives 240 / 2 = 120, then 120 / 8 = 15.0.
     */
    private void resetElementSizeInfo() {
        DecimalFormat df = new DecimalFormat("0.0");
        float scale = DrawArea.labelView.getLabel().scale;
        binding.textXQr.setText(df.format(BigDecimalUtils.div(_element.left / DrawArea.labelView.getLabel().scale, 8, 1)));
        binding.textYQr.setText(df.format(BigDecimalUtils.div(_element.top / DrawArea.labelView.getLabel().scale, 8, 1)));
        binding.textWQr.setText(df.format(BigDecimalUtils.div(_element.width / DrawArea.labelView.getLabel().scale, 8, 1)));
        binding.textHQr.setText(df.format(BigDecimalUtils.div(_element.height / DrawArea.labelView.getLabel().scale, 8, 1)));
    }

    /**
     * Sets the font seekbar, error correction radio and encoding label from the element. The
     * seekbar range stops at maxFontSizeIndex: with 10 labels and maxFontSizeIndex 6, indices 0 to
     * 6 are kept and the range is 0 to 6.
     */
    private void initAttrs(Barcode2DIndustryElement ele) {
        List<EncodingFormat> fontFormats = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size(); i++) {
            if (i <= DrawArea.labelView.maxFontSizeIndex) {
                fontFormats.add(fontSizeList.get(i));
            }
        }
        radio(ele);

        // Starts at ele.fontIndex with step 1 and pattern #.#; the upper bound is the last index
        // of the capped list.
        binding.seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, fontFormats.size() - 1, ele.fontIndex, 1, "#.#");
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progressIndex) {
                    // Besides returning the label parsed as a float, each call stores the index
                    // into ele.fontIndex, so labels in every table must parse as numbers.
                    ele.fontIndex = progressIndex;
                    return Float.parseFloat(Global.fontTip[progressIndex]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progressIndex) {
                    ele.fontIndex = progressIndex;
                    return Float.parseFloat(Global.fontTip[progressIndex]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progressIndex) {
                    ele.fontIndex = progressIndex;
                    return Float.parseFloat(Global.fontTipTw[progressIndex]);
                }
            });
        } else {
            binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progressIndex) {
                    ele.fontIndex = progressIndex;
                    return Float.parseFloat(Global.fontTipUs[progressIndex]);
                }
            });
        }
        binding.radio1.check(binding.radio1.getChildAt(ele.errorCorrectionLevel).getId());
        for (EncodingFormat item : encodingFormat) {
            // Encodings 0 to 3 have no entry in the list, so they are rewritten to 4 (QR-CODE) on
            // the element itself before matching.
            if (ele.encoding == 0 || ele.encoding == 1 || ele.encoding == 2 || ele.encoding == 3) {
                ele.encoding = 4;
            }
            // If no entry matches, the label keeps the text it already had.
            if (item.getTag() == ele.encoding) {
                binding.tvEncodingFormat.setText(item.getName());
                break;
            }
        }
    }

    /**
     * Applies a chosen font to the selected element: name, typeface, resetSize, init, then
     * invalidate; no refreshImage or addRecord is called here.
     */
    @Override
    protected void refreshFonts(Font fontInfo) {
        if (!_element.isselected) return;

        _element.familyName = fontInfo.getName();
        _element.typeface = FontUtil.createTypeface(_element.familyName);
        binding.tvFont.setText(_element.familyName);
        Barcode2DIndustryElement ele = (Barcode2DIndustryElement) _element;
        ele.resetSize();
        ele.init();
        DrawArea.labelView.invalidate();
    }

    /**
     * Tags 4 to 7 are the encoding values stored on the element; list order is the order shown in
     * the picker, and option indexes point into it.
     */
    private void initEncodingFormats() {
        encodingFormat = new ArrayList<>();
        encodingFormat.add(new EncodingFormat(4, "QR-CODE"));
        encodingFormat.add(new EncodingFormat(5, "AZTEC"));
        encodingFormat.add(new EncodingFormat(6, "PDF417"));
        encodingFormat.add(new EncodingFormat(7, "DATA-MATRIX"));
    }

    /**
     * Opens the encoding picker, preselected on the element's current encoding or on the first
     * entry (QR-CODE) when that encoding is not listed. Picking a different format resets text
     * placement, text mode, font index and font, then resizes, re-inits, redraws and records the
     * change.
     */
    public void initEncodingFormat() {
        int recordIndex = 0;
        for (int i = 0; i < encodingFormat.size(); i++) {
            if (_element.encoding == encodingFormat.get(i).getTag()) {
                recordIndex = i;
                break;
            }
        }
        RadioFontSizeUtilDialog optionsDialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2), recordIndex, encodingFormat, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                if (!_element.isselected) return;
                EncodingFormat format = encodingFormat.get(options);

                // Re-picking the current format does nothing. Switching to DATA-MATRIX (tag 7)
                // needs the existing content to pass the B2d check; a failed check leaves the
                // element unchanged.
                if (format.getTag() != _element.encoding) {
                    if (format.getTag() != 7 || B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, _element._content, true)) {
                        _element.encoding = format.getTag();

                        // The size row stays hidden even for DATA-MATRIX, since textPlace is reset
                        // to 0 just below and only a non-zero placement shows it.
                        if (_element.encoding == 7) {
                            binding.llSwitchTextPostion.setVisibility(View.VISIBLE);
                        } else {
                            binding.llTextSize.setVisibility(View.GONE);
                            binding.llSwitchTextPostion.setVisibility(View.GONE);
                            binding.seekbarFontSize.setVisibility(View.GONE);
                        }
                        //region //Set the content and word position to the default state
                        _element.textPlace = 0;
                        // Text position goes back to "no text" and text mode to child 1, matching
                        // the textPlace 0 and textMode 1 written to the element.
                        binding.rgTextPosition.check(R.id.rg_text_position_no);
                        binding.radioTextMode.check(binding.radioTextMode.getChildAt(1).getId());
                        _element.textMode = 1;
                        // fontIndex 0 selects the first label; setFontSize then applies it to the
                        // element.
                        _element.fontIndex = 0;
                        _element.setFontSize();
                        //是否有缓存的字体
                        String familyName = SharePreUtil.getFontUsedName();
                        if (TextUtils.isEmpty(familyName)) {
                            familyName = _context.getString(R.string.default_font);
                        }
                        _element.familyName = familyName;
                        _element.typeface = FontUtil.createTypeface(_element.familyName);
                        binding.tvFont.setText(_element.familyName);
                        Barcode2DIndustryElement ele = (Barcode2DIndustryElement) _element;
                        // resetSize runs after the text and font settings so the new size reflects
                        // them; init and resetElementSizeInfo then refresh the element and the
                        // fields.
                        ele.resetSize();
                        //endregion
                        _element.init();
                        resetElementSizeInfo();
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.refreshImage();
                        DrawArea.labelView.addRecord();
                        binding.tvEncodingFormat.setText(format.getName());
                    }
                }
            }

            @Override
            public void onOptionsSelectChanged(int options) {

            }

            @Override
            public void onCanceled(View view) {

            }
        });
        optionsDialog.show();
    }

    /**
     * 解锁时恢复属性界面控件的可点击状态
     */
    @Override
    public void updateListener() {
        if (_element == null) return;
        super.updateListener();
        // Removing the llAttrs click listener and making the controls clickable again restores
        // editing after a lock; the method returns early when no element is bound.
        binding.llAttrs.setOnClickListener(null);
        binding.isprint.setClickable(true);
        int size = binding.radio1.getChildCount();
        for (int i = 0; i < size; i++) {
            View box = binding.radio1.getChildAt(i);
            box.setClickable(true);
        }
        textContent.setClickable(true);
        binding.jiaWQr.setClickable(true);
        binding.jianWQr.setClickable(true);
        binding.jiaHQr.setClickable(true);
        binding.jianHQr.setClickable(true);
        binding.jiaXQr.setClickable(true);
        binding.jianXQr.setClickable(true);
        binding.jiaYQr.setClickable(true);
        binding.jianYQr.setClickable(true);
    }

    /**
     * Applies a seekbar index to the selected element. The tag in fontSizeList equals its index,
     * so index 3 stores fontIndex 3. setFontSize, resetSize and init then rebuild the element
     * before invalidate. The value mapping is reinstalled from the locale table, without the
     * fontIndex write-back used in initAttrs.
     */
    private void setFontSize(int index, ArrayList<EncodingFormat> fontSizeList) {
        if (_element != null && _element.isselected) {
            Barcode2DIndustryElement ele = (Barcode2DIndustryElement) _element;
            _element.fontIndex = fontSizeList.get(index).getTag();
            ele.setFontSize();
            ele.resetSize();
            ele.init();
            DrawArea.labelView.invalidate();
            // Same CN/ZH, TW and other split as the constructor, read from the configuration again
            // on each call.
            if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                    @Override
                    public float progressToValue(int progressIndex) {
                        return Float.parseFloat(Global.fontTip[progressIndex]);
                    }
                });
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
                binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                    @Override
                    public float progressToValue(int progressIndex) {
                        return Float.parseFloat(Global.fontTip[progressIndex]);
                    }
                });
            } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                    @Override
                    public float progressToValue(int progressIndex) {
                        return Float.parseFloat(Global.fontTipTw[progressIndex]);
                    }
                });
            } else {
                binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                    @Override
                    public float progressToValue(int progressIndex) {
                        return Float.parseFloat(Global.fontTipUs[progressIndex]);
                    }
                });
            }
        }
    }

    /**
     * Handles the eight step buttons and the four value fields; nothing happens unless the element
     * is selected.
     */
    @Override
    public void onClick(View v) {
        if (!_element.isselected) return;
        switch (v.getId()) {
            // Each size step changes the size by _element.scale pixels, negated for minus; the
            // second changeSize argument picks width (true) or height (false). Both fields are
            // rewritten after each step, e.g. width 96 at scale 1.5: 8 * 1.5 = 12, and 96 / 12 =
            // 8.0.
            case R.id.jia_w_qr:// +宽
                ((Barcode2DIndustryElement) _element).changeSize(_element.scale, true);
                binding.textWQr.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8, _element.scale), 1)));
                binding.textHQr.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8, _element.scale), 1)));
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
                break;
            case R.id.jia_h_qr:// + 高
                ((Barcode2DIndustryElement) _element).changeSize(_element.scale, false);
                binding.textWQr.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8, _element.scale), 1)));
                binding.textHQr.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8, _element.scale), 1)));
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
                break;
            // Position steps are handed to addX, addY, subX and subY together with the field they
            // update.
            case R.id.jia_x_qr:// + X 位置
                addX(binding.textXQr);
                break;
            case R.id.jia_y_qr:// + y 位置
                addY(binding.textYQr);
                break;
            case R.id.jian_w_qr:// -宽
                ((Barcode2DIndustryElement) _element).changeSize(-1 * _element.scale, true);
                binding.textWQr.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8, _element.scale), 1)));
                binding.textHQr.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8, _element.scale), 1)));
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
                break;
            case R.id.jian_h_qr:// - 高
                ((Barcode2DIndustryElement) _element).changeSize(-1 * _element.scale, false);
                binding.textHQr.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8, _element.scale), 1)));
                binding.textWQr.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8, _element.scale), 1)));
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
                break;
            case R.id.jian_x_qr:// -x位置
                subX(binding.textXQr);
                break;
            case R.id.jian_y_qr:// -y位置
                subY(binding.textYQr);
                break;
            //点击后出弹框
            case R.id.text_x_qr:
                // Tapping a value field opens a numeric input dialog prefilled with that field's
                // text; location and size fields use different title strings.
                showDialog(binding.textXQr, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_qr:
                showDialog(binding.textYQr, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
            case R.id.text_w_qr:
                showDialog(binding.textWQr, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_h_qr:
                showDialog(binding.textHQr, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh));
                break;
        }
    }

    /**
     * Prompts for a decimal value and applies it to that field's dimension. Input is rounded to
     * one decimal with US symbols so the dot separator parses. Height and width become pixel
     * deltas for changeSize, while X and Y are capped and stored directly as left or top.
     * Afterwards it redraws, refreshes all four fields and records the change.
     */
    private void showDialog(final TextView textView, String content, String hint) {
        new TagAttributeInputDialog(_context, content, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String inputContext) {
                // An empty entry leaves the element untouched.
                if (!TextUtils.isEmpty(inputContext)) {
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String text = df.format(Float.parseFloat(inputContext));
                    float delta;
                    float value;
                    switch (textView.getId()) {
                        case R.id.text_h_qr:
                            value = Float.parseFloat(text);
                            // getPixBymm gives the target in pixels; subtracting the current
                            // height yields a signed change, e.g. a 400 px target from 320 px
                            // gives +80.
                            delta = _element.getPixBymm(value) - _element.height;
                            ((Barcode2DIndustryElement) _element).changeSize(delta, false);
                            break;
                        case R.id.text_w_qr:
                            value = Float.parseFloat(text);
                            delta = _element.getPixBymm(value) - _element.width;
                            ((Barcode2DIndustryElement) _element).changeSize(delta, true);
                            break;
                        case R.id.text_x_qr:
                            // Upper bound for X in field units: (view width - element width - 8) /
                            // 8 / scale. Example: an 800 px view, a 160 px element and scale 2
                            // give (800 - 160 - 8) / 8 / 2 = 39.5. Only values above the bound are
                            // capped.
                            float maxx = (DrawArea.labelView.getWidth() - _element.width - 1 * 8) / 8 / _element.scale;
                            if (Float.parseFloat(inputContext) > maxx) {
                                text = String.valueOf(maxx);
                            }
                            binding.textXQr.setText(text);
                            // Converts back to pixels, the inverse of resetElementSizeInfo: 15.0
                            // at scale 2 gives left 15 * 8 * 2 = 240.
                            _element.left = Float.parseFloat(text) * 8 * _element.scale;
                            break;
                        case R.id.text_y_qr:
                            // Same bound as X, using the view height and element height.
                            float maxy = (DrawArea.labelView.getHeight() - _element.height - 1 * 8) / 8 / _element.scale;
                            if (Float.parseFloat(inputContext) > maxy) {
                                text = String.valueOf(maxy);
                            }
                            binding.textYQr.setText(text);
                            _element.top = Float.parseFloat(text) * 8 * _element.scale;
                            break;
                        default:
                            break;
                    }
                    // resetElementSizeInfo rewrites all four fields from the element before
                    // addRecord stores the edit.
                    DrawArea.labelView.invalidate();
                    resetElementSizeInfo();
                    DrawArea.labelView.addRecord();
                }
            }
        });
    }

    /**
     * Sets both the shown text and the element content from str, then re-inits and invalidates; it
     * calls neither refreshImage nor addRecord.
     */
    public void Currency(String str) {
        textContent.setText(str);
        _element._content = str;
        _element.init();
        DrawArea.labelView.invalidate();
    }
}

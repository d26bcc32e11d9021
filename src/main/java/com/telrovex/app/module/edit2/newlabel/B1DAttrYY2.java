/*
 * Edits the attributes of a one-dimensional barcode element on a two-page panel. One page holds
 * the content and encoding format, the other holds font, size, text mode, style and text position.
 * bindElement loads a BarCodeFamilyElement into the views and stores it in the inherited _element
 * field, which every handler then reads and writes. Each edit follows the same sequence: change a
 * field on _element, record the operation, call _element.init(), then invalidate and refresh
 * DrawAreaYY.dragView. Most handlers dereference _element without a null check, so bindElement
 * must run with a non-null element before the user can interact.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.SelectFontDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.fragment.OnSelectFont;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 一维码属性编辑面板
 */
public class B1DAttrYY2 extends BaseAttrYY4 implements View.OnClickListener {
    /**
     * Root of the attribute area; updateListener clears its click listener so taps on empty space
     * do nothing.
     */
    LinearLayout ll_attrs = contentView.findViewById(R.id.ll_attrs);
    /**
     * The content page; it is shown on construction and toggled against ll_style by the
     * rg_time_layout radio group.
     */
    private LinearLayout ll_content = contentView.findViewById(R.id.ll_content);
    /**
     * The style page; exactly one of the two pages is visible after the constructor and after each
     * radio change.
     */
    private LinearLayout ll_style = contentView.findViewById(R.id.ll_style);
    /**
     * Shows the name of the current encoding format; it is set in bindElement and after a new
     * format is picked.
     */
    private final TextView tvEncodingFormat;
    /**
     * Seven format choices, added with tags 0 to 6 in that order, so a tag equals its list
     * position; a position from B1d is used directly as an index.
     */
    final ArrayList<EncodingFormat> list;
    private DialogFontSelect fontSelect;
    TextView textViewfont;
    private ScrollView yiScrollView = contentView.findViewById(R.id.yiScrollView);
    /**
     * The slider's progress is the element's fontIndex, an index into
     * GlobalYY.FONT_FAMILY_SIZE_REAL_ARR, not a size.
     */
    private SeekbarControl seekFontSize;
    /**
     * Each child carries an integer tag that becomes textMode; initAttrs also treats the child
     * index as the textMode value.
     */
    RadioGroup radioGroupH;
    private ImageView ivStyleBold;
    private ImageView ivStyleItalics;
    private ImageView ivStyleUnderline;
    private ImageView ivStyleDeletLine;
    /**
     * The three direction icons mirror textPlace values 0, 1 and 2 (see judgeTextLocation).
     */
    private ImageView ivTextDirectionLtr;
    private ImageView ivTextDirectionHor;
    private ImageView ivTextDirectionVer;
    /**
     * Formats with one decimal place; for example 12.345 formats as "12.3".
     */
    private NumberFormat decimalFormat;

    public ScrollView getYiScrollView() {
        return yiScrollView;
    }

    /**
     * Builds the format list and attaches every listener here. None of the handlers can run
     * meaningfully until bindElement supplies an element.
     */
    public B1DAttrYY2(NewActivityYY context) {
        super(context, R.id.yi_layout_yy1, true);
        ll_content.setVisibility(View.VISIBLE);
        ll_style.setVisibility(View.GONE);
        RelativeLayout rl_encoding_format = contentView.findViewById(R.id.rl_encoding_format);
        tvEncodingFormat = contentView.findViewById(R.id.tv_encoding_format);
        // The order of the adds matters: initEncodingFormat maps a dialog position back through
        // list.get(position).getTag().
        list = new ArrayList();
        list.add(new EncodingFormat(0, _context.getString(R.string.code128)));
        list.add(new EncodingFormat(1, _context.getString(R.string.code39)));
        list.add(new EncodingFormat(2, _context.getString(R.string.code_codabar)));
        list.add(new EncodingFormat(3, _context.getString(R.string.ean_8)));
        list.add(new EncodingFormat(4, _context.getString(R.string.ean_13)));
        list.add(new EncodingFormat(5, _context.getString(R.string.upc_a)));
        list.add(new EncodingFormat(6, _context.getString(R.string.jan_13)));
        rl_encoding_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEncodingFormat();
            }
        });
        decimalFormat = new DecimalFormat("0.0");
        RadioGroup radioGroup = contentView.findViewById(R.id.rg_time_layout);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The format choice shows the content page; any other checked id shows the style
                // page.
                if (checkedId == R.id.rb_time_layout_format) {
                    ll_content.setVisibility(View.VISIBLE);
                    ll_style.setVisibility(View.GONE);
                } else {
                    ll_content.setVisibility(View.GONE);
                    ll_style.setVisibility(View.VISIBLE);
                }
            }
        });
        ivTextDirectionLtr = contentView.findViewById(R.id.iv_text_direction_ltr);
        ivTextDirectionHor = contentView.findViewById(R.id.iv_text_direction_hor);
        ivTextDirectionVer = contentView.findViewById(R.id.iv_text_direction_ver);
        // Offers three input sources; the switch below relies on position 0, 1 and 2 matching the
        // order of the adds: scan, speech, picture.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> data = new ArrayList<>();
                data.add(_context.getString(R.string.scan_it));
                data.add(_context.getString(R.string.speech_recognition));
                data.add(_context.getString(R.string.picture_recognition));
                ListDialog listDialog = new ListDialog(_context, data, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                // The double-click guard keeps a fast double tap from starting two
                                // scans.
                                if (!CheckDoubleClick.isDoubleClick(view)) ScanCodeUtils.startScan(_context, CodeConstants.BAR_SCAN_CODE_REQUEST_CODE);
                                break;
                            case 1:
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String str) {
                                        // For type 2 the recognized text is checked against the
                                        // current bformat, and an empty result rejects it with no
                                        // change. Only the emptiness of the returned string is
                                        // used; the raw recognized text is what gets stored.
                                        if (_element.type == 2) {
                                            String newcontent = B1d.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, str, true);
                                            if (newcontent.isEmpty()) return;
                                        }
                                        _element._content = str;
                                        // The record is added before init(), and the same order is
                                        // used in every handler of this class that calls
                                        // addOperateRecord.
                                        addOperateRecord();
                                        _element.init();
                                        DrawAreaYY.dragView.invalidate();
                                        DrawAreaYY.dragView.refreshImage();
                                    }
                                });
                                break;
                            case 2:
                                Ocr ocr = new Ocr();
                                // Starts photo capture under request code 7532; no element field
                                // is changed in this branch.
                                ocr.takePhoto(_context, 7532);
                                break;
                        }
                    }
                });
            }
        });
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content editing is ignored when no element is bound or the bound element is not
                // selected.
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {  //未选中时不允许输入内容
                    return;
                }
                TextView textContent = ((TextView) v);
                // The input dialog is pre-filled with the element's current content.
                TagAttributeInputDialog dialog = new TagAttributeInputDialog(_context, "", "", -1, _context.getString(R.string.one_dimensional_code_display_character), _element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputText) {
                        //强制要求必须选中控件后才能编辑dialog
                        if (!_element.isselected) return;
                        // Rejects empty input and input over 80 characters with a toast; for
                        // example, 81 characters are refused and 80 are accepted.
                        if (TextUtils.isEmpty(inputText) || inputText.length() > 80) {
                            TubeToast.show(_context.getString(R.string.cannot_generate_one_dimensional_code));
                            return;
                        }
                        if (_element.type == 2) {
                            String newcontent = B1d.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, inputText, true);
                            if (newcontent.isEmpty()) return;
                        }
                        _element._content = inputText;
                        // This path passes the text and tv_datapages to resetTextByRecord rather
                        // than calling addOperateRecord.
                        resetTextByRecord(inputText, tv_datapages);
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                        // This local textContent is the clicked view v and shadows the inherited
                        // field of the same name.
                        textContent.setText(inputText);
                    }
                });
            }
        });
        textViewfont = contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectFontDialog dialog0 = new SelectFontDialog(_context, new OnSelectFont() {
                    @Override
                    public void onSelectFont(Font f) {
                        // The font is left unchanged when the element is unselected, locked
                        // (isLock == 1) or already uses that family.
                        if (!_element.isselected) return;
                        if (_element.isLock == 1) return; // 锁定了就无权操作
                        if (TextUtils.equals(f.getName(), _element.familyName)) return; // 同一种字体不刷新了。
                        _element.familyName = f.getName();
                        // The typeface is rebuilt from the new family name so that init() renders
                        // with it.
                        _element.typeface = FontUtil.createTypeface(_element.familyName);
                        textViewfont.setText(_element.familyName);
                        addOperateRecord();
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                    }
                });
                // An empty family name is replaced on the element itself before the dialog opens,
                // so it stays replaced even if no font is chosen.
                if (Objects.equals(_element.familyName, "")) {
                    _element.familyName = _context.getString(R.string.default_font);
                }
                dialog0.setUserFontName(_element.familyName);
                new XPopup.Builder(_context).enableDrag(false).autoFocusEditText(false).isDestroyOnDismiss(true).isViewMode((true))
                        .asCustom(dialog0).show();
            }
        });
        seekFontSize = contentView.findViewById(R.id.sw_fond_size);
        seekFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isFromUserInput) {
                // progress arrives as a float; resetFontSize truncates it to an index.
                resetFontSize(progress, isFromUserInput);
            }
        });
        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                // Displays the real size for a step rather than the step index; progress 3 shows
                // FONT_FAMILY_SIZE_REAL_ARR[3].
                return GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[progress];
            }
        });
        radioGroupH = contentView.findViewById(R.id.radio_text_mode);
        // 设置点击监听器
        int radioHSize = radioGroupH.getChildCount();
        // Every radio child gets its own listener, and the view's tag string is parsed as the text
        // mode.
        for (int i = 0; i < radioHSize; i++) {
            radioGroupH.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) return;
                    // Integer.parseInt throws if a child's tag is missing or not numeric.
                    int type2font = Integer.parseInt(v.getTag().toString());
                    ((BarCodeFamilyElement) _element).textMode = type2font;
                    addOperateRecord();
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            });
        }
        ivStyleBold = contentView.findViewById(R.id.iv_style_bold);
        ivStyleItalics = contentView.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = contentView.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = contentView.findViewById(R.id.iv_style_delet_line);
    }

    /**
     * Stores the truncated progress as fontIndex (for example 4.0 becomes 4), then calls
     * setFontSize before rebuilding. Changes reported with isFromUserInput false are applied and
     * redrawn without adding an operation record.
     */
    private void resetFontSize(float progress, boolean isFromUserInput) {
        _element.fontIndex = (int) (progress);
        _element.setFontSize();
        if (isFromUserInput) addOperateRecord();
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Preselects the dialog using the element's format converted to a list position. On
     * confirmation the chosen tag is converted back to a server format, and the current content is
     * checked against that format.
     */
    public void initEncodingFormat() {
        int position = B1d.changeBarcodeToSelectFormatFromServerFormat(_element.bformat);
        RadioFontSizeUtilDialog rfsDialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2), position, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelectChanged(int position) {
            }

            @Override
            public void onOptionsSelect(int position) {
                // list.get(position).getTag() relies on tags matching positions as built in the
                // constructor.
                int format = B1d.changeBarcodeToServerFormatFromSelectFormat(list.get(position).getTag());
                String newcontent = B1d.getNewContentWithjudgeContentRule(format, _context, _element._context, _element._content, true);
                // An empty result means the content does not fit the new format; the format and
                // content both stay unchanged.
                if (newcontent.isEmpty()) return;
                // The adjusted content returned by B1d is stored, and the same value is shown in
                // the content field.
                _element._content = newcontent;
                textContent.setText(_element._content);
                // The content and format are both updated before init(), so the element is never
                // rebuilt with the new format and the old content.
                _element.bformat = format;
                addOperateRecord();
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                tvEncodingFormat.setText(list.get(position).getName());
            }

            @Override
            public void onCanceled(View view) {
            }
        });
        rfsDialog.show();
    }

    /**
     * Applies the given text as the element's content. Type 2 elements first check it against the
     * current format, and an empty check result discards it; unlike the input dialog, there is no
     * 80-character limit here.
     */
    public void Currency(String text) {
        if (_element.type == 2) {
            String newcontent = B1d.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, text, true);
            if (newcontent.isEmpty()) return;
        }
        textContent.setText(text);
        _element._content = text;
        addOperateRecord();
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    @Override
    public void bindElement(Element e) {
        // super.bindElement and setVisibility(2) run even for a null element; a null element then
        // returns early and leaves the views as they were.
        super.bindElement(e);
        _context.setVisibility(2);
        if (e == null) {
            return;
        }
        // The cast assumes every bound element is a BarCodeFamilyElement.
        initAttrs((BarCodeFamilyElement) e);
        _element = e;
        int position = B1d.changeBarcodeToSelectFormatFromServerFormat(e.bformat);
        // Positions outside the list leave the label showing the previous format name.
        if (position < list.size()) {
            tvEncodingFormat.setText(list.get(position).getName());
        }
        //初始左上角位置
        if (e.left == 0 && e.top == 0) {
            e.left = 10;
            e.top = 10;
        }
        // Called after _element is assigned, because updateListener returns early while it is
        // null.
        updateListener();
        // Any positive style flag counts as on for the icon.
        ivStyleBold.setSelected(e.fontBlod > 0);
        ivStyleItalics.setSelected(e.fontItalic > 0);
        ivStyleUnderline.setSelected(e.fontUnderline > 0);
        ivStyleDeletLine.setSelected(e.fontDelete > 0);

        int textPlace = ((BarCodeFamilyElement) _element).textPlace;
        ivTextDirectionLtr.setSelected(textPlace == 0);
        ivTextDirectionHor.setSelected(textPlace == 1);
        ivTextDirectionVer.setSelected(textPlace == 2);
        // The slider spans 0 to length - 1 in steps of 1 and starts at the element's fontIndex,
        // which must lie in that range.
        seekFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, GlobalYY.FONT_FAMILY_SIZE_REAL_ARR.length - 1, e.fontIndex, 1, "#.#");
    }

    private void initAttrs(BarCodeFamilyElement e) {
        radio(e);
        textContent.setText(e._content);
        textViewfont.setText(e.familyName);
        // Uses textMode as a child index; a value outside 0 to childCount - 1 leaves getChildAt
        // returning null.
        radioGroupH.check(radioGroupH.getChildAt(e.textMode).getId());
    }

    @Override
    public void updateListener() {
        // Nothing is attached until an element is bound.
        if (_element == null) {
            return;
        }
        super.updateListener();
        // 移除属性区域空白处的点击事件
        ll_attrs.setOnClickListener(null);
        ivTextDirectionLtr.setOnClickListener(this);
        ivTextDirectionHor.setOnClickListener(this);
        ivTextDirectionVer.setOnClickListener(this);
        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);
        // Makes the content field tappable, which opens the input dialog.
        textContent.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        //强制要求必须选中控件后才能编辑dialog
        if (!_element.isselected) return;
        switch (v.getId()) {
            case R.id.iv_text_direction_ltr:
                ((BarCodeFamilyElement) _element).textPlace = 0;
                // judgeTextLocation runs after textPlace is set, because it reads the new value.
                judgeTextLocation();
                addOperateRecord();
                refreshPage();
                break;
            case R.id.iv_text_direction_hor:
                ((BarCodeFamilyElement) _element).textPlace = 1;
                judgeTextLocation();
                addOperateRecord();
                refreshPage();
                break;
            case R.id.iv_text_direction_ver:
                ((BarCodeFamilyElement) _element).textPlace = 2;
                judgeTextLocation();
                addOperateRecord();
                refreshPage();
                break;
            case R.id.iv_style_bold:
                // This repeats the selection guard at the top of the method, so it never returns
                // here.
                if (!_element.isselected) {
                    return;
                }
                BarCodeFamilyElement ele1 = (BarCodeFamilyElement) _element;
                ele1.fontBlod = ele1.fontBlod == 1 ? 0 : 1;
                // Reads the flag through _element, which is the same object as ele1, so the icon
                // shows the new value.
                v.setSelected(_element.fontBlod == 1);
                addOperateRecord();
                ele1.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_italics:
                if (!_element.isselected) {
                    return;
                }
                BarCodeFamilyElement ele2 = (BarCodeFamilyElement) _element;
                ele2.fontItalic = ele2.fontItalic == 1 ? 0 : 1;
                v.setSelected(_element.fontItalic == 1);
                addOperateRecord();
                ele2.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_underline:
                if (!_element.isselected) {
                    return;
                }
                BarCodeFamilyElement ele3 = (BarCodeFamilyElement) _element;
                ele3.fontUnderline = ele3.fontUnderline == 1 ? 0 : 1;
                v.setSelected(_element.fontUnderline == 1);
                addOperateRecord();
                ele3.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_delet_line:
                if (!_element.isselected) {
                    return;
                }
                BarCodeFamilyElement ele4 = (BarCodeFamilyElement) _element;
                ele4.fontDelete = ele4.fontDelete == 1 ? 0 : 1;
                v.setSelected(_element.fontDelete == 1);
                addOperateRecord();
                ele4.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
        }
    }

    /**
     * Exactly one direction icon ends up selected. Any textPlace other than 0 or 1, for example 5,
     * selects the vertical icon.
     */
    private void judgeTextLocation() {
        int textPlace = ((BarCodeFamilyElement) _element).textPlace;
        if (textPlace == 0) {
            ivTextDirectionLtr.setSelected(true);
            ivTextDirectionHor.setSelected(false);
            ivTextDirectionVer.setSelected(false);
        } else if (textPlace == 1) {
            ivTextDirectionLtr.setSelected(false);
            ivTextDirectionHor.setSelected(true);
            ivTextDirectionVer.setSelected(false);
        } else {
            ivTextDirectionLtr.setSelected(false);
            ivTextDirectionHor.setSelected(false);
            ivTextDirectionVer.setSelected(true);
        }
    }
}

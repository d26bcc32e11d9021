/*
 * Drives the attribute panel for a selected 2D code element, whose code type can be QR, Aztec,
 * PDF417 or Data Matrix. The element's content can come from an input dialog, a scan, speech or a
 * photo, and the panel also switches the code type, toggles a logo and nudges the element's
 * position. Each change is written into _element, init() then rebuilds it, and the drag view is
 * invalidated and refreshed. The field initializers read contentView, which works because Java
 * runs them only after the superclass constructor returns. bindElement must run before any
 * handler, since nearly every handler reads _element.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.app.view.stv2.core2.QrCodeFamilyElement;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class QrCodeAttrYY extends BaseAttrYY4 implements View.OnClickListener {
    /**
     * The picker index is the position in this array; B2d converts between that index and the
     * element's stored encoding value.
     */
    private final String[] encodingFormat = new String[]{"QR-CODE", "AZTEC", "PDF417", "DATA-MATRIX"};
    LinearLayout ll_attrs = contentView.findViewById(R.id.ll_attrs);
    private final CheckBox cbShowQrCodeLogo = contentView.findViewById(R.id.cb_show_qr_code_logo);
    /**
     * Format and style panels are toggled by the radio group so that only one is visible at a
     * time.
     */
    private LinearLayout ll_content = contentView.findViewById(R.id.ll_content);//格式化面板
    private LinearLayout ll_style = contentView.findViewById(R.id.ll_style);//样式面板
    private final TextView tvEncodingFormat;
    private ScrollView erScrollerView;

    public ScrollView getErScrollerView() {
        return erScrollerView;
    }

    public QrCodeAttrYY(NewActivityYY context) {
        super(context, R.id.er_layout_yy1, true);
        erScrollerView = contentView.findViewById(R.id.erScrollView);
        RadioGroup rg = contentView.findViewById(R.id.rg_qr_code_layout);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_qr_code_layout_format) {
                    ll_content.setVisibility(View.VISIBLE);
                    ll_style.setVisibility(View.GONE);
                } else {
                    ll_content.setVisibility(View.GONE);
                    ll_style.setVisibility(View.VISIBLE);
                }
            }
        });
        cbShowQrCodeLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The cast below requires the bound element to be a Barcode2DIndustryElement.
                if (_element == null) return;
                Barcode2DIndustryElement e = (Barcode2DIndustryElement) _element;
                e.isShowLogo = b;
                // init() rebuilds the element so that the logo flag takes effect before the
                // redraw.
                e.init();
                addOperateRecord();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        tvEncodingFormat = contentView.findViewById(R.id.tv_encoding_format);
        contentView.findViewById(R.id.rl_encoding_format).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择格式
                initEncodingFormat();
            }
        });
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫码获取数据
                ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, list, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View v, final int position) {
                        switch (position) {
                            case 0:
                                // Only the scan option is guarded against double taps.
                                if (CheckDoubleClick.isDoubleClick(v))
                                    return;
                                // Starts scanning with the QR request code; the scan result does
                                // not come back through this listener.
                                ScanCodeUtils.startScan(_context, CodeConstants.QR_SCAN_CODE_REQUEST_CODE);
                                break;
                            case 1:
                                //语音识别
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String str) {
                                        // Recognised speech replaces the content directly, with no
                                        // Data Matrix check.
                                        _element._content = str;
                                        addOperateRecord();
                                        _element.init();
                                        DrawAreaYY.dragView.invalidate();
                                        DrawAreaYY.dragView.refreshImage();
                                    }
                                });
                                break;
                            case 2:
                                //图片识别
                                new Ocr().takePhoto(_context, 7531);
                                break;

                        }
                    }
                });
            }
        });

        textContent = (TextView) contentView.findViewById(R.id.tv_now);
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                // Edits are accepted only while the element is selected; an empty input string is
                // ignored below.
                if (_element.isselected == false) return;
                new TagAttributeInputDialog(_context, "", "", -1, _element._content, -1,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String str) {
                                if (TextUtils.isEmpty(str)) {
                                    return;
                                }

                                // Encoding value 6 is the one checked with B2d's Data Matrix rule,
                                // and content that fails the check is not applied.
                                if (_element.encoding == 6) {
                                    boolean bol = B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, str, true);
                                    if (!bol) {
                                        return;
                                    }
                                }
                                // In input mode 0 with a positive ddStep, the new text is also
                                // shown in tv_datapages.
                                if (_element.inputMode == 0) {
                                    if (_element.ddStep > 0) {
                                        tv_datapages.setText(str);
                                    }
                                }


                                // Called with the new string before _content is overwritten, so
                                // the element still holds the old text at that point.
                                resetTextByRecord(str, textContent);
                                _element._content = str;
                                _element.init();
                                DrawAreaYY.dragView.invalidate();
                                DrawAreaYY.dragView.refreshImage();
                            }
                        });
            }
        });
    }

    @Override
    public void bindElement(Element element) {
        super.bindElement(element);
        QrCodeFamilyElement qrCodeElement = (QrCodeFamilyElement) element;
        textContent.setText(element._content);
        initAttrs(qrCodeElement);
        // _element is assigned before setChecked, so if binding changes the checkbox state, the
        // logo listener acts on the new element.
        _element = element;
        _context.setVisibility(3);
        cbShowQrCodeLogo.setChecked(((QrCodeFamilyElement) _element).isShowLogo);
        DecimalFormat df = new DecimalFormat("0.0");

        // An element at exactly (100, 100) is moved to (10, 10); any other position is kept.
        if (element.left == 100 && element.top == 100) {//默认位置(100,100)的元素移到(10,10)
            element.left = 10;
            element.top = 10;
        }
        updateListener();
    }

    private void initAttrs(QrCodeFamilyElement qrCodeElement) {
        //样式
        radio(qrCodeElement);

        // Converts the stored encoding value to a picker index; the index must fall within 0 to 3
        // to match encodingFormat.
        int encodingFormatPostion = B2d.changeQrcodeToSelectFormatFromServerFormat(qrCodeElement.encoding);
        tvEncodingFormat.setText(encodingFormat[encodingFormatPostion]);
    }

    public void initEncodingFormat() {
        final ArrayList<EncodingFormat> options1Items = new ArrayList<>();
        for (int i = 0; i < encodingFormat.length; i++) {
            options1Items.add(new EncodingFormat(i, encodingFormat[i]));
        }
        // The dialog opens with the element's current format preselected.
        int recoverOption = B2d.changeQrcodeToSelectFormatFromServerFormat(_element.encoding);

        RadioFontSizeUtilDialog mRadioFontSizeUtilDialog = new RadioFontSizeUtilDialog(_context,
                _context.getString(R.string.encode2), recoverOption, options1Items, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                if (_element.isselected == false)
                    return;
                int encoding = B2d.changeQrcodeToServerFormatFromSelectFormat(options);
                // Switching to the Data Matrix value first checks the current content and keeps
                // the old encoding if the check fails.
                if (encoding == 6) {
                    boolean bol = B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, _element._content, true);
                    if (!bol) {
                        return;
                    }
                }
                _element.encoding = encoding;
                ((QrCodeFamilyElement) _element).encodingChanged();
                _element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                // The label is updated only after the change has been applied, so a rejected
                // choice leaves the old name showing.
                tvEncodingFormat.setText(options1Items.get(options).getName());
            }

            @Override
            public void onCanceled(View clickedView) {

            }

            @Override
            public void onOptionsSelectChanged(int options) {

            }
        });
        mRadioFontSizeUtilDialog.show();
    }

    @Override
    public void updateListener() {
        // With no bound element, the base listeners are not set up either.
        if (_element == null) return;
        super.updateListener();
        ll_attrs.setOnClickListener(null);
        textContent.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Every nudge needs a selected element; a locked element (isLock == 1) does not move.
        if (_element.isselected == false)
            return;
        switch (v.getId()) {
            case R.id.jia_x_qr://X+
                if (_element.isLock == 1) return;
                // Each tap moves by one unit of the element's scale; for example, with scale 8,
                // left goes from 10 to 18.
                _element.left += _element.scale * 1.0f;
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_x_qr://X-
                if (_element.isLock == 1) return;
                _element.left -= _element.scale * 1.0f;
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_y_qr://Y-
                if (_element.isLock == 1) return;
                _element.top -= _element.scale * 1.0f;
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jia_y_qr://Y+
                if (_element.isLock == 1) return;
                _element.top += _element.scale * 1.0f;
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
        }
    }

    /**
     * Writes the string into the text view and the element and redraws, without the Data Matrix
     * check or an operation record.
     */
    public void Currency(String str) {
        textContent.setText(str);
        _element._content = str;
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();

    }

}

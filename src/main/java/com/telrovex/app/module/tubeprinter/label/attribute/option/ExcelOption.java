/*
 * Drives the Excel-data part of a label element's attribute panel. It switches an element between
 * manual and Excel input, edits content by typing, scanning, speech or photo recognition, picks
 * encoding formats, and pages through rows and columns of the spreadsheet that TubeTFBaseActivity
 * holds statically. The constructor binds the layout and wires the controls to onClick, which does
 * nothing unless bindElement has supplied a selected, unlocked element. Row 0 of the data source
 * is the header row and data rows are addressed from 1, so a source of size one or less is treated
 * as having no data. Most content changes end by re-initialising the element, recording an
 * operation on the activity and invalidating DrawAreaYY.dragView. Table elements keep per-cell
 * state in maps keyed by the selected position.
 */
package com.telrovex.app.module.tubeprinter.label.attribute.option;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrExcelBinding;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.dialog.ExcelImportDialog;
import com.telrovex.app.module.tubeprinter.dialog.InputConfirmDialog;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TerminalTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.BarCodeRegexUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * T fixes the element kind the panel is bound to, and the element's type code picks the branch
 * each method takes. Types 1, 3, 5 and 14 are cast to TextTubeElement, QrCodeTubeElement,
 * TableTubeElement and TerminalTubeElement, and type 2 goes through the B1d barcode calls.
 */
public class ExcelOption<T extends TubeElement> implements View.OnClickListener {
    public LayoutAttrExcelBinding binding;

    protected TubeTFBaseActivity activity;
    /**
     * Null until bindElement runs. onClick dereferences it without a check, so bindElement must be
     * called before the panel can receive clicks.
     */
    protected T element;

    // 编码格式-数据源
    private ArrayList<EncodingFormat> list;

    /**
     * Binds the layout to parentView and keeps the passed format list for label lookups; the
     * element is supplied later through bindElement.
     */
    public ExcelOption(TubeTFBaseActivity activity, View parentView, ArrayList<EncodingFormat> qrEncodingFormats) {
        this.activity = activity;
        binding = LayoutAttrExcelBinding.bind(parentView);

        list = qrEncodingFormats;

        initViews();
        initListener();
    }

    private void initViews() {

    }

    private void initListener() {
        // Checking a radio button, including programmatically in bindElement, fires this listener,
        // which is how mode changes reach switchToExcel and switchToInput.
        binding.rgInputContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbExcelInput:
                        switchToExcel();
                        break;
                    case R.id.rdbManualInput:
                        switchToInput();
                        break;
                }
            }
        });

        // The remaining controls all route through onClick, which filters on selection and lock
        // state before dispatching by view id.
        binding.tvContent.setOnClickListener(this);
        binding.imgScanCode.setOnClickListener(this);
        binding.tvFileName.setOnClickListener(this);
        binding.tvDataColumName.setOnClickListener(this);
        binding.tvDataIndex.setOnClickListener(this);

        binding.btnFirstData.setOnClickListener(this);
        binding.btnPreviewData.setOnClickListener(this);
        binding.btnNextData.setOnClickListener(this);
        binding.btnLastData.setOnClickListener(this);

        binding.tvEncodingFormat.setOnClickListener(this);

        binding.tvPrintStartRange.setOnClickListener(this);
        binding.tvPrintEndRange.setOnClickListener(this);
    }

    /**
     * Shows the manual content field and hides the Excel file and row/column controls. It then
     * recomputes element.inputMode and hands the label to the activity so its Excel status can be
     * refreshed.
     */
    private void switchToInput() {
        TubeToast.cancel();

        binding.layoutQRCodeContent.setVisibility(View.VISIBLE);
        binding.layoutExcelFileName.setVisibility(View.GONE);
        binding.layoutExcelOption.setVisibility(View.GONE);

        // For a table only the selected cell is set to manual, and the element stays in Excel mode
        // while any cell still has mode "1"; empty keys and keys without a comma are skipped.
        // Example: modes {"0,1":"1","0,2":"0"} after switching cell 0,2 still give inputMode 1.
        if (element.type == 5) {
            TableTubeElement ttbe = (TableTubeElement) element;
            //手动
            String selectedPosition = ttbe.getSelectedPosition();
            ttbe.textInputMode.put(selectedPosition, "0");

            // 只要还有单元格使用Excel，表格仍为Excel模式
            int inputMode = 0;
            Iterator<Map.Entry<String, String>> iterator = ttbe.textInputMode.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                String value = next.getValue();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                if (key.contains(",")) {
                    if ("1".equals(value)) {
                        inputMode = 1;
                        break;
                    }
                }
            }
            element.inputMode = inputMode;
        } else if (element.type == 14) {
            // Terminal elements show their cell list instead of the single content field, so the
            // content layout made visible above is hidden again.
            binding.layoutQRCodeContent.setVisibility(View.GONE);
            binding.rvTerminalContent.setVisibility(View.VISIBLE);
            element.inputMode = 0;
        } else {
            element.inputMode = 0;
        }

        // element.lb is cast to TubeLabel here and in the print-range code, so the element must
        // belong to a TubeLabel.
        TubeLabel label = (TubeLabel) element.lb;
        activity.updateLabelExcelStatues(label);
    }

    /**
     * Marks the element as Excel-driven. When spreadsheet data exists, it reveals the row/column
     * controls and pulls the current cell into the element through updateDateRefreshAttributeUi;
     * without data it only clears the file name so a file can be picked.
     */
    private void switchToExcel() {
        TubeToast.show(R.string.switch_to_excel);

        binding.layoutExcelFileName.setVisibility(View.VISIBLE);
        binding.layoutQRCodeContent.setVisibility(View.GONE);

        // A table records Excel mode only for its selected cell, while inputMode below is set to 1
        // for the whole element.
        if (element.type == 5) {
            TableTubeElement ttbe = (TableTubeElement) element;
            //Excel
            String selectedPosition = ttbe.getSelectedPosition();
            ttbe.textInputMode.put(selectedPosition, "1");
        } else if (element.type == 14) {
            binding.rvTerminalContent.setVisibility(View.GONE);
        }

        element.inputMode = 1;
        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        // More than one list means a header row plus at least one data row; a header alone counts
        // as no data.
        if (excelDataSource.size() > 1) {
            binding.layoutExcelOption.setVisibility(View.VISIBLE);

            String excelFileName = TubeTFBaseActivity.getExcelFileName();
            // A null or empty file name is displayed as an empty string.
            if (TextUtils.isEmpty(excelFileName)) {
                excelFileName = "";
            }
            binding.tvFileName.setText(excelFileName);

            updateDateRefreshAttributeUi();
        } else {
            binding.tvFileName.setText("");
        }

        TubeLabel label = (TubeLabel) element.lb;
        activity.updateLabelExcelStatues(label);
    }

    /**
     * Assigns the element first, because checking a radio button below can fire the group listener
     * and run a mode switch against this.element. It then fills the content, Excel file, column,
     * row, print range and encoding format from the element's stored state, and hides sections
     * that do not apply to its type.
     */
    public void bindElement(T e) {
        this.element = e;

        if (element.inputMode == 0) {
            //手动
            binding.rdbManualInput.setChecked(true);
        } else {
            //Excel
            binding.rdbExcelInput.setChecked(true);
        }

        binding.tvContent.setText(element._content);

        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        if (element.inputMode == 1 && excelDataSource.size() > 1) {
            String excelFileName = TubeTFBaseActivity.getExcelFileName();
            if (TextUtils.isEmpty(excelFileName)) {
                excelFileName = "";
            }
            binding.tvFileName.setText(excelFileName);

            binding.tvDataColumName.setText(element.dataSourceColName);

            // The row text is "current/total data rows"; a source holding a header plus 3 rows,
            // with row index 2, shows "2/3".
            binding.tvDataIndex.setText(element.dataSourceRowIndex + "/" + (TubeTFBaseActivity.getExcelDataSource().size()-1));
        }

        binding.tvPrintStartRange.setText(String.valueOf(((TubeLabel) e.lb).excelPrintRangeStart));
        binding.tvPrintEndRange.setText(String.valueOf(((TubeLabel) e.lb).excelPrintRangeEnd));

        // The stored format code is converted to a position in list, so list must be ordered to
        // match that conversion; B2d does this for type 3 and B1d for type 2.
        if (element.type == 3) {
            int qrcodeToSelectFormatFromServerFormat = B2d.changeQrcodeToSelectFormatFromServerFormat(element.encoding);
            binding.tvEncodingFormat.setText(list.get(qrcodeToSelectFormatFromServerFormat).getName());
        } else if (element.type == 1) {
            binding.layoutEncodingFormat.setVisibility(View.GONE);
        } else if (element.type == 2) {
            int barcodeToSelectFormatFromServerFormat = B1d.changeBarcodeToSelectFormatFromServerFormat(element.bformat);
            binding.tvEncodingFormat.setText(list.get(barcodeToSelectFormatFromServerFormat).getName());
        } else if (element.type == 5) {
            binding.layoutEncodingFormat.setVisibility(View.GONE);
        } else if (element.type == 14) {
            // Terminal elements hide content, format, print range and row index, because their
            // content is filled from many rows at once in updateDateRefreshAttributeUi.
            binding.layoutQRCodeContent.setVisibility(View.GONE);
            binding.layoutEncodingFormat.setVisibility(View.GONE);
            binding.layoutPrintRange.setVisibility(View.GONE);
            binding.layoutDataIndex.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A click is ignored unless the element is selected and its lock flag is not 1.
        if (!(element.isselected && element.isLock != 1)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvFileName:
                chooseExcelFile();
                break;
            case R.id.tvDataColumName:
                chooseColumName();
                break;

            case R.id.btnFirstData:
                choosepreviewFirst();
                break;
            case R.id.btnPreviewData:
                choosePreviewPrevious();
                break;
            case R.id.btnNextData:
                choosePreviewNext();
                break;
            case R.id.btnLastData:
                choosePreviewLast();
                break;

            case R.id.tvDataIndex:
                chooseDataIndex();
                break;

            case R.id.tvContent:
                inputContent();
                break;
            case R.id.imgScanCode:
                scanCode();
                break;

            case R.id.tvEncodingFormat:
                chooseEncodingFormat();
                break;

            case R.id.tvPrintStartRange:
                inputPrintStartRange();
                break;
            case R.id.tvPrintEndRange:
                inputPrintEndRange();
                break;
        }
    }

    /**
     * 输入内容方法
     */
    protected void inputContent() {
        if (this.element == null) {
            return;
        }
        if (!this.element.isselected) {
            return;
        }
        // The defaults mean no hint, no length limit and no explicit input type. Barcodes get a
        // hint, and table cells edit the selected cell's own text from contentmap with a
        // 50-character limit and input type 65536.
        String hintString = null;
        String currentContent = this.element._content;
        int limitMaxCount = -1;
        int inputType = -1;
        if (this.element.type == 2) {
            hintString = activity.getString(R.string.one_dimensional_code_display_character);
        } else if (this.element.type == 5) {
            TableTubeElement ttbe = (TableTubeElement) element;
            String selectedPosition = ttbe.getSelectedPosition();
            currentContent = ttbe.contentmap.get(selectedPosition);
            limitMaxCount = 50;
            inputType = 65536;
        }

        String finalContent = currentContent;
        // The dialog returns text asynchronously, so the callback re-checks selection and ignores
        // empty text or text equal to what was shown.
        new TagAttributeInputDialog(activity, "", "", inputType, hintString, currentContent, limitMaxCount, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String text) {
                if (!element.isselected) {
                    return;
                }
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (text.equals(finalContent)) {
                    return;
                }

                // Checks by type: text elements update at once, and a type-3 element with encoding
                // 6 must pass the DATA_MATRIX check. Barcode text over 80 characters is refused,
                // and the rule check's result only rejects when it is empty, since the typed text
                // itself is stored. Tables also write the text into the selected cell.
                if (element.type == 1) {
                    element._content = text;
                    ((TextTubeElement) element).contentChanged();
                } else if (element.type == 3) {
                    if (element.encoding == 6 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, text, true)) {
                        return;
                    }
                } else if (element.type == 2) {
                    if (text.length() > 80) {
                        TubeToast.show(activity.getString(R.string.cannot_generate_one_dimensional_code));
                        return;
                    }

                    String newContentWithjudgeContentRule = B1d.getNewContentWithjudgeContentRule(element.bformat, activity, element._context, text, true);
                    if (newContentWithjudgeContentRule.isEmpty()) {
                        return;
                    }
                } else if (element.type == 5) {
                    TableTubeElement ttbe = (TableTubeElement) element;
                    String selectedPosition = ttbe.getSelectedPosition();
                    ttbe.contentmap.put(selectedPosition, text);
                }

                // Shared tail: store the text, recompute font size and geometry, add an operation
                // record, then redraw the canvas and resize the label to fit the new content.
                element._content = text;

                element.setFontSize();
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.updateLabelWidthByContent();

                binding.tvContent.setText(text);
            }
        });
    }

    /**
     * 添加操作记录
     */
    protected void addOperateRecord() {
        // No record is made when the panel was built without an activity.
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    /**
     * 扫描功能
     */
    protected void scanCode() {
        // The options are positional: 0 starts a scan, 1 speech recognition and 2 photo
        // recognition, matched by position in onItemClick below.
        ArrayList<String> list = new ArrayList<>();
        list.add(activity.getString(R.string.scan_it));
        list.add(activity.getString(R.string.speech_recognition));
        list.add(activity.getString(R.string.picture_recognition));

        new ListDialog(activity, list, new ListDialog.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        // Stops a double tap from launching two scans.
                        if (CheckDoubleClick.isDoubleClick(view)) {
                            return;
                        }
                        // Each element type maps to its own request code, so the scan result comes
                        // back under a code tied to the element type. Types without a mapping,
                        // such as 14, start no scan.
                        int scanCodeReqestCode = -1;

                        if (element.type == 1) {
                            scanCodeReqestCode = CodeConstants.TEXT_SCAN_CODE_REQUEST_CODE;
                        } else if (element.type == 3) {
                            scanCodeReqestCode = CodeConstants.QR_SCAN_CODE_REQUEST_CODE;
                        } else if (element.type == 2) {
                            scanCodeReqestCode = CodeConstants.BAR_SCAN_CODE_REQUEST_CODE;
                        } else if (element.type == 5) {
                            scanCodeReqestCode = CodeConstants.TABLE_SCAN_CODE_REQUEST_CODE;
                        }

                        if (scanCodeReqestCode != -1) {
                            ScanCodeUtils.startScan(activity, scanCodeReqestCode);
                        }
                        break;
                    case 1:
                        // The field text is saved before recognition so it can be restored when
                        // the recognized text fails the QR or barcode check.
                        CharSequence oldContent = binding.tvContent.getText();
                        //语音识别
                        new Speech().setOnVoiceInputListener(activity, binding.tvContent, new Speech.OnSuccessfulRecognition() {
                            @Override
                            public void onSuccessfulRecognition(String svc) {

                                if (element.type == 1) {
                                    element._content = svc;
                                    ((TextTubeElement) element).contentChanged();
                                } else if (element.type == 3) {
                                    if (element.encoding == 6 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, svc, true)) {
                                        binding.tvContent.setText(oldContent);
                                        return;
                                    }
                                } else if (element.type == 2) {
                                    String newContentWithjudgeContentRule = B1d.getNewContentWithjudgeContentRule(element.bformat, activity, element._context, svc, true);
                                    if (newContentWithjudgeContentRule.isEmpty()) {
                                        binding.tvContent.setText(oldContent);
                                        return;
                                    }
                                } else if (element.type == 5) {
                                    TableTubeElement ttbe = (TableTubeElement) element;
                                    String selectedPosition = ttbe.getSelectedPosition();
                                    ttbe.contentmap.put(selectedPosition, svc);
                                }
                                // Unlike inputContent, this path does not recompute the font size
                                // or resize the label; it stores, records, re-initialises and
                                // redraws.
                                element._content = svc;

                                addOperateRecord();
                                element.init();
                                DrawAreaYY.dragView.invalidate();
                            }
                        });
                        break;
                    case 2:
                        // Photo recognition also uses one request code per type; any other type
                        // does nothing.
                        if (element.type == 1) {
                            new Ocr().takePhoto(activity, CodeConstants.TEXT_ORC_CODE_REQUEST_CODE);
                        } else if (element.type == 3) {
                            new Ocr().takePhoto(activity, CodeConstants.OR_ORC_CODE_REQUEST_CODE);
                        } else if (element.type == 2) {
                            new Ocr().takePhoto(activity, CodeConstants.BAR_ORC_CODE_REQUEST_CODE);
                        } else if (element.type == 5) {
                            new Ocr().takePhoto(activity, CodeConstants.TABLE_ORC_CODE_REQUEST_CODE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 选字符串编码格式
     */
    public void chooseEncodingFormat() {
        if (!this.element.isselected) {
            return;
        }
        // 根据元素类型取当前选中的编码格式
        int value = 0;
        // The dialog is preselected with the element's current format converted to a list
        // position; other types preselect position 0.
        if (element.type == 3) {
            value = B2d.changeQrcodeToSelectFormatFromServerFormat(element.encoding);
        } else if (element.type == 2) {
            value = B1d.changeBarcodeToSelectFormatFromServerFormat(element.bformat);
        }
        new RadioFontSizeUtilDialog(activity, activity.getString(R.string.encode2), value,
                list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                // A QR choice is converted from list position to a stored code. Choosing code 6 is
                // refused unless the current content passes the DATA_MATRIX check, which leaves
                // the encoding unchanged.
                if (element.type == 3) {
                    // 把二维码的选择格式转化为标准格式
                    int qrcodeToServerFormatFromSelectFormat = B2d.changeQrcodeToServerFormatFromSelectFormat(options);
                    //（标准格式）--选择了data matrix时需要校验内容
                    if (qrcodeToServerFormatFromSelectFormat == 6 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, element._content, true)) {
                        return;
                    }
                    element.encoding = qrcodeToServerFormatFromSelectFormat;
                    ((QrCodeTubeElement) element).encodingChanged();
                } else if (element.type == 2) {
                    //把一维码的选择格式转化为标准格式
                    int barcodeToServerFormatFromSelectFormat = B1d.changeBarcodeToServerFormatFromSelectFormat(list.get(options).getTag());
                    String newContent = B1d.getNewContentWithjudgeContentRule(barcodeToServerFormatFromSelectFormat, activity, element._context, element._content, true);
                    if (newContent.isEmpty()) {
                        return;
                    }
                    // 把标准格式赋值给元素
                    element.bformat = barcodeToServerFormatFromSelectFormat;
                    element._content = newContent;
                    binding.tvContent.setText(newContent);
                }
                // Runs after either type's branch, and the format label is then set from the
                // chosen list item.
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();

                binding.tvEncodingFormat.setText(list.get(options).getName());
            }

            @Override
            public void onCanceled(View view) {
            }

            @Override
            public void onOptionsSelectChanged(int options) {
            }
        }).show();
    }

    /**
     * 选择EXCEL文件方法
     */
    protected void chooseExcelFile() {
        // Excel selection is refused while the activity reports a serial-number element.
        if (activity.isExistSerialNumberElement()) {
            TubeToast.show(R.string.unable_select_excel_because_serial_number_hint);
            return;
        }
        // When another element or another stored label already uses the loaded spreadsheet, a
        // change is confirmed first and then goes through ExcelImportDialog. Otherwise the local
        // file list opens, and its result returns to the activity under
        // CHOOSE_LOCAL_EXCEL_REQUEST_CODE.
        boolean flag = isUsedExcelExceptCurrentElement();
        if (flag) {
            DialogUtils.showConfirmDialog(activity, R.string.tip, R.string.change_excel_tip, R.string.cancel, R.string.confirm_change, new DialogUtils.OnSelectedListener() {
                @Override
                public void onConfirm() {
                    new XPopup.Builder(activity).asCustom(new ExcelImportDialog(activity)).show();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // 跳转Excel界面
            Intent intent = new Intent(activity, ExcelListActivityYY.class);
            activity.startActivityForResult(intent, CodeConstants.CHOOSE_LOCAL_EXCEL_REQUEST_CODE);
        }
    }

    // 判断除了本元素以外的其他元素是否已经使用Excel
    protected boolean isUsedExcelExceptCurrentElement() {
        // With no data rows nothing can be using Excel, so the answer is false before any element
        // or database lookup.
        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        if (excelDataSource == null || excelDataSource.size() <= 1) {
            return false;
        }

        // Checks the other elements on this label first, and only then asks LabelDbManager about
        // other labels by LabelId.
        for (Element e : element.lb.elements) {
            if (e == element) {
                continue;
            }

            if (e.inputMode == 1) {
                return true;
            }
        }

        return LabelDbManager.isUsedExcelExceptCurrentLabel(element.lb.LabelId);
    }

    // 获取打印起始范围
    private int getRangeStart() {
        // An empty field is read as 1, the lowest start the range input accepts.
        String text = binding.tvPrintStartRange.getText().toString();
        return !TextUtils.isEmpty(text) ? Integer.parseInt(text) : 1;
    }

    // 获取打印结束范围
    private int getRangeEnd() {
        // Also reads an empty field as 1, so with an empty end field any start above 1 is refused.
        String text = binding.tvPrintEndRange.getText().toString();
        return !TextUtils.isEmpty(text) ? Integer.parseInt(text) : 1;
    }

    // 输入打印起始范围
    protected void inputPrintStartRange() {
        // The start must be non-empty, at least 1 and not above the end currently shown; with end
        // 10, entering 12 shows a toast and keeps the old value. Accepted values go to the label's
        // excelPrintRangeStart and to the field.
        String currentContent = binding.tvPrintStartRange.getText().toString();
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(
                new InputConfirmDialog(activity, R.string.please_input_start_print_range, currentContent,
                        3, 2, new InputConfirmDialog.OnInputListener() {
                    @Override
                    public void onConfirm(String content) {
                        if (TextUtils.isEmpty(content)) {
                            TubeToast.show(R.string.print_range_not_empty);
                            return;
                        }
                        int start = Integer.parseInt(content);
                        if (start < 1) {
                            TubeToast.show(R.string.print_range_not_less);
                            return;
                        }
                        int rangeEnd = getRangeEnd();
                        if (start > rangeEnd) {
                            TubeToast.show(activity.getString(R.string.print_range_not_than_end));
                            return;
                        }

                        ((TubeLabel) element.lb).excelPrintRangeStart = start;

                        binding.tvPrintStartRange.setText(String.valueOf(start));
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        )).show();
    }

    // 输入打印结束范围
    protected void inputPrintEndRange() {
        // The end must be non-empty, not below the shown start and not above getExcelDataTotal.
        // With 120 data rows and start 5, entering 200 is refused with 120 appended to the
        // message.
        String currentContent = binding.tvPrintEndRange.getText().toString();
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(
                new InputConfirmDialog(activity, R.string.please_input_end_print_range, currentContent, 4, 2,
                        new InputConfirmDialog.OnInputListener() {
                            @Override
                            public void onConfirm(String content) {
                                if (TextUtils.isEmpty(content)) {
                                    TubeToast.show(R.string.print_range_not_empty);
                                    return;
                                }
                                int end = Integer.parseInt(content);
                                int rangeStart = getRangeStart();
                                if (end < rangeStart) {
                                    TubeToast.show(R.string.print_range_not_less_start);
                                    return;
                                }
                                int excelDataTotal = getExcelDataTotal();
                                if (end > excelDataTotal) {
                                    TubeToast.show(activity.getString(R.string.print_range_not_than) + excelDataTotal);
                                    return;
                                }

                                ((TubeLabel) element.lb).excelPrintRangeEnd = end;

                                binding.tvPrintEndRange.setText(String.valueOf(end));
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                )).show();
    }

    /**
     * 选择数据列
     */
    protected void chooseColumName() {
        // Offers the header row as column choices, preselecting the element's column or, for a
        // table, the selected cell's column; nothing happens when there are no data rows.
        if (!this.element.isselected) {
            return;
        }
        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        if (excelDataSource.size() > 1) {
            List<String> columNameList = excelDataSource.get(0);
            int selectIndex = this.element.dataSourceColIndex;
            if (element != null && element.type == 5) {
                TableTubeElement ttbe = (TableTubeElement) element;
                selectIndex = ttbe.getExcelColumIndex(ttbe.getSelectedPosition());
            }
            new RadioUtilDialog(activity, activity.getString(R.string.Data_listing2), selectIndex,
                    columNameList, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int options) {
                    // A table applies the chosen column to every cell listed in callarray, not
                    // only the selected one, and resets each of those cells to data row 1.
                    if (element != null && element.type == 5) {
                        TableTubeElement ttbe = (TableTubeElement) element;
                        // Entries are split on "|", and those longer than two characters have
                        // their parentheses removed to form map keys; "(0,1)|(0,2)" yields keys
                        // "0,1" and "0,2".
                        String[] cells = ttbe.callarray.split("\\|");
                        for (int i = 0; i < cells.length; i++) {
                            String key = cells[i];
                            if (key.length() > 2) {
                                key = key.replace("(", "");
                                key = key.replace(")", "");

                                ttbe.textExcelRowIndex.put(key, "1");
                                ttbe.textExcelColIndex.put(key, String.valueOf(options));
                            }
                        }

                        updateDateRefreshAttributeUi();
                    } else {
                        // A new column restarts at the first data row, since row 0 is the header.
                        element.dataSourceColIndex = options;

                        element.dataSourceRowIndex = 1;

                        updateDateRefreshAttributeUi();
                    }
                }
            }).show();
        }
    }

    /**
     * EXCEL读取第一行数据
     */
    protected void choosepreviewFirst() {
        // Row 1 is the first data row because row 0 holds the column names.
        if (element.type == 5) {
            TableTubeElement ttbe = (TableTubeElement) element;
            String selectedPosition = ttbe.getSelectedPosition();
            ttbe.textExcelRowIndex.put(selectedPosition, "1");
        } else {
            // Excel当前行数
            element.dataSourceRowIndex = 1;
        }

        updateDateRefreshAttributeUi();
    }

    /**
     * EXCEL读取最后一行数据
     */
    protected void choosePreviewLast() {
        // The last data row index equals size minus one; a header plus 3 rows gives 3.
        int size = TubeTFBaseActivity.getExcelDataSource().size() - 1;
        if (element.type == 5) {
            TableTubeElement ttbe = (TableTubeElement) element;
            String selectedPosition = ttbe.getSelectedPosition();
            ttbe.textExcelRowIndex.put(selectedPosition, String.valueOf(size));
        } else {
            element.dataSourceRowIndex = size;
        }

        updateDateRefreshAttributeUi();
    }

    /**
     * EXCEL上一条数据方法
     */
    protected void choosePreviewPrevious() {
        // Steps back one row but never below 1; at row 1 the index stays and the refresh still
        // runs.
        if (element.type == 5) {
            TableTubeElement ttbe = (TableTubeElement) element;
            String selectedPosition = ttbe.getSelectedPosition();
            int rowIndex = ttbe.getRowIndex(selectedPosition);
            int resultIndex = rowIndex;
            if (rowIndex > 1) {
                resultIndex = rowIndex - 1;
            }
            ttbe.textExcelRowIndex.put(selectedPosition, String.valueOf(resultIndex));
        } else {
            int rowIndex = element.dataSourceRowIndex;
            if (rowIndex > 1) {  //数据行索引不能小于1
                rowIndex = rowIndex - 1;
            }
            element.dataSourceRowIndex = rowIndex;
        }

        updateDateRefreshAttributeUi();
    }

    /**
     * EXCEL读取下一条
     */
    protected void choosePreviewNext() {
        // Steps forward but never past the last data row; with 3 data rows, row 3 stays 3.
        int size = TubeTFBaseActivity.getExcelDataSource().size() - 1;
        if (element.type == 5) {
            TableTubeElement ttbe = (TableTubeElement) element;
            String selectedPosition = ttbe.getSelectedPosition();
            int rowIndex = ttbe.getRowIndex(selectedPosition);
            int resultIndex = rowIndex;
            if (rowIndex < size) {
                resultIndex = rowIndex + 1;
            }
            ttbe.textExcelRowIndex.put(selectedPosition, String.valueOf(resultIndex));
        } else {
            int rowIndex = element.dataSourceRowIndex;
            if (rowIndex < size) {  //数据行索引不能大于当前最大值
                rowIndex = rowIndex + 1;
            }
            element.dataSourceRowIndex = rowIndex;
        }

        updateDateRefreshAttributeUi();
    }

    /**
     * 选择EXCEL数据行
     */
    protected void chooseDataIndex() {
        // Takes the current row from the "row/total" text, so "2/3" preselects "2"; the label must
        // contain a slash.
        String oldDataIndex = binding.tvDataIndex.getText().toString();
        oldDataIndex = oldDataIndex.substring(0, oldDataIndex.indexOf('/'));
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(
                new InputConfirmDialog(activity, R.string.qsrtzy, oldDataIndex, R.string.please_input_data_row, 3, 2, new InputConfirmDialog.OnInputListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Only 1 through the number of data rows is accepted. 0 or below, and
                        // values above the count, show a toast, the latter with the count
                        // appended.
                        if (TextUtils.isEmpty(text)) {
                            TubeToast.show(R.string.preview_data_row_not_empty);
                        } else {
                            int rowIndex = Integer.parseInt(text);
                            int size = TubeTFBaseActivity.getExcelDataSource().size() - 1;
                            if (rowIndex <= 0) {
                                TubeToast.show(R.string.preview_data_row_one_start);
                            } else if (rowIndex > size) {
                                TubeToast.show(activity.getString(R.string.preview_data_row_not_than) + size);
                            } else {
                                if (element.type == 5) {
                                    TableTubeElement ttbe = (TableTubeElement) element;
                                    String selectedPosition = ttbe.getSelectedPosition();
                                    ttbe.textExcelRowIndex.put(selectedPosition, String.valueOf(rowIndex));
                                } else {
                                    element.dataSourceRowIndex = rowIndex;
                                }

                                updateDateRefreshAttributeUi();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })).show();
    }

    /**
     * @description 设置扫描识别后的内容
     */
    public void Currency(String imageContent) {
        // Applies text from a scan or recognition result with the same per-type checks as
        // inputContent, but without the empty or unchanged tests. Rejected QR or barcode text
        // leaves both the element and the field untouched.
        if (element.type == 1) {
            element._content = imageContent;
            ((TextTubeElement) element).contentChanged();
        } else if (element.type == 3) {
            if (element.encoding == 6 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, imageContent, true)) {
                return;
            }
        } else if (element.type == 2) {
            String newContentWithjudgeContentRule = B1d.getNewContentWithjudgeContentRule(element.bformat, activity, element._context, imageContent, true);
            if (newContentWithjudgeContentRule.isEmpty()) {
                return;
            }
        } else if (element.type == 5) {
            TableTubeElement ttbe = (TableTubeElement) element;
            String selectedPosition = ttbe.getSelectedPosition();
            ttbe.contentmap.put(selectedPosition, imageContent);
        }
        binding.tvContent.setText(imageContent);

        element._content = imageContent;

        element.init();
        addOperateRecord();
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Empty content falls back to a fixed placeholder for barcodes and QR codes, so those elements
     * have something to encode, while other types keep the empty value. Non-empty barcode content
     * failing the Code 128 pattern only raises an optional toast and is stored anyway.
     */
    protected void setElementContent(T e, String content, boolean isShowToast) {
        if (TextUtils.isEmpty(content)) {
            if (e.type == 2) {
                content = "12345678";
            } else if (e.type == 3) {
                content = "0";
            }
        } else {
            if (e.type == 2) {
                if (!BarCodeRegexUtils.isBarCode128(content) && isShowToast) {
                    TubeToast.show(R.string.bzcywmgs);
                }
            }
        }
        e._content = content;
    }

    /**
     * @description 刷新EXCEL界面内容
     */
    public void updateDateRefreshAttributeUi() {
        // The file name, option layout and print range are refreshed even for an unselected
        // element; only the data pull below requires selection.
        binding.tvFileName.setText(TubeTFBaseActivity.getExcelFileName());

        binding.layoutExcelOption.setVisibility(View.VISIBLE);

        binding.tvPrintStartRange.setText(String.valueOf(((TubeLabel) element.lb).excelPrintRangeStart));
        binding.tvPrintEndRange.setText(String.valueOf(((TubeLabel) element.lb).excelPrintRangeEnd));

        if (!this.element.isselected) {
            return;
        }

        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        int excelDataSourceSize = excelDataSource.size();
        // Row 0 supplies the column names. The element's stored column is bounds-checked against
        // it for every type, and an out-of-range column only logs and stops before any content
        // change.
        if (excelDataSourceSize > 1) {
            List<String> columNameList = excelDataSource.get(0);
            if (this.element.dataSourceColIndex >= columNameList.size()) {
                LogUtils.i("element.dataSourceColIndex:" + this.element.dataSourceColIndex + ", columNameList.size:" + columNameList.size());
                return;
            }

            // For a table, read the selected cell's column and row and write them back with the
            // column name. Then copy excelDataSource[row][column] into contentmap and the
            // element's content.
            if (element.type == 5) {
                TableTubeElement ttbe = (TableTubeElement) element;
                String selectedPosition = ttbe.getSelectedPosition();

                int index = ttbe.getExcelColumIndex(selectedPosition);
                if (index >= columNameList.size()) {
                    LogUtils.i("cell colIndex:" + index + ", columNameList.size:" + columNameList.size());
                    return;
                }
                ttbe.textExcelColIndex.put(selectedPosition, String.valueOf(index));
                String columName = columNameList.get(index);
                ttbe.textExcelSourceColName.put(selectedPosition, columName);
                binding.tvDataColumName.setText(columName);

                int rowIndex = ttbe.getRowIndex(selectedPosition);
                ttbe.textExcelRowIndex.put(selectedPosition, String.valueOf(rowIndex));
                binding.tvDataIndex.setText(rowIndex + "/" + (excelDataSource.size() - 1));

                String content = excelDataSource.get(rowIndex).get(index);
                ttbe.contentmap.put(selectedPosition, content);

                element._content = content;
                binding.tvContent.setText(content);
            } else if (element.type == 14) {
                element.dataSourceColName = columNameList.get(element.dataSourceColIndex);
                binding.tvDataColumName.setText(element.dataSourceColName);
                binding.tvDataIndex.setText(element.dataSourceRowIndex + "/" + (excelDataSource.size() - 1));

                TerminalTubeElement ttbe = (TerminalTubeElement) element;
                // A terminal gets one cell per data row, capped at 80: with 100 data rows a toast
                // is shown and rows 1 to 80 fill the cells from the element's column. The cell
                // list is cleared and resized first, and the activity's terminal panel is
                // refreshed afterwards.
                int cellCount = excelDataSource.size() - 1;
                int count = 80;
                if (cellCount > count) {
                    TubeToast.show(activity.getString(R.string.terminal_cell_count_only_80));
                    cellCount = count;
                }
                ttbe.terminalCellBeans.clear();
                ttbe.setCellCount(cellCount);

                // Data rows start at 1 while cells start at 0, hence get(i-1).
                for (int i = 1; i <= cellCount; i++) {
                    List<String> cellDatas = excelDataSource.get(i);
                    String cellData = cellDatas.get(element.dataSourceColIndex);
                    ttbe.terminalCellBeans.get(i-1).setContent(cellData);
                }

                activity.terminalAttribute.binding.tvTerminalNumber.setText(String.valueOf(ttbe.getCellCount()));
                activity.terminalAttribute.updateShowAllCellContent();
            } else {
                // Other types read the cell at the element's row and column and pass it through
                // setElementContent, which substitutes placeholders for empty barcode and QR
                // content.
                element.dataSourceColName = columNameList.get(element.dataSourceColIndex);
                binding.tvDataColumName.setText(element.dataSourceColName);
                binding.tvDataIndex.setText(element.dataSourceRowIndex + "/" + (excelDataSource.size() - 1));

                List<String> columnList = excelDataSource.get(element.dataSourceRowIndex); //获取数据行
                String cellColumnContent = columnList.get(element.dataSourceColIndex);

                setElementContent(element, cellColumnContent, true);
                binding.tvContent.setText(element._content);

                if (element.type == 1) {
                    ((TextTubeElement) element).contentChanged();
                }
            }
            // Shared tail for every branch that has data: rebuild the element, record, redraw and
            // fit the label width.
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.updateLabelWidthByContent();
        } else {
            // Shown when the source holds no data rows, including a sheet with only a header.
            TubeToast.show(R.string.excel_data_error);
        }
    }

    // 获取EXCEL数据总量
    protected int getExcelDataTotal() {
        // Counts data rows without the header and caps the result at 5000; a source of 6001 lists
        // gives 5000, and a source of 1 or 0 lists gives 0.
        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        int size = excelDataSource.size() > 1 ? excelDataSource.size() - 1 : 0;
        return Math.min(5000, size);
    }
}
